// Stand-in for the billing service (not rebuilt here): the app is never paid, and a purchase
// never goes through. Only a test's own call to setPremiumForTest changes the answer.
package com.google.android.utils.iap;

import android.app.Activity;
import android.widget.Toast;

public class PremiumManager {
    public static boolean premiumForTest;

    public final Activity activity;

    public PremiumManager(Activity activity) {
        this.activity = activity;
    }

    public static boolean isPremium() {
        return premiumForTest;
    }

    public static void setPremiumForTest(boolean premium) {
        premiumForTest = premium;
    }

    /**
     * Starts the get-pro purchase; with no billing service it ends unpaid.
     */
    public void purchase(boolean subscription) {
        Toast.makeText(activity, "Purchase unavailable", Toast.LENGTH_SHORT).show();
    }
}
