/*
 * Backs the lock-screen settings screen. Each toggle writes the same flag both to the session's
 * AppPreferences and to LockScreenPrefs, and may start or stop services or show confirmation
 * dialogs whose callbacks resync the view's switches. updateLocale chains two country-code sources
 * and applies the first non-empty one to the activity. The presenter registers on EventBus when
 * constructed and unregisters in detachView. Methods that call getView() without a null check need
 * an attached view.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.utils.base.LBaseSupportActivity;
import com.google.android.utils.language.LocaleManager;
import com.elralio.app.services.RegisterLockScreenService;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LockScreenPresenter extends BasePresenter<LockScreenView> {

    /**
     * Filled from LockScreenPrefs by loadSettings and onMessageEventSettings, then handed to the
     * view.
     */
    public LockScreenSettings settings;
    /**
     * Works as a one-shot: setDailyNewsEnabled clears it after using it.
     */
    public boolean skipDisableFlag;

    public LockScreenPresenter(Context context) {
        super(context);
        EventBus.register(this);
    }

    /**
     * The app settings this screen reads and writes.
     */
    public AppPreferences getSettings() {
        return WeatherSession.getInstance().getSettings();
    }

    /**
     * The flag is stored in both places before the weather-update service is started or stopped to
     * match it.
     */
    public void setNotificationEnabled(boolean enabled) {
        LockScreenPrefs.putNotificationEnabled(context, enabled);
        getSettings().setNotificationEnabled(enabled);
        if (enabled) {
            ServiceLauncher.startWeatherUpdate(context);
        } else {
            ServiceLauncher.stopWeatherUpdate(context);
        }
    }

    /**
     * Turning location off while the only saved address is the current-location one shows a dialog
     * and returns before anything is stored. When the dialog is dismissed, the view's switch is
     * put back on.
     */
    public void setCurrentLocationEnabled(boolean active) {
        if (!active) {
            final List<Address> addresses = AddressManager.getInstance().getRepository().getAddresses();
            if (addresses != null && addresses.size() == 1) {
                final Address currentAddress = addresses.get(0);
                if (currentAddress != null && currentAddress.getIsCurrentAddress()) {
                    DialogHelper.showAddressDialog(context, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (getView() != null) {
                                getView().setLocationChecked(true);
                            }
                        }
                    });
                    return;
                }
            }
        }
        // The side effects run only on a real change. Enabling refreshes addresses before syncing,
        // and disabling syncs before resetting. A repeated value skips both branches but is still
        // stored, and the widgets are still updated.
        if (active && !getSettings().isCurrentLocationEnabled()) {
            AddressManager.getInstance().getRepository().refreshAddresses();
            syncCurrentAddress();

        } else if (!active && getSettings().isCurrentLocationEnabled()) {
            syncCurrentAddress();
            AddressManager.getInstance().getRepository().resetAddresses();
        }
        getSettings().setCurrentLocationEnabled(active);
        LockScreenPrefs.putCurrentLocationEnabled(context, active);
        CollectionUtils.updateWidgets(context);
    }

    /**
     * Starts a weather update only if the session's first address is the current-location one and
     * auto-locate is on. An empty or null list does nothing.
     */
    public final void syncCurrentAddress() {
        final List<Address> addresses = WeatherSession.getInstance().getAddresses();
        if (!CollectionUtils.isEmpty(addresses)
                && addresses.get(0) != null && addresses.get(0).getIsCurrentAddress()) {
            if (WeatherSession.getInstance().getSettings().isAutoLocate()) {
                ServiceLauncher.startWeatherUpdate(context);
            }
        }
    }

    /**
     * Enabling while it is off stores the new state and shows the overlay dialog. Disabling while
     * it is on either turns it off directly, when the skip flag is set, or shows the lock dialog.
     * All other combinations do nothing.
     */
    public void setDailyNewsEnabled(boolean active) {
        if (active && !LockScreenState.isDailyNewsEnabled(context)) {
            LockScreenState.setDailyNewsEnabled(context, true);
            LockScreenPrefs.putDailyNewsEnabled(context, true);
            DialogHelper.showOverlayDialog(context, false);

        } else {
            if (!active && LockScreenState.isDailyNewsEnabled(context)) {
                if (skipDisableFlag) {
                    LockScreenState.setDailyNewsEnabled(context, false);
                    LockScreenPrefs.putDailyNewsEnabled(context, false);
                    skipDisableFlag = false;
                } else {
                    // This path changes no state itself. On dismiss, the switch is redrawn from
                    // whatever LockScreenState holds at that moment.
                    DialogHelper.showLockDialog(context, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (getView() != null) {
                                boolean active = LockScreenState.isDailyNewsEnabled(context);
                                getView().setDailyNewsChecked(active, true);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Passing false only stores the flag. The toast and the service start happen only for true,
     * and the service is stopped in setLockScreenEnabled's confirm callback instead.
     */
    public final void enableLockScreen(boolean active) {
        getSettings().setLockScreenEnabled(active);
        LockScreenPrefs.putLockScreenEnabled(context, active);
        if (active) {
            ToastUtils.show(R.string.msg_lock_screen_on);
            startLockScreenService();
        }
    }

    /**
     * Lets the next disabling in setDailyNewsEnabled skip the lock dialog.
     *
     * @param skip
     */
    public void setSkipDisable(boolean skip) {
        skipDisableFlag = skip;
    }

    /**
     * Emits at most one lowercase two-letter code and then completes. An exception emits an empty
     * string instead, and a missing or odd-length code emits nothing.
     */
    public final Observable<String> detectSimCountry() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm != null) {
                        String code = tm.getSimCountryIso();
                        // A SIM value such as "US" is emitted as "us".
                        if (code != null && code.length() == 2 /* SIM country code is available */) {
                            e.onNext(code.toLowerCase(Locale.US));
                        } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                            code = tm.getNetworkCountryIso();
                            if (code != null && code.length() == 2) {
                                code = code.toLowerCase(Locale.US);
                                e.onNext(code);
                            }
                        }
                    }
                } catch (Exception ignored) {
                    e.onNext("");
                }
                e.onComplete();
            }
        });
    }

    /**
     * Uses the stored country code when it is non-empty. Otherwise it fetches one, stores a
     * non-empty result, and emits it lowercased. A fetch failure is logged and completes with no
     * item. If getCountryCode returns null, isEmpty throws and the outer catch emits an empty
     * string.
     */
    public final Observable<String> resolveCountryCode() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                try {
                    String countryCode = getSettings().getCountryCode();
                    if (countryCode.isEmpty()) {
                        try {
                            String url = "http://gsp1.apple.com/pep/gcc";
                            UrlFetcher fetcher = new UrlFetcher();
                            countryCode = fetcher.fetch(url);
                            if (countryCode != null && !countryCode.isEmpty()) {
                                // The fetched value is stored before lowercasing. A fetched "GB"
                                // is saved as "GB" and emitted as "gb", and a later call emits the
                                // stored "GB" unchanged.
                                getSettings().setCountryCode(countryCode);
                            }
                            if (countryCode != null) {
                                countryCode = countryCode.toLowerCase();
                                e.onNext(countryCode);
                            }
                        } catch (Exception ex) {
                            Logger.log(ex);
                        }
                        e.onComplete();
                    } else {
                        e.onNext(countryCode);
                        e.onComplete();
                    }
                } catch (Exception ignored) {
                    e.onNext("");
                    e.onComplete();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public void updateLocale() {
        // concat subscribes to the network lookup only after SIM detection completes. Because
        // first() takes a single item, a usable SIM code means resolveCountryCode never runs.
        Observable<String> localeObs = Observable.concat(detectSimCountry(), resolveCountryCode());
        localeObs = localeObs.filter(code -> !TextUtils.isEmpty(code));
        // When both sources yield only empty strings or nothing, first() emits "US". The work runs
        // on the io scheduler and the result arrives on the main thread. Both callbacks cast
        // context to LBaseSupportActivity, so this presenter has to be built with such an
        // activity.
        localeObs.first("US").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String locale) {
                                   LocaleManager.setLocale((LBaseSupportActivity) context, locale);
                               }
                           },
                        error -> {
                            LocaleManager.setLocale((LBaseSupportActivity) context, "US");
                        });
    }

    /**
     * Without the permission, only the view's switch is cleared and nothing is stored.
     */
    public void checkOverlayPermission() {
        if (NetworkChecker.getInstance().hasOverlayPermission(context)) {
            // Persist enable state
            enableLockScreen(true);
        } else {
            getView().setLockScreenChecked(false);
        }
    }

    public void loadSettings() {
        settings = LockScreenPrefs.load(context);
        getView().showSettings(settings);
    }

    /**
     * Checks the overlay permission again after a short delay and updates the view.
     */
    public void verifyLockScreenDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may have been detached during the one-second wait, so both are checked.
                // Without the permission, only LockScreenState is switched off before the view is
                // updated.
                if (getView() != null && context != null) {
                    if (NetworkChecker.getInstance().hasOverlayPermission(context)) {
                        getView().setDailyNewsChecked(true, true);
                    } else {
                        LockScreenState.setDailyNewsEnabled(context, false);
                        getView().setDailyNewsChecked(false, false);
                    }
                }
            }
        }, 1000);
    }

    public void showItemChooser() {
        DialogHelper.showItemChooser(context, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                // The chosen list index is stored directly as the unlock mode.
                getSettings().setUnlockMode(which);
                return false;
            }
        });
    }

    /**
     * The service is started directly first. After 500 ms, NetworkChecker starts it again if it
     * does not report it running. new Handler() posts to the calling thread's Looper, so the
     * calling thread needs one.
     */
    public final void startLockScreenService() {
        Intent intent = new Intent(context, RegisterLockScreenService.class);
        context.startService(intent);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!NetworkChecker.getInstance().isServiceRunning(context)) {
                    NetworkChecker.getInstance().startService(context);
                }
            }
        }, 500);
    }

    /**
     * Does nothing unless the requested state differs from the stored one. Turning off goes
     * through a confirm dialog: the first callback clears both stores and stops the service, and
     * the second re-checks the switch. Turning on without overlay permission only requests the
     * permission and stores nothing.
     */
    public void setLockScreenEnabled(final boolean active) {
        boolean isLockScreenOn = getSettings().isLockScreenEnabled();
        if (isLockScreenOn != active) {
            if (isLockScreenOn) {
                // Ask confirm turn off lock screen
                DialogHelper.showConfirmDialog(context, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        getSettings().setLockScreenEnabled(false);
                        LockScreenPrefs.putLockScreenEnabled(context, false);
                        Intent i = new Intent(context, RegisterLockScreenService.class);
                        context.stopService(i);
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        getView().setLockScreenChecked(true);
                    }
                });
            } else {
                if (NetworkChecker.getInstance().hasOverlayPermission(context)) {
                    // Enable lock-screen
                    enableLockScreen(active);
                } else {
                    // Request the overlay permission first
                    NetworkChecker.getInstance().requestOverlayPermission(context);
                }
            }
        }
    }

    /**
     * Does the same as loadSettings.
     */
    public void onMessageEventSettings() {
        settings = LockScreenPrefs.load(context);
        getView().showSettings(settings);
    }

    @Override
    public void attachView(LockScreenView view) {
        super.attachView(view);
        if (getView() != null) {
            // Shown only once a view is attached, so a null view skips it.
            getView().showVersion(ResourceUtils.getString(R.string.abc_version)
                    + " 3.20.11.21");
        }
    }

    @Override
    public void detachView() {
        // Unregistering here pairs with the constructor's registration, so the presenter stays
        // registered from construction until detach.
        EventBus.unregister(this);
        super.detachView();
    }
}
