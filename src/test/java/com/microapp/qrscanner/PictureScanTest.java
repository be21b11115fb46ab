/*
 * Drives the scan tab's open-picture flow under Robolectric: a tap starts a chooser for image
 * content, the picked content URI is passed to the uCrop screen, and the crop screen's result is
 * fed back to MainActivity, after which the fragment in R.id.content is checked. All helpers share
 * the one MainActivity started before each test. pickAndCrop needs the IntentForResult that
 * tapOpenPicture returned, so calls go tap first, then pick and crop. The second test also covers
 * the storage-permission helper screen, a picture that is not a QR code and a URI the crop screen
 * cannot open.
 */
package com.microapp.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.app.base.activities.MainActivity;
import com.app.base.ui.MainScanFragment;
import com.app.base.ui.ScannedBarcodeInfoFragment;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.zxing.BarcodeFormat;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Scan a code from a picture: picker, crop, decode, result screen. */
@RunWith(RobolectricTestRunner.class)
public class PictureScanTest extends TestApp {

  /**
   * Started fresh by start() before each test; every helper reads its fragment manager or its
   * shadow.
   */
  private MainActivity main;

  @Before
  public void start() {
    main = TestApp.startMain();
  }

  /** Taps the scan tab's picture button; returns what it started for a result. */
  private IntentForResult tapOpenPicture() {
    // The scan tab must be the fragment in R.id.content, or this cast fails the test.
    MainScanFragment tab = (MainScanFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    tab.rootView.findViewById(R.id.open_picture).performClick();
    // Idling runs the posted work, so the start triggered by the click is recorded before it is
    // read.
    ShadowLooper.idleMainLooper();
    // Without storage permission the recorded start is the permission helper's screen rather than
    // the chooser, which the second test relies on.
    return shadowOf(main).getNextStartedActivityForResult();
  }

  /** Picks the picture in the picker, lets the crop screen run and hands its result back. */
  private void pickAndCrop(IntentForResult picker, Uri picture) {
    // Answers the chooser with RESULT_OK and the picture's URI as data, the way a picker would.
    shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picture));
    ShadowLooper.idleMainLooper();
    IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
    assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
    // setup() runs UCropActivity through its startup with the exact intent main sent, so any
    // result the crop screen sets while starting, such as an error for an unreadable URI, is what
    // gets read back.
    UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
    // Forwards the crop screen's own result code and intent unchanged, so both success and error
    // reach main's onActivityResult.
    shadowOf(main).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
    ShadowLooper.idleMainLooper();
  }

  private Uri picture(String text, BarcodeFormat format) throws Exception {
    Bitmap bitmap = TestApp.codePicture(text, format, 400, 400);
    File file = new File(main.getFilesDir(), "photo.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless and ignores the quality value, so the decoded pixels match the generated
      // code exactly.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // A picker hands back a content:// URI.
    return FileProvider.getUriForFile(main, "com.microapp.qrscanner.provider", file);
  }

  /** All text shown in the view and its children. */
  private static String texts(View view) {
    // Every TextView's text gets a trailing newline, so a caller can require a match at the end of
    // one view's text, as the contains(... + "\n") check does.
    String all = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
    // The condition re-tests instanceof on each round, so for a view that is not a group the loop
    // runs zero times; children are visited depth first.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      all += texts(((ViewGroup) view).getChildAt(i));
    }
    return all;
  }

  @Test
  public void pictureOfQrCodeOpensResultScreen() throws Exception {
    // Granted up front so the click opens the chooser directly instead of the permission helper
    // screen.
    shadowOf(main.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    IntentForResult picker = tapOpenPicture();
    // 9999 is the request code the chooser is started with; the denial test checks that no start
    // carries it.
    assertEquals(9999, picker.requestCode);
    assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
    // The chooser wraps the real GET_CONTENT request in its EXTRA_INTENT extra.
    Intent getContent = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
    assertEquals("image/*", getContent.getType());

    pickAndCrop(picker, picture("Meet at the north gate at noon", BarcodeFormat.QR_CODE));

    // After a successful crop, the result fragment has replaced the scan tab in R.id.content.
    ScannedBarcodeInfoFragment screen =
        (ScannedBarcodeInfoFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    assertEquals("Meet at the north gate at noon", screen.mScannedTxt.getText().toString());
    assertEquals("Text", screen.mTypeTxt.getText().toString());
  }

  @Test
  public void deniedPermissionPictureWithoutQrOrFailedCropOpensNoResultScreen() throws Exception {
    // Storage permission asked on the helper's screen and denied: no picker, still the scan tab.
    UtilsTransActivity ask = Robolectric.buildActivity(UtilsTransActivity.class, tapOpenPicture().intent).setup().get();
    // The helper screen asks for permission as it starts; the last request supplies the request
    // code and permission list to answer.
    PermissionsRequest asked = shadowOf(ask).getLastRequestedPermission();
    int[] denied = new int[asked.requestedPermissions.length];
    // The denial array has one entry per requested permission, as onRequestPermissionsResult
    // expects.
    Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
    ask.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
    ShadowLooper.idleMainLooper();
    // Drains every recorded start; none may carry the chooser's request code.
    for (IntentForResult started; (started = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
      assertNotEquals(9999, started.requestCode);
    }

    shadowOf(main.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // An EAN-13 picture still goes through pick and crop, but the scan tab stays and shows a
    // message instead.
    pickAndCrop(tapOpenPicture(), picture("5901234123457", BarcodeFormat.EAN_13));
    // Moves the main looper's clock 300 ms ahead, so work posted with a delay up to that long runs
    // before the checks.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MainScanFragment);
    assertTrue(texts(main.getWindow().getDecorView()).contains(main.getString(R.string.please_choose_correctly_format) + "\n"));

    // A picture the crop screen cannot read: its error is shown, still no result screen.
    pickAndCrop(tapOpenPicture(), Uri.fromFile(new File(main.getFilesDir(), "gone.png")));
    assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("gone.png"));
    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MainScanFragment);
  }
}
