package com.app.base.ui;

import android.os.Bundle;

import com.google.android.utils.base.AbsRecyclerFragment;

import java.util.ArrayList;

import unnamed.DesignCardEntry;
import unnamed.ItemListFactory;

/**
 * The card tab: one row per card design; a row opens the design's form in card mode.
 */
public class MainBusinessCardFragment extends AbsRecyclerFragment {

    public static MainBusinessCardFragment newInstance() {
        return new MainBusinessCardFragment();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        items.addAll(ItemListFactory.createDesignCardItems(DesignCardEntry.getDesigns()));
        adapter.updateDataSet(new ArrayList<>(items));
    }
}
