/*
 * Hosts a search screen. launchSearchWithKeyword starts this activity with ARG_TYPE set to 1 and a
 * keyword extra. handleIntent runs from both initViews and onNewIntent: it puts a SearchFragment
 * built from that keyword into the container and sets the toolbar title. Queries submitted in the
 * toolbar's SearchView are posted on the event bus under the "search" key, together with whichever
 * fragment is in the container at that moment.
 */
package com.app.base.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.app.base.search.SearchFragment;
import com.google.android.utils.base.LBaseSupportActivity;
import com.google.android.utils.bus.MessageEvent;
import com.microapp.qrscanner.R;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FragmentUtils;

import unnamed.EventBus;

public class WrapActivity extends LBaseSupportActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.search_view)
    public SearchView mSearchView;

    public static void launchSearch() {
        // An empty keyword opens the search screen with no initial query.
        launchSearchWithKeyword("");
    }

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
    public void initViews(final Bundle savedInstanceState) {
        setSupportActionBar(this.mToolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the previous line.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.handleIntent(this.getIntent());
        // A submitted query goes to the fragment in the container, which runs the search.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                EventBus.post("search", new MessageEvent(query, getSupportFragmentManager().findFragmentById(R.id.container)));
                // Returning true tells SearchView the submit was handled, so it runs no default
                // action of its own.
                mSearchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to SearchView's default handling, so a
                // search runs only on submit.
                return false;
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    public final void handleIntent(final Intent intent) {
        // An intent without ARG_TYPE reads as 0 and leaves the container untouched, so an
        // unrelated new intent keeps the current fragment and title.
        if (intent.getIntExtra("ARG_TYPE", 0) == 1) {
            FragmentUtils.replace(this.getSupportFragmentManager(), SearchFragment.newInstance(intent.getStringExtra("keyword")), R.id.container);
            this.getSupportActionBar().setTitle(R.string.txt_search_barcode_product);
        }
    }
}
