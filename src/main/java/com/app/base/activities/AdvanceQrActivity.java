/*
 * Builds the QR content string once from the form's bundle and redraws the styled code whenever
 * the user picks a tile, changes the colour mode or taps "none". Tiles come from showTab, and bus
 * events on "makeStyleQR" reach onStyleSelected, which changes the shared style, colour, logo and
 * background fields before calling drawQr. drawQr composes the final square bitmap into qrBitmap,
 * and save writes that bitmap to a file. In plain mode save then stores a generated-history row.
 * In card mode it hands the copied bundle plus the file path to the card result screen.
 */
package com.app.base.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.database.ScanDatabase;
import com.app.base.holder.AdvanceQrAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.utils.base.LBaseSupportActivity;
import com.microapp.qrscanner.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus;
import unnamed.GenerateData;
import unnamed.IdNameEntry;
import unnamed.ImageStorage;
import unnamed.QrCodeBitmapRenderer;
import unnamed.QrImageUtils;

/**
 * Makes the QR code from the form's bundle and lets the user style it (style, single or gradient
 * colour, logo, background) through tiles posted on "makeStyleQR". Save stores the image and a
 * generated-history row, or in card mode goes on to GenerateCardResultActivity.
 */
public class AdvanceQrActivity extends LBaseSupportActivity {

    // Bound by AdvanceQrActivity_ViewBinding.
    public RecyclerView mAdvanceQrScannedRv;
    /**
     * View fields stay null until the binding class fills them, so initViews is the earliest place
     * they can be used.
     */
    public ImageView mBackBtn, mBgImg, mColorImg, mFirstColor, mLogoImg, mNonColorImg, mQrImg, mSecondColor, mStyleImg;
    public ConstraintLayout mBackLayout, mColorLayout, mColorLayoutQr, mFirstColorLayout, mLogoLayout, mQrImgLayout, mStyleLayout;
    public TextView mBgTxt, mColorNewTxt, mColorOne, mColorTwo, mColorTxt, mGradColorTxt, mLogoTxt, mSaveBtn, mSingleColorTxt, mStyleTxt;
    public View mCenterView;
    public RadioGroup mRadioGroup;
    public RelativeLayout mSecondColorLayout;

    /**
     * The position in this array is the style number that drawQr switches on: 0 square, 1 dot, 2
     * random, 3 rounded, 4 polygon, 5 star.
     */
    public static final int[] STYLES = {R.drawable.gen_style_square, R.drawable.gen_style_dot, R.drawable.gen_style_random,
            R.drawable.gen_style_rounded, R.drawable.gen_style_polygon, R.drawable.gen_style_star};
    /**
     * onStyleSelected casts each of these resources to a ColorDrawable and reads its colour, so
     * each entry must resolve to a plain colour drawable.
     */
    public static final int[] COLORS = {R.drawable.gen_color_black, R.drawable.gen_color_red, R.drawable.gen_color_pink,
            R.drawable.gen_color_purple, R.drawable.gen_color_blue, R.drawable.gen_color_teal, R.drawable.gen_color_green,
            R.drawable.gen_color_orange, R.drawable.gen_color_brown};
    /**
     * The resource id itself becomes the logo; drawQr decodes it as a bitmap and puts it over the
     * code's centre.
     */
    public static final int[] LOGOS = {R.drawable.app_icon, R.drawable.ic_url_new, R.drawable.ic_wifi_new, R.drawable.ic_email_new,
            R.drawable.ic_sms_new, R.drawable.ic_contact_new, R.drawable.ic_geo_new, R.drawable.ic_text_new};
    /**
     * The resource id itself becomes the background; drawQr stretches it over the whole output
     * square.
     */
    public static final int[] BACKGROUNDS = {R.drawable.gen_bg_yellow, R.drawable.gen_bg_blue, R.drawable.gen_bg_green,
            R.drawable.gen_bg_pink, R.drawable.gen_bg_grey};

