package com.app.base.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.microapp.qrscanner.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment target;

    public View[] clickViews;

    /**
     * Binds the five switches and routes the six rows' clicks to OnClick through debouncing
     * listeners. Binding fails when any view is missing.
     */
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        target.mVibrationSwitch = Utils.findRequiredViewAsType(source, R.id.switch_vibration, "field 'mVibrationSwitch'", SwitchCompat.class);
        target.mSoundSwitch = Utils.findRequiredViewAsType(source, R.id.switch_sound, "field 'mSoundSwitch'", SwitchCompat.class);
        target.mCopySwitch = Utils.findRequiredViewAsType(source, R.id.switch_copy, "field 'mCopySwitch'", SwitchCompat.class);
        target.mWebSwitch = Utils.findRequiredViewAsType(source, R.id.switch_web, "field 'mWebSwitch'", SwitchCompat.class);
        target.mSaveHistorySwitch = Utils.findRequiredViewAsType(source, R.id.switch_save_history, "field 'mSaveHistorySwitch'", SwitchCompat.class);
        int[] ids = {R.id.tv_get_pro, R.id.tv_search, R.id.tv_share, R.id.tv_delete_history, R.id.tv_rate_us, R.id.tv_change_language};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View view = Utils.findRequiredView(source, ids[i], "method 'OnClick'");
            clickViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Clears the fields and the click listeners. A second call throws because target is
        // already null.
        final SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mVibrationSwitch = null;
        target.mSoundSwitch = null;
        target.mCopySwitch = null;
        target.mWebSwitch = null;
        target.mSaveHistorySwitch = null;
        for (View view : clickViews) view.setOnClickListener(null);
        clickViews = null;
    }
}
