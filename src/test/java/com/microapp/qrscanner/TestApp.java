package com.microapp.qrscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.app.base.activities.MainActivity;
import com.app.base.activities.Splash;
import com.app.base.database.ScanDatabase;
import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EventBus;

/** Base of the tests: a fresh process per test; starts the app the way the manifest does, makes code pictures. */
public abstract class TestApp {

  /** Launcher activity, then the activity it starts: MainActivity on its default tab. */
  public static MainActivity startMain() {
    Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
    ShadowLooper.idleMainLooper();
    Intent next = shadowOf(splash).getNextStartedActivity();
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    ShadowLooper.idleMainLooper();
    return main;
  }

  /**
   * Robolectric keeps one class loader across tests, so static caches outlive the app that filled them, where a
   * device starts each process without them: drop the preferences cache, the database instance and the bus handlers of
   * earlier tests.
   */
  @Before
  public void newProcess() {
    try {
      Field prefs = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
      prefs.setAccessible(true);
      ((Map<?, ?>) prefs.get(null)).clear();
      Field bus = EventBus.class.getDeclaredField("entries");
      bus.setAccessible(true);
      ((List<?>) bus.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    if (ScanDatabase.instance != null) ScanDatabase.instance.close();
    ScanDatabase.instance = null;
  }

  /** A black-on-white picture of the given code, with a quiet zone, as a camera frame would be. */
  public static Bitmap codePicture(String text, BarcodeFormat format, int width, int height) throws Exception {
    BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
      }
    }
    return bitmap;
  }

  /** The code ZXing reads in the picture. */
  public static Result decode(Bitmap b) throws Exception {
    int[] pixels = new int[b.getWidth() * b.getHeight()];
    b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
    return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))));
  }

  /** Top edge of the view in its window. */
  public static int top(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    return at[1];
  }

  /** Bottom edge of the activity's action bar in its window; 0 without one. */
  public static int barBottom(Activity activity) {
    View bar = activity.findViewById(androidx.appcompat.R.id.action_bar_container);
    return bar == null || !bar.isShown() ? 0 : top(bar) + bar.getHeight();
  }
}
