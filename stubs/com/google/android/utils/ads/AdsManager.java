// Stand-in for the ad service (not rebuilt here): it shows no ad, it only counts the requests.
package com.google.android.utils.ads;

import android.app.Activity;

public final class AdsManager {
    public static int requestCount;
    public static int lastAdType;

    public static void showAds(Activity activity, int adType, Object listener) {
        requestCount++;
        lastAdType = adType;
    }
}
