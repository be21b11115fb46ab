/*
 * Covers the history tab. The test seeds ScanDatabase with two scans (one bookmarked, dated today
 * and yesterday) and one generated event. It then reads the rendered list texts after each action:
 * opening the tab, the bookmark toggle, the type filter, an EventBus refresh, opening a scan row,
 * and switching to the generated tab. rows() forces a measure and layout so the recycler has
 * children to read without a real window.
 */
package com.microapp.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.activities.MainActivity;
import com.app.base.database.ScanDatabase;
import com.app.base.ui.MainBarcodeHistotyFragment;
import com.app.base.ui.ScannedBarcodeInfoFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EventBus;
import unnamed.GenerateData;
import unnamed.HistoryDao;
import unnamed.ImageStorage;
import unnamed.ScanData;

/** The history tab's lists, headers, bookmarked-only toggle, type filter and opening a row. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends TestApp {

  private static final long DAY = DateUtils.DAY_IN_MILLIS;

  private static void idle() {
    ShadowLooper.idleMainLooper();
  }

  /** A scan stored as the scan screen stores it: record plus its picture in barcodeReaderX. */
  private static ScanData scan(Context context, String text, String type, long time, boolean bookmarked) throws Exception {
    // Stores the scan's result as Gson JSON, as the ScanData constructor expects.
    String json = new Gson().toJson(new Result(text, null, null, BarcodeFormat.QR_CODE));
    // The file name comes from the time, so each seeded scan gets its own picture.
    String image = "image-" + time + ".jpg";
    new ImageStorage(context).setFolder("barcodeReaderX").setFileName(image)
        .saveBitmap(TestApp.codePicture(text, BarcodeFormat.QR_CODE, 200, 200));
    ScanData data = new ScanData(text, type, image, time, json);
    data.setBookMark(bookmarked);
    return data;
  }

  /** The texts of the history list's rows and headers, top to bottom. */
  private static List<String> rows(MainActivity main) {
    RecyclerView list = main.findViewById(R.id.history_container).findViewById(R.id.recycler_view);
    // Measures and lays out at 720 by 2000 px so enough rows exist as children to read.
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 2000);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    // Time labels are skipped because they depend on the clock; empty texts are skipped too.
    if (view instanceof TextView && view.getId() != R.id.time_txt) {
      String text = ((TextView) view).getText().toString();
      if (!text.isEmpty()) texts.add(text);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
  }

  /**
   * Returns the first laid-out row whose texts include the given text; call rows() first so the
   * children exist.
   */
  private static View row(MainActivity main, String text) {
    RecyclerView list = main.findViewById(R.id.history_container).findViewById(R.id.recycler_view);
    for (int i = 0; i < list.getChildCount(); i++) {
      List<String> texts = new ArrayList<>();
      collect(list.getChildAt(i), texts);
      if (texts.contains(text)) return list.getChildAt(i);
    }
    throw new AssertionError("no row " + text);
  }

  private static View resultScreen(MainActivity main) {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      // Only a visible result screen counts, so one left behind the back stack is ignored.
      if (f instanceof ScannedBarcodeInfoFragment && f.isVisible()) return f.getView();
    }
    throw new AssertionError("result screen not shown");
  }

  private static String resultText(MainActivity main, int id) {
    return ((TextView) resultScreen(main).findViewById(id)).getText().toString();
  }

  @Test
  public void historyListsHeadersToggleFilterAndOpenRows() throws Exception {
    MainActivity main = TestApp.startMain();
    long now = System.currentTimeMillis();
    HistoryDao dao = ScanDatabase.getInstance().scanDataDao();
    dao.insertScan(scan(main, "hello history", "TEXT", now, false));
    dao.insertScan(scan(main, "http://yesterday.example", "URI", now - DAY, true));
    String event = "BEGIN:VEVENT\nSUMMARY:Team lunch\nDTSTART:20300105T120000Z\nDTEND:20300105T130000Z\nEND:VEVENT";
    // The generated event is stored three days back and appears only in the generated tab.
    dao.insertGenerate(new GenerateData(event, "CALENDAR", now - 3 * DAY));

    main.findViewById(R.id.item_history).performClick();
    idle();
    // Scans group under day headers, newest first; the generated row is absent from the scan list.
    assertEquals(List.of("today", "hello history", "yesterday", "http://yesterday.example"), rows(main));

    // Bookmarked only, then a type filter (entry 5 of filter_by_type is Text).
    main.findViewById(R.id.history_bookmark_check).performClick();
    idle();
    // Only the bookmarked scan and its header remain.
    assertEquals(List.of("yesterday", "http://yesterday.example"), rows(main));
    main.findViewById(R.id.history_bookmark_check).performClick();
    idle();
    Spinner filter = main.findViewById(R.id.history_filter_spinner);
    filter.setSelection(5);
    idle();
    assertEquals(List.of("today", "hello history"), rows(main));
    filter.setSelection(0);
    idle();
    // Two headers plus two scans.
    assertEquals(4, rows(main).size());

    // A record stored elsewhere shows once "databaseUpdate" is posted, as the result screen posts it.
    dao.insertScan(scan(main, "stored meanwhile", "TEXT", now + 1000, false));
    EventBus.post("databaseUpdate");
    idle();
    assertEquals(List.of("today", "stored meanwhile", "hello history", "yesterday", "http://yesterday.example"), rows(main));

    // A scan row opens its own record: text, time and picture.
    row(main, "hello history").performClick();
    idle();
    assertEquals("hello history", resultText(main, R.id.scanned_txt));
    // The time label uses the same pattern the camera test parses.
    assertEquals(new SimpleDateFormat("dd MMM yyyy,  hh:mm a", Locale.ENGLISH).format(new Date(now)),
        resultText(main, R.id.time_txt));
    assertNotNull(((ImageView) resultScreen(main).findViewById(R.id.scanned_img)).getDrawable());
    // Back closes the result screen and returns to the history list.
    main.onBackPressed();
    idle();

    // The generated list: the calendar row is under "others" and opens with its event.
    TabLayout tabs = main.findViewById(R.id.history_tabs);
    // Tab 1 lists generated codes.
    tabs.getTabAt(1).view.performClick();
    idle();
    List<String> generated = rows(main);
    assertEquals("others", generated.get(0));
    assertEquals("Calendar", generated.get(1));
    row(main, "Calendar").performClick();
    idle();
    // The shown text is passed as the failure message so a mismatch prints it.
    assertTrue(resultText(main, R.id.scanned_txt), resultText(main, R.id.scanned_txt).contains("Team lunch"));
  }
}