    /**
     * The bundle comes from the "advance_qr" extra and is copied whole into the card screen's
     * extras on save.
     */
    public Bundle bundle;
    /**
     * editingSecond picks which of the two colours the next colour tile replaces. gradient makes
     * drawQr use secondColor as the end colour.
     */
    public boolean cardMode, gradient, editingSecond;
    public String type, content, tab;
    /**
     * A value of 0 for logo or background means none. Style 0 and any number outside 1–5 both fall
     * to the square renderer.
     */
    public int style, firstColor = Color.BLACK, secondColor = Color.BLACK, logo, background;
    public AdvanceQrAdapter adapter = new AdvanceQrAdapter();
    /**
     * Holds the last successfully drawn image; it stays null until a draw succeeds, which makes
     * save do nothing.
     */
    public Bitmap qrBitmap;

    /**
     * The extras are nested under "advance_qr" rather than merged into the intent, and initViews
     * reads them back from there.
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, AdvanceQrActivity.class);
        intent.putExtra("advance_qr", extras);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advance_qr;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        bundle = getIntent().getBundleExtra("advance_qr");
        // Only the exact value "card_type" selects card mode; a missing or different value gives
        // plain mode.
        cardMode = "card_type".equals(bundle.getString("check_generate_type"));
        // On the card path the design's type is the form's type.
        type = bundle.getString(cardMode ? "card_type" : "filter_type");
        content = buildContent();
        // Each "makeStyleQR" event carries the tapped IdNameEntry as its first data item.
        EventBus.register(this, "makeStyleQR", event -> onStyleSelected((IdNameEntry) event.data[0]));

        mAdvanceQrScannedRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mAdvanceQrScannedRv.setAdapter(adapter);
        mBackBtn.setOnClickListener(v -> finish());
        mSaveBtn.setOnClickListener(v -> save());
        mStyleLayout.setOnClickListener(v -> showTab("style"));
        mColorLayout.setOnClickListener(v -> showTab("color"));
        mLogoLayout.setOnClickListener(v -> showTab("logo"));
        mBgImg.setOnClickListener(v -> showTab("bg"));
        mBgTxt.setOnClickListener(v -> showTab("bg"));
        // Tapping a swatch only chooses the colour the next tile will set; nothing is redrawn
        // until a tile is picked.
        mFirstColorLayout.setOnClickListener(v -> editingSecond = false);
        mSecondColorLayout.setOnClickListener(v -> editingSecond = true);
        // Switching to gradient also makes the second colour the one being edited. Switching back
        // to single returns edits to the first colour and hides the second swatch.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            gradient = checkedId == R.id.grad_color_txt;
            editingSecond = gradient;
            mSecondColorLayout.setVisibility(gradient ? View.VISIBLE : View.GONE);
            drawQr();
        });
        // The "none" tile undoes the open tab's choice.
        mNonColorImg.setOnClickListener(v -> {
            // For the colour tab both colours go back to black. Any tab other than logo, bg or
            // color, including style, resets style to 0.
            if ("logo".equals(tab)) logo = 0;
            else if ("bg".equals(tab)) background = 0;
            else if ("color".equals(tab)) firstColor = secondColor = Color.BLACK;
            else style = 0;
            drawQr();
        });
        // The style tab must fill the tile list before the first draw, and the draw needs content,
        // which is already built above.
        showTab("style");
        drawQr();
    }

    /**
     * The code's text per type. The card bundle names the form's values by card field (some with
     * their labels), the plain one by generate_url_name/generate_url_link.
     */
    public String buildContent() {
        Bundle b = bundle;
        // Card mode reads the card's "name" and "company" fields, and plain mode reads the URL
        // form's fields. Both default to "" when missing.
        String name = b.getString(cardMode ? "name" : "generate_url_name", "");
        String link = b.getString(cardMode ? "company" : "generate_url_link", "");
        // String.valueOf turns a null type into "null". That value matches no case, so the default
        // branch returns name instead of the switch throwing.
        switch (String.valueOf(type)) {
            case "URI":
                return link;
            case "TEL":
                return "tel:" + name;
            case "SMS":
                // Example: with name "123" and link "hi" this gives "SMSTO:123:hi".
                return "SMSTO:" + name + ":" + link;
            case "EMAIL_ADDRESS":
                // Card mode takes the subject from "company" and the body from "web". Plain mode
                // takes the subject from generate_email_link and the body from the link field.
                return "MATMSG:TO:" + name + ";SUB:" + (cardMode ? link : b.getString("generate_email_link"))
                        + ";BODY:" + (cardMode ? b.getString("web") : link) + ";;";
            case "WIFI":
                // Example: a card "mobile" value of "TYPE : WPA2" becomes "WPA2". It starts with
                // WPA, so T is "WPA"; only an exact "WEP" gives WEP, and anything else gives
                // nopass.
                String net = cardMode ? b.getString("mobile", "").replace("TYPE : ", "") : b.getString("generate_wifi_net", "");
                return "WIFI:T:" + (net.startsWith("WPA") ? "WPA" : "WEP".equals(net) ? "WEP" : "nopass")
                        + ";S:" + (cardMode ? name.replace("SSID : ", "") : name) + ";P:" + link
                        + ";H:" + b.getString(cardMode ? "phone" : "generate_wifi_hide") + ";;";
            case "GEO":
                // Example: "Latitude : 12.5" and "Longitude : 7.1" give "geo:12.5,7.1".
                return "geo:" + name.replace("Latitude : ", "") + "," + link.replace("Longitude : ", "");
            case "ADDRESSBOOK":
                // Both modes read generate_url_name directly here, without the "" default used for
                // name above.
                return b.getString("generate_url_name");
            case "CALENDAR":
                // Outside card mode the calendar text is taken as typed. Card mode builds a VEVENT
                // from the begin and end longs, formatted by QrImageUtils.
                if (!cardMode) return link;
                return "BEGIN:VEVENT\nSUMMARY:" + name + "\nDTSTART:" + QrImageUtils.formatTimestamp(b.getLong("begin"))
                        + "\nDTEND:" + QrImageUtils.formatTimestamp(b.getLong("end")) + "\nLOCATION:" + b.getString("location")
                        + "\nDESCRIPTION:" + b.getString("description") + "\nEND:VEVENT";
            default:
                return name;
        }
    }

