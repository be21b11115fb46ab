/*
 * Shows one saved scan as a FlexibleAdapter list row and opens its detail screen on tap.
 * bindViewHolder writes the scanned code into the holder's views, underlined when the scan type is
 * "URI", along with the formatted scan time, and then sets a click listener on the row. A click
 * packs the model's fields into a Bundle, hands a ScannedBarcodeInfoFragment to the hosting
 * MainActivity and stores two boolean flags through SPUtils.
 */
package com.app.base.holder;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.base.activities.MainActivity;
import com.app.base.ui.ScannedBarcodeInfoFragment;
import com.google.android.utils.base.AbstractItem;
import com.microapp.qrscanner.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.blankj.utilcode.util.SPUtils;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;
import unnamed.ScanData;

public class ItemQRScanHistory extends AbstractItem<ScanData, ItemQRScanHistory.ViewHolder> implements ISectionable<ItemQRScanHistory.ViewHolder, IHeader> {

  /**
   * The pattern gives a two-digit day, a two-digit month, a four-digit year and a 12-hour hh:mm:ss
   * time followed by AM or PM. Locale.ENGLISH keeps that marker in English whatever the device
   * locale is.
   */
  public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa", Locale.ENGLISH);

  public ItemQRScanHistory(String id, ScanData scanData) {
    super(id, scanData);
  }

  @Override
  public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
    super.bindViewHolder(adapter, holder, position, payloads);
    // This is an exact match on "URI", so any other type, including a different letter case, is
    // shown as plain text.
    if(model.getScannedType().equals("URI")) {
      SpannableString content = new SpannableString(model.getScannedCode());
      content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
      holder.scanTxt.setText(content);
    } else {
      holder.scanTxt.setText(model.getScannedCode());
    }
    // Marking the view selected is what lets a TextView with marquee ellipsize scroll a long code.
    holder.scanTxt.setSelected(true);
    // getTime() is used as epoch milliseconds, which is what Date(long) expects.
    holder.timeTxt.setText(dateFormat.format(new Date(model.getTime())));
    holder.itemView.setOnClickListener(v -> openDetail(holder, v));
  }

  private void openDetail(ViewHolder holder, View v) {
    Bundle bundle = new Bundle();
    bundle.putString("scanned_txt", model.getScannedCode());
    bundle.putString("scanned_img", model.getScannedImg());
    bundle.putLong("scanned_time", model.getTime());
    bundle.putString("scanned_type", model.getScannedType());
    bundle.putString("scanned_result", model.getResult());
    ((MainActivity)holder.itemView.getContext()).showFragment(ScannedBarcodeInfoFragment.newInstance(bundle));
    SPUtils.getInstance().put("infoBackPress",true);
    SPUtils.getInstance().put("bookmarkBackPress",true);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.scanned_items;
  }

  @Override
  public ViewHolder createViewHolder(View v, FlexibleAdapter<IFlexible> adapter) {
    return new ViewHolder(v, adapter);
  }

  public static class ViewHolder extends FlexibleViewHolder {

    @BindView(R.id.scan_txt)
    public TextView scanTxt;

    @BindView(R.id.time_txt)
    public TextView timeTxt;

    public ViewHolder(View view, FlexibleAdapter adapter) {
      super(view, adapter);
      ButterKnife.bind(this, view);
    }
  }
}
