/*
 * Wraps Android's LocationManager updates in an RxJava Observable of fixes. The constructor keeps
 * a context, setTimeout stores an optional limit, and each LocationSource's requestUpdates builds
 * an observable whose subscription picks a provider with chooseProvider and registers a listener
 * on the main looper. Disposing the subscription unregisters that listener. The timeout is read
 * when requestUpdates is called, so setTimeout must come before it to take effect.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Location fixes from Android's LocationManager as an Observable.
 */
public class LocationProvider {
    public final Context context;
    public long timeout;
    public TimeUnit timeoutUnit;

    public LocationProvider(Context context) {
        // The application context is preferred so a long-lived provider does not keep a screen's
        // context; the given context is used only when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The observable fails with a TimeoutException when no fix comes in this time; 0 waits forever.
     */
    public void setTimeout(long timeout, TimeUnit unit) {
        // Changing these later does not affect observables that requestUpdates has already built.
        this.timeout = timeout;
        this.timeoutUnit = unit;
    }

    public LocationSource getLocationSource() {
        return new LocationSource();
    }

    /**
     * An inner class, so each source reads the outer provider's context and timeout.
     */
    public class LocationSource {

        /**
         * Fixes from GPS (or the network when GPS is off or low accuracy will do), delivered on
         * the main looper until disposed. Fails when no provider is on or permission is missing.
         */
        public Observable<Location> requestUpdates(final LocationRequest request) {
            // This body runs once per subscription, so each subscriber gets its own provider
            // choice and its own listener registration.
            Observable<Location> fixes = Observable.create(new ObservableOnSubscribe<Location>() {
                @Override
                public void subscribe(final ObservableEmitter<Location> emitter) {
                    final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    // The provider is chosen at subscribe time, not when requestUpdates is called.
                    String provider = manager == null ? null : chooseProvider(manager, request);
                    if (provider == null) {
                        // tryOnError does nothing when the subscriber has already disposed,
                        // instead of passing the error to RxJava's global handler.
                        emitter.tryOnError(new IllegalStateException("no location provider enabled"));
                        return;
                    }
                    // Only new fixes are forwarded; a provider being turned off does not end the
                    // stream, which then ends only by dispose or by the timeout.
                    final LocationListener listener = new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            emitter.onNext(location);
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    };
                    try {
                        // A minimum distance of 0 means updates are limited only by the request's
                        // interval; callbacks arrive on the main thread.
                        manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, listener, Looper.getMainLooper());
                    } catch (SecurityException e) {
                        // A missing permission becomes the stream's error; the method returns
                        // before setCancellable because no listener was registered.
                        emitter.tryOnError(e);
                        return;
                    }
                    // Runs on dispose, including the upstream disposal caused by a timeout error,
                    // so the listener never outlives the subscription.
                    emitter.setCancellable(() -> manager.removeUpdates(listener));
                }
            });
            // The timer runs on the main looper, as the fixes do.
            return timeout > 0 ? fixes.timeout(timeout, timeoutUnit, AndroidSchedulers.mainThread()) : fixes;
        }
    }

    public static String chooseProvider(LocationManager manager, LocationRequest request) {
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Example: with both providers on, a high-accuracy request gets GPS and a balanced one
        // gets network; with only GPS on, GPS is returned whatever the priority.
        if (gps && (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY || !network)) {
            return LocationManager.GPS_PROVIDER;
        }
        // Null when neither is enabled, which makes the subscription fail with
        // IllegalStateException.
        return network ? LocationManager.NETWORK_PROVIDER : null;
    }
}
