/*
 * Exercises the result screen's action buttons under Robolectric, one MainActivity per test.
 * scan() hands a generated code bitmap to the camera fragment's scanFrame, and openGenerated()
 * shows the result fragment from a Bundle the way the history list does; both first return to the
 * scan tab through start(), which on later calls taps the current screen's back arrow. click()
 * presses a button inside one type's panel and started() consumes the next activity intent that
 * click recorded, so checks must read intents in the order the clicks produced them. Database
 * writes and Wi-Fi joining finish off the main thread, so await() polls for them. The last test
 * turns on the autoCopy and webSearch settings.
 */
package com.microapp.qrscanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.base.activities.MainActivity;
import com.app.base.activities.WebActivity;
import com.app.base.database.ScanDatabase;
import com.app.base.ui.MainScanFragment;
import com.app.base.ui.ScannedBarcodeInfoFragment;
import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.CameraScannerFragment;
import unnamed.HistoryDao;
import unnamed.ImageStorage;
import unnamed.ScanData;

/** The result screen's buttons, opened after a scan or from a saved item, and the two settings. */
@RunWith(RobolectricTestRunner.class)
public class ResultActionsTest extends TestApp {

  /**
   * Null until the first start(); JUnit creates a new instance per test, so each test starts the
   * app once.
   */
  private MainActivity main;
  /**
   * Replaced by every scan or openGenerated; start() uses it to tap the back arrow.
   */
  private ScannedBarcodeInfoFragment screen;

