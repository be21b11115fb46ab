/*
 * Finds the card row's image, name and time views by id and puts them into the holder's fields.
 * unbind clears them again and throws if it is called a second time.
 */
package com.app.base.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.microapp.qrscanner.R;

/** Binds the card history row's three views into the holder's fields. */
public class ItemQRCardHistory$ViewHolder_ViewBinding implements Unbinder {
  public ItemQRCardHistory.ViewHolder target;

  public ItemQRCardHistory$ViewHolder_ViewBinding(ItemQRCardHistory.ViewHolder target, View source) {
    this.target = target;
    // A required lookup throws if the row layout lacks the view or it has another type; the text
    // names the field for that message.
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_front_img, "field 'cardImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.card_name_txt, "field 'nameTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.card_time_txt, "field 'timeTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemQRCardHistory.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call is what raises this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.cardImg = null;
    target.nameTxt = null;
    target.timeTxt = null;
  }
}
