// Stands in for the ad library's listener notifications: there are no ads, so nothing is told.
package unnamed;

import com.google.android.utils.ads.FullAdListener;

public class AdListenerUtils {
    public static void notifyAdClosed(FullAdListener listener) {
    }

    public static void notifyAdLoaded(FullAdListener listener) {
    }

    public static void notifyAdShown(FullAdListener listener) {
    }

    public static void notifyAdFailed(FullAdListener listener) {
    }
}
