/*
 * Static helpers that check location services and the network, and that hand the app's store page,
 * a feedback mail or a publisher's app list to other apps. Each intent method starts its activity
 * at once and returns nothing.
 */
package com.google.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import com.blankj.utilcode.util.NetworkUtils;
import com.elralio.app.BaseApplication;

/**
 * Device checks, and the intents that share, rate and give feedback on the app.
 */
public final class MyUtils {

    public static boolean isLocationServiceEnabled(Context context) {
        // True when either the GPS or the network provider is on; a missing LocationManager counts
        // as off.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * A refresh from the server makes no sense without a network.
     */
    public static boolean isRefreshDisabled() {
        return !NetworkUtils.isConnected();
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the store page link, built from the running package name.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void sendFeedback(Context context) {
        // ACTION_SENDTO with a bare mailto: URI offers only mail apps and leaves the recipient
        // empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + context.getPackageName());
        context.startActivity(intent);
    }

    public static void rateApp(Activity activity, int iconRes) {
        // The market: scheme needs an installed app that handles it; without one, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void moreApps(String publisher) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + publisher));
        // The application context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
