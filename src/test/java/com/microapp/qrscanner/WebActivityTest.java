/*
 * Starts WebActivity directly, with and without a SEARCH_URL extra, and checks the URL it loads,
 * its title, the progress bar, and how back and the arrow close it. Robolectric's ShadowWebView
 * loads nothing itself, so the test feeds page-finished events and history entries by hand.
 */
package com.microapp.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.app.base.activities.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The web screen loads the asked page or the privacy page; back walks the page history, then closes. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends TestApp {

  /**
   * setup runs create, start and resume; idling the looper afterwards lets work posted during
   * startup run before the asserts.
   */
  private static WebActivity start(Intent intent) {
    WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    return web;
  }

  /** The back key, pressed and released. */
  private static void back(WebActivity web) {
    // Both halves of the press are sent, so the activity sees a full back press whether it acts on
    // key down or key up.
    web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void searchUrlLoadsThenBackWalksHistoryThenCloses() {
    String url = "https://www.google.com/search?q=hello";
    WebActivity web = start(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("SEARCH_URL", url));
    ShadowWebView page = shadowOf(web.mWebView);
    assertEquals(url, page.getLastLoadedUrl());
    assertEquals(url, web.mTitleTxt.getText().toString());
    assertEquals(View.VISIBLE, web.mPolicyProBar.getVisibility());

    // The page finishes loading, then the user follows a link on it.
    page.getWebViewClient().onPageFinished(web.mWebView, url);
    assertEquals(View.GONE, web.mPolicyProBar.getVisibility());
    // Two entries give a history that can go back once; after one goBack the shadow's current URL
    // is the first entry.
    page.pushEntryToHistory(url);
    page.pushEntryToHistory("https://example.com/next");

    back(web);
    assertEquals(1, page.getGoBackInvocations());
    assertEquals(url, web.mWebView.getUrl());
    assertFalse(web.isFinishing());

    // Now on the first history entry, back has nowhere to go, so the activity is expected to
    // finish.
    back(web);
    assertTrue(web.isFinishing());
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void withoutUrlShowsPrivacyPageAndArrowCloses() {
    WebActivity web = start(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class));
    // The page's own header lies below any bar, where the arrow can be tapped.
    assertTrue(TestApp.top(web.mHistoryBackImg) >= TestApp.barBottom(web));
    assertTrue(TestApp.top(web.mTitleTxt) >= TestApp.barBottom(web));
    assertEquals("https://policy.example/privacy", shadowOf(web.mWebView).getLastLoadedUrl());
    assertEquals(web.getString(R.string.txt_privacy_policy), web.mTitleTxt.getText().toString());
    web.mHistoryBackImg.performClick();
    assertTrue(web.isFinishing());
  }
}
