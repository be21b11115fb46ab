// Stands in for the maker's library application: initialises blankj's Utils.
package com.google.android.utils.language;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class LBaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
