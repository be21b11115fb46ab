/*
 * Hosts three history lists, scans, generated codes and cards, behind tabs, with a bookmarked-only
 * box and a type spinner. Changing tabs replaces the child fragment with a new QRHistoryFragment
 * built from the current flag and filter. Changes to the flag or filter are also posted on the bus
 * so the shown list can react without being replaced.
 */
package com.app.base.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;
import com.google.android.utils.base.LBaseFragment;
import com.google.android.utils.bus.MessageEvent;
import com.microapp.qrscanner.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.EventBus;

/**
 * History tab: scans, generated codes and cards as three QRHistoryFragment lists, with a
 * bookmarked-only toggle and a type filter posted to them on the bus.
 */
public class MainBarcodeHistotyFragment extends LBaseFragment {

  /** The type keys of R.array.filter_by_type's entries; entry 0 ("All") filters nothing. */
  public static final String[] TYPE_KEYS = {null, "PRODUCT", "URI", "WIFI", "TEL", "TEXT", "SMS",
      "EMAIL_ADDRESS", "ADDRESSBOOK", "CALENDAR", "ISBN", "GEO"};

  /**
   * Read by showList whenever a list is created, so newly opened tabs start with the current box
   * state.
   */
  public boolean bookmarkOnly;
  /**
   * Empty means no type filter; otherwise it holds one type key from TYPE_KEYS.
   */
  public ArrayList<String> filterTypes;

  public static MainBarcodeHistotyFragment newInstance() {
    return new MainBarcodeHistotyFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_history_main;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Both fields are reset each time the view is set up, matching the unchecked box and the "All"
    // entry.
    bookmarkOnly = false;
    filterTypes = new ArrayList<>();
    TabLayout tabs = rootView.findViewById(R.id.history_tabs);
    tabs.addTab(tabs.newTab().setText(R.string.history_tab_scanned));
    tabs.addTab(tabs.newTab().setText(R.string.history_tab_generated));
    tabs.addTab(tabs.newTab().setText(R.string.history_tab_cards));
    // Tab positions 0, 1 and 2 are passed to showList as the list type.
    tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        showList(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });

    CheckBox bookmark = rootView.findViewById(R.id.history_bookmark_check);
    bookmark.setOnCheckedChangeListener((v, checked) -> {
      bookmarkOnly = checked;
      // The event carries no value, so receivers have to get the new state some other way.
      EventBus.post("historyBookmark");
    });

    Spinner filter = rootView.findViewById(R.id.history_filter_spinner);
    filter.setAdapter(ArrayAdapter.createFromResource(requireContext(), R.array.filter_by_type,
        android.R.layout.simple_spinner_dropdown_item));
    filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Example: position 2 gives ["URI"], and position 0 gives an empty list meaning all types.
        ArrayList<String> types = position == 0 ? new ArrayList<>()
            : new ArrayList<>(Arrays.asList(TYPE_KEYS[position]));
        // Posting only on a real change skips the first call a Spinner makes for its initial "All"
        // selection, which equals the empty starting list.
        if (!types.equals(filterTypes)) {
          filterTypes = types;
          // A copy is posted so receivers never share this fragment's list.
          EventBus.post("historyFilter", new MessageEvent(new ArrayList<>(types)));
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    // The scans list is shown first.
    showList(0);
  }

  /** Shows list qrType (0 scans, 1 generated, 2 cards) with the current toggle and filter. */
  public void showList(int qrType) {
    // Each call builds a new fragment with copies of the filter list, and replace drops the
    // previous one.
    getChildFragmentManager().beginTransaction()
        .replace(R.id.history_container,
            QRHistoryFragment.newInstance(qrType, new ArrayList<>(filterTypes), bookmarkOnly))
        .commit();
  }
}
