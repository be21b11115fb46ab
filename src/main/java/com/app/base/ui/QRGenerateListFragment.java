/*
 * Lists the code types a user can create and opens the generator screen for the chosen one.
 * newInstance stores whether QR or barcode types are wanted. initData turns buildFilterItems into
 * list items, may prepend an ad, and hands a copy to the adapter. A tap on an item and a
 * "generateType" bus event both start GenerateInfoActivity with a "filter_type" string, so both
 * paths lead to the same screen.
 */
package com.app.base.ui;

import android.os.Bundle;
import android.view.View;

import com.app.base.activities.GenerateInfoActivity;
import com.google.android.utils.MyUtils;
import com.google.android.utils.base.AbsRecyclerFragment;
import com.google.android.utils.base.AbstractItem;
import com.google.android.utils.bus.MessageEvent;
import com.google.android.utils.iap.PremiumManager;
import com.microapp.qrscanner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import unnamed.EventBus;
import unnamed.ImageTypeEntry;
import unnamed.ItemListFactory;
import com.blankj.utilcode.util.StringUtils;

public class QRGenerateListFragment extends AbsRecyclerFragment implements FlexibleAdapter.OnItemClickListener {

  public static QRGenerateListFragment newInstance(boolean isQRType) {
    Bundle args = new Bundle();
    args.putBoolean("isQR", isQRType);
    QRGenerateListFragment fragment = new QRGenerateListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Labels come from fixed positions in the filter_by_type string array, so reordering that array
   * changes which label each entry shows. The third argument is the key later sent as filter_type.
   * The QR case yields nine entries and the other case two.
   */
  public final List<ImageTypeEntry> buildFilterItems() {
    final String[] filterString = StringUtils.getStringArray(R.array.filter_by_type);
    if (arguments.getBoolean("isQR")) {
      return new ArrayList<ImageTypeEntry>() {
        {
          add(new ImageTypeEntry(R.drawable.ic_url_new, filterString[2], "URI"));
          add(new ImageTypeEntry(R.drawable.ic_calender_event_new, filterString[9], "CALENDAR"));
          add(new ImageTypeEntry(R.drawable.ic_text_new, filterString[5], "TEXT"));
          add(new ImageTypeEntry(R.drawable.ic_sms_new, filterString[6], "SMS"));
          add(new ImageTypeEntry(R.drawable.ic_wifi_new, filterString[3], "WIFI"));
          add(new ImageTypeEntry(R.drawable.ic_contact_new, filterString[4], "TEL"));
          add(new ImageTypeEntry(R.drawable.ic_email_new, filterString[7], "EMAIL_ADDRESS"));
          add(new ImageTypeEntry(R.drawable.ic_adressbook_new, filterString[8], "ADDRESSBOOK"));
          add(new ImageTypeEntry(R.drawable.ic_geo_new, filterString[11], "GEO"));
        }
      };
    } else {
      return new ArrayList<ImageTypeEntry>() {
        {
          add(new ImageTypeEntry(R.drawable.ic_product_new, filterString[1], "PRODUCT"));
          add(new ImageTypeEntry(R.drawable.ic_isbn_new, filterString[10], "ISBN"));
        }
      };
    }
  }

  @Override
  public boolean onItemClick(View view, int position) {
    // Only items that wrap an ImageTypeEntry react; an ad or any other item falls through and
    // nothing opens.
    IFlexible item = adapter.getItem(position);
    if (item instanceof AbstractItem) {
      Object o = ((AbstractItem) item).getData();
      if (o instanceof ImageTypeEntry) {
        Bundle bundle = new Bundle();
        bundle.putString("filter_type", ((ImageTypeEntry) o).getKey());
        GenerateInfoActivity.start(activityRef.get(), bundle);
      }
    }
    // Returns false for every tap, including taps that opened the screen.
    return false;
  }

  public void onMessageEvent(MessageEvent event) {
    Bundle bundle = new Bundle();
    // The first event datum is turned into text with String.valueOf, so a non-string key still
    // arrives in its string form.
    bundle.putString("filter_type", String.valueOf(event.data[0]));
    GenerateInfoActivity.start(activityRef.get(), bundle);
  }

  @Override
  public void initData(Bundle bundle) {
    super.initData(bundle);
    EventBus.register(this, "generateType", this::onMessageEvent);
    items.addAll(ItemListFactory.createGenerateTypeItems(buildFilterItems()));

    if (!PremiumManager.isPremium()) {
      MyUtils.insertAdItem(0, items, getClass().getName());
    }
    // The adapter gets its own copy of items, so later changes to items do not reach it until the
    // next updateDataSet.
    adapter.updateDataSet(new CopyOnWriteArrayList<>(items));
  }
}
