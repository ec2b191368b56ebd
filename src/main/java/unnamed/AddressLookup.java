/*
 * Resolves the device's position to a stored address and reports the address id, or a failure, to
 * an AddressCallback. requestCurrentAddress arms a 15-second handler timeout and subscribes to
 * high-accuracy location updates. The first fix goes to reverseGeocode, which reuses a GeoPlace
 * cached under coordinates rounded to four decimals, or else asks AddressGeocoder, whose results
 * come back through this object's callbacks. searchAddress then saves the address and reports the
 * repository's current address. The requesting flag, lastLocation, subscription and handler are
 * shared by these steps, and requesting stops a second request from starting while one runs.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.location.LocationRequest;
import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.GeoPlace;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddressLookup implements GeoPlaceCallback, LocationHelper.LocationListener {

    /**
     * Location subscription; disposed after the first emission, on error, by the timeout, or
     * before a new request replaces it.
     */
    public Disposable subscription;
    public final Context context;

    /**
     * Every reporting path checks this for null first, so a null callback silences all results.
     */
    public AddressCallback callback = null;
    /**
     * A Handler made with no arguments binds to the constructing thread's looper, so
     * timeoutRunnable runs on that thread.
     */
    public Handler handler;
    /**
     * Most recent non-null fix. It is kept after a request ends, so a later call without network
     * or permission can still reverse-geocode it, and searchAddress reads its coordinates.
     */
    public Location lastLocation;
    public volatile boolean requesting = false; // true while a location request is running
    /**
     * Replaced on each reverseGeocode call and closed by releaseAddressManager after a search or a
     * geocoding error.
     */
    public AddressManager addressManager;


    /**
     * Runs 15 seconds after startTimeout unless removed first. It acts only while requesting is
     * still true, so a request that has already finished is left alone; otherwise it disposes the
     * stream, clears the flag and reports a failure.
     */
    public Runnable timeoutRunnable = new Runnable() {
        public void run() {
            Logger.debug("End timeout");
            Logger.debug("Disposable: " +  subscription.isDisposed());
            if (requesting && subscription != null) {
                subscription.dispose();
                requesting = false;
                if (callback != null) {
                    callback.onAddressFailed(new NullPointerException(""));
                }
            }
        }
    };

    /**
     * Must be built on a thread with a looper, because the Handler binds to the caller's looper.
     */
    public AddressLookup(Context context, AddressCallback callback) {
        this.context = context;
        this.callback = callback;
        handler = new Handler();
    }



    /**
     * Geocoding success: requesting is cleared before saving. The full address name is stored when
     * location permission is granted, and the short name otherwise, the same choice reverseGeocode
     * makes for cached places.
     */
    @Override
    public void onGeoPlaceFound(GeoPlace geoPlace) {
        requesting = false;
        if (callback == null) {
            return;
        }

        if (PermissionUtils.hasLocationPermission(context)) {
            searchAddress(geoPlace.getFull_address_name());
        } else {
            searchAddress(geoPlace.getShort_address_name());
        }
    }

    //Set requesting=false and report the failure to the callback
    @Override
    public void onGeoPlaceError(String message) {
        requesting = false;
        releaseAddressManager();
        if (callback != null) {
            // A null or empty message becomes "error", so the exception always carries text.
            message = TextUtils.isEmpty(message) ? "error" : message;
            callback.onAddressFailed(new IllegalStateException(message));
        }
    }

    //Set requesting=false and report the failure to the callback
    @Override
    public void onAddressError(String message) {
        requesting = false;
        releaseAddressManager();
        if (callback != null) {
            // Only null is replaced here, so an empty message stays empty, unlike onGeoPlaceError.
            message = (message == null) ? "" : message;
            callback.onAddressFailed(new IllegalStateException(message));
        }
    }

    /**
     * Reports the given id directly, without a repository lookup; componentName is not used.
     */
    @Override
    public void onAddressAdded(String componentName, long addressId) {
        requesting = false;
        if (callback != null) {
            callback.onAddressFound(addressId);
        }
    }

    /**
     * The context parameter is used only for the checks and the location provider; reverse
     * geocoding uses the constructor's context.
     */
    public void requestCurrentAddress(final Context context) {
        //A request already in progress is not started again
        if (requesting) {
            return;
        }

        //Without network or permission, fall back to the last known location
        Logger.debug("");
        // The timeout is armed before subscribing, so it also covers a provider that never emits.
        if (NetworkChecker.getInstance().isNetworkAvailable(context) && PermissionUtils.hasLocationPermission(context)) {
            startTimeout();
            requesting = true;

            LocationProvider locationProvider = new LocationProvider(context);
            // The provider timeout matches startTimeout's 15000 ms delay.
            locationProvider.setTimeout(15, TimeUnit.SECONDS);
            LocationRequest request = LocationRequest.create();
           request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            request.setInterval(5000); // 5 seconds, in milliseconds

            // Drop any earlier stream so it cannot go on delivering fixes into this request.
            if (subscription != null) {
                subscription.dispose();
                subscription = null;
            }

            subscription = locationProvider.getLocationSource()
                    .requestUpdates(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Location>() {
                        @Override
                        public void accept(Location location) {
                            // Only the first emission is used: afterwards the subscription is
                            // disposed and the timeout removed, whether or not a location arrived.
                            if (location != null) {
                                lastLocation = location;
                                reverseGeocode();
                            } else {
                                requesting = false;
                                if (callback != null) {
                                    callback.onAddressFailed(new NullPointerException(""));
                                }
                            }
                            subscription.dispose();
                            handler.removeCallbacks(timeoutRunnable);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Stream errors become an IllegalStateException with the original
                            // message. The posted timeout stays, but it finds requesting false and
                            // does nothing.
                            subscription.dispose();
                            requesting = false;
                            if (callback != null) {
                                callback.onAddressFailed(new IllegalStateException(throwable.getMessage()));

                            }
                        }
                    });

        } else if (lastLocation != null) {
            // No network or permission, but an earlier fix exists: geocode that fix instead.
            reverseGeocode();
        } else {
            // No fix to fall back on, so permission is requested with this object as the listener.
            new PermissionRequester(context, this).request();
        }
    }

    /**
     * Removes any pending run before posting, so repeated calls leave one scheduled timeout. The
     * handler is recreated if it is null.
     */
    public final void startTimeout() {
        if (handler == null) {
            handler = new Handler();
        }
        Logger.debug("Start timeout");
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, 15000);
    }


    //Uses a stored GeoPlace when there is one, otherwise geocodes the coordinates
    public void reverseGeocode() {
        // Does nothing when no fix has been recorded.
        if (lastLocation != null) {
            addressManager = new AddressManager();
            addressManager.init(context, AddressManager.getConfig(context));
            // The cache key uses four decimals. For example, 51.507351 becomes "51.5074", so
            // nearby fixes share one stored GeoPlace. DecimalFormat uses the default locale's
            // decimal separator.
            DecimalFormat df = new DecimalFormat("#.0000");
            GeoPlace place = addressManager.getRepository().getGeoPlace(df.format(lastLocation.getLatitude()), df.format(lastLocation.getLongitude()));
            if (place == null) {
                // Cache miss: geocode the unrounded coordinates.
                getAddressFromLatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            } else {
                if (PermissionUtils.hasLocationPermission(context)){
                    searchAddress(place.getFull_address_name());
                } else {
                    searchAddress(place.getShort_address_name());
                }
            }
        }
    }

    /**
     * The geocoder receives this object, so its outcome arrives through onGeoPlaceFound or
     * onGeoPlaceError.
     */
    public final void getAddressFromLatLng(double latitude, double longitude){
        Logger.error("getAddressFromLatLng");
        new AddressGeocoder(context, this).geocode(latitude, longitude);
    }


    /**
     * Saves the address with lastLocation's coordinates, which must be non-null, then reports
     * whatever the repository returns as the current address. An exception is logged and
     * swallowed, which skips the later timeout removal, flag reset and release.
     */
    public final void searchAddress(String address) {
        try {
            AddressManager.getInstance().getRepository().addAddress(address, "", lastLocation.getLatitude(), lastLocation.getLongitude(), true);
            Address activeAddress = AddressManager.getInstance().getRepository().getCurrentAddress();
            if (activeAddress != null) {
                if (callback != null) {
                    callback.onAddressFound(activeAddress.getId());
                }
            } else {
                if (callback != null) {
                    callback.onAddressFailed(new NullPointerException(""));
                }
            }
            // Cleanup runs only after the callback has been told the result.
            handler.removeCallbacks(timeoutRunnable);
            requesting = false;
            releaseAddressManager();
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    //Releases the address manager created for the lookup
    public final void releaseAddressManager() {
        // The null check covers calls made before any reverseGeocode has created a manager.
        if (addressManager != null) {
            addressManager.close(this.context);
        }
    }

}
