/*
 * Exercises the generate tab. Each test opens a type's form from the QR or barcode list, fills its
 * fields and presses generate. The style screen is then built from the started intent, optionally
 * restyled, and saved. The stored GenerateData row and its image file are checked, and plain codes
 * are decoded back from the screen and the saved file. Forms that refuse input start nothing, so
 * generate returns null and the field shows its error. The @Before step leaves main on the
 * generate tab, which openForm depends on.
 */
package com.microapp.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.activities.AdvanceQrActivity;
import com.app.base.activities.GenerateInfoActivity;
import com.app.base.activities.GenerateResultActivity;
import com.app.base.activities.MainActivity;
import com.app.base.database.ScanDatabase;
import com.google.android.utils.base.AbstractItem;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import unnamed.DateTimePickerDialog;
import unnamed.GenerateData;
import unnamed.ImageTypeEntry;
import unnamed.QrImageUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenerateTest extends TestApp {

  /**
   * Set in openGenerateTab before every test, already on the generate tab.
   */
  private MainActivity main;

  @Before
  public void openGenerateTab() {
    main = TestApp.startMain();
    main.findViewById(R.id.item_generate).performClick();
    ShadowLooper.idleMainLooper();
  }

  /** Taps the row of the given type in the QR or barcode list; returns the form it opens. */
  private GenerateInfoActivity openForm(int list, String key) {
    // Walks the adapter until an item's ImageTypeEntry key matches, skipping items that are not
    // AbstractItem such as headers. A key absent from the list runs past the end and fails.
    RecyclerView rv = main.findViewById(list).findViewById(R.id.recycler_view);
    FlexibleAdapter<?> adapter = (FlexibleAdapter<?>) rv.getAdapter();
    int pos = 0;
    while (!(adapter.getItem(pos) instanceof AbstractItem)
        || !key.equals(((ImageTypeEntry) ((AbstractItem<?, ?>) adapter.getItem(pos)).getData()).getKey())) {
      pos++;
    }
    // A view holder exists only for laid-out rows, so the row is scrolled into view and laid out
    // before it is fetched.
    rv.scrollToPosition(pos);
    ShadowLooper.idleMainLooper();
    rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    ShadowLooper.idleMainLooper();
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(GenerateInfoActivity.class.getName(), intent.getComponent().getClassName());
    // The form's filter_type must equal the key that was tapped.
    assertEquals(key, intent.getBundleExtra("generate_info").getString("filter_type"));
    return Robolectric.buildActivity(GenerateInfoActivity.class, intent).setup().get();
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /**
   * Returns null when the form refuses its input, because no activity was started.
   */
  private static Intent generate(Activity form) {
    form.findViewById(R.id.generate_btn).performClick();
    ShadowLooper.idleMainLooper();
    return shadowOf(form).getNextStartedActivity();
  }

  /** Taps the style screen's tab, then its tile at the given position. */
  private static void tile(AdvanceQrActivity style, int tab, int position) {
    // The tab tap swaps the tile list shown in the shared recycler; the looper idle lets it rebind
    // before scrolling.
    style.findViewById(tab).performClick();
    ShadowLooper.idleMainLooper();
    RecyclerView rv = style.findViewById(R.id.advance_qr_scanned_rv);
    rv.scrollToPosition(position);
    ShadowLooper.idleMainLooper();
    rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    ShadowLooper.idleMainLooper();
  }

  private static GenerateData generateAndSave(Activity form, boolean restyle) throws Exception {
    // Shape 0 means no shape tile is tapped and the default style stays.
    return generateAndSave(form, restyle, 0);
  }

  /**
   * Generates from the form, styles the code when asked, saves and returns the stored row. Without
   * the full restyle, the given shape tile is used and the code reads back from the screen.
   */
  private static GenerateData generateAndSave(Activity form, boolean restyle, int shape) throws Exception {
    Intent intent = generate(form);
    assertEquals(AdvanceQrActivity.class.getName(), intent.getComponent().getClassName());
    AdvanceQrActivity style = Robolectric.buildActivity(AdvanceQrActivity.class, intent).setup().get();
    // Without a full restyle the code must still decode from the screen, with or without a shape
    // tile.
    if (!restyle) {
      if (shape != 0) {
        tile(style, R.id.style_layout, shape);
        assertEquals(shape, style.style);
      }
      assertEquals(style.content, TestApp.decode(((BitmapDrawable) style.mQrImg.getDrawable()).getBitmap()).getText());
    } else {
      // The full restyle uses style tile 1, gradient colours with colour tile 1, logo tile 2 and
      // background tile 3. The asserts below check each choice on the activity's fields.
      tile(style, R.id.style_layout, 1);
      style.findViewById(R.id.color_layout).performClick();
      style.findViewById(R.id.grad_color_txt).performClick();
      tile(style, R.id.color_layout, 1);
      // swiped along the colours, the first tile's holder is reused further on: only the first tile shows its start mark
      RecyclerView tiles = style.findViewById(R.id.advance_qr_scanned_rv);
      // Scrolls 20 px at a time to the end, idling after each step, so that holders recycle and
      // rebind at new positions as the swipe goes.
      while (tiles.canScrollHorizontally(1)) {
        tiles.scrollBy(20, 0);
        ShadowLooper.idleMainLooper();
      }
      for (int i = 0; i < tiles.getChildCount(); i++) {
        RecyclerView.ViewHolder holder = tiles.getChildViewHolder(tiles.getChildAt(i));
        // A holder shows the start mark exactly when it is bound at position 0, so a recycled
        // first holder must hide it.
        assertEquals(holder.getBindingAdapterPosition() == 0, holder.itemView.findViewById(R.id.view_start).isShown());
      }
      tile(style, R.id.logo_layout, 2);
      tile(style, R.id.bg_img, 3);
      assertEquals(1, style.style);
      assertTrue(style.gradient);
      // Colour tile 1 in gradient mode sets this second colour.
      assertEquals(0xFFD32F2F, style.secondColor);
      assertEquals(R.drawable.ic_wifi_new, style.logo);
      assertEquals(R.drawable.gen_bg_pink, style.background);
    }
    style.findViewById(R.id.save_btn).performClick();
    ShadowLooper.idleMainLooper();
    // Saving finishes the style screen.
    assertTrue(style.isFinishing());
    // The test relies on get(0) being the row just saved: in the URL, Wi-Fi and event test each
    // save's checks read the newest row this way.
    GenerateData row = ScanDatabase.getInstance().scanDataDao().getAllGenerates().get(0);
    assertTrue(new File(row.getGenerateImgPath()).length() > 0);
    if (!restyle) {
      // Only an image without the full restyle is decoded from its saved file.
      assertEquals(style.content, TestApp.decode(BitmapFactory.decodeFile(row.getGenerateImgPath())).getText());
    }
    return row;
  }

  /** Opens the picker from a date row, sets the day and time on its pickers and presses OK. */
  private static void pick(GenerateInfoActivity form, int row, Calendar when) {
    form.findViewById(row).performClick();
    ShadowLooper.idleMainLooper();
    // The dialog is looked up by the tag under which the form shows it.
    DateTimePickerDialog picker = (DateTimePickerDialog) form.getSupportFragmentManager().findFragmentByTag("TAG_DATETIME_FRAGMENT");
    // Calendar months are zero-based, the same as DatePicker.updateDate expects.
    picker.datePicker.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
    picker.timePicker.setHour(when.get(Calendar.HOUR_OF_DAY));
    picker.timePicker.setMinute(when.get(Calendar.MINUTE));
    ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void urlWifiAndEventAreGeneratedAndSaved() throws Exception {
    GenerateInfoActivity form = openForm(R.id.generate_qr_list, "URI");
    type(form, R.id.url_gen_name_txt, "Example");
    type(form, R.id.gene_url_txt, "https://example.com");
    GenerateData row = generateAndSave(form, true);
    assertEquals("https://example.com", row.getScannedCode());
    assertEquals("URI", row.getScannedType());

    form = openForm(R.id.generate_qr_list, "WIFI");
    type(form, R.id.wifi_gen_name_txt, "HomeNet");
    type(form, R.id.gene_pass_txt, "secret12");
    ((Spinner) form.findViewById(R.id.wifi_gen_spinner)).setSelection(1);
    row = generateAndSave(form, false);
    assertEquals("WIFI:T:WPA;S:HomeNet;P:secret12;H:false;;", row.getScannedCode());

    form = openForm(R.id.generate_qr_list, "CALENDAR");
    // Seconds and milliseconds are zeroed because the pickers set only hour and minute; otherwise
    // the expected timestamps would not match the stored ones.
    Calendar begin = Calendar.getInstance();
    begin.add(Calendar.DAY_OF_MONTH, 2);
    begin.set(Calendar.HOUR_OF_DAY, 10);
    begin.set(Calendar.MINUTE, 30);
    begin.set(Calendar.SECOND, 0);
    begin.set(Calendar.MILLISECOND, 0);
    Calendar end = (Calendar) begin.clone();
    end.add(Calendar.HOUR_OF_DAY, 2);
    // the picker closed by the back key opens again on the next tap
    form.findViewById(R.id.ll_calendar_begin).performClick();
    ShadowLooper.idleMainLooper();
    form.dateTimeDialog.getDialog().onBackPressed();
    ShadowLooper.idleMainLooper();
    pick(form, R.id.ll_calendar_begin, begin);
    Calendar early = (Calendar) begin.clone();
    early.add(Calendar.HOUR_OF_DAY, -1);
    // An end one hour before the begin is refused: a snackbar shows and the end field stays empty.
    pick(form, R.id.ll_calendar_end, early);
    // The extra 300 ms lets the snackbar view appear before its text is read.
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    assertEquals(form.getString(R.string.msg_event_data_time_must_be_greater_than_begin_date_time),
        ((TextView) form.findViewById(R.id.snackbar_text)).getText().toString());
    assertEquals("", ((TextView) form.findViewById(R.id.calendar_end)).getText().toString());
    pick(form, R.id.ll_calendar_end, end);
    type(form, R.id.calendar_event_name, "Launch");
    type(form, R.id.calendar_location, "Hall 2");
    type(form, R.id.calendar_description, "Demo day");
    row = generateAndSave(form, false);
    assertEquals("BEGIN:VEVENT\nSUMMARY:Launch\nDTSTART:" + QrImageUtils.formatTimestamp(begin.getTimeInMillis())
        + "\nDTEND:" + QrImageUtils.formatTimestamp(end.getTimeInMillis())
        + "\nLOCATION:Hall 2\nDESCRIPTION:Demo day\nEND:VEVENT", row.getScannedCode());
    // One row each for URL, Wi-Fi and event.
    assertEquals(3, ScanDatabase.getInstance().scanDataDao().getAllGenerates().size());
  }

  @Test
  public void textsOfOddModuleSizesReadBack() throws Exception {
    // At the style screen's 600 px these lengths give module sizes of 7 to 13 px, odd and even,
    // in the default (0), polygon (4) and star (5) shapes, whose finder squares must meet.
    int[][] cases = {{0, 45}, {0, 59}, {0, 143}, {0, 153}, {0, 260}, {4, 59}, {4, 153}, {4, 260}, {5, 59}, {5, 153}};
    for (int[] shapeAndLength : cases) {
      int length = shapeAndLength[1];
      GenerateInfoActivity form = openForm(R.id.generate_qr_list, "TEXT");
      StringBuilder words = new StringBuilder();
      while (words.length() < length) words.append("Note ").append(words.length()).append(' ');
      String text = words.substring(0, length - 1) + ".";
      type(form, R.id.txt_gen_txt, text);
      assertEquals(text, generateAndSave(form, false, shapeAndLength[0]).getScannedCode());
    }
  }

  @Test
  public void checksStopTheFormAndIsbnGoesToTheBarcodeResult() {
    GenerateInfoActivity form = openForm(R.id.generate_qr_list, "EMAIL_ADDRESS");
    type(form, R.id.email_gen_txt, "not-an-address");
    type(form, R.id.email_gen_sub_txt, "Hello");
    type(form, R.id.email_gen_content_txt, "Body");
    // The invalid address stops the form, and the error is set on the email field.
    assertNull(generate(form));
    assertEquals(form.getString(R.string.txt_enter_valid_email), ((TextView) form.findViewById(R.id.email_gen_txt)).getError());

    // The map cannot run here: the location is typed; a lone sign, then latitude beyond 99, is refused.
    form = openForm(R.id.generate_qr_list, "GEO");
    type(form, R.id.geo_name_txt, "Tower");
    type(form, R.id.geo_gen_long_txt, "2.2945");
    // Both "-" and "120" are refused with the same range error on the latitude field.
    for (String latitude : new String[] {"-", "120"}) {
      type(form, R.id.geo_lat_txt, latitude);
      assertNull(generate(form));
      assertEquals(form.getString(R.string.txt_value_must_be_under_n99_to_99), ((TextView) form.findViewById(R.id.geo_lat_txt)).getError());
    }
    type(form, R.id.geo_lat_txt, "48.8584");
    AdvanceQrActivity style = Robolectric.buildActivity(AdvanceQrActivity.class, generate(form)).setup().get();
    // The geo content puts latitude before longitude.
    assertEquals("geo:48.8584,2.2945", style.content);

    form = openForm(R.id.generate_barcode_list, "ISBN");
    type(form, R.id.isbn_gen_txt, "A book");
    // Eleven digits are refused; the twelve-digit code below passes.
    type(form, R.id.isbn_gen_code_txt, "97803064061");
    assertNull(generate(form));
    assertEquals(form.getString(R.string.txt_product_code_should_be_12_digit_long),
        ((TextView) form.findViewById(R.id.isbn_gen_code_txt)).getError());
    type(form, R.id.isbn_gen_code_txt, "978030640615");
    // Barcode types go straight to GenerateResultActivity without the style screen, and the row
    // and its image are stored there.
    Intent intent = generate(form);
    assertEquals(GenerateResultActivity.class.getName(), intent.getComponent().getClassName());
    GenerateResultActivity result = Robolectric.buildActivity(GenerateResultActivity.class, intent).setup().get();
    assertNotNull(result.barcodeBitmap);
    GenerateData row = ScanDatabase.getInstance().scanDataDao().getAllGenerates().get(0);
    assertEquals("978030640615", row.getScannedCode());
    assertEquals("ISBN", row.getScannedType());
    assertTrue(new File(row.getGenerateImgPath()).length() > 0);
  }
}
