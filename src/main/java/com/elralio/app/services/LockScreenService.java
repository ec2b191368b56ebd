/*
 * Draws a weather lock screen as overlay windows. onCreate checks network, the lock-screen
 * setting, stored addresses and overlay permission, then inflates and binds the layout, adds the
 * windows and shows the first session address. Weather for that address is fetched, after
 * resolving the device position when only placeholder coordinates are stored. bindAddress feeds
 * the result to a pager adapter that is created once and updated afterwards. Swipes, taps, fetch
 * failures and audio-focus loss during a call end in stopSelf, and onDestroy removes the windows
 * and releases focus, the adapter and the address connection.
 */
package com.elralio.app.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.blankj.utilcode.util.NetworkUtils;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.utils.bus.MessageEvent;
import com.google.android.utils.language.LBaseService;
import com.elralio.app.BaseApplication;
import com.elralio.app.ui.customviews.CirclePageIndicatorLockScreen;
import com.elralio.app.ui.main.MainActivity;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AddressCallback;
import unnamed.AddressLookup;
import unnamed.AddressManager;
import unnamed.AppUtils;
import unnamed.CollectionUtils;
import unnamed.EventBus;
import unnamed.LocationConstants;
import unnamed.LockScreenPagerAdapter;
import unnamed.Logger;
import unnamed.NetworkChecker;
import com.blankj.utilcode.util.ServiceUtils;
import unnamed.ToastUtils;
import unnamed.TouchInterceptListener;
import unnamed.UnlockListener;
import unnamed.WeatherCallback;
import unnamed.WeatherFetcher;
import unnamed.WeatherSession;

/**
 * Acts as the unlock and touch-intercept listener that it hands to its own pager adapter.
 */
public class LockScreenService extends LBaseService implements UnlockListener, TouchInterceptListener {

    public Context context;
    @BindView(R.id.ll_preparing_data)
    public View llPreparingData;
    @BindView(R.id.iv_bg_lock_screen)
    public ImageView ivBgLockScreen;
    @BindView(R.id.iv_drag)
    public ImageView ivDrag;
    @BindView(R.id.swipe_layout)
    public SwipeLayout swipeLayout;
    @BindView(R.id.pager_lock_screen)
    public ViewPager pagerLockScreen;
    @BindView(R.id.circle_page_indicator_lock_screen)
    public CirclePageIndicatorLockScreen circlePageIndicatorLockScreen;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created on the first bindAddress call with a non-null address and only updated after that.
     */
    public LockScreenPagerAdapter pagerAdapter;
    public Address currentAddress;
    public AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public WindowManager windowManager;
    /**
     * overlayView is a zero-size window; lockView is the full-screen inflated layout whose views
     * ButterKnife binds.
     */
    public View overlayView, lockView;
    /**
     * True only after a successful fetch; the 15-second check in onCreate stops the service while
     * it is still false.
     */
    public boolean dataLoaded = false;
    /**
     * True in unlock mode 2, which uses horizontal swipes; it picks which drag offset fades the
     * pager.
     */
    public boolean pagerMode = false;
    public AddressManager addressManager;

