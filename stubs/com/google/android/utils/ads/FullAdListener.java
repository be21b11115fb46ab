// Stands in for the maker's library full-screen ad listener; only onAdCompleted carries the flow on.
package com.google.android.utils.ads;

public interface FullAdListener {
    void onAdCompleted(int code);

    default void onAdClosed() {
    }

    default void onAdLoaded() {
    }

    default void onAdShown() {
    }

    default void onAdFailed() {
    }
}
