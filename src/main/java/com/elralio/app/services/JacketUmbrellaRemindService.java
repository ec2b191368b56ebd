/*
 * Runs as queued background work that walks the saved reminder addresses one at a time, fetches
 * fresh weather for each, and posts a jacket or umbrella notification when current conditions
 * cross the user's thresholds. onHandleWork resets the queue cursor, reads the saved address ids
 * and starts loadNextWeather. loadNextWeather pulls addresses through nextAddress and chains
 * itself through the fetch callbacks until nextAddress has nothing left. The shared running flag
 * ends the work: it is cleared only when the chain finds nothing left, and onHandleWork waits on
 * it. checkAlerts decides what to say and showNotification posts it.
 */
package com.elralio.app.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.google.android.utils.language.LBaseJobIntentService;
import com.elralio.app.ui.main.MainActivity;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.Currently;

import java.util.List;

import unnamed.AddressManager;
import unnamed.AppPreferences;
import unnamed.CollectionUtils;
import unnamed.Logger;
import unnamed.WeatherCallback;
import unnamed.WeatherFetcher;
import unnamed.WeatherSession;

public class JacketUmbrellaRemindService extends LBaseJobIntentService {
    public AddressManager addressManager;
    public AppPreferences prefs;
    /**
     * Address ids the user saved for reminders; when the list is empty, only the first address
     * held by WeatherSession is checked.
     */
    public List<Long> addressIds;
    /**
     * Incremented for each posted notification so every PendingIntent gets its own request code.
     * PendingIntents that differ only in extras count as the same one, so without this
     * FLAG_UPDATE_CURRENT would overwrite the address id of an earlier notification.
     */
    public int notificationRequestCode = 0;
    /**
     * Cursor into addressIds; onHandleWork resets it to 0 at the start of each work item.
     */
    public int queueIndex = 0;

    /**
     * Volatile so that a write from whichever thread runs the fetch callbacks is seen by the wait
     * loop in onHandleWork.
     */
    public volatile boolean running = false;

    /**
     * Returns the address at the cursor or null, and advances the cursor in every case, even when
     * the lookup throws. With ids [5, 9], successive calls return address 5 (cursor 1), address 9
     * (cursor 2), then null (cursor 3). With no ids, the first call returns the session's first
     * address; later calls return null because the cursor is no longer 0.
     */
    public final Address nextAddress() {
        Address weatherAddress = null;
        try {
            Logger.debug("queue: " + queueIndex);
            if (addressIds.isEmpty() && queueIndex == 0) {
                List<Address> addresses = WeatherSession.getInstance().getAddresses();
                if (!CollectionUtils.isEmpty(addresses)) {
                    weatherAddress = addresses.get(0);
                }
            } else if (!addressIds.isEmpty() && queueIndex < addressIds.size()) {
                // If the repository gives null for this id, loadNextWeather skips to the next id.
                long id = addressIds.get(queueIndex);

                weatherAddress = addressManager.getRepository().getAddressById(id);

            }
        } catch (Exception ex) {
            Logger.error(ex);
        } finally {
            queueIndex++;
        }

        return weatherAddress;
    }

    public final void loadNextWeather() {
        Address address = nextAddress();

        if (address != null) {
            // The cached weather is checked before the fetch, so a reminder can still go out if
            // the fetch fails. A successful fetch checks again, and because the notification id
            // depends only on the address, the second post replaces the first.
            checkAlerts(address);
            WeatherFetcher weatherFetcher = new WeatherFetcher(JacketUmbrellaRemindService.this, new WeatherCallback() {
                @Override
                public void onWeatherFailed(String errorMsg, long addressId) {
                    // A failure just moves on, so one bad address does not stop the rest of the
                    // queue.
                    loadNextWeather();
                }

                @Override
                public void onWeatherLoaded(String addressName, long addressId) {
                    // Re-reads the address from the repository by id rather than reusing the
                    // pre-fetch object.
                    checkAlerts(addressManager.getRepository().getAddressById(addressId));
                    loadNextWeather();
                }
            });

            weatherFetcher.fetch(address.getLatitude(), address.getLongitude(), address.getId());

        } else if (queueIndex < addressIds.size() && !addressIds.isEmpty()) {
            loadNextWeather();
        } else {
            // Clearing the flag releases the wait loop in onHandleWork and so ends the work item.
            running = false;
        }
    }

    @Override
    public void onDestroy() {
        if (addressManager != null) {
            addressManager.disconnect(this);
        }
        super.onDestroy();
    }