  /** Scan tab, one camera frame showing the code; MainActivity opens the result screen. */
  private void scan(String text, BarcodeFormat format) throws Exception {
    start();
    MainScanFragment tab = (MainScanFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    CameraScannerFragment camera = (CameraScannerFragment) tab.getChildFragmentManager().findFragmentById(R.id.barcode_scanner);
    // QR codes are drawn 400 by 400, other formats as a 400 by 160 strip; a null from scanFrame
    // fails the test.
    assertNotNull(camera.scanFrame(TestApp.codePicture(text, format, 400, format == BarcodeFormat.QR_CODE ? 400 : 160)));
    // Idling lets MainActivity's posted handling run so the result fragment is added before
    // shown() looks for it.
    ShadowLooper.idleMainLooper();
    screen = shown();
  }

  /** A saved generated item, opened the way the history list opens it. */
  private void openGenerated(String type, String text) {
    start();
    Bundle args = new Bundle();
    // Marking the item as GenerateItem makes bookmarks go to generated items, which the email test
    // reads back with getBookmarkedGeneratesByCode rather than the scan queries.
    args.putString("check_generate_type", "GenerateItem");
    args.putString("scanned_type", type);
    args.putString("scanned_txt", text);
    // A fixed time in epoch milliseconds; no check reads it back.
    args.putLong("scanned_time", 1700000000000L);
    main.showFragment(ScannedBarcodeInfoFragment.newInstance(args));
    ShadowLooper.idleMainLooper();
    screen = shown();
  }

  /** The app on its scan tab: started once, later back from the result screen by its back arrow. */
  private void start() {
    if (main == null) {
      main = TestApp.startMain();
    } else {
      // Relies on screen from an earlier scan or openGenerated; its back arrow returns the app to
      // the scan tab.
      screen.getView().findViewById(R.id.history_back_img).performClick();
      ShadowLooper.idleMainLooper();
      // Either the removal is still in progress or the fragment is already detached; both mean the
      // screen was left.
      assertTrue(screen.isRemoving() || !screen.isAdded());
    }
  }

  private ScannedBarcodeInfoFragment shown() {
    // Looks through every fragment for the visible result screen; if none is found the
    // AssertionError below fails the test.
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof ScannedBarcodeInfoFragment && f.isVisible()) return (ScannedBarcodeInfoFragment) f;
    }
    throw new AssertionError("no result screen shown");
  }

  private void click(int panel, int button) {
    // Ids such as bookmark_layout, share_layout and search_layout occur in several type panels, so
    // the lookup is scoped to the panel first.
    screen.getView().findViewById(panel).findViewById(button).performClick();
    ShadowLooper.idleMainLooper();
  }

  private Intent started() {
    // Each call removes one intent from the shadow's queue, oldest first, so every click that
    // starts an activity needs exactly one call.
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertNotNull("no activity started", intent);
    return intent;
  }

  private String shownText() {
    return ((TextView) screen.getView().findViewById(R.id.scanned_txt)).getText().toString();
  }

  private String clipboard() {
    // Reads the first item of the primary clip; it fails with an exception if nothing has been
    // copied.
    return main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
  }

  /** blankj's ToastUtils shows its text in its own view. */
  private static String toast() {
    return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
  }

  private static HistoryDao dao() {
    return ScanDatabase.getInstance().scanDataDao();
  }

  /** Waits for work done off the main thread (io scheduler, AsyncTask) and what it posts back. */
  private static void await(Callable<Boolean> done) throws Exception {
    // Up to 200 tries with 20 ms sleeps, about 4 seconds, idling the main looper each time so
    // posted callbacks run; the final assert fails once that runs out.
    for (int i = 0; i < 200 && !done.call(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // One more idle after the condition holds, so anything it posted is handled too.
    ShadowLooper.idleMainLooper();
    assertTrue(done.call());
  }

  private int bookmarkIcon(int panel) {
    ImageView icon = screen.getView().findViewById(panel).findViewById(R.id.bookmark_img);
    // The shadow records the resource id a drawable was created from, which is compared with
    // R.drawable ids.
    return shadowOf(icon.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void scannedPhoneDialsAddsCopiesAndBookmarks() throws Exception {
    scan("tel:+15551234567", BarcodeFormat.QR_CODE);
    assertEquals("Phone", ((TextView) screen.getView().findViewById(R.id.type_txt)).getText().toString());

    click(R.id.contact_layout, R.id.contact_dial_layout);
    Intent dial = started();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:+15551234567", dial.getDataString());

    click(R.id.contact_layout, R.id.contact_add_layout);
    Intent add = started();
    assertEquals(ContactsContract.Intents.Insert.ACTION, add.getAction());
    assertEquals("+15551234567", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));

    click(R.id.contact_layout, R.id.copy_layout);
    assertTrue(shownText().contains("555"));
    // Copy places exactly the shown text on the clipboard.
    assertEquals(shownText(), clipboard());

    // The fresh scan is stored unbookmarked (saveHistory is on by default); bookmark flips it on, then off.
    await(() -> dao().getScansByCode("tel:+15551234567").size() == 1);
    assertTrue(dao().getBookmarkedScansByCode("tel:+15551234567").isEmpty());
    click(R.id.contact_layout, R.id.bookmark_layout);
    // The icon changes only when the bookmark update comes back, so it is polled rather than read
    // once.
    await(() -> bookmarkIcon(R.id.contact_layout) == R.drawable.ic_fill_bookmark);
    assertEquals(1, dao().getBookmarkedScansByCode("tel:+15551234567").size());

    // Back, then the saved scan reopened the way its history row opens it: shown bookmarked; a tap removes it.
    start();
    // The bundle is built from the stored row, so the reopened screen reads its bookmark state
    // from the database.
    ScanData saved = dao().getScansByCode("tel:+15551234567").get(0);
    Bundle row = new Bundle();
    row.putString("scanned_txt", saved.getScannedCode());
    row.putString("scanned_img", saved.getScannedImg());
    row.putLong("scanned_time", saved.getTime());
    row.putString("scanned_type", saved.getScannedType());
    row.putString("scanned_result", saved.getResult());
    main.showFragment(ScannedBarcodeInfoFragment.newInstance(row));
    ShadowLooper.idleMainLooper();
    screen = shown();
    assertEquals(R.drawable.ic_fill_bookmark, bookmarkIcon(R.id.contact_layout));
    click(R.id.contact_layout, R.id.bookmark_layout);
    // Removing the bookmark is asserted right after the click's idle, with no polling.
    assertTrue(dao().getBookmarkedScansByCode("tel:+15551234567").isEmpty());
    assertEquals(R.drawable.bookmark, bookmarkIcon(R.id.contact_layout));
  }

  @Test
  public void savedEmailSendsAndBookmarksGeneratedItem() throws Exception {
    // The MATMSG fields TO, SUB and BODY are separated by semicolons; the asserts below expect
    // each one in its own extra.
    String mail = "MATMSG:TO:ann@example.com;SUB:Hello;BODY:See you;;";
    openGenerated("EMAIL_ADDRESS", mail);
    click(R.id.email_layout, R.id.email_send_layout);
    Intent send = started();
    assertEquals(Intent.ACTION_SENDTO, send.getAction());
    // The data is a bare mailto: scheme; the address travels in the EXTRA_EMAIL array instead.
    assertEquals("mailto:", send.getDataString());
    assertArrayEquals(new String[]{"ann@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
    assertEquals("Hello", send.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals("See you", send.getStringExtra(Intent.EXTRA_TEXT));

    click(R.id.email_layout, R.id.email_add_layout);
    assertEquals("ann@example.com", started().getStringExtra(ContactsContract.Intents.Insert.EMAIL));

    click(R.id.email_layout, R.id.bookmark_layout);
    await(() -> bookmarkIcon(R.id.email_layout) == R.drawable.ic_fill_bookmark);
    assertEquals(1, dao().getBookmarkedGeneratesByCode(mail).size());
    click(R.id.email_layout, R.id.bookmark_layout);
    assertTrue(dao().getBookmarkedGeneratesByCode(mail).isEmpty());
    assertEquals(R.drawable.bookmark, bookmarkIcon(R.id.email_layout));
  }

  @Test
  public void geoCalendarContactSmsIsbnAndWifiButtons() throws Exception {
    openGenerated("GEO", "geo:48.8584,2.2945");
    click(R.id.geo_layout, R.id.geo_map_layout);
    Intent map = started();
    assertEquals(Intent.ACTION_VIEW, map.getAction());
    assertEquals("geo:48.8584,2.2945", map.getDataString());
    click(R.id.geo_layout, R.id.geo_direction_layout);
    // The directions intent carries the coordinates as a daddr= parameter in its data.
    assertTrue(started().getDataString().contains("daddr=48.8584,2.2945"));

    // A VEVENT block with CRLF line endings; SUMMARY becomes the title, DESCRIPTION and ORGANIZER
    // the description.
    String calendar = "BEGIN:VEVENT\r\nSUMMARY:Launch\r\nDTSTART:20300101T100000Z\r\nDTEND:20300101T110000Z\r\n"
        + "DESCRIPTION:Bring cake\r\nORGANIZER:mailto:bob@example.com\r\nEND:VEVENT\r\n";
    openGenerated("CALENDAR", calendar);
    click(R.id.calender_layout, R.id.cal_event_layout);
    Intent event = started();
    assertEquals(Intent.ACTION_INSERT, event.getAction());
    assertEquals("Launch", event.getStringExtra(CalendarContract.Events.TITLE));
    // The description is DESCRIPTION, a newline, then the organizer address with its mailto:
    // prefix removed.
    assertEquals("Bring cake\nbob@example.com", event.getStringExtra(CalendarContract.Events.DESCRIPTION));
    // the event's code is shared as a picture
    shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    click(R.id.calender_layout, R.id.share_layout);
    // Item 0 of the share dialog's list shares the code as a picture, which yields
    // ACTION_SEND_MULTIPLE.
    shadowOf(firstList(ShadowDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(0);
    ShadowLooper.idleMainLooper();
    assertEquals(Intent.ACTION_SEND_MULTIPLE, started().getAction());
    // Opens the file under the same folder and name the share wrote; decoding it must give back
    // the calendar text exactly.
    File shared = new ImageStorage(main).setFolder("barcodeReaderX").setFileName("scanned_image.jpg").setUseExternalStorage(true).getFile();
    assertEquals(calendar, TestApp.decode(BitmapFactory.decodeFile(shared.getPath())).getText());

    // The N field's "last,first" order must come out as "first last" in the contact's name.
    scan("MECARD:N:Doe,John;TEL:+15557654321;EMAIL:john@example.com;ADR:1 Main St;;", BarcodeFormat.QR_CODE);
    click(R.id.address_layout, R.id.address_add_layout);
    Intent contact = started();
    assertEquals(ContactsContract.Intents.Insert.ACTION, contact.getAction());
    assertEquals("John Doe", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
    assertEquals("+15557654321", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    assertEquals("john@example.com", contact.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
    assertEquals("1 Main St", contact.getStringExtra(ContactsContract.Intents.Insert.POSTAL));
    click(R.id.address_layout, R.id.address_mail_layout);
    assertArrayEquals(new String[]{"john@example.com"}, started().getStringArrayExtra(Intent.EXTRA_EMAIL));
    click(R.id.address_layout, R.id.address_view_layout);
    // The postal address goes into a geo:0,0 query with its spaces encoded as %20.
    assertEquals("geo:0,0?q=1%20Main%20St", started().getDataString());
    click(R.id.address_layout, R.id.address_dial_layout);
    assertEquals("tel:+15557654321", started().getDataString());

    scan("SMSTO:+15551234567:Hi there", BarcodeFormat.QR_CODE);
    click(R.id.sms_layout, R.id.sms_send_layout);
    Intent sms = started();
    // The SMSTO number and body are split at the colon; the number becomes smsto: data and the
    // body goes into the sms_body extra.
    assertEquals("smsto:+15551234567", sms.getDataString());
    assertEquals("Hi there", sms.getStringExtra("sms_body"));

    // A 13-digit EAN-13 value opens the ISBN panel.
    scan("9780306406157", BarcodeFormat.EAN_13);
    click(R.id.isbn_layout, R.id.isbn_search_layout);
    assertEquals("https://books.google.com/books?vid=isbn9780306406157", started().getDataString());
    click(R.id.isbn_layout, R.id.search_layout);
    Intent web = started();
    // The search button opens the in-app WebActivity with the query address in SEARCH_URL instead
    // of an outside browser.
    assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("https://www.google.com/search?q=9780306406157", web.getStringExtra("SEARCH_URL"));

    scan("WIFI:S:Home;T:WPA;P:secret99;;", BarcodeFormat.QR_CODE);
    // The shown text is the SSID followed by the security type in parentheses.
    assertEquals("Home (WPA)", shownText());
    click(R.id.wifi_layout, R.id.wifi_connect_layout);
    assertEquals(main.getString(R.string.txt_connecting), toast());
    WifiManager wifi = main.getApplicationContext().getSystemService(WifiManager.class);
    // The join runs on AsyncTask's shared pool, so the test waits for the pool to go idle and for
    // a configured network to appear.
    ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
    await(() -> pool.getActiveCount() == 0 && !wifi.getConfiguredNetworks().isEmpty());
    WifiConfiguration joined = wifi.getConfiguredNetworks().get(0);
    // SSID and key are stored wrapped in double quotes, the form WifiConfiguration uses for
    // plain-text values.
    assertEquals("\"Home\"", joined.SSID);
    assertEquals("\"secret99\"", joined.preSharedKey);
    assertTrue(wifi.isWifiEnabled());
  }

  @Test
  public void urlOpensSharesAndSettingsCopyAndPreview() throws Exception {
    // Both settings are set before the scan so they apply to the result screen it opens.
    SPUtils.getInstance().put("autoCopy", true);
    SPUtils.getInstance().put("webSearch", true);
    scan("https://example.com/page", BarcodeFormat.QR_CODE);
    assertEquals("https://example.com/page", clipboard());
    // With webSearch on, the screen's WebView loads the scanned URL; the shadow records the last
    // loaded address.
    assertEquals("https://example.com/page", shadowOf(screen.mWebView).getLastLoadedUrl());

    click(R.id.product_layout, R.id.search_layout);
    assertEquals("https://example.com/page", started().getStringExtra("SEARCH_URL"));
    // Tapping the shown text starts the same search as the search button.
    screen.getView().findViewById(R.id.scanned_txt).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("https://example.com/page", started().getStringExtra("SEARCH_URL"));

    click(R.id.product_layout, R.id.share_layout);
    // Item 1 of the share list sends the text through a chooser.
    shadowOf(firstList(ShadowDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(1);
    ShadowLooper.idleMainLooper();
    Intent chooser = started();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("https://example.com/page", share.getStringExtra(Intent.EXTRA_TEXT));

    shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    click(R.id.product_layout, R.id.share_layout);
    shadowOf(firstList(ShadowDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(0);
    ShadowLooper.idleMainLooper();
    Intent image = started();
    assertEquals(Intent.ACTION_SEND_MULTIPLE, image.getAction());
    // The picture is shared as a content URI from the app's FileProvider authority.
    Uri stream = image.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class).get(0);
    assertEquals("com.microapp.qrscanner.provider", stream.getAuthority());
    assertTrue(stream.getPath().endsWith("/scanned_image.jpg"));

    scan("hello world", BarcodeFormat.QR_CODE);
    // Text that is not a URL is previewed as a web search query, with the space encoded as %20.
    assertEquals("https://www.google.com/search?q=hello%20world", shadowOf(screen.mWebView).getLastLoadedUrl());
    assertEquals("hello world", clipboard());
  }

  /**
   * Depth-first search for the first ListView under the view; returns null if there is none.
   */
  private static ListView firstList(android.view.View view) {
    if (view instanceof ListView) return (ListView) view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        ListView found = firstList(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
