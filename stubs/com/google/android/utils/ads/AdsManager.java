// Stands in for the maker's library ad manager: no ad is shown, the flow goes on at once.
package com.google.android.utils.ads;

import android.content.Context;

public class AdsManager {
    public static void showFullAd(Context context, int code, FullAdListener listener) {
        listener.onAdCompleted(code);
    }
}
