/*
 * Binds MainActivity's views. The constructor looks up the bottom bar and the scan item, failing
 * if either is missing, and gives the scan item a debounced click listener that calls scanQR.
 * unbind reverses this by nulling the fields and detaching the listener, and it throws if called a
 * second time.
 */
package com.app.base.activities;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.microapp.qrscanner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public MainActivity target;

    public View itemScanView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        super(target, source);

        this.target = target;

        target.bottomNavBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'bottomNavBar'", BottomNavigationView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.item_scan, "method 'scanQR'");
        // Kept so unbind can detach the click listener from the same view.
        itemScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.scanQR(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.bottomNavBar = null;
            itemScanView.setOnClickListener(null);
            itemScanView = null;
            super.unbind();
        }
    }
}
