package unnamed;

import android.content.Context;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Reports the GPS engine's state to a screen while it lives: 1 while the engine is searching for
 * its first fix, 0 when it has one or is stopped (also the state reported first).
 */
public class GpsStateHelper {

    public interface Listener {
        void onGpsStateChanged(int gpsState);
    }

    public static void observe(FragmentActivity activity, Listener listener) {
        listener.onGpsStateChanged(0);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return;
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        GnssStatus.Callback callback = new GnssStatus.Callback() {
            @Override
            public void onStarted() {
                listener.onGpsStateChanged(1);
            }

            @Override
            public void onFirstFix(int ttffMillis) {
                listener.onGpsStateChanged(0);
            }

            @Override
            public void onStopped() {
                listener.onGpsStateChanged(0);
            }
        };
        try {
            locationManager.registerGnssStatusCallback(callback, new Handler(Looper.getMainLooper()));
        } catch (SecurityException e) {
            // Without the location permission there is no GPS state to report.
            return;
        }
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) locationManager.unregisterGnssStatusCallback(callback);
        });
    }
}
