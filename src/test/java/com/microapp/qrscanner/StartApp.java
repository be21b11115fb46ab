/*
 * Starts the app as the launcher would via TestApp.startMain, then prints which activity and tab
 * are showing. It renders the window into target/start.png. It asserts nothing. NATIVE graphics
 * mode makes Robolectric draw real pixels into the bitmap.
 */
package com.microapp.qrscanner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.base.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README), not a test: runs the app in Robolectric as the manifest starts it,
 * prints the activity and tab shown and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    MainActivity main = TestApp.startMain();
    Fragment tab = main.getSupportFragmentManager().findFragmentById(com.microapp.qrscanner.R.id.content);
    System.out.println("Activity shown: " + main.getClass().getName());
    System.out.println("Tab shown: " + (tab == null ? "none" : tab.getClass().getSimpleName()));
    View root = main.getWindow().getDecorView();
    // The decor view is measured and laid out by hand at exactly 720x1280, so it has that size to
    // draw at whatever screen Robolectric emulates.
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
    Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The relative path resolves against the working directory; if no target folder exists there,
    // FileOutputStream throws FileNotFoundException and the run fails.
    File png = new File("target/start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen written to " + png.getAbsolutePath());
  }
}
