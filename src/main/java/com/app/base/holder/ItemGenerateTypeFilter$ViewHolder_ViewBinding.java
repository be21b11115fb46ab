/*
 * Fills the four view fields of an ItemGenerateTypeFilter.ViewHolder by looking up ids in the item
 * view, and clears them in unbind(). unbind() nulls target first, so calling it twice throws.
 */
package com.app.base.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.microapp.qrscanner.R;

import butterknife.internal.Utils;

public class ItemGenerateTypeFilter$ViewHolder_ViewBinding implements Unbinder {
  public ItemGenerateTypeFilter.ViewHolder target;

  public ItemGenerateTypeFilter$ViewHolder_ViewBinding(ItemGenerateTypeFilter.ViewHolder target,
      View source) {
    this.target = target;

    // Field names differ from the ids: detailTxt takes scan_txt and typeTxt takes scan_type_txt.
    // These are the same ids the history row uses, because both items inflate the scanned_items
    // layout.
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.scan_txt, "field 'detailTxt'", TextView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.scan_type_txt, "field 'typeTxt'", TextView.class);
    // time_txt must still exist in the layout even though the item hides it on every bind.
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemGenerateTypeFilter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTxt = null;
    target.typeImg = null;
    target.typeTxt = null;
    target.timeTxt = null;
  }
}
