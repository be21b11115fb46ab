// Stands in for the maker's library base activity: content view from getLayoutId(), ButterKnife binding, then initViews.
package com.google.android.utils.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.utils.iap.PurchaseHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.EventBus;

public abstract class LBaseSupportActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private PurchaseHelper premiumHelper;

    public abstract int getLayoutId();

    public void initViews(Bundle savedInstanceState) {
    }

    public PurchaseHelper getPremiumHelper() {
        if (premiumHelper == null) premiumHelper = new PurchaseHelper(this);
        return premiumHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
