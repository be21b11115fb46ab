/*
 * Checks the app's start. The first run writes default preferences, and MainActivity shows a
 * bottom bar with five items and the scan tab. Bar taps swap the visible tab, and a later start
 * keeps the user's changed preferences. A second test lays the history and settings tabs out at
 * 720x1280 pixels and checks that their first controls sit below the action bar.
 */
package com.microapp.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.app.base.activities.MainActivity;
import com.app.base.ui.MainBarcodeHistotyFragment;
import com.app.base.ui.MainGenerateFragment;
import com.app.base.ui.MainScanFragment;
import com.app.base.ui.SettingFragment;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The manifest's start leads to MainActivity with its defaults, five bar items and the scan tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestApp {

  /**
   * Returns the one visible fragment in the content container, or null when none is visible; it
   * fails the test if two are visible at the same time.
   */
  private static Fragment shown(MainActivity main) {
    Fragment found = null;
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f.getId() == R.id.content && f.isVisible()) {
        assertTrue("one tab shown at a time", found == null);
        found = f;
      }
    }
    return found;
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void tabsStartBelowTheActionBarAt720x1280() {
    // 360x640 dp at xhdpi (2x) gives 720x1280 pixels, and NATIVE graphics give real layout
    // positions for the top checks below.
    MainActivity main = TestApp.startMain();
    main.findViewById(R.id.item_history).performClick();
    ShadowLooper.idleMainLooper();
    int bar = TestApp.barBottom(main);
    // Guards the later checks: without a shown action bar barBottom returns 0, and every top >= 0
    // would pass whatever the layout.
    assertTrue(bar > 0);
    assertTrue(TestApp.top(main.findViewById(R.id.history_filter_spinner)) >= bar);
    assertTrue(TestApp.top(main.findViewById(R.id.history_bookmark_check)) >= bar);
    main.findViewById(R.id.item_setting).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(TestApp.top(main.findViewById(R.id.switch_vibration)) >= bar);
  }

  @Test
  public void startShowsScanTabAndBarSwitchesTabs() {
    MainActivity main = TestApp.startMain();

    assertTrue(SPUtils.getInstance().getBoolean("firstTime"));
    assertTrue(SPUtils.getInstance().getBoolean("sound"));
    assertTrue(SPUtils.getInstance().getBoolean("vibration"));
    assertTrue(SPUtils.getInstance().getBoolean("saveHistory"));

    BottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
    assertEquals(5, bar.getMenu().size());
    // Start selects the placeholder item_fake_scan; item_scan is the round button clicked further
    // down, which selects the placeholder again.
    assertEquals(R.id.item_fake_scan, bar.getSelectedItemId());
    assertTrue(shown(main) instanceof MainScanFragment);

    main.findViewById(R.id.item_history).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(R.id.item_history, bar.getSelectedItemId());
    assertTrue(shown(main) instanceof MainBarcodeHistotyFragment);

    main.findViewById(R.id.item_setting).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(shown(main) instanceof SettingFragment);

    main.findViewById(R.id.item_generate).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(shown(main) instanceof MainGenerateFragment);

    // The round button over the bar goes back to the scan tab.
    main.findViewById(R.id.item_scan).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(R.id.item_fake_scan, bar.getSelectedItemId());
    assertTrue(shown(main) instanceof MainScanFragment);

    // A user's choice survives the next start: the defaults are written only the first time.
    SPUtils.getInstance().put("sound", false);
    // The second start runs in the same test, so the preferences written before are still there;
    // "sound" staying false shows the defaults were not written again.
    TestApp.startMain();
    assertFalse(SPUtils.getInstance().getBoolean("sound"));
  }
}
