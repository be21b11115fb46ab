/*
 * Follows a contact card from creation to reopening. The test picks the first card type, fills the
 * form, checks the vCard QR on the style screen, saves it and confirms the stored CardData and its
 * two image files. It then reopens the card from the history's card tab and bookmarks it.
 * Robolectric records started activities without launching them, so each step reads the next
 * intent and builds that activity by hand.
 */
package com.microapp.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.activities.AdvanceQrActivity;
import com.app.base.activities.GenerateCardResultActivity;
import com.app.base.activities.GenerateInfoActivity;
import com.app.base.activities.MainActivity;
import com.app.base.activities.SelectCardResultActivity;
import com.app.base.database.ScanDatabase;
import com.app.base.holder.ItemQRCardHistory;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import unnamed.CardData;

/**
 * Native graphics mode lets the drawn QR bitmaps be decoded again and written to real image files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardTest extends TestApp {

  /**
   * Drains the main looper so the pending start happens, then takes the intent and checks its
   * target class. A null intent here means nothing was started, and the call fails with an
   * exception.
   */
  private static Intent next(android.app.Activity activity, Class<?> expected) {
    ShadowLooper.idleMainLooper();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    return intent;
  }

  private static RecyclerView tabList(MainActivity main) {
    // Reads the recycler of whichever fragment currently fills R.id.content, so it follows the tab
    // last selected.
    return main.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.recycler_view);
  }

  @Test
  public void contactCardIsMadeKeptAndReopenedFromHistory() throws Exception {
    MainActivity main = TestApp.startMain();
    main.findViewById(R.id.item_card).performClick();
    ShadowLooper.idleMainLooper();
    // Position 0 of the card tab is the contact card; the extras checked below confirm the type is
    // ADDRESSBOOK.
    tabList(main).findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent intent = next(main, GenerateInfoActivity.class);
    Bundle extras = intent.getBundleExtra("generate_info");
    assertEquals("card_type", extras.getString("check_generate_type"));
    assertEquals("ADDRESSBOOK", extras.getString("filter_type"));

    GenerateInfoActivity form = Robolectric.buildActivity(GenerateInfoActivity.class, intent).setup().get();
    // ids and values are paired by index, so both arrays must keep the same length and order.
    int[] ids = {R.id.fName_eTxt, R.id.lName_eTxt, R.id.comp_eTxt, R.id.job_eTxt, R.id.phone_eTxt,
        R.id.mobile_eTxt, R.id.email_eTxt, R.id.web_eTxt, R.id.address_eTxt};
    String[] values = {"Ada", "Lovelace", "Engines Ltd", "Analyst", "0201234567", "0711222333",
        "ada@example.com", "https://engines.example", "12 Strand, London"};
    for (int i = 0; i < ids.length; i++) {
      ((EditText) form.findViewById(ids[i])).setText(values[i]);
    }
    form.findViewById(R.id.generate_btn).performClick();
    intent = next(form, AdvanceQrActivity.class);

    AdvanceQrActivity style = Robolectric.buildActivity(AdvanceQrActivity.class, intent).setup().get();
    // The contact form produces vCard text, with the email written as a work internet address.
    assertTrue(style.content.startsWith("BEGIN:VCARD") && style.content.contains("EMAIL;WORK;INTERNET:ada@example.com"));
    // The QR image on screen decodes back to exactly the generated content.
    assertEquals(style.content, TestApp.decode(((BitmapDrawable) style.mQrImg.getDrawable()).getBitmap()).getText());
    style.findViewById(R.id.save_btn).performClick();
    intent = next(style, GenerateCardResultActivity.class);

    GenerateCardResultActivity result = Robolectric.buildActivity(GenerateCardResultActivity.class, intent).setup().get();
    assertEquals("Ada Lovelace", ((TextView) result.findViewById(R.id.card_name_txt)).getText().toString());
    assertEquals("ada@example.com", ((TextView) result.findViewById(R.id.card_email_txt)).getText().toString());
    // Only one card exists in this test, so the first stored card is the one just saved.
    CardData card = ScanDatabase.getInstance().scanDataDao().getAllCards().get(0);
    assertEquals("Ada Lovelace", card.getCardName());
    assertEquals("ADDRESSBOOK", card.getCardType());
    // A front and a back image are each written to a non-empty file.
    assertTrue(new File(card.getFPathImg()).length() > 0);
    assertTrue(new File(card.getBPathImg()).length() > 0);

    main.findViewById(R.id.item_history).performClick();
    ShadowLooper.idleMainLooper();
    ((TabLayout) main.findViewById(R.id.history_tabs)).getTabAt(2).view.performClick();
    ShadowLooper.idleMainLooper();
    RecyclerView list = main.findViewById(R.id.history_container).findViewById(R.id.recycler_view);
    FlexibleAdapter<?> adapter = (FlexibleAdapter<?>) list.getAdapter();
    int pos = 0;
    // Skips header rows until the first card item; with no card in the list, getItem runs past the
    // end and the test fails.
    while (!(adapter.getItem(pos) instanceof ItemQRCardHistory)) {
      pos++;
    }
    list.findViewHolderForAdapterPosition(pos).itemView.performClick();
    intent = next(main, SelectCardResultActivity.class);

    SelectCardResultActivity shown = Robolectric.buildActivity(SelectCardResultActivity.class, intent).setup().get();
    assertNotNull(((BitmapDrawable) ((ImageView) shown.findViewById(R.id.front_card_img)).getDrawable()).getBitmap());
    assertNotNull(((BitmapDrawable) ((ImageView) shown.findViewById(R.id.back_card_img)).getDrawable()).getBitmap());
    shown.findViewById(R.id.bookmark_layout).performClick();
    ShadowLooper.idleMainLooper();
    // The bookmark tap is stored, so exactly one card comes back as bookmarked.
    assertEquals(1, ScanDatabase.getInstance().scanDataDao().getBookmarkedCards().size());
  }
}
