/*
 * Drives camera scans end to end. The test feeds generated code pictures into the scan tab's
 * scanner and checks the result screen that replaces the tab. It also checks the beep, the
 * vibration, the history rows in ScanDatabase and the settings stored in SPUtils. scan() finds the
 * tab in R.id.content, hands it a frame and drains the main looper, so the fragment switch
 * completes before the test reads the new screen.
 */
package com.microapp.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;

import com.app.base.activities.MainActivity;
import com.app.base.database.ScanDatabase;
import com.app.base.ui.MainScanFragment;
import com.app.base.ui.ScannedBarcodeInfoFragment;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToneGenerator;

import unnamed.ScanData;

/** Scan a code with the camera, from the scan tab to the result screen and the history. */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest extends TestApp {

  /**
   * A QR payload that the result screen labels "URL" and that is stored with the type "URI".
   */
  private static final String URL = "https://example.com/qr";
  /**
   * A 13-digit EAN-13 value; the scan shows it as "Product" and stores it as "PRODUCT".
   */
  private static final String EAN = "5901234123457";

  @Before
  public void storeOnCaller() {
    // The result screen stores the scan on the io scheduler; run it in place so the test can see it.
    RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
  }

  @After
  public void resetRx() {
    // Removes the io scheduler override so the trampoline does not carry over into other tests.
    RxJavaPlugins.reset();
  }

  /** The camera sees the picture; returns the screen shown over the scan tab. */
  static ScannedBarcodeInfoFragment scan(MainActivity main, Bitmap picture) {
    MainScanFragment tab = (MainScanFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    // scanFrame returns non-null only when the frame yields a hit, so a picture with no readable
    // code fails here.
    assertNotNull(tab.scanner.scanFrame(picture));
    // Lets the queued fragment transaction run; without it R.id.content would still hold the scan
    // tab.
    ShadowLooper.idleMainLooper();
    return (ScannedBarcodeInfoFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
  }

  static Result decode(ScannedBarcodeInfoFragment screen) throws Exception {
    // Decodes the picture the result screen actually shows, proving it holds the scanned code and
    // not just any image.
    return TestApp.decode(((BitmapDrawable) screen.mScannedImg.getDrawable()).getBitmap());
  }

  @Test
  public void scansQrAndBarcodeToResultScreenAndHistory() throws Exception {
    MainActivity main = TestApp.startMain();
    // Taken before the scan so the shown time can be checked against a window.
    long before = System.currentTimeMillis();

    MainScanFragment tab = (MainScanFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    Bitmap frame = TestApp.codePicture(URL, BarcodeFormat.QR_CODE, 300, 300);
    ScannedBarcodeInfoFragment screen = scan(main, frame);
    // The camera stops after a hit: the next frame of the same code opens no second screen.
    assertNull(tab.scanner.scanFrame(frame));
    ShadowLooper.idleMainLooper();
    // Exactly one result screen must exist after the repeated frame.
    assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof ScannedBarcodeInfoFragment).count());
    assertEquals("URL", screen.mTypeTxt.getText().toString());
    assertEquals(URL, screen.mScannedTxt.getText().toString());
    Result image = decode(screen);
    assertEquals(URL, image.getText());
    assertEquals(BarcodeFormat.QR_CODE, image.getBarcodeFormat());
    // The format has minute precision only, so the parsed time can fall up to 59 seconds before
    // the scan started. Subtracting 60_000 ms from before allows for that; for example, a scan at
    // 10:41:50 shows 10:41:00, which is 50 s earlier.
    long shown = new SimpleDateFormat("dd MMM yyyy,  hh:mm a", Locale.ENGLISH)
        .parse(screen.mTimeTxt.getText().toString()).getTime();
    assertTrue(shown > before - 60_000 && shown <= System.currentTimeMillis());
    // First-run defaults: sound and vibration are on.
    assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
    // A vibration of 200 ms is expected with the default settings.
    assertEquals(200, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

    // Back to the scan tab by the screen's back arrow, then a product barcode.
    screen.ivBack.performClick();
    ShadowLooper.idleMainLooper();
    screen = scan(main, TestApp.codePicture(EAN, BarcodeFormat.EAN_13, 400, 160));
    assertEquals("Product", screen.mTypeTxt.getText().toString());
    assertEquals(EAN, screen.mScannedTxt.getText().toString());
    image = decode(screen);
    assertEquals(EAN, image.getText());
    assertEquals(BarcodeFormat.EAN_13, image.getBarcodeFormat());

    List<ScanData> scans = ScanDatabase.getInstance().scanDataDao().getAllScans();
    assertEquals(2, scans.size());
    // The order of getAllScans is not assumed: each row is picked out by its scanned code.
    ScanData qr = URL.equals(scans.get(0).getScannedCode()) ? scans.get(0) : scans.get(1);
    ScanData ean = qr == scans.get(0) ? scans.get(1) : scans.get(0);
    // The stored type is the parsed-result name "URI", while the screen showed "URL".
    assertEquals("URI", qr.getScannedType());
    assertEquals(EAN, ean.getScannedCode());
    assertEquals("PRODUCT", ean.getScannedType());
  }

  @Test
  public void soundOffBeepsNotHistoryOffStoresNothingAutoCopyCopiesText() throws Exception {
    MainActivity main = TestApp.startMain();
    // Both settings are written before the scan, so the result screen reads them when it opens.
    SPUtils.getInstance().put("saveHistory", false);
    SPUtils.getInstance().put("autoCopy", true);
    MainScanFragment tab = (MainScanFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    // Tapping the beep check turns sound off; the assertion below confirms the stored flag flipped
    // from its default.
    tab.mBeepCheck.performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(SPUtils.getInstance().getBoolean("sound"));

    ScannedBarcodeInfoFragment screen = scan(main, TestApp.codePicture(EAN, BarcodeFormat.EAN_13, 400, 160));
    assertEquals(EAN, screen.mScannedTxt.getText().toString());
    assertEquals(EAN, SPUtils.getInstance().getString("bc_raw"));
    // bc_value stores the vision API's EAN_13 constant, not the ZXing enum used to draw the
    // picture.
    assertEquals(Barcode.EAN_13, SPUtils.getInstance().getInt("bc_value"));
    assertEquals(0, ShadowToneGenerator.getPlayedTones().size());
    // With saveHistory false, the scan adds no row to the database.
    assertEquals(0, ScanDatabase.getInstance().scanDataDao().getAllScans().size());
    ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(EAN, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }
}