    /**
     * Starts with an empty Address so that currentAddress is non-null before onCreate picks the
     * real one.
     */
    public LockScreenService() {
        currentAddress = new Address();
        pagerMode = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns true only when permission is already granted, after both windows have been added.
     * Without permission, the first call opens the system overlay-permission screen and counts the
     * request. Once a request has been counted, the lock screen is turned off in settings and the
     * registering service is stopped if it is running. Every path without permission returns
     * false, and the caller then stops the service.
     */
    public final boolean ensureOverlayPermission() {
        if (NetworkChecker.getInstance().hasOverlayPermission(context)) {
            addOverlayViews();
            return true;
        }

        if (WeatherSession.getInstance().getSettings().getOverlayPermissionRequestCount() >= 1) { // don't ask user again
            WeatherSession.getInstance().getSettings().setLockScreenEnabled(false);
            if (ServiceUtils.isServiceRunning(RegisterLockScreenService.class)) {
                Intent registerLockScreenServiceIntent = new Intent(this, RegisterLockScreenService.class);
                stopService(registerLockScreenServiceIntent);
                return false;
            }
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            WeatherSession.getInstance().getSettings().setOverlayPermissionRequestCount(WeatherSession.getInstance().getSettings().getOverlayPermissionRequestCount() + 1);
        }
        return false;
    }

    /**
     * On a transient loss of audio focus, waits 100 ms and then reads the audio mode; a ringing
     * phone or an active call stops the service. Other kinds of focus change are ignored.
     */
    public void watchAudioFocus() {
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
                    executor.schedule(new Runnable() {
                        @Override
                        public void run() {
                            Logger.error("onAudioFocusChange defer mode = " + audioManager.getMode());
                            int mode = audioManager.getMode();
                            if (mode == AudioManager.MODE_RINGTONE || mode == AudioManager.MODE_IN_CALL) {
                                // leave the lock screen while the phone rings or a call is active
                                LockScreenService.this.stopSelf();
                            }
                        }
                    }, 100, TimeUnit.MILLISECONDS);
                    // The scheduled check still runs; the thread ends after it.
                    executor.shutdown();
                }
            }
        };
        // The listener only hears focus changes while this request holds focus, so the request is
        // made after the listener exists.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate() {
        super.onCreate();
        // Without a network connection, none of the setup below runs.
        if (NetworkUtils.isConnected()) {
            context = this;
            if (WeatherSession.getInstance().getSettings().isLockScreenEnabled()) {
                EventBus.register(this);
                overlayView = new View(this);
                this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
                LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated and bound before the permission check because addOverlayViews adds
                // lockView, and setupViews and bindAddress use the bound fields.
                lockView = mInflater.inflate(R.layout.view_lock_screen, null);
                ButterKnife.bind(this, lockView);

                if (addressManager == null) {
                    addressManager = new AddressManager();
                    addressManager.connect(this, "com.tohsoft.weather.realtime.forecast");
                }

                // The repository must already hold addresses; if it is missing or empty, the
                // service stops.
                if (addressManager.getRepository() != null
                    && !CollectionUtils.isEmpty(addressManager.getRepository().getAddresses())) {

                    if (ensureOverlayPermission()) {
                        watchAudioFocus();

                        // The address shown is the first one from WeatherSession, not from the
                        // repository list checked above.
                        List<Address> addressList = WeatherSession.getInstance().getAddresses();
                        if (CollectionUtils.isEmpty(addressList)) {
                            stopSelf();
                            return;
                        }

                        currentAddress = addressList.get(0);
                        if (currentAddress == null) {
                            stopSelf();
                            return;
                        }

                        // The preparing overlay stays visible until bindAddress sees weather data.
                        llPreparingData.setVisibility(View.VISIBLE);

                        setupViews();

                        // bind what we have
                        bindAddress(currentAddress);

                        // Both coordinates equal to the placeholder mean the current-location
                        // entry was never resolved, so the position is looked up before fetching.
                        // Returning here skips scheduling the 15-second timeout. On this path the
                        // service is stopped by a failed lookup, or by a failed fetch when no
                        // weather is cached.
                        if (currentAddress.getIsCurrentAddress()
                            && currentAddress.getLatitude() == LocationConstants.DEFAULT_COORDINATE
                            && currentAddress.getLongitude() == LocationConstants.DEFAULT_COORDINATE) {
                            locateCurrentAddress();
                            return;
                        } else {
                            fetchWeather();
                        }

                    } else {
                        stopSelf();
                    }

                    // Runs 15000 ms later on the thread that ran onCreate. dataLoaded becomes true
                    // only in a successful fetch callback, so a slow or failed fetch ends the lock
                    // screen even when cached weather is on screen.
                    new Handler().postDelayed(() -> {
                        if (!dataLoaded) {
                            stopSelf(); // stop lock screen if not loaded data after 15s
                        }
                    }, 15000L);

                } else {
                    stopSelf();
                }
            } else {
                stopSelf();
            }
        }
    }
    
    /**
     * Page 0 allows a left-edge drag and page 1 a right-edge drag; any other page keeps the
     * previous setup.
     */
    public final void applySwipeForPage() {
        if (pagerLockScreen.getCurrentItem() == 0) {
            configureLeftSwipe();
        } else if (pagerLockScreen.getCurrentItem() == 1) {
            configureRightSwipe();
        }
    }

    /**
     * Resolves the device address with a one-off lookup, then fetches weather for the stored
     * entry; on failure it shows a toast and stops the service.
     */
    public final void locateCurrentAddress() {

        new AddressLookup(this, new AddressCallback() {
            @Override
            public void onAddressFound(long addressId) {
                currentAddress = addressManager.getRepository().getAddressById(addressId);
                fetchWeather();
            }
            @Override
            public void onAddressFailed(Exception e) {
                ToastUtils.show(R.string.lbl_location_not_found);
                LockScreenService.this.stopSelf();
            }
        }).requestCurrentAddress(this);

    }

    /**
     * Adds two windows. The first is zero-size and takes neither focus nor outside touches. The
     * second is the full-screen lockView with no flags, so it takes focus and all touches. API 26
     * and later require TYPE_APPLICATION_OVERLAY; older versions use the system overlay and alert
     * types. Any exception stops the service.
     */
    public void addOverlayViews() {
        try {
            int overlayViewLayoutParamsType;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                overlayViewLayoutParamsType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                overlayViewLayoutParamsType = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
            }
            // This local manager adds the views, while onDestroy removes them through the field
            // set in onCreate.
            final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            windowManager.addView(overlayView, new WindowManager.LayoutParams(
                0,
                0,
                overlayViewLayoutParamsType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT
            ));

            int lockViewLayoutParamType;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                lockViewLayoutParamType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                lockViewLayoutParamType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            windowManager.addView(lockView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                lockViewLayoutParamType,
                0,
                PixelFormat.TRANSLUCENT
            ));
        } catch (Exception ex) {
            Logger.error(ex);
            stopSelf();
        }

    }

    /**
     * Wires gestures by unlock mode. Mode 0 disables swiping and returns before the immersive
     * flags at the end are set. Mode 1 allows a bottom drag only while page 0 is shown. Mode 2
     * switches between left and right drags per page through applySwipeForPage. In modes 1 and 2,
     * fully opening the swipe layout unlocks, and the drag offset fades the pager.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {
        // Pull-to-refresh starts disabled; if it is enabled, a pull refetches, and the fetch
        // callbacks stop the spinner.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchWeather();
            }
        });

        if (WeatherSession.getInstance().getSettings().getUnlockMode() == 0) {
            swipeLayout.setSwipeEnabled(false);
            return;
        } else {
            swipeLayout.setSwipeEnabled(true);
            if (WeatherSession.getInstance().getSettings().getUnlockMode() == 2) {
                pagerMode = true;
            }

            if (WeatherSession.getInstance().getSettings().getUnlockMode() == 2) {
                configureLeftSwipe();
                // disallowSwipeIntercept turns swiping off in mode 2; each new touch on the pager
                // turns it back on and then lets the pager handle the event.
                pagerLockScreen.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        swipeLayout.setSwipeEnabled(true);
                        return pagerLockScreen.onTouchEvent(event);
                    }
                });
            } else if (WeatherSession.getInstance().getSettings().getUnlockMode() == 1) {
                configureBottomSwipe();
            }

            pagerLockScreen.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float offset, int offsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (WeatherSession.getInstance().getSettings().getUnlockMode() == 2)
                        applySwipeForPage();
                    else if (WeatherSession.getInstance().getSettings().getUnlockMode() == 1) {
                        swipeLayout.setSwipeEnabled(position == 0);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                    if (!pagerMode) {
                        // Fades over 300 px of drag: an offset of 150 in either direction gives
                        // (300 - 150) / 300 = 0.5, and an offset of 0 gives full opacity.
                        pagerLockScreen.setAlpha((300 - Math.abs(topOffset)) / 300.0F);
                    } else {
                        pagerLockScreen.setAlpha((300 - Math.abs(leftOffset)) / 300.0F);
                    }
                }

                @Override
                public void onStartOpen(SwipeLayout layout) {

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xVelocity, float yVelocity) {

                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    onUnlock();
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    // Restores full opacity when the drag snaps back.
                    pagerLockScreen.setAlpha(1);
                }
            });
        }

        // Hides the navigation bar and lays out full screen; sticky immersive mode hides the bars
        // again after a swipe reveals them.
        lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Both ids are marked optional, so the binding works with layouts that lack either view.
     */
    @OnClick({R.id.iv_open_app, R.id.tvDoneLock})
    @Optional
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_open_app:
                openWeatherApp();
                stopSelf();
                onDestroy();
                break;
            // Done only acts once the lock screen has been turned off in settings: it then tears
            // the service down and broadcasts the unlock action. Otherwise the tap does nothing.
            case R.id.tvDoneLock:

                if (!WeatherSession.getInstance().getSettings().isLockScreenEnabled()) {
                    stopSelf();
                    onDestroy();
                    Intent intent = new Intent("com.elralio.weather.unlock");
                    sendBroadcast(intent);
                }

                break;
        }
    }

    /**
     * When isCurrentPackage reports false, the launch intent for com.elralio.weather is used.
     * Otherwise MainActivity starts fresh only if the app is not in the foreground; if it is,
     * nothing is started.
     */
    public void openWeatherApp() {
        if (!AppUtils.isCurrentPackage("com.elralio.weather")) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.elralio.weather");
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (!BaseApplication.isAppInForeground()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }

    }

    /**
     * Builds a new fetcher on each call and does nothing when there is no current address.
     */
    public final void fetchWeather() {
        if (currentAddress != null) {
            WeatherFetcher weatherFetcher
                = new WeatherFetcher(LockScreenService.this, new WeatherCallback() {
                @Override
                public void onWeatherLoaded(String addressName, long addressId) {
                    dataLoaded = true;
                    if (addressManager != null) {
                        // Reloads the address by id, so bindAddress gets the stored copy rather
                        // than the pre-fetch object.
                        currentAddress = addressManager.getRepository().getAddressById(addressId);
                        if (currentAddress != null) {
                            bindAddress(currentAddress);
                        }
                    }

                    // Reset swipe layout
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onWeatherFailed(String errorMsg, long addressId) {
                    dataLoaded = false;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // A failure ends the lock screen only when no weather is cached; otherwise the
                    // older data stays on screen.
                    if (currentAddress.getWeatherEntity() == null) {
                        ToastUtils.show(R.string.msg_get_weather_data_failed);
                        LockScreenService.this.stopSelf();
                    }
                }
            });

            weatherFetcher.fetch(currentAddress.getLatitude(), currentAddress.getLongitude(), currentAddress.getId());
        }
    }

    /**
     * Window removal is wrapped in try because either view may not be attached, for example when
     * permission was missing or teardown already ran. Audio focus, the adapter and the address
     * connection are released only if they were set up.
     */
    @Override
    public void onDestroy() {
        Logger.error("LockScreen Destroy");
        try {
            if (overlayView != null && windowManager != null) {
                windowManager.removeView(overlayView);
            }
            if (lockView != null && windowManager != null) {
                windowManager.removeView(lockView);
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }

        if (audioFocusListener != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }

        if (pagerAdapter != null) {
            pagerAdapter.release();
        }

        if (addressManager != null) {
            addressManager.disconnect(this);
        }

        EventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Unlocking tears the windows down at once by calling onDestroy directly, in addition to
     * stopSelf.
     */
    @Override
    public void onUnlock() {
        Logger.error("");

        stopSelf();
        onDestroy();
    }

    /**
     * Lets a child gesture keep the touch instead of the swipe layout; in mode 2 it also disables
     * swiping until the pager's touch listener re-enables it.
     */
    @Override
    public void disallowSwipeIntercept() {
        swipeLayout.requestDisallowInterceptTouchEvent(true);
        if (WeatherSession.getInstance().getSettings().getUnlockMode() == 2) {
            swipeLayout.setSwipeEnabled(false);
        }
    }

    @Override
    public void disallowPagerIntercept() {
        // The pager field stays null when ButterKnife binding never ran.
        if (pagerLockScreen != null) {
            pagerLockScreen.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Each configure method adds a drag edge for the background view and enables only that edge;
     * the two side edges use PullOut.
     */
    public final void configureLeftSwipe() {
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, swipeLayout.findViewById(R.id.img_background));
        swipeLayout.setLeftSwipeEnabled(true);
        swipeLayout.setRightSwipeEnabled(false);
        swipeLayout.setBottomSwipeEnabled(false);
        swipeLayout.setTopSwipeEnabled(false);
    }

    public final void configureRightSwipe() {
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewById(R.id.img_background));
        swipeLayout.setLeftSwipeEnabled(false);
        swipeLayout.setRightSwipeEnabled(true);
        swipeLayout.setTopSwipeEnabled(false);
        swipeLayout.setBottomSwipeEnabled(false);
    }

    public final void configureBottomSwipe() {
        // The bottom edge uses LayDown instead of the PullOut mode used for the side drags.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Bottom, swipeLayout.findViewById(R.id.img_background));
        swipeLayout.setLeftSwipeEnabled(false);
        swipeLayout.setRightSwipeEnabled(false);
        swipeLayout.setTopSwipeEnabled(false);
        swipeLayout.setBottomSwipeEnabled(true);
    }


    /**
     * Rebinds only when the changed address is the one shown. params[0] must be a Long id;
     * Objects.equals compares boxed values, so an Integer with the same value does not match.
     */
    public void onMessageEventWeatherDataChanged(MessageEvent messageEvent) {
        if (currentAddress != null && Objects.equals(currentAddress.getId(), messageEvent.params[0])) {
            // The cast matches the Long type that the equality check already required.
            currentAddress = addressManager.getRepository().getAddressById((Long) messageEvent.params[0]);
            bindAddress(currentAddress);
        }
    }

    /**
     * Acts only while the shown entry is the current-location address; the reloaded entry may be
     * null, and bindAddress accepts that.
     */
    public void onMessageEventCurrentLocationDataChange() {
        if (currentAddress != null && currentAddress.getIsCurrentAddress()) {
            currentAddress = addressManager.getRepository().getCurrentAddress();
            bindAddress(currentAddress);
        }
    }

    /**
     * Sets the background on every call. The preparing overlay is hidden and the name is read only
     * when weather exists, so the adapter may start with a null name and weather entity. The first
     * non-null address creates the adapter and attaches it and the page indicator; later calls,
     * including ones with null, go to updateAddress.
     */
    public final void bindAddress(Address selectedAddress) {
        ivBgLockScreen.setImageResource(CollectionUtils.getLockScreenBackground());
        String selectedAddressName = null;
        if (selectedAddress != null && selectedAddress.getWeatherEntity() != null) {
            llPreparingData.setVisibility(View.GONE);

            selectedAddressName = selectedAddress.getAddressName();
        }

        if (pagerAdapter == null && selectedAddress != null) {
            // The service itself fills both listener arguments after the context and data.
            pagerAdapter = new LockScreenPagerAdapter(LockScreenService.this, selectedAddress.getWeatherEntity(), selectedAddressName, this, this);
            pagerLockScreen.setAdapter(pagerAdapter);
            circlePageIndicatorLockScreen.setViewPager(pagerLockScreen);
        } else if (pagerAdapter != null) {
            pagerAdapter.updateAddress(selectedAddress);
        }
    }

}
