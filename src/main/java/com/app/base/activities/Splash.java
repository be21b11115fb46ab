package com.app.base.activities;

import com.google.android.utils.base.LSplashActivity;
import com.microapp.qrscanner.R;

import unnamed.ActivityLauncher;

public class Splash extends LSplashActivity {

    @Override
    public int getLayoutId() {

        return R.layout.activity_main_splash;
    }

    @Override
    public void navigateToMain() {

        // Finishing the splash keeps back from returning to it.
        ActivityLauncher.launch(MainActivity.class);
        finish();
    }
}
