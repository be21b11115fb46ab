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

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.am0;
import com.blankj.utilcode.util.SPUtils;
import unnamed.dn0;
import unnamed.ScanData;
import unnamed.tm0;
import unnamed.um0;
import unnamed.vm0;

/**
 * List row for one saved scan. The row's data is a ScanData, and every bind reads it afresh.
 */
public class ItemQRScanHistory extends AbstractItem<ScanData, ItemQRScanHistory.ViewHolder> implements vm0<ItemQRScanHistory.ViewHolder, um0> {

  /**
   * "hh" is the 12-hour clock and "a" follows the seconds with no space, e.g. 05-03-2021
   * 02:07:09PM. Locale.ENGLISH keeps the AM/PM marker in English on every device.
   */
  public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa", Locale.ENGLISH);

  public ItemQRScanHistory(String id, ScanData scanData) {
    super(id, scanData);
  }

  @Override
  public void o(am0<tm0> adapter, ViewHolder holder, int position, List<Object> payloads) {
    super.o(adapter, holder, position, payloads);
    // Only the exact type "URI" is underlined. The type must not be null, or equals throws.
    if(data.getType().equals("URI")) {
      SpannableString content = new SpannableString(data.getText());
      // The span runs from 0 to the full text length, so the whole value is underlined.
      content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
      holder.scanTxt.setText(content);
    } else {
      holder.scanTxt.setText(data.getText());
    }
    // A TextView scrolls with marquee ellipsizing only while it is selected.
    holder.scanTxt.setSelected(true);
    holder.timeTxt.setText(dateFormat.format(new Date(new Timestamp(data.getTime()).getTime())));
    // The listener is set again on every bind, so a recycled holder always opens the scan it now
    // shows.
    holder.a.setOnClickListener(v -> openDetail(holder, v));
  }

  private void openDetail(ViewHolder holder, View v) {
    Bundle bundle = new Bundle();
    bundle.putString("scanned_txt", data.getText());
    bundle.putString("scanned_img", data.getImage());
    bundle.putLong("scanned_time", data.getTime());
    bundle.putString("scanned_type", data.getType());
    bundle.putString("scanned_result", data.getResult());
    ((MainActivity)holder.a.getContext()).showFragment(ScannedBarcodeInfoFragment.newInstance(null));
    SPUtils.getInstance().put("infoBackPress",true);
    SPUtils.getInstance().put("bookmarkBackPress",true);
  }

  @Override
  public int e() {
    return R.layout.scanned_items;
  }

  @Override
  public ViewHolder k(View v, am0<tm0> adapter) {
    return new ViewHolder(v, adapter);
  }

  public static class ViewHolder extends dn0 {

    @BindView(R.id.scan_txt)
    public TextView scanTxt;

    @BindView(R.id.time_txt)
    public TextView timeTxt;

    public ViewHolder(View view, am0 adapter) {
      super(view, adapter);
      ButterKnife.bind(this, view);
    }
  }
}
