/*
 * Any intent can start this service. Each start picks a place with findPlace, then either cancels
 * the notification or rebuilds it from the current settings and stored weather, and then stops
 * itself. The intent's extras are never read, so every start does the same work.
 */
package com.elralio.app.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.elralio.app.ui.main.MainActivity;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.Currently;
import com.google.android.utils.language.LBaseService;

import java.util.List;

import unnamed.AddressManager;
import unnamed.AppPreferences;
import unnamed.CollectionUtils;
import unnamed.ResourceUtils;

/**
 * Posts (or, with the setting off, removes) the ongoing notification showing the weather of the
 * current place, or of the first saved place when there is no current one, then stops.
 */
public class OnGoingNotificationService extends LBaseService {
    public static final int NOTIFICATION_ID = 2101;
    public static final String CHANNEL_ID = "ongoing_weather";

    public static void start(Context context, Intent intent) {
        intent.setClass(context, OnGoingNotificationService.class);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Address address = findPlace();
        // The notification is removed when the setting is off, when no place is saved, or when the
        // place has no current reading. Starting the service after switching the setting off
        // therefore clears it.
        if (!AppPreferences.getInstance().isOngoingNotificationEnabled() || address == null
                || address.getWeatherEntity() == null || address.getWeatherEntity().getCurrently() == null) {
            manager.cancel(NOTIFICATION_ID);
        } else {
            // Notification channels exist from API 26. Creating a channel whose id is already
            // registered keeps the existing one, so repeating this on every start adds no
            // duplicates.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.channel_ongoing_weather), NotificationManager.IMPORTANCE_LOW));
            }
            Currently now = address.getWeatherEntity().getCurrently();
            // The reading goes through fahrenheitToCelsius only when the Fahrenheit setting is
            // off. Math.round then gives a whole number, and Java rounds halves up: 21.5 becomes
            // 22 and -3.5 becomes -3.
            double temperature = AppPreferences.getInstance().isFahrenheit()
                    ? now.getTemperature() : CollectionUtils.fahrenheitToCelsius(now.getTemperature());
            String text = Math.round(temperature) + ResourceUtils.getString(R.string.unit_temperature)
                    + CollectionUtils.getUnitSuffix() + "  " + (now.getSummary() == null ? "" : now.getSummary());
            // FLAG_IMMUTABLE exists from API 23, and Android 12 requires a mutability flag on
            // every PendingIntent. The flag is added only where the constant is available.
            int piFlags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
            PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), piFlags);
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_stat_weather)
                    .setContentTitle(address.getAddressName())
                    .setContentText(text)
                    .setContentIntent(open)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .build());
        }
        // stopSelf(startId) stops the service only if no later start has arrived. START_NOT_STICKY
        // keeps the system from restarting the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public static Address findPlace() {
        Address current = AddressManager.getInstance().getRepository().getCurrentAddress();
        if (current != null) {
            return current;
        }
        List<Address> addresses = AddressManager.getInstance().getRepository().getAddresses();
        // Returns null when there is neither a current address nor any saved one, and
        // onStartCommand treats that as nothing to show.
        return addresses.isEmpty() ? null : addresses.get(0);
    }
}
