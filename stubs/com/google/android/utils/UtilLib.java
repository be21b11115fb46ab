// Stands in for the maker's utility library entry: keeps the config the app hands it on start.
package com.google.android.utils;

import android.app.Application;

public class UtilLib {
    public static String config;

    public static void d(Application application, String config) {
        UtilLib.config = config;
    }
}
