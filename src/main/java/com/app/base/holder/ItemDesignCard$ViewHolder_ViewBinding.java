/*
 * Fills and later clears the single image field of an ItemDesignCard.ViewHolder by looking up
 * card_img in the item view. unbind() nulls the target first, so a second call throws.
 */
package com.app.base.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.microapp.qrscanner.R;

import butterknife.internal.Utils;

public class ItemDesignCard$ViewHolder_ViewBinding implements Unbinder {
  public ItemDesignCard.ViewHolder target;

  public ItemDesignCard$ViewHolder_ViewBinding(ItemDesignCard.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no card_img view or if that view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemDesignCard.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
