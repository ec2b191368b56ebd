/*
 * Base activity that creates its PremiumManager on the first request and reuses that one instance
 * for the rest of the activity's life.
 */
package com.google.android.utils.base;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.utils.iap.PremiumManager;

/**
 * Base of the app's activities.
 */
public class LBaseSupportActivity extends AppCompatActivity {

    public PremiumManager premiumManager;

    public PremiumManager getPremiumManager() {
        if (premiumManager == null) {
            premiumManager = new PremiumManager(this);
        }
        return premiumManager;
    }
}
