/*
 * Looks up the two TextViews of an ItemQRScanHistory.ViewHolder in a row view by id and type,
 * stores them in the holder, and unbind() clears them again. unbind() works once: it nulls holder
 * first, so a second call throws IllegalStateException.
 */
package com.app.base.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.microapp.qrscanner.R;

import butterknife.internal.Utils;

public class ItemQRScanHistory$ViewHolder_ViewBinding implements Unbinder {
  public ItemQRScanHistory.ViewHolder holder;

  public ItemQRScanHistory$ViewHolder_ViewBinding(ItemQRScanHistory.ViewHolder holder, View view) {
    this.holder = holder;

    holder.scanTxt = Utils.findRequiredViewAsType(view, R.id.scan_txt, "field 'scanTxt'", TextView.class);
    holder.timeTxt = Utils.findRequiredViewAsType(view, R.id.time_txt, "field 'timeTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemQRScanHistory.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.scanTxt = null;
    holder.timeTxt = null;
  }
}
