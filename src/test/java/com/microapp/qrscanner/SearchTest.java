/*
 * Tests the Search screen reached from the settings tab against a local ProductServer loaded from
 * a TSV file, whose URL replaces both product-lookup preferences. setUp swaps Rx's io and
 * main-thread schedulers for trampoline, so requests and their results run on the test thread;
 * tearDown stops the server and resets both plugins. openSearch walks from MainActivity through
 * settings into WrapActivity, submit types a query into its SearchView, and rows lays out the
 * RecyclerView at a given height and reads each bound row as name, barcode and picture URL. The
 * tests cover paging, stepping through vendors, empty and failing lookups, and the choice between
 * the two barcode sources by country.
 */
package com.microapp.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.app.base.activities.MainActivity;
import com.app.base.activities.WrapActivity;
import com.app.base.search.ItemSearch;
import com.app.base.search.SearchFragment;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import productserver.ProductServer;

/** Settings → Search, searching the local product server by name and by barcode. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends TestApp {

  /**
   * Started before each test and stopped in tearDown; failuresLeaveNoRows stops it earlier to make
   * the lookup fail.
   */
  private ProductServer server;

  @Before
  public void setUp() throws Exception {
    // Rx work (Schedulers.io() and the main thread) runs at once on the calling thread
    RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    // Port 0 lets the system choose a free port; the TSV path is relative to the working
    // directory.
    server = ProductServer.start(0, new File("stubs/productserver/products.tsv"));
    // Both lookup base URLs point at the stub, so no search leaves the machine.
    SPUtils.getInstance().put("PREF_BARCODE_LOOKUP_URL", server.url());
    SPUtils.getInstance().put("PREF_ICHECK_URL", server.url());
  }

  @After
  public void tearDown() {
    server.stop();
    // Resetting keeps the trampoline handlers from leaking into other test classes.
    RxJavaPlugins.reset();
    RxAndroidPlugins.reset();
  }

  private static WrapActivity openSearch() {
    MainActivity main = TestApp.startMain();
    main.findViewById(R.id.item_setting).performClick();
    ShadowLooper.idleMainLooper();
    main.findViewById(R.id.tv_search).performClick();
    ShadowLooper.idleMainLooper();
    // Robolectric records a started activity without launching it, so the search screen is built
    // from the recorded intent.
    Intent next = shadowOf(main).getNextStartedActivity();
    WrapActivity wrap = Robolectric.buildActivity(WrapActivity.class, next).setup().get();
    ShadowLooper.idleMainLooper();
    return wrap;
  }

  private static SearchFragment submit(WrapActivity wrap, String text) {
    // Passing true submits the query, as pressing the search key would.
    wrap.mSearchView.setQuery(text, true);
    ShadowLooper.idleMainLooper();
    // The fragment is read again after every submit, and the tests use the returned one for each
    // query.
    return (SearchFragment) wrap.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  /** The rows laid out in the grid: "name|barcode|picture URL" each. */
  private static List<String> rows(SearchFragment fragment, int height) {
    RecyclerView list = fragment.recyclerView;
    for (int pass = 0; pass < 2; pass++) {
      // laying out the last row starts the next page; the second pass lays out what it added
      list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 720, height);
      ShadowLooper.idleMainLooper();
    }
    List<String> rows = new ArrayList<>();
    // Only laid-out children are read, and holders of other types are skipped.
    for (int i = 0; i < list.getChildCount(); i++) {
      RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
      if (holder instanceof ItemSearch.ViewHolder) {
        // The holder's adapter position finds its item, because the picture URL is not shown in
        // any view.
        ItemSearch item = (ItemSearch) fragment.adapter.getItem(holder.getBindingAdapterPosition());
        ItemSearch.ViewHolder row = (ItemSearch.ViewHolder) holder;
        rows.add(row.title.getText() + "|" + row.isbn.getText() + "|" + item.getData().getImages().get(0));
      }
    }
    return rows;
  }

  @Test
  public void searchByNameAndBarcodeThenVendors() {
    WrapActivity wrap = openSearch();
    String base = server.url();

    SearchFragment fragment = submit(wrap, "organic");
    // At height 400 the last row is never laid out, so no second page is requested and page stays
    // 1.
    List<String> rows = rows(fragment, 400);
    assertEquals(1, fragment.page);
    assertEquals("Name: Organic Green Tea 20 Bags|Barcode: 5000112637922|" + base + "images/5000112637922.png", rows.get(0));
    // the picture came from that URL
    assertNotNull(((ItemSearch.ViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(0)).icon.getDrawable());

    // the end of the first page loads the second
    assertTrue(fragment.adapter.isEndlessScrollEnabled());
    // A tall layout reaches the last row, which loads page 2; afterwards there are 11 rows and
    // index 10 is the newly last one.
    rows = rows(fragment, 20000);
    assertEquals(11, rows.size());
    assertEquals("Name: Organic Hazelnut Spread 400g|Barcode: 3017620422003|" + base + "images/3017620422003.png", rows.get(10));
    assertEquals(2, fragment.page);

    // a result's vendors: Corner Grocer, then Fresh Mart
    fragment.recyclerView.findViewHolderForAdapterPosition(10).itemView.performClick();
    ShadowLooper.idleMainLooper();
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertEquals("Name: Organic Hazelnut Spread 400g", ((TextView) dialog.findViewById(R.id.tv_product_name)).getText().toString());
    TextView vendor = dialog.findViewById(R.id.tv_vendor_name);
    TextView price = dialog.findViewById(R.id.tv_vendor_price);
    assertEquals("Corner Grocer $4.59", vendor.getText() + " " + price.getText());
    dialog.getActionButton(DialogAction.POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("Fresh Mart $4.29", vendor.getText() + " " + price.getText());

    // A barcode query returns a single row that carries its own vendor views.
    fragment = submit(wrap, "4006381333931");
    rows = rows(fragment, 20000);
    assertEquals(List.of("Name: Organic Coffee Beans 500g|Barcode: 4006381333931|" + base + "images/4006381333931.png"), rows);
    // a barcode row shows its vendors itself: Kaffee Haus, then Fresh Mart
    ItemSearch.ViewHolder row = (ItemSearch.ViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(0);
    assertEquals("Kaffee Haus", row.tv_vendor_name.getText().toString());
    // btn_next moves the row to its next vendor; laying out again rebinds it so the new vendor is
    // shown.
    row.btn_next.performClick();
    rows(fragment, 20000);
    // The holder is fetched again because rebinding may have replaced it.
    row = (ItemSearch.ViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(0);
    assertEquals("Fresh Mart $10.99", row.tv_vendor_name.getText() + " " + row.tv_vendor_price.getText());

    // a product without an artist line is listed too
    fragment = submit(wrap, "notebook");
    assertEquals(List.of("Name: Plain Notebook A5|Barcode: 4902778123453|" + base + "images/4902778123453.png"), rows(fragment, 2000));

    // Up closes the screen
    for (int i = 0; i < wrap.mToolbar.getChildCount(); i++) {
      // Up is the toolbar's ImageButton child; clicking it finishes the activity.
      if (wrap.mToolbar.getChildAt(i) instanceof ImageButton) {
        wrap.mToolbar.getChildAt(i).performClick();
      }
    }
    assertTrue(wrap.isFinishing());
  }

  @Test
  public void failuresLeaveNoRows() {
    WrapActivity wrap = openSearch();
    SearchFragment fragment = submit(wrap, "tea");
    // "tea" gives two rows, fewer than a page, which turns endless scrolling off.
    assertEquals(2, rows(fragment, 2000).size());
    // a short page is the last one
    assertFalse(fragment.adapter.isEndlessScrollEnabled());

    // nothing found by name, an unknown barcode (iCheck answers 404), then the server gone:
    // the earlier rows are cleared, no row is added and loading ends
    for (String query : new String[] {"caviar", "12345678", "organic"}) {
      // Only the last query runs after the server is stopped, so it fails on the connection rather
      // than by finding nothing.
      if (query.equals("organic")) {
        server.stop();
      }
      fragment = submit(wrap, query);
      // Each assert uses the query as its message, naming the case that failed.
      assertEquals(query, List.of(), rows(fragment, 2000));
      assertFalse(query, fragment.swipeRefreshLayout.isRefreshing());
      assertFalse(query, fragment.adapter.isEndlessScrollEnabled());
    }
  }

  @Test
  public void barcodeFromIcheckWhenBarcodeLookupFailsOrInVietnam() throws Exception {
    // iCheck's pictures stay on its real host: keep them off the network (refused by a closed port)
    ProductServer closed = ProductServer.start(0, new File("stubs/productserver/products.tsv"));
    String closedUrl = closed.url();
    // The stopped server's port now refuses connections, so it serves as a closed address for both
    // the proxy and the barcode lookup.
    closed.stop();
    System.setProperty("https.proxyHost", "localhost");
    // All https traffic, including picture loads from iCheck's host, goes through a proxy at
    // localhost on the closed server's port and is refused.
    System.setProperty("https.proxyPort", closedUrl.replaceAll("\\D", ""));
    try {
      WrapActivity wrap = openSearch();
      String icheckRow = "Name: Organic Green Tea 20 Bags|Barcode: 5000112637922|"
          + "https://static.icheck.com.vn/5000112637922_thumb_medium.jpg";
      // in Vietnam a found iCheck product wins over barcodelookup's
      SPUtils.getInstance().put("PREF_CURRENT_COUNTRY", "vn");
      SearchFragment fragment = submit(wrap, "5000112637922");
      // The picture URL comes from iCheck's static host, not from the stub.
      assertEquals(List.of(icheckRow), rows(fragment, 2000));
      // elsewhere iCheck's product is shown when barcodelookup cannot be reached
      SPUtils.getInstance().put("PREF_CURRENT_COUNTRY", "us");
      // The barcode lookup now points at the closed port, so it cannot be reached and iCheck's
      // product is shown.
      SPUtils.getInstance().put("PREF_BARCODE_LOOKUP_URL", closedUrl);
      fragment = submit(wrap, "0036000291469");
      assertEquals(List.of("Name: Organic Honey 350g|Barcode: 0036000291469|"
          + "https://static.icheck.com.vn/0036000291469_thumb_medium.jpg"), rows(fragment, 2000));
      ItemSearch.ViewHolder row = (ItemSearch.ViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(0);
      // All five vendor fields come from the iCheck record, joined with "|" so one assert covers
      // them.
      assertEquals("Prairie Mills|800 Main Street, Omaha|6.75USD|United States|https://prairiemills.example",
          row.tv_vendor_name.getText() + "|" + row.tv_vendor_address.getText() + "|" + row.tv_vendor_price.getText()
              + "|" + row.tv_vendor_country.getText() + "|" + row.tv_vendor_website.getText());
    } finally {
      // The finally block clears the proxy so later tests reach the network normally, even when an
      // assert failed.
      System.clearProperty("https.proxyHost");
      System.clearProperty("https.proxyPort");
    }
  }
}