    /**
     * Records the open tab, which the "none" tile consults. The single/gradient controls are shown
     * only for the colour tab, and any tab name other than style, color or logo lists backgrounds.
     */
    public void showTab(String tab) {
        this.tab = tab;
        mColorLayoutQr.setVisibility("color".equals(tab) ? View.VISIBLE : View.GONE);
        List<IdNameEntry> tiles = new ArrayList<>();
        if ("style".equals(tab)) {
            // The tile's name is what onStyleSelected dispatches on, and the index i becomes the
            // style number.
            for (int i = 0; i < STYLES.length; i++) tiles.add(new IdNameEntry(STYLES[i], "style", i));
        } else if ("color".equals(tab)) {
            // Colour tiles pass the resource id as both id and index; onStyleSelected reads only
            // the id.
            for (int color : COLORS) tiles.add(new IdNameEntry(color, "color", color));
        } else if ("logo".equals(tab)) {
            for (int logo : LOGOS) tiles.add(new IdNameEntry(logo, "logo"));
        } else {
            for (int bg : BACKGROUNDS) tiles.add(new IdNameEntry(bg, "bg", bg));
        }
        adapter.setItems(tiles);
    }

    /**
     * Applies the tile to the matching field and redraws; any name other than style, color or logo
     * is treated as a background.
     */
    public void onStyleSelected(IdNameEntry entry) {
        if ("style".equals(entry.getName())) {
            style = entry.getIndex();
        } else if ("color".equals(entry.getName())) {
            // The picked colour goes to the second slot only while editingSecond is set, which the
            // gradient switch and the second swatch turn on.
            int color = ((ColorDrawable) ContextCompat.getDrawable(this, entry.getId())).getColor();
            if (editingSecond) secondColor = color;
            else firstColor = color;
        } else if ("logo".equals(entry.getName())) {
            logo = entry.getId();
        } else {
            background = entry.getId();
        }
        drawQr();
    }

