package com.app.base.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.microapp.qrscanner.R;

import butterknife.internal.Utils;

public class WrapActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public WrapActivity target;

  /**
   * Looks up the toolbar by id and stores it in the activity's field.
   */
  public WrapActivity_ViewBinding(WrapActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WrapActivity target = this.target;
    // Unbinding twice throws. The target is cleared first, so any later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    super.unbind();
  }
}
