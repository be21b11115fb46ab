/*
 * Binds WrapActivity's toolbar and search view fields from its layout and clears them again. The
 * constructor runs the base binding before its own lookups. unbind nulls the fields and then hands
 * off to the base unbind.
 */
package com.app.base.activities;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.microapp.qrscanner.R;

import butterknife.internal.Utils;

public class WrapActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public WrapActivity target;

  /**
   * Looks up the toolbar and its search field by id and stores them in the activity's fields.
   */
  public WrapActivity_ViewBinding(WrapActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    WrapActivity target = this.target;
    // Guards against a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearchView = null;

    super.unbind();
  }
}