    public static void enqueueService(Context context, Intent intent) {
        // JobIntentService needs the same job id on every enqueue for this class.
        JobIntentService.enqueueWork(context, JacketUmbrellaRemindService.class, 14, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        // The flag is set before the chain starts because loadNextWeather can clear it
        // synchronously when there is nothing to check; setting it afterwards would leave the loop
        // spinning.
        running = true;
        queueIndex = 0;
        prefs = AppPreferences.getInstance();
        // Connected once and reused across work items; onDestroy disconnects it.
        if (addressManager == null) {
            addressManager = new AddressManager();
            addressManager.connect(this, "com.tohsoft.weather.realtime.forecast");
        }

        addressIds = prefs.getReminderAddressIds();
        loadNextWeather();

        // Keep the work running until every queued address has been handled
        while (running) {

        }
    }

    public final void checkAlerts(Address address) {
        if (address != null && address.getWeatherEntity() != null) {
            Currently currently = address.getWeatherEntity().getCurrently();
            if (currently != null) {
                if (prefs.isJacketReminderEnabled()) {
                    // Jacket
                    long tempNum = Math.round(currently.getTemperature());
                    // Compares the rounded raw temperature with the threshold. The message treats
                    // the raw value as Fahrenheit: it is shown as is when Fahrenheit is chosen and
                    // converted otherwise. For example, 41.6 rounds to 42, and with a threshold of
                    // 45 the reminder fires.
                    if (tempNum <= prefs.getJacketTemperatureThreshold()) {
                        String temp = prefs.isFahrenheit() ? (Math.round(tempNum) + getString(R.string.unit_temperature) + "F") : (Math.round(CollectionUtils.fahrenheitToCelsius(tempNum)) + getString(R.string.unit_temperature) + "C");
                        String msg = getString(R.string.msg_description_jacket_remind1) + " " + address.getAddressName() + " " + getString(R.string.txt_is) + " " + temp + getString(R.string.msg_description_jacket_remind2);
                        showNotification(address, msg, R.drawable.ic_coat);
                    }
                }
                if (prefs.isUmbrellaReminderEnabled()) {
                    // Umbrella
                    String precipType = currently.getPrecipType();
                    // Only rain, snow or sleet count, and each has its own preference; any other
                    // type, or an empty one, never produces a reminder.
                    if (!TextUtils.isEmpty(precipType) && (("rain".equals(precipType) && prefs.isRainReminderEnabled()) ||
                        ("snow".equals(precipType) && prefs.isSnowReminderEnabled()) ||
                        ("sleet".equals(precipType) && prefs.isSleetReminderEnabled()))) {
                        // The probability is a fraction from 0.0 to 1.0. For example, 0.456
                        // becomes 45.6, rounds to 46, and fires when the threshold is 46 or lower.
                        int pre = (int) Math.round(currently.getPrecipProbability() * 100.0);
                        if (pre >= prefs.getPrecipProbabilityThreshold()) {
                            String msg = getString(R.string.msg_description_umbrella_remind1) + " " + address.getAddressName() + " " + getString(R.string.txt_is) + " " + pre + getString(R.string.unit_percent) + getString(R.string.msg_description_umbrella_remind2);
                            showNotification(address, msg, R.drawable.ic_umbrella);
                        }
                    }
                }
            }
        }
    }

    public final void showNotification(Address address, String body, int icon) {
        if (address != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("ADDRESS_ID", address.getId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            PendingIntent pIntent = PendingIntent.getActivity(this, notificationRequestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Build the notification, setting the group appropriately
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            String title = getString(R.string.msg_title_jacket_umbrella_remind) + " " + address.getAddressName() + ".";
            bigText.setBigContentTitle(title);
            bigText.bigText(body);
            NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(this, "weather_reminder");

            notiBuilder.setContentTitle(title);
            notiBuilder.setStyle(bigText);
            notiBuilder.setDefaults(Notification.DEFAULT_ALL);
            notiBuilder.setSmallIcon(icon);
            notiBuilder.setContentIntent(pIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notiBuilder.setColor(ColorUtils.getColor(R.color.notification_color));
                notiBuilder.setGroup("GROUP_KEY_REMINDER_NOTIFICATIONS");
            }

            Notification notification = notiBuilder.build();
            // Makes the notification dismiss itself when tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Issue the notification
            if (mNotifyMgr != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = getString(R.string.txt_jacket_umbrella_reminder);
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    // On API 26 and later a notification needs an existing channel; creating the
                    // same channel id again on each post is allowed.
                    NotificationChannel notificationChannel = new NotificationChannel("weather_reminder", name, importance);
                    mNotifyMgr.createNotificationChannel(notificationChannel);
                }
                // The id depends only on the address, so a later reminder for the same address
                // replaces the earlier one instead of stacking. Address id 3, for example, always
                // posts as 12349.
                mNotifyMgr.notify((int) (12346 + address.getId()), notification);
            }
        }

    }
}
