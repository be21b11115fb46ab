// Stands in for the maker's library billing state: always unpaid unless a test sets it.
package com.google.android.utils.iap;

public class PremiumManager {
    private static boolean premium;

    public static boolean isPremium() {
        return premium;
    }

    /** For tests only. */
    public static void setPremium(boolean value) {
        premium = value;
    }
}
