/*
 * Fills the two public view fields of an AdvanceQrAdapter.ViewHolder from its item view and later
 * clears them. The constructor looks up each view by id, and unbind() may run only once per
 * instance.
 */
package com.app.base.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.microapp.qrscanner.R;

import butterknife.internal.Utils;

public class AdvanceQrAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AdvanceQrAdapter.ViewHolder target;

  public AdvanceQrAdapter$ViewHolder_ViewBinding(AdvanceQrAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when source has no view with the id, so advance_qr_item must contain
    // both logo_img and view_start.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.viewStart = Utils.findRequiredView(source, R.id.view_start, "field 'viewStart'");
  }

  @Override
  public void unbind() {
    AdvanceQrAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind() fail the check above.
    this.target = null;

    target.logoImg = null;
    target.viewStart = null;
  }
}
