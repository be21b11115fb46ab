/*
 * Fills the scanTxt, timeTxt, typeImg and typeTxt fields of an ItemQRGenerateHistory.ViewHolder by
 * looking up their ids in the row view, and nulls them again in unbind().
 */
package com.app.base.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.microapp.qrscanner.R;

import butterknife.internal.Utils;

public class ItemQRGenerateHistory$ViewHolder_ViewBinding implements Unbinder {
  public ItemQRGenerateHistory.ViewHolder target;

  public ItemQRGenerateHistory$ViewHolder_ViewBinding(ItemQRGenerateHistory.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class, so any change
    // to the layout must keep all four ids.
    target.scanTxt = Utils.findRequiredViewAsType(source, R.id.scan_txt, "field 'scanTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.scan_type_txt, "field 'typeTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemQRGenerateHistory.ViewHolder target = this.target;
    // This check, together with the null assignment after it, allows unbind() to run only once per
    // binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanTxt = null;
    target.timeTxt = null;
    target.typeImg = null;
    target.typeTxt = null;
  }
}
