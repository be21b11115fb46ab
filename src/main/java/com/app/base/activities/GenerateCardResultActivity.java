/*
 * Reads the form bundle sent under "card_result", writes its values into the card faces and sets
 * the code image. The code image is either the QR image saved at qr_path or an EAN-13 drawn from
 * "company". On first creation it renders both faces to files, stores a CardData row and reloads
 * it from the database. On recreation it takes the newest stored card instead of storing again.
 * The bookmark, copy and share helpers are static so the saved-card viewer reuses them.
 */
package com.app.base.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.base.database.ScanDatabase;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.utils.base.LBaseSupportActivity;
import com.google.zxing.BarcodeFormat;
import com.microapp.qrscanner.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CardData;
import unnamed.DesignCardEntry;
import unnamed.EventBus;
import unnamed.HistoryDao;
import unnamed.ImageStorage;
import unnamed.QrImageUtils;

/**
 * Fills the front and back of the chosen card design with the form's values and the code, keeps
 * both faces as images with a card_data row, and offers bookmark, copy and share.
 */
public class GenerateCardResultActivity extends LBaseSupportActivity {

    // Bound by GenerateCardResultActivity_ViewBinding (all optional).
    public ConstraintLayout mBackCard, mFrontCard;
    /**
     * Every view here is null-checked before use, because the layout does not have to contain each
     * of them.
     */
    public ImageView mBookmarkImg, mCardGeneratedImg;
    public RelativeLayout mBookmarkLayout, mCopyLayout, mShareLayout;
    public TextView mCardAddressTxt, mCardCompanyNameMain, mCardCompanyTxt, mCardEmailTxt, mCardJobTitleTxt, mCardMobileTxt,
            mCardNameTxt, mCardPhoneTxt, mCardWebTxt, mGenerateBtn;
    public TextView card_calendar_event_name_b, card_calendar_event_date_b, card_calendar_event_time_b,
            card_calendar_event_position_f, card_calendar_event_name_f, card_calendar_event_date_f;
    /**
     * Holds the stored row after initViews, so the bookmark and share actions work on the database
     * copy.
     */
    public CardData card;
    /**
     * Built up by put in the order the values are shown, and copied as a whole by the copy action.
     */
    public String cardText = "";

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, GenerateCardResultActivity.class);
        intent.putExtra("card_result", extras);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_generate_card_result;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The values arrive nested under "card_result", the key start uses.
        Bundle b = getIntent().getBundleExtra("card_result");
        String type = b.getString("card_type");
        String name = b.getString("name");
        // getInt gives 0 when "position" is missing, so the first design is used in that case.
        int position = b.getInt("position");
        List<DesignCardEntry> designs = DesignCardEntry.getDesigns();
        // An out-of-range position leaves the front face with its layout background.
        if (position >= 0 && position < designs.size()) {
            mFrontCard.setBackgroundResource(designs.get(position).getImage());
        }

        if ("CALENDAR".equals(type)) {
            // Both formats follow the device locale: "d MMM yyyy" gives a day, a short month name
            // and a four-digit year, and "HH:mm" gives a 24-hour time.
            SimpleDateFormat date = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
            SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date begin = new Date(b.getLong("begin")), end = new Date(b.getLong("end"));
            put(card_calendar_event_name_f, name);
            put(card_calendar_event_date_f, date.format(begin));
            put(card_calendar_event_position_f, b.getString("location"));
            put(card_calendar_event_name_b, b.getString("description"));
            put(card_calendar_event_date_b, date.format(begin) + " - " + date.format(end));
            put(card_calendar_event_time_b, time.format(begin) + " - " + time.format(end));
        } else {
            put(mCardNameTxt, name);
            // The company value fills two views; put adds it to cardText once for each non-empty
            // call, so it appears twice in the copied text.
            put(mCardCompanyNameMain, b.getString("company"));
            put(mCardJobTitleTxt, b.getString("job"));
            put(mCardCompanyTxt, b.getString("company"));
            put(mCardPhoneTxt, b.getString("phone"));
            put(mCardMobileTxt, b.getString("mobile"));
            put(mCardEmailTxt, b.getString("email"));
            put(mCardWebTxt, b.getString("web"));
            put(mCardAddressTxt, b.getString("address"));
        }

        // ISBN and PRODUCT come straight from the form: their code is drawn here as EAN-13. The
        // other types bring the QR image AdvanceQrActivity saved.
        Bitmap code = null;
        // A non-null qr_path means the code came through AdvanceQrActivity; without it the EAN-13
        // is drawn here from "company".
        if (b.getString("qr_path") != null) {
            code = BitmapFactory.decodeFile(b.getString("qr_path"));
        } else {
            try {
                // An invalid EAN-13 value throws here; code then stays null and the image view is
                // cleared.
                code = QrImageUtils.encodeBitmap(b.getString("company"), BarcodeFormat.EAN_13, 600, 240);
            } catch (IllegalArgumentException e) {
                ToastUtils.showShort(R.string.abc_failed);
            }
        }
        if (mCardGeneratedImg != null) mCardGeneratedImg.setImageBitmap(code);

        // Only the first creation renders and stores the card, so a rotation does not add a
        // duplicate row.
        if (savedInstanceState == null) {
            long now = System.currentTimeMillis();
            card = new CardData();
            card.setCardName(name);
            card.setCardNumber(position);
            card.setCardType(type);
            card.setTime(now);
            // Both faces must already hold their texts and code image, which the steps above set,
            // before they are drawn to files.
            card.setFPathImg(saveFace(mFrontCard, "card_front_" + now + ".jpg"));
            card.setBPathImg(saveFace(mBackCard, "card_back_" + now + ".jpg"));
            HistoryDao dao = ScanDatabase.getInstance().scanDataDao();
            dao.insertCard(card);
            // card is replaced by the newest stored row, whose id unbookmarkCard later needs.
            card = dao.getLatestCard().get(0);
            EventBus.post("databaseUpdate");
        } else {
            // Recreated: the card was stored when the screen first opened.
            card = ScanDatabase.getInstance().scanDataDao().getLatestCard().get(0);
        }

        if (mGenerateBtn != null) mGenerateBtn.setOnClickListener(v -> finish());
        if (mBookmarkLayout != null) mBookmarkLayout.setOnClickListener(v -> toggleBookmark(card, mBookmarkImg));
        if (mCopyLayout != null) mCopyLayout.setOnClickListener(v -> copyText(cardText));
        if (mShareLayout != null) mShareLayout.setOnClickListener(v -> shareCard(this, card));
    }

    /**
     * Shows a value on the card (hidden when empty) and adds it to the text that copy takes.
     */
    public void put(TextView view, String value) {
        // A missing view is skipped silently, so a layout without a field just leaves it out of
        // cardText.
        if (view == null) return;
        view.setText(value);
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        // Example: values "x" then "y" make cardText "x\ny"; empty or null values add nothing.
        if (!TextUtils.isEmpty(value)) cardText += (cardText.isEmpty() ? "" : "\n") + value;
    }

    /**
     * Draws a card face into a bitmap (laid out at 1050×600 when it has no size yet) and keeps it
     * in the barcodeReaderX folder. Returns the file's path.
     */
    public String saveFace(View face, String fileName) {
        // Before the first layout pass a view has no size, so it is measured and laid out at
        // exactly 1050×600 by hand.
        if (face.getWidth() == 0) {
            face.measure(View.MeasureSpec.makeMeasureSpec(1050, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            face.layout(0, 0, 1050, 600);
        }
        Bitmap bitmap = Bitmap.createBitmap(face.getWidth(), face.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill makes transparent parts of the face white in the saved image.
        canvas.drawColor(Color.WHITE);
        face.draw(canvas);
        ImageStorage storage = new ImageStorage(this).setFolder("barcodeReaderX").setFileName(fileName);
        storage.saveBitmap(bitmap);
        return storage.getFile().getAbsolutePath();
    }

    /**
     * Flips the stored bookmark flag. Removing goes through unbookmarkCard with the id as a
     * string, and adding saves the whole card through updateCard.
     */
    public static void toggleBookmark(CardData card, ImageView bookmarkImg) {
        HistoryDao dao = ScanDatabase.getInstance().scanDataDao();
        if (card.isBookMark()) {
            dao.unbookmarkCard(String.valueOf(card.getCardId()));
            card.setBookMark(false);
            ToastUtils.showShort(R.string.txt_msg_removed_bookmarked);
        } else {
            card.setBookMark(true);
            dao.updateCard(card);
            ToastUtils.showShort(R.string.msg_item_bookmarked);
        }
        // The icon is set from the card's new state, so it matches whichever branch ran.
        if (bookmarkImg != null) bookmarkImg.setImageResource(card.isBookMark() ? R.drawable.ic_fill_bookmark : R.drawable.bookmark);
        EventBus.post("databaseUpdate");
    }

    public static void copyText(String text) {
        ClipboardUtils.copyText(text);
        ToastUtils.showShort(R.string.txt_msg_copied_to_clipboard);
    }

    /**
     * Shares both face images as files, read from the paths stored on the card.
     */
    public static void shareCard(Context context, CardData card) {
        QrImageUtils.shareFiles(new ArrayList<>(Arrays.asList(new File(card.getFPathImg()), new File(card.getBPathImg()))), context);
    }
}
