/*
 * Splash screen with its own layout: when the base class calls navigateToMain, it starts
 * MainActivity and finishes itself, so back doesn't return here.
 */
package com.app.base.activities;

import com.google.android.utils.base.LSplashActivity;
import com.microapp.qrscanner.R;

import com.blankj.utilcode.util.ActivityUtils;

public class Splash extends LSplashActivity {

    @Override
    public int getLayoutId() {

        return R.layout.activity_main_splash;
    }

    @Override
    public void navigateToMain() {

        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }
}
