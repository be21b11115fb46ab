// Stands in for the maker's library main activity: its tabs come from createFragment/getTabCount.
package com.google.android.utils.base;

import androidx.fragment.app.Fragment;

import unnamed.FragmentNavigator;

public abstract class LMainActivity extends LBaseSupportActivity implements FragmentNavigator.Adapter {
    @Override
    public abstract Fragment createFragment(int position);

    @Override
    public abstract int getTabCount();
}
