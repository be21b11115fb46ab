/*
 * Shows saved history rows for one kind of record, optionally only bookmarked ones and only
 * certain types. newInstance packs the kind, the bookmark flag and the type filter into arguments.
 * initData copies them into the fields, subscribes to three bus topics and loads. loadData is the
 * single path that rebuilds the list, and each bus handler changes at most one field before
 * calling it. The fields are therefore the shared state that decides what the next load shows.
 */
package com.app.base.ui;

import android.os.Bundle;

import com.app.base.database.ScanDatabase;
import com.google.android.utils.MyUtils;
import com.google.android.utils.base.AbsRecyclerFragment;
import com.google.android.utils.bus.MessageEvent;
import com.google.android.utils.iap.PremiumManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.EventBus;
import unnamed.ItemListFactory;

public class QRHistoryFragment extends AbsRecyclerFragment {

  /**
   * Chooses between bookmarked-only queries and queries over all rows.
   */
  public boolean isBookmark = false;
  /**
   * 0 selects scans, 1 generated codes and 2 cards; any other value matches no case and leaves
   * only the optional ad item.
   */
  public int qrType = 0;
  /**
   * This default lasts only until initData replaces it with the "filterType" argument.
   */
  public List<String> filterTypes = new ArrayList<String>() {
    {
      add("ISBN");
    }
  };

  public static QRHistoryFragment newInstance(int type, ArrayList<String> filterTypes, boolean isBookMark) {
    Bundle args = new Bundle();
    args.putInt("qrType", type);
    args.putBoolean("isBookMark", isBookMark);
    args.putStringArrayList("filterType", filterTypes);
    QRHistoryFragment fragment = new QRHistoryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public final void loadData() {
    // Both the backing list and the adapter are emptied first, so each load replaces the rows
    // rather than appending to them.
    items.clear();
    adapter.clear();
    if (isBookmark) {
      switch (qrType) {
        case 0:
          // An empty filter means no type restriction, so the unfiltered query is used instead of
          // matching against an empty type list.
          if (filterTypes.isEmpty()) {
            items.addAll(ItemListFactory.createScanHistoryItems(ScanDatabase
                .getInstance().scanDataDao().getBookmarkedScans()));
          } else {
            items.addAll(ItemListFactory.createScanHistoryItems(ScanDatabase
                .getInstance().scanDataDao().getBookmarkedScansByTypes(filterTypes)));
          }
          break;
        case 1:
          if (filterTypes.isEmpty()) {
            items.addAll(ItemListFactory.createGenerateHistoryItems(ScanDatabase
                .getInstance().scanDataDao().getBookmarkedGenerates()));
          } else {
            items.addAll(ItemListFactory.createGenerateHistoryItems(ScanDatabase.getInstance().scanDataDao().getBookmarkedGeneratesByTypes(filterTypes)));
          }
          break;
        case 2:
          if (filterTypes.isEmpty()) {
            items.addAll(ItemListFactory.createCardHistoryItems(ScanDatabase.getInstance().scanDataDao().getBookmarkedCards()));
          } else {
            items.addAll(ItemListFactory.createCardHistoryItems(ScanDatabase.getInstance().scanDataDao().getBookmarkedCardsByTypes(filterTypes)));
          }
      }
    } else {
      switch (qrType) {
        case 0:
          if (filterTypes.isEmpty()) {
            items.addAll(ItemListFactory.createScanHistoryItems(ScanDatabase
                .getInstance().scanDataDao().getAllScans()));
          } else {
            items.addAll(ItemListFactory.createScanHistoryItems
                (ScanDatabase.getInstance().scanDataDao().getScansByTypes(filterTypes)));
          }
          break;
        case 1:
          if (filterTypes.isEmpty()) {
            items.addAll(ItemListFactory.createGenerateHistoryItems(ScanDatabase
                .getInstance().scanDataDao().getAllGenerates()));
          } else {
            items.addAll(ItemListFactory.createGenerateHistoryItems(
                ScanDatabase.getInstance().scanDataDao().getGenerateByTypes(filterTypes)));
          }
          break;
        case 2:
          if (filterTypes.isEmpty()) {
            items.addAll(ItemListFactory.createCardHistoryItems(ScanDatabase.getInstance().scanDataDao().getAllCards()));
          } else {
            items.addAll(ItemListFactory.createCardHistoryItems(ScanDatabase.getInstance().scanDataDao().getCardsByTypes(filterTypes)));
          }
          break;
      }
    }
    // For non-premium users an ad item goes at position 0, ahead of the history rows.
    if (!PremiumManager.isPremium()) {
      MyUtils.insertAdItem(0, items, getClass().getName());
    }
    adapter.updateDataSet(new CopyOnWriteArrayList<>(items));
  }

  public void onMessageBookMarkEvent() {
    // Flips between the bookmarked and full views; for example, false becomes true and the reload
    // then uses the bookmarked query for the same qrType.
    isBookmark = !isBookmark;
    loadData();
  }

  @SuppressWarnings("unchecked")
  public void onMessageFilterEvent(MessageEvent event) {
    // The first datum must be an ArrayList of type names, or the cast fails here. The new list
    // stays as the filter until the next filter event or initData.
    filterTypes = (ArrayList<String>) event.data[0];
    loadData();
  }

  public void onMessageUpdateDatabaseEvent() {
    loadData();
  }

  @Override
  public void initData(Bundle bundle) {
    super.initData(bundle);
    isBookmark = arguments.getBoolean("isBookMark");
    qrType = arguments.getInt("qrType");
    // Arguments override the field values on every initData, including a filter set by earlier
    // filter events.
    filterTypes = arguments.getStringArrayList("filterType");
    EventBus.unregister(this); // the view, and so this hook, may be made again
    EventBus.register(this, "historyBookmark", e -> onMessageBookMarkEvent());
    EventBus.register(this, "historyFilter", this::onMessageFilterEvent);
    EventBus.register(this, "databaseUpdate", e -> onMessageUpdateDatabaseEvent());
    loadData();
  }
}
