package com.app.base.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.app.base.search.SearchFragment;
import com.google.android.utils.base.LBaseSupportActivity;
import com.microapp.qrscanner.R;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FragmentUtils;

public class WrapActivity extends LBaseSupportActivity {
    @BindView
    public Toolbar mToolbar;

    public static void launchSearch() {
        launchSearchWithKeyword("");
    }

    /**
     * Starts this activity in search mode. The keyword travels in the "keyword" extra and ARG_TYPE
     * 1 selects search.
     */
    public static void launchSearchWithKeyword(final String keyword) {
        final Intent intent = new Intent(Utils.getApp(), WrapActivity.class);
        intent.putExtra("ARG_TYPE", 1);
        intent.putExtra("keyword", keyword);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrap;
    }

    @Override
    public void initViews(final Bundle bundle) {
        // handleIntent uses the support action bar, so the toolbar is installed first.
        setSupportActionBar(this.mToolbar);
        this.getSupportActionBar().r(true);
        this.handleIntent(this.getIntent());
    }

    @Override
    public void onNewIntent(final Intent intent) {
        // A reused instance receives the new intent here and rebuilds the search fragment from it.
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    public final void handleIntent(final Intent intent) {
        // Intents without ARG_TYPE read as 0 and leave the container and title untouched.
        if (intent.getIntExtra("ARG_TYPE", 0) == 1) {
            FragmentUtils.replace(this.getSupportFragmentManager(), SearchFragment.newInstance(intent.getStringExtra("keyword")), R.id.container);
            this.getSupportActionBar().u(R.string.txt_search_barcode_product);
        }
    }
}
