// Stands in for the maker's library splash activity: shows its layout, then calls navigateToMain().
package com.google.android.utils.base;

import android.os.Bundle;

public abstract class LSplashActivity extends LBaseSupportActivity {
    public abstract void navigateToMain();

    @Override
    public void initViews(Bundle savedInstanceState) {
        getWindow().getDecorView().post(this::navigateToMain);
    }
}