    public void drawQr() {
        // The renderers draw one flat colour when the end colour is white, else a gradient.
        int end = gradient ? secondColor : Color.WHITE;
        // Every renderer is asked for a 600-pixel code; the final image adds the margin below on
        // top of whatever width comes back.
        int size = 600;
        Bitmap qr;
        switch (style) {
            case 1:
                qr = QrCodeBitmapRenderer.drawDotQrCode(content, size, firstColor, end);
                break;
            case 2:
                qr = QrCodeBitmapRenderer.drawRandomDotQrCode(content, size, firstColor, end);
                break;
            case 3:
                qr = QrCodeBitmapRenderer.drawRoundedQrCode(content, size, 1f, firstColor, end);
                break;
            case 4:
                qr = QrCodeBitmapRenderer.drawPolygonQrCode(content, size, 6, firstColor, end);
                break;
            case 5:
                qr = QrCodeBitmapRenderer.drawStarQrCode(content, size, 5, firstColor, end);
                break;
            default:
                qr = QrCodeBitmapRenderer.drawRoundedQrCode(content, size, 0f, firstColor, end);
        }
        // A null result leaves the previous image and qrBitmap unchanged, so save still writes the
        // last good drawing.
        if (qr == null) {
            ToastUtils.showShort(R.string.abc_failed);
            return;
        }
        // The renderers leave light modules transparent, so the background shows through them.
        int margin = 40, full = qr.getWidth() + 2 * margin;
        Bitmap out = Bitmap.createBitmap(full, full, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // The white fill is what shows when no background is chosen, and under any transparent
        // parts of a background drawable.
        canvas.drawColor(Color.WHITE);
        if (background != 0) {
            Drawable drawable = ContextCompat.getDrawable(this, background);
            drawable.setBounds(0, 0, full, full);
            drawable.draw(canvas);
        }
        // The code is drawn after the background so that it sits on top of it.
        canvas.drawBitmap(qr, margin, margin, null);
        // The logo is drawn last so it covers the code's centre instead of being hidden under it.
        if (logo != 0) {
            QrCodeBitmapRenderer.overlayCenterBitmap(out, BitmapFactory.decodeResource(getResources(), logo), 0.2f);
        }
        qrBitmap = out;
        mQrImg.setImageBitmap(out);
        // The swatches are refreshed on every successful draw, so they also follow resets from the
        // "none" tile.
        mFirstColor.setBackgroundColor(firstColor);
        mSecondColor.setBackgroundColor(secondColor);
    }

    public void save() {
        // Nothing is saved until at least one draw has succeeded.
        if (qrBitmap == null) return;
        long time = System.currentTimeMillis();
        // The same millisecond time names the file and timestamps the history row.
        ImageStorage storage = new ImageStorage(this).setFolder("barcodeReaderX").setFileName("qr_" + time + ".jpg");
        storage.saveBitmap(qrBitmap);
        String path = storage.getFile().getAbsolutePath();
        if (cardMode) {
            // The copy keeps every form value the card screen reads and adds the saved image path.
            // The card screen uses that path instead of drawing its own EAN-13 code.
            Bundle extras = new Bundle(bundle);
            extras.putString("qr_path", path);
            GenerateCardResultActivity.start(this, extras);
        } else {
            GenerateData data = new GenerateData();
            data.setScannedCode(content);
            data.setScannedType(type);
            data.setTime(time);
            data.setGenerateImgPath(path);
            ScanDatabase.getInstance().scanDataDao().insertGenerate(data);
            // Posted only after the insert so that listeners reload lists that already contain the
            // new row.
            EventBus.post("databaseUpdate");
            ToastUtils.showShort(R.string.gen_msg_saved);
        }
        // Both branches close this screen, so going back from the card screen skips the designer.
        finish();
    }
}
