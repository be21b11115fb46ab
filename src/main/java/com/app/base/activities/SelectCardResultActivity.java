/*
 * Looks up the card whose id came in the "card_id" extra and shows its two saved face images. Its
 * bookmark, copy and share actions reuse GenerateCardResultActivity's static helpers. Copy takes
 * only the card's name.
 */
package com.app.base.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.base.database.ScanDatabase;
import com.google.android.utils.base.LBaseSupportActivity;
import com.microapp.qrscanner.R;

import java.io.File;

import unnamed.CardData;
import unnamed.ImageStorage;

/**
 * Shows a saved card's front and back images (the card_data row with the bundle's "card_id"),
 * with bookmark, copy and share.
 */
public class SelectCardResultActivity extends LBaseSupportActivity {

    // Bound by SelectCardResultActivity_ViewBinding.
    public ImageView mBackCardImg, mBookmarkImg, mFrontCardImg;
    public RelativeLayout mBookmarkLayout, mCopyLayout, mShareLayout;
    public TextView mGenerateBtn;
    public CardData card;

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, SelectCardResultActivity.class);
        // The extras are merged into the intent itself rather than nested, so "card_id" is read as
        // a direct int extra.
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_card_result;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A missing extra gives id 0.
        int cardId = getIntent().getIntExtra("card_id", 0);
        // Every stored card is scanned; if several share the id, the last match is kept.
        for (CardData data : ScanDatabase.getInstance().scanDataDao().getAllCards()) {
            if (data.getCardId() == cardId) card = data;
        }
        mGenerateBtn.setOnClickListener(v -> finish());
        // With no match only the back button is wired, and the images and actions are left as they
        // are.
        if (card == null) return;
        mFrontCardImg.setImageBitmap(load(card.getFPathImg()));
        mBackCardImg.setImageBitmap(load(card.getBPathImg()));
        mBookmarkImg.setImageResource(card.isBookMark() ? R.drawable.ic_fill_bookmark : R.drawable.bookmark);
        mBookmarkLayout.setOnClickListener(v -> GenerateCardResultActivity.toggleBookmark(card, mBookmarkImg));
        mCopyLayout.setOnClickListener(v -> GenerateCardResultActivity.copyText(card.getCardName()));
        mShareLayout.setOnClickListener(v -> GenerateCardResultActivity.shareCard(this, card));
    }

    public Bitmap load(String path) {
        // Only the file name from the stored path is kept, and it is looked up again under the
        // barcodeReaderX folder through ImageStorage.
        return new ImageStorage(this).setFolder("barcodeReaderX").setFileName(new File(path).getName()).loadBitmap();
    }
}
