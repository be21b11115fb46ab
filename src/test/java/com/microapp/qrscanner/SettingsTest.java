/*
 * Drives the settings tab of a started MainActivity through Robolectric. It checks each preference
 * switch, the delete-history dialog, and the search, share, rate and get-pro rows. The single test
 * runs its steps in order on one activity. Switch values written by earlier steps stay in SPUtils,
 * and the history rows and image are inserted just before the dialog that removes them. Every tap
 * idles the main looper, so click handlers, dialogs and started intents have taken effect before
 * the asserts read them.
 */
package com.microapp.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.app.base.activities.MainActivity;
import com.app.base.activities.WrapActivity;
import com.app.base.database.ScanDatabase;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.CardData;
import unnamed.GenerateData;
import unnamed.HistoryDao;
import unnamed.ImageStorage;
import unnamed.ScanData;

/** The settings tab's switches, delete history, search, share, rate and get pro. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends TestApp {

  /**
   * Clicks the view, then runs the queued main-looper work, so listeners that post their effects
   * have finished before the caller asserts.
   */
  private static void tap(MainActivity main, int id) {
    main.findViewById(id).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void switchesStoreTheirValuesDeleteEmptiesHistoryRowsAct() {
    MainActivity main = TestApp.startMain();
    tap(main, R.id.item_setting);

    // Each switch shows the stored value (first-run defaults) and stores what the user flips it to.
    int[] ids = {R.id.switch_vibration, R.id.switch_sound, R.id.switch_copy, R.id.switch_web, R.id.switch_save_history};
    String[] keys = {"vibration", "sound", "autoCopy", "webSearch", "saveHistory"};
    // Expected first-run state for each key, matched by index with ids and keys; after one click
    // the stored value must be the opposite, e.g. autoCopy shows false and stores true.
    boolean[] shown = {true, true, false, false, true};
    for (int i = 0; i < ids.length; i++) {
      SwitchCompat sw = main.findViewById(ids[i]);
      assertEquals(keys[i], shown[i], sw.isChecked());
      tap(main, ids[i]);
      assertEquals(keys[i], !shown[i], SPUtils.getInstance().getBoolean(keys[i]));
    }
    // Turning vibration back on plays a 500 ms sample.
    Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
    // After the loop vibration is off, so nothing is vibrating yet; the next tap turns it back on.
    assertFalse(shadowOf(vibrator).isVibrating());
    tap(main, R.id.switch_vibration);
    assertTrue(SPUtils.getInstance().getBoolean("vibration"));
    // The shadow records the length of the last vibrate request, so this checks the sample's
    // length, not whether it is still running.
    assertEquals(500, shadowOf(vibrator).getMilliseconds());

    // Delete history asks first: "no" keeps everything, "yes" empties the tables and the image folder.
    HistoryDao dao = ScanDatabase.getInstance().scanDataDao();
    // One row in each table plus one saved file, so the "yes" answer can be checked against every
    // place history is kept.
    dao.insertScan(new ScanData("hello", "TEXT", "", System.currentTimeMillis(), "{}"));
    dao.insertGenerate(new GenerateData("http://a.example", "URI", System.currentTimeMillis()));
    CardData card = new CardData();
    card.setCardName("Ann");
    dao.insertCard(card);
    ImageStorage storage = new ImageStorage(main).setFolder("barcodeReaderX").setFileName("a.jpg");
    storage.saveBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    File image = storage.getFile();
    assertTrue(image.exists());

    tap(main, R.id.tv_delete_history);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    ShadowLooper.idleMainLooper();
    // After "no" only the scan table is checked; it must still hold the single row inserted above.
    assertEquals(1, dao.getAllScans().size());

    tap(main, R.id.tv_delete_history);
    // The second tap shows the dialog again, so the latest dialog is fetched anew before pressing
    // yes.
    dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(dao.getAllScans().isEmpty());
    assertTrue(dao.getAllGenerates().isEmpty());
    assertTrue(dao.getAllCards().isEmpty());
    assertFalse(image.exists());

    // Search opens the product search screen.
    tap(main, R.id.tv_search);
    // getNextStartedActivity removes the intent from the shadow's queue, so later calls see only
    // intents started after this one.
    Intent started = shadowOf(main).getNextStartedActivity();
    assertEquals(WrapActivity.class.getName(), started.getComponent().getClassName());
    // The fallback 0 would come back if the extra were absent, so this also proves the search row
    // set ARG_TYPE.
    assertEquals(1, started.getIntExtra("ARG_TYPE", 0));

    // Share app offers the store link; rate's positive button opens the store page; get pro answers unpaid.
    tap(main, R.id.tv_share);
    // Share goes through a chooser, so the ACTION_SEND intent sits inside the chooser intent's
    // EXTRA_INTENT.
    Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    String store = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
    assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
    tap(main, R.id.tv_rate_us);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    // The same store link built for share is expected as the data of the rate button's intent.
    assertEquals(store, shadowOf(main).getNextStartedActivity().getDataString());
    tap(main, R.id.tv_get_pro);
    // The toast text is read from the message TextView in the toast's view, which relies on the
    // toast using the standard layout.
    TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
    assertEquals(main.getString(R.string.msg_purchase_unavailable), toast.getText().toString());
  }
}
