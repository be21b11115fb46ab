/*
 * Shows one barcode result: a fresh scan, a saved history entry, or a generated code. The content
 * comes from the argument bundle or, with no arguments, from the last scan kept in
 * SharedPreferences. initData picks the source. It builds a zxing ParsedResult and then fills the
 * type label, the text, the barcode image and the action panel for that result type. Bookmarking
 * writes scanRecord or generatedItem through the DAO on an IO thread. Panel buttons arrive as
 * "buttonClick" bus events and are routed to ParsedResultActions, the clipboard or WebActivity.
 * With the webSearch preference on, an inline WebView loads the content and sizes itself to the
 * page height.
 */
package com.app.base.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activities.WebActivity;
import com.app.base.database.ScanDatabase;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.utils.base.LBaseFragment;
import com.google.android.utils.bus.MessageEvent;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.microapp.qrscanner.R;

import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.blankj.utilcode.util.SPUtils;
import unnamed.EventBus;
import unnamed.GenerateData;
import unnamed.ImageStorage;
import unnamed.ParsedResultActions;
import unnamed.QrImageUtils;
import unnamed.ScanData;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Its state lives in public fields, set by initData and its helpers before any click handler reads
 * them. The handlers assume initData has run.
 */
public class ScannedBarcodeInfoFragment extends LBaseFragment {

    @BindView(R.id.history_back_img)
    public ImageView ivBack;

    @BindView(R.id.type_txt)
    public TextView mTypeTxt;
    @BindView(R.id.time_txt)
    public TextView mTimeTxt;
    @BindView(R.id.scanned_txt)
    public TextView mScannedTxt;
    @BindView(R.id.web_card_layout)
    public CardView mWebCardLayout;
    @BindView(R.id.product_type_img)
    public ImageView mProductTypeImg;
    @BindView(R.id.scanned_img)
    public ImageView mScannedImg;
    @BindView(R.id.web_pro_bar)
    public ProgressBar mWebProBar;
    @BindView(R.id.web_view)
    public WebView mWebView;
    /**
     * This holds "GenerateItem" once initData has taken the generated path and stays null
     * otherwise. buttonClick uses it to choose between the generated table and the scan table for
     * bookmarks.
     */
    public String generateType;
    /**
     * This is built only on the generated path of initData. insertGeneratedItem persists it.
     */
    public GenerateData generatedItem;
    /**
     * This is the image the share action hands out. Depending on the entry path it is rendered,
     * loaded from storage, or the non_qr fallback drawable.
     */
    public Bitmap barcodeBitmap;
    /**
     * This is built by decodeScanResult for a fresh scan or by initData for a history entry.
     * insertHistoryItem and updateHistoryItem write it.
     */
    public ScanData scanRecord;
    /**
     * This is the zxing parse of the current content. The display helpers and every actionHandler
     * call read it.
     */
    public ParsedResult parsedResult;
    /**
     * This is created in initData from the activity, so it is null until initData runs.
     */
    public ParsedResultActions actionHandler;
    /**
     * Only initData sets this to true, when the DAO already holds a bookmark for scannedText.
     * Toggling the bookmark later changes the icon but not this field.
     */
    public boolean isBookmarked = false;
    /**
     * These three flags are read once from SharedPreferences in initData. SPUtils returns false
     * for a missing key, so each feature is off until its preference has been written.
     */
    public boolean autoCopyEnabled = false;
    public boolean webSearchEnabled = false;
    public boolean saveHistoryEnabled = false;
    /**
     * This is the raw content and the key for every bookmark count, insert and removal. It stays
     * empty until initData or decodeScanResult sets it.
     */
    public String scannedText = "";

    public ScannedBarcodeInfoFragment() {
    }


    /**
     * This runs on an IO thread via Observable.fromCallable. It marks the item bookmarked before
     * the insert so the stored row carries the flag. It then posts "databaseUpdate" for other
     * screens to refresh. The Boolean only lets the callback fire, since any failure surfaces as
     * an exception instead.
     */
    private Boolean insertGeneratedItem() throws Exception {
        generatedItem.setBookMark(true);
        ScanDatabase.getInstance().scanDataDao().insertGenerate(generatedItem);
        EventBus.post("databaseUpdate");
        return true;
    }

    /**
     * This is the scan-table twin of insertGeneratedItem and follows the same order: set the flag,
     * insert, then post "databaseUpdate".
     */
    private Boolean insertHistoryItem() throws Exception {
        scanRecord.setBookMark(true);
        ScanDatabase.getInstance().scanDataDao().insertScan(scanRecord);
        EventBus.post("databaseUpdate");
        return true;
    }

    /**
     * This writes scanRecord as is, with no bookmark flag set. decodeScanResult uses it to record
     * a fresh scan in history.
     */
    private Boolean updateHistoryItem() throws Exception {
        ScanDatabase.getInstance().scanDataDao().insertScan(scanRecord);
        EventBus.post("databaseUpdate");
        return true;
    }

    // Fits the WebView to the given content height in CSS pixels
    @JavascriptInterface
    public void resize(final float height) {


        // Calls from page JavaScript through the WebView bridge arrive off the UI thread, so the
        // layout change is posted to the activity's UI thread.
        activityRef.get().runOnUiThread(() -> resizeWebView(height));

    }

    private void resizeWebView(float height) {
        // The width is the full screen width in pixels, and the height converts CSS pixels to
        // device pixels. For example, 600 at density 2.75 gives 1650. The int cast drops any
        // fraction.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density));
        mWebView.setLayoutParams(params);
    }

    private void openWebLink(View v) {
        if (NetworkUtils.isConnected()) {
            // The text is lowercased only for the pattern check; the original text is what
            // WebActivity receives. Text that is not a URL is ignored without feedback.
            if (Patterns.WEB_URL.matcher(mScannedTxt.getText().toString().toLowerCase()).matches()) {
                try {
                    activityRef.get().startActivity(new Intent(activityRef.get(), WebActivity.class)
                            .putExtra("SEARCH_URL", mScannedTxt.getText().toString()));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.showShort(R.string.msg_check_your_internet_connection);

        }
    }

    /**
     * This is the click listener the generated URI path installs on the text. It replaces the
     * ButterKnife listener, because a view keeps a single OnClickListener.
     */
    private void searchOnWeb(View v) {
        if (NetworkUtils.isConnected()) {
            // A URL is opened directly. Any other text becomes a search query encoded with
            // Uri.encode, so "red shoes" is sent as q=red%20shoes.
            if (isWebUrl(mScannedTxt.getText().toString())) {
                try {
                    activityRef.get().startActivity(new Intent(activityRef.get(), WebActivity.class)
                            .putExtra("SEARCH_URL", mScannedTxt.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    activityRef.get().startActivity(new Intent(activityRef.get(), WebActivity.class)
                            .putExtra("SEARCH_URL", "https://www.google.com/search?q=" + Uri.encode(mScannedTxt.getText().toString())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.showShort(R.string.msg_check_your_internet_connection);
        }
    }

    /**
     * This chooses what the inline WebView loads from the displayed type label. A label matching
     * none of these literals loads nothing and leaves the web card hidden.
     */
    private void searchByType() {
        String type = mTypeTxt.getText().toString();
        switch (type) {
            case "URL":

                loadWebPage(mScannedTxt.getText().toString());
                break;
            case "Text":
            case "ISBN":
            case "Product":

                loadWebPage("https://www.google.com/search?q=" + Uri.encode(mScannedTxt.getText().toString()));
                break;
        }
    }

    /**
     * For URI results the text view later receives its own listener, which replaces this one. Only
     * types that keep the ButterKnife listener reach the scanned_txt case.
     */
    @OnClick({R.id.history_back_img, R.id.scanned_txt})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.history_back_img:
                activityRef.get().onBackPressed();
                break;
            case R.id.scanned_txt:
                // This opens the text with ACTION_VIEW only when the label reads exactly
                // "Weblink"; for other labels a tap on the text does nothing here.
                if (mTypeTxt.getText().toString().equals("Weblink")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mScannedTxt.getText().toString()));
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_scanned_barcode_info;
    }

    /**
     * initData reads these arguments. Passing null selects the fresh-scan path, which reads the
     * last scan from SharedPreferences.
     */
    public static ScannedBarcodeInfoFragment newInstance(Bundle args) {

        ScannedBarcodeInfoFragment fragment = new ScannedBarcodeInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This is reached only through onMessageEvent, so v is the tapped panel view taken from the
     * bus event. For the action ids, the second argument picks a variant that ParsedResultActions
     * defines.
     */
    private void buttonClick(View v) {


        switch (v.getId()) {
            case R.id.bookmark_layout:


                // The table is chosen by generateType, and scannedText is the lookup key. A count
                // above zero means the tap removes the bookmark, otherwise it adds one.
                if (generateType != null && generateType.equals("GenerateItem")) {
                    ImageView mImageView = v.findViewById(R.id.bookmark_img);
                    // The bookmark icon is looked up inside the tapped layout, because every
                    // result panel carries its own bookmark_img.
                    if (countGeneratedItems(scannedText) <= 0) {
                        Observable.fromCallable(this::insertGeneratedItem)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {

                            ToastUtils.showShort(R.string.msg_item_bookmarked);
                            mImageView.setImageResource(R.drawable.ic_fill_bookmark);
                        }, Throwable::printStackTrace);
                    } else {
                        // Removal runs directly on the calling thread, and the toast and empty
                        // icon follow at once. Adding waits for the IO insert to succeed before
                        // changing the icon.
                        ScanDatabase.getInstance().scanDataDao().unbookmarkGenerate(scannedText);
                        ToastUtils.showShort(R.string.txt_msg_removed_bookmarked);
                        mImageView.setImageResource(R.drawable.bookmark);
                    }
                } else {
                    ImageView mImageView = v.findViewById(R.id.bookmark_img);
                    if (countBookmarks(scannedText) <= 0) {
                        Observable.fromCallable(this::insertHistoryItem)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {

                            ToastUtils.showShort(R.string.msg_item_bookmarked);
                            mImageView.setImageResource(R.drawable.ic_fill_bookmark);
                        }, Throwable::printStackTrace);
                    } else {
                        ScanDatabase.getInstance().scanDataDao().unbookmarkScan(scannedText);
                        ToastUtils.showShort(R.string.txt_msg_removed_bookmarked);
                        mImageView.setImageResource(R.drawable.bookmark);
                    }
                }
                break;
            case R.id.contact_add_layout:
                actionHandler.handleTel(parsedResult, 1);
                break;
            case R.id.contact_dial_layout:
                actionHandler.handleTel(parsedResult, 0);
                break;
            case R.id.address_add_layout:
                actionHandler.handleAddressBook(parsedResult, 0);
                break;
            case R.id.address_mail_layout:
                actionHandler.handleAddressBook(parsedResult, 3);
                break;
            case R.id.address_view_layout:
                actionHandler.handleAddressBook(parsedResult, 1);
                break;
            case R.id.address_dial_layout:
                actionHandler.handleAddressBook(parsedResult, 2);
                break;
            case R.id.email_send_layout:
                actionHandler.handleEmail(parsedResult, 0);
                break;
            case R.id.email_add_layout:
                actionHandler.handleEmail(parsedResult, 1);
                break;
            case R.id.wifi_connect_layout:
                actionHandler.connectWifi(parsedResult);
                break;
            case R.id.search_layout:
                // This opens the same WebActivity screen as searchOnWeb but does not check
                // connectivity first.
                if (!isWebUrl(mScannedTxt.getText().toString())) {
                    try {
                        activityRef.get().startActivity(new Intent(activityRef.get(), WebActivity.class)
                                .putExtra("SEARCH_URL", "https://www.google.com/search?q=" + Uri.encode(mScannedTxt.getText().toString())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        activityRef.get().startActivity(new Intent(activityRef.get(), WebActivity.class)
                                .putExtra("SEARCH_URL", mScannedTxt.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.geo_map_layout:
                actionHandler.handleGeo(parsedResult, 0);
                break;
            case R.id.geo_direction_layout:
                actionHandler.handleGeo(parsedResult, 1);
                break;
            case R.id.sms_send_layout:
                actionHandler.handleSms(parsedResult, 0);
                break;
            case R.id.cal_event_layout:
                actionHandler.handleCalendar(parsedResult);
                break;
            case R.id.isbn_search_layout:
                actionHandler.handleIsbn(parsedResult, 0);
                break;
            case R.id.copy_layout:
                // This copies the plain String of the text, so any underline span is dropped.
                // Nothing happens if the clipboard service is unavailable.
                ClipboardManager clipboard = (ClipboardManager) activityRef.get().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", mScannedTxt.getText().toString());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.showShort(R.string.txt_msg_copied_to_clipboard);
                }
                break;
            case R.id.share_layout:
                // This shares whatever barcodeBitmap the entry path stored.
                QrImageUtils.showImageOptions(activityRef.get(), barcodeBitmap, mScannedTxt.getText().toString());

                break;


        }
    }


    /**
     * Input values are single Barcode format bits. Barcode.QR_CODE, combined bits and any value not
     * listed map to QR_CODE.
     */
    public final BarcodeFormat toBarcodeFormat(int value) {
        switch (value) {
            case Barcode.CODE_128:
                return BarcodeFormat.CODE_128;
            case Barcode.CODE_39:
                return BarcodeFormat.CODE_39;
            case Barcode.CODE_93:
                return BarcodeFormat.CODE_93;
            case Barcode.CODABAR:
                return BarcodeFormat.CODABAR;
            case Barcode.DATA_MATRIX:
                return BarcodeFormat.DATA_MATRIX;
            case Barcode.EAN_13:
                return BarcodeFormat.EAN_13;
            case Barcode.EAN_8:
                return BarcodeFormat.EAN_8;
            case Barcode.ITF:
                return BarcodeFormat.ITF;
            case Barcode.UPC_A:
                return BarcodeFormat.UPC_A;
            case Barcode.UPC_E:
                return BarcodeFormat.UPC_E;
            case Barcode.PDF417:
                return BarcodeFormat.PDF_417;
            case Barcode.AZTEC:
                return BarcodeFormat.AZTEC;
            default:
                return BarcodeFormat.QR_CODE;
        }
    }

    /**
     * This makes the panel visible and fills its bookmark icon from the isBookmarked field. It
     * never sets the empty icon, so a panel keeps whatever icon its layout declares when the field
     * is false.
     */
    public final void showLayout(View view) {
        view.setVisibility(View.VISIBLE);
        ImageView mImageView = view.findViewById(R.id.bookmark_img);
        if (isBookmarked) {
            mImageView.setImageResource(R.drawable.ic_fill_bookmark);
        }
    }


    /**
     * This counts bookmarked scan rows whose code equals value by taking the size of the DAO's
     * list. It returns 0 when none match, and it runs on the caller's thread.
     */
    public final int countBookmarks(String value) {
        return ScanDatabase.getInstance().scanDataDao().getBookmarkedScansByCode(value).size();
    }


    /**
     * The pattern is a two-digit day, English short month and four-digit year, then a comma, two
     * spaces and a 12-hour time with AM or PM. It uses the device's default time zone. The
     * Timestamp round trip keeps the same millisecond value.
     */
    public final String formatTime(long time) {

        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy,  hh:mm a", Locale.ENGLISH);
        Timestamp stamp = new Timestamp(time);
        Date date = new Date(stamp.getTime());
        return df.format(date);

    }

    /**
     * This is the generated-table counterpart of countBookmarks, with the same zero-when-absent
     * result.
     */
    public final int countGeneratedItems(String value) {
        return ScanDatabase.getInstance().scanDataDao().getBookmarkedGeneratesByCode(value).size();
    }

    /**
     * This reads from the "barcodeReaderX" folder, the same folder decodeScanResult saves into.
     * For history entries, name is the file name stored in ScanData.
     */
    public final Bitmap loadBarcodeImage(Context context, String name) {
        ImageStorage storage = new ImageStorage(context);
        storage.setFolder("barcodeReaderX");
        storage.setFileName(name);
        return storage.loadBitmap();
    }

    public final boolean isWebUrl(String url) {

       // The whole string must match, not just a part. A null url throws at toLowerCase.
       return Patterns.WEB_URL.matcher(url.toLowerCase()).matches();
    }

    public final void loadWebPage(String url) {

        // The progress bar shows from the first load and again on each navigation. It is hidden in
        // onPageFinished, which also reveals the web card.
        mWebView.loadUrl(url);
        mWebProBar.setVisibility(View.VISIBLE);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Read the page height so the WebView can fit it
                view.evaluateJavascript("document.body.getBoundingClientRect().height", value -> {
                    try {
                        // evaluateJavascript hands back the result as a JSON string, for example
                        // "1234.5", which is parsed as CSS pixels. A non-numeric result such as
                        // "null" is caught and the WebView keeps its current size.
                        resizeWebView(Float.parseFloat(value));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                });
                super.onPageFinished(view, url);
                // This runs even when the height read fails, so the card still appears at the
                // existing size.
                mWebProBar.setVisibility(View.GONE);
                mWebCardLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String urls) {
                webView.loadUrl(urls);
                mWebProBar.setVisibility(View.VISIBLE);
                // This starts the load itself, shows the progress bar for the new page and returns
                // false. The navigation stays inside this WebView instead of going to another app.
                return false;
            }
        });

    }


    /**
     * This is the path taken when the fragment has no arguments. The scan's text and Mobile Vision
     * format bits come from SharedPreferences keys "bc_raw" and "bc_value", so the scanner screen
     * must write them first. A missing int key reads as 0, which toBarcodeFormat maps to QR_CODE.
     */
    public final void decodeScanResult(View view) {
        Result rawResult;

        String rawData = SPUtils.getInstance().getString("bc_raw");
        int format = SPUtils.getInstance().getInt("bc_value");

        // zxing's four-argument Result constructor stamps the current time. That timestamp later
        // names the image file, feeds the time label and is stored in ScanData.
        rawResult = new Result(rawData, null, null, toBarcodeFormat(format));

        // The Result is stored as JSON in ScanData. initData rebuilds it with Gson.fromJson when
        // this entry is reopened from history.
        String json = new Gson().toJson(rawResult);

        Bitmap bitmap;
        // The 2D formats get a square 350×350 image, and every other format gets a 500×200 strip.
        if (format == Barcode.QR_CODE || format == Barcode.PDF417 || format == Barcode.AZTEC || format == Barcode.DATA_MATRIX) {
            try {
                bitmap = QrImageUtils.encodeBitmap(rawData, toBarcodeFormat(format), 350, 350);
            } catch (Exception e) {
                bitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.non_qr);
            }


        } else {
            try {
                bitmap = QrImageUtils.encodeBitmap(rawData, toBarcodeFormat(format), 500, 200);
            } catch (Exception e) {
                bitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.non_qr);
            }
        }

        scannedText = rawResult.getText();
        parsedResult = ResultParser.parseResult(rawResult);
        // The file name embeds the scan's millisecond timestamp; a timestamp of 123456 gives
        // "image-123456.jpg".
        String filename = "image-" + rawResult.getTimestamp() + ".jpg";
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy,  hh:mm a", Locale.ENGLISH);
        mTimeTxt.setText(sdf.format(rawResult.getTimestamp()));

        // This passes false, so a fresh scan's panel never shows a filled bookmark icon, even if
        // the code is already bookmarked.
        showResultLayout(parsedResult.getType().toString(), view, false);

        mScannedImg.setImageBitmap(bitmap);
        barcodeBitmap = bitmap;

        // This must follow the parse because it stores the parsed type name. The history path
        // rebuilds the same record from the saved JSON.
        scanRecord = new ScanData(rawResult.getText(), parsedResult.getType().toString(), filename, rawResult.getTimestamp(), json);

        // The new image is saved first. Then the image of the first stored scan with the same text
        // is deleted, and the new record is inserted on an IO thread. Results and errors of the
        // insert are both ignored.
        if (saveHistoryEnabled) {

            ImageStorage storage = new ImageStorage(activityRef.get());
            storage.setFileName(filename);
            storage.setFolder("barcodeReaderX");
            storage.saveBitmap(bitmap);

            // This query runs on the calling thread. Only the first match's image is deleted, and
            // only when a match exists.
            List<ScanData> list = ScanDatabase.getInstance().scanDataDao().getScansByCode(rawResult.getText());

            if (list.size() > 0) {

                ImageStorage imageStorage = new ImageStorage(activityRef.get());
                imageStorage.setFolder("barcodeReaderX");
                imageStorage.setFileName(list.get(0).getScannedImg());
                imageStorage.deleteFile();

            }

            Observable.fromCallable(this::updateHistoryItem)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {

            }, throwable -> {
            });


        }
        // This must come after showResultLayout, because it copies what the text view now shows,
        // not the raw scan text.
        if (autoCopyEnabled) {
            copyScannedText();
        }

    }

    /**
     * This is the path for generated items. Each branch re-parses the stored text, picks an image,
     * fills the label, icon and text, and shows the matching panel. A type matching none of the
     * branches leaves every panel hidden.
     */
    public final void showFromBundle(String type, View view, Bundle args) {

        // This branch does not set the time label, unlike the others.
        if ("ADDRESSBOOK".equals(type)) {


            String query = args.getString("scanned_txt");


            view.findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
            mTypeTxt.setText(R.string.txt_address_book);
            mProductTypeImg.setImageResource(R.drawable.ic_adressbook_new);
            Result rawResult = new Result(query, null, null, BarcodeFormat.QR_CODE);

            parsedResult = ResultParser.parseResult(rawResult);
            mScannedTxt.setText(actionHandler.getAddressBookDisplay(parsedResult));


            // When custom_qr is given, only its file name is used, and the image is loaded from
            // the "barcodeReaderX" folder. Otherwise a 500×500 QR code is rendered from the stored
            // text.
            String path = args.getString("custom_qr");
            if (path != null) {
                ImageStorage storage = new ImageStorage(activityRef.get());
                storage.setFolder("barcodeReaderX");
                storage.setFileName((new File(path)).getName());
                barcodeBitmap = storage.loadBitmap();
            } else {
                barcodeBitmap = QrImageUtils.encodeBitmap(query, BarcodeFormat.QR_CODE, 500, 500);

            }

            mScannedImg.setImageBitmap(barcodeBitmap);

            showLayout(view.findViewById(R.id.address_layout));

        } else if ("CALENDAR".equals(type)) {

            String query = args.getString("scanned_txt");
            parsedResult = ResultParser.parseResult(new Result(query, null, null, BarcodeFormat.QR_CODE));

            String path = args.getString("custom_qr");
            if (path != null) {
                ImageStorage storage = new ImageStorage(activityRef.get());
                storage.setFolder("barcodeReaderX");
                storage.setFileName((new File(path)).getName());
                barcodeBitmap = storage.loadBitmap();
            } else {
                barcodeBitmap = QrImageUtils.encodeBitmap(query, BarcodeFormat.QR_CODE, 500, 500);

            }
            mScannedImg.setImageBitmap(barcodeBitmap);
            view.findViewById(R.id.calender_layout).setVisibility(View.VISIBLE);
            mTimeTxt.setText(formatTime(args.getLong("scanned_time")));
            mTypeTxt.setText(R.string.txt_calendar);
            mProductTypeImg.setImageResource(R.drawable.ic_calender_event_new);
            // The calendar branch is the only one that sets a background colour on the type icon.
            mProductTypeImg.setBackgroundColor(Color.parseColor("#ffd22215"));
            mScannedTxt.setText(actionHandler.getCalendarDisplay(parsedResult));
            showLayout(view.findViewById(R.id.calender_layout));

        } else if ("EMAIL_ADDRESS".equals(type)) {
            String query = args.getString("scanned_txt");
            mTimeTxt.setText(formatTime(args.getLong("scanned_time")));
            Result rawResult = new Result(query, null, null, BarcodeFormat.QR_CODE);

            parsedResult = ResultParser.parseResult(rawResult);
            mScannedTxt.setText(parsedResult.getDisplayResult());

            String path = args.getString("custom_qr");
            if (path != null) {
                ImageStorage storage = new ImageStorage(activityRef.get());
                storage.setFolder("barcodeReaderX");
                storage.setFileName((new File(path)).getName());
                barcodeBitmap = storage.loadBitmap();
            } else {
                barcodeBitmap = QrImageUtils.encodeBitmap(query, BarcodeFormat.QR_CODE, 500, 500);

            }

            view.findViewById(R.id.email_layout).setVisibility(View.VISIBLE);
            mTypeTxt.setText(R.string.txt_mail);
            mProductTypeImg.setImageResource(R.drawable.ic_email_new);
            mScannedImg.setImageBitmap(barcodeBitmap);
            showLayout(view.findViewById(R.id.email_layout));

        } else if ("GEO".equals(type)) {
            String query = args.getString("scanned_txt");
            mTimeTxt.setText(formatTime(args.getLong("scanned_time")));
            Result rawResult = new Result(query, null, null, BarcodeFormat.QR_CODE);

            parsedResult = ResultParser.parseResult(rawResult);
            mScannedTxt.setText(parsedResult.getDisplayResult());

            String path = args.getString("custom_qr");
            if (path != null) {
                ImageStorage storage = new ImageStorage(activityRef.get());
                storage.setFolder("barcodeReaderX");
                storage.setFileName((new File(path)).getName());
                barcodeBitmap = storage.loadBitmap();
            } else {
                barcodeBitmap = QrImageUtils.encodeBitmap(query, BarcodeFormat.QR_CODE, 500, 500);

            }


            view.findViewById(R.id.geo_layout).setVisibility(View.VISIBLE);
            mTypeTxt.setText(R.string.txt_geo_location);
            mProductTypeImg.setImageResource(R.drawable.ic_geo_new);
            mScannedImg.setImageBitmap(barcodeBitmap);
            showLayout(view.findViewById(R.id.geo_layout));

        } else if ("ISBN".equals(type)) {
            String query = args.getString("scanned_txt");
            mTimeTxt.setText(formatTime(args.getLong("scanned_time")));
            // ISBN and PRODUCT are parsed as EAN_13 and always render a 500×200 strip from the
            // text; custom_qr is ignored for them.
            Result rawResult = new Result(query, null, null, BarcodeFormat.EAN_13);
            parsedResult = ResultParser.parseResult(rawResult);
            mScannedTxt.setText(parsedResult.getDisplayResult());

            Bitmap bitmap = QrImageUtils.encodeBitmap(query, BarcodeFormat.EAN_13, 500, 200);

            view.findViewById(R.id.isbn_layout).setVisibility(View.VISIBLE);
            mTypeTxt.setText(R.string.txt_isbn);
            mProductTypeImg.setImageResource(R.drawable.ic_isbn_new);
            // The label and text are already set here, as searchByType reads both when the web
            // search runs.
            runWebSearch();
            mScannedImg.setImageBitmap(bitmap);
            barcodeBitmap = bitmap;

            showLayout(view.findViewById(R.id.isbn_layout));

        } else if ("PRODUCT".equals(type)) {
            String query = args.getString("scanned_txt");
            mTimeTxt.setText(formatTime(args.getLong("scanned_time")));
            Result rawResult = new Result(query, null, null, BarcodeFormat.EAN_13);
            parsedResult = ResultParser.parseResult(rawResult);
            mScannedTxt.setText(parsedResult.getDisplayResult());

            Bitmap bitmap = QrImageUtils.encodeBitmap(query, BarcodeFormat.EAN_13, 500, 200);


            view.findViewById(R.id.product_layout).setVisibility(View.VISIBLE);
            mTypeTxt.setText(R.string.txt_product);
            mProductTypeImg.setImageResource(R.drawable.ic_product_new);
            runWebSearch();
            mScannedImg.setImageBitmap(bitmap);
            barcodeBitmap = bitmap;
            showLayout(view.findViewById(R.id.product_layout));

        } else if ("SMS".equals(type)) {
            String query = args.getString("scanned_txt");
            mTimeTxt.setText(formatTime(args.getLong("scanned_time")));
            Result rawResult = new Result(query, null, null, BarcodeFormat.QR_CODE);
            parsedResult = ResultParser.parseResult(rawResult);
            mScannedTxt.setText(actionHandler.getSmsDisplay(parsedResult));

            String path = args.getString("custom_qr");
            if (path != null) {
                ImageStorage storage = new ImageStorage(activityRef.get());
                storage.setFolder("barcodeReaderX");
                storage.setFileName((new File(path)).getName());
                barcodeBitmap = storage.loadBitmap();
            } else {
                barcodeBitmap = QrImageUtils.encodeBitmap(query, BarcodeFormat.QR_CODE, 500, 500);

            }


            view.findViewById(R.id.sms_layout).setVisibility(View.VISIBLE);
            mTypeTxt.setText("SMS");
            mProductTypeImg.setImageResource(R.drawable.ic_sms_new);
            mScannedImg.setImageBitmap(barcodeBitmap);
            showLayout(view.findViewById(R.id.sms_layout));

        } else if ("TEL".equals(type)) {
            String query = args.getString("scanned_txt");
            mTimeTxt.setText(formatTime(args.getLong("scanned_time")));
            Result rawResult = new Result(query, null, null, BarcodeFormat.QR_CODE);
            parsedResult = ResultParser.parseResult(rawResult);
            mScannedTxt.setText(actionHandler.getTelDisplay(parsedResult));

            String path = args.getString("custom_qr");
            if (path != null) {
                ImageStorage storage = new ImageStorage(activityRef.get());
                storage.setFolder("barcodeReaderX");
                storage.setFileName((new File(path)).getName());
                barcodeBitmap = storage.loadBitmap();
            } else {
                barcodeBitmap = QrImageUtils.encodeBitmap(query, BarcodeFormat.QR_CODE, 500, 500);

            }


            view.findViewById(R.id.contact_layout).setVisibility(View.VISIBLE);
            mTypeTxt.setText(R.string.txt_contact);
            mProductTypeImg.setImageResource(R.drawable.ic_contact_new);
            mScannedImg.setImageBitmap(barcodeBitmap);
            showLayout(view.findViewById(R.id.contact_layout));

        } else if ("TEXT".equals(type)) {
            String query = args.getString("scanned_txt");
            mTimeTxt.setText(formatTime(args.getLong("scanned_time")));
            Result rawResult = new Result(query, null, null, BarcodeFormat.QR_CODE);
            parsedResult = ResultParser.parseResult(rawResult);
            mScannedTxt.setText(parsedResult.getDisplayResult());

            String path = args.getString("custom_qr");
            if (path != null) {
                ImageStorage storage = new ImageStorage(activityRef.get());
                storage.setFolder("barcodeReaderX");
                storage.setFileName((new File(path)).getName());
                barcodeBitmap = storage.loadBitmap();
            } else {
                barcodeBitmap = QrImageUtils.encodeBitmap(query, BarcodeFormat.QR_CODE, 500, 500);

            }

            // TEXT and URI reuse the product panel, so the actions shown are the product layout's.
            view.findViewById(R.id.product_layout).setVisibility(View.VISIBLE);
            mTypeTxt.setText(R.string.txt_text);
            mProductTypeImg.setImageResource(R.drawable.ic_text_new);
            runWebSearch();
            mScannedImg.setImageBitmap(barcodeBitmap);
            showLayout(view.findViewById(R.id.product_layout));

        } else if ("URI".equals(type)) {
            String query = args.getString("scanned_txt");
            mTimeTxt.setText(formatTime(args.getLong("scanned_time")));
            Result rawResult = new Result(query, null, null, BarcodeFormat.QR_CODE);
            parsedResult = ResultParser.parseResult(rawResult);
            mScannedTxt.setText(parsedResult.getDisplayResult());
            mScannedTxt.setPaintFlags(mScannedTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mScannedTxt.setTextColor(getResources().getColor(R.color.blue));
            // Generated URLs use searchOnWeb, so tapping non-URL text runs a search instead of
            // doing nothing. Scanned URLs use openWebLink.
            mScannedTxt.setOnClickListener(this::searchOnWeb);

            String path = args.getString("custom_qr");
            if (path != null) {
                ImageStorage storage = new ImageStorage(activityRef.get());
                storage.setFolder("barcodeReaderX");
                storage.setFileName((new File(path)).getName());
                barcodeBitmap = storage.loadBitmap();
            } else {
                barcodeBitmap = QrImageUtils.encodeBitmap(query, BarcodeFormat.QR_CODE, 500, 500);

            }
            view.findViewById(R.id.product_layout).setVisibility(View.VISIBLE);
            mTypeTxt.setText(R.string.txt_url);
            mProductTypeImg.setImageResource(R.drawable.ic_url_new);
            runWebSearch();
            mScannedImg.setImageBitmap(barcodeBitmap);
            showLayout(view.findViewById(R.id.product_layout));

        } else if ("WIFI".equals(type)) {
            String query = args.getString("scanned_txt");
            mTimeTxt.setText(formatTime(args.getLong("scanned_time")));
            Result rawResult = new Result(query, null, null, BarcodeFormat.QR_CODE);
            parsedResult = ResultParser.parseResult(rawResult);
            mScannedTxt.setText(actionHandler.getWifiDisplay(parsedResult));

            String path = args.getString("custom_qr");
            if (path != null) {
                ImageStorage storage = new ImageStorage(activityRef.get());
                storage.setFolder("barcodeReaderX");
                storage.setFileName((new File(path)).getName());
                barcodeBitmap = storage.loadBitmap();
            } else {
                barcodeBitmap = QrImageUtils.encodeBitmap(query, BarcodeFormat.QR_CODE, 500, 500);

            }
            view.findViewById(R.id.wifi_layout).setVisibility(View.VISIBLE);
            mTypeTxt.setText(R.string.txt_wifi);
            mProductTypeImg.setImageResource(R.drawable.ic_wifi_new);
            mScannedImg.setImageBitmap(barcodeBitmap);
            showLayout(view.findViewById(R.id.wifi_layout));

        }
    }

    /**
     * This mirrors showFromBundle for scanned and history results but leaves the image alone. It
     * shows the panel for the type name and fills its bookmark icon from the parameter, not the
     * field. It overwrites the text view for every type it handles.
     */
    public final void showResultLayout(String type, View view, boolean isBookmarked) {

        if ("ADDRESSBOOK".equals(type)) {
            View view1 = view.findViewById(R.id.address_layout);
            // Each branch fills the icon only when isBookmarked is true. It never clears the icon,
            // so a panel already filled stays filled.
            view1.setVisibility(View.VISIBLE);
            ImageView mImageView = view1.findViewById(R.id.bookmark_img);
            if (isBookmarked) {
                mImageView.setImageResource(R.drawable.ic_fill_bookmark);
            }
            mTypeTxt.setText(R.string.txt_address_book);
            mProductTypeImg.setImageResource(R.drawable.ic_adressbook_new);
            mScannedTxt.setText(actionHandler.getAddressBookDisplay(parsedResult));

        } else if ("CALENDAR".equals(type)) {
            View view1 = view.findViewById(R.id.calender_layout);
            view1.setVisibility(View.VISIBLE);
            ImageView mImageView = view1.findViewById(R.id.bookmark_img);
            if (isBookmarked) {
                mImageView.setImageResource(R.drawable.ic_fill_bookmark);
            }
            mTypeTxt.setText(R.string.txt_calendar);
            mProductTypeImg.setImageResource(R.drawable.ic_calender_event_new);
            mScannedTxt.setText(actionHandler.getCalendarDisplay(parsedResult));

        } else if ("EMAIL_ADDRESS".equals(type)) {
            View view1 = view.findViewById(R.id.email_layout);
            view1.setVisibility(View.VISIBLE);
            ImageView mImageView = view1.findViewById(R.id.bookmark_img);
            if (isBookmarked) {
                mImageView.setImageResource(R.drawable.ic_fill_bookmark);
            }
            mTypeTxt.setText(R.string.txt_mail);
            mProductTypeImg.setImageResource(R.drawable.ic_email_new);
            mScannedTxt.setText(parsedResult.getDisplayResult());

        } else if ("GEO".equals(type)) {
            View view1 = view.findViewById(R.id.geo_layout);
            view1.setVisibility(View.VISIBLE);
            ImageView mImageView = view1.findViewById(R.id.bookmark_img);
            if (isBookmarked) {
                mImageView.setImageResource(R.drawable.ic_fill_bookmark);
            }
            mTypeTxt.setText(R.string.txt_geo_location);
            mProductTypeImg.setImageResource(R.drawable.ic_geo_new);
            mScannedTxt.setText(parsedResult.getDisplayResult());

        } else if ("ISBN".equals(type)) {
            View view1 = view.findViewById(R.id.isbn_layout);
            view1.setVisibility(View.VISIBLE);
            ImageView mImageView = view1.findViewById(R.id.bookmark_img);
            if (isBookmarked) {
                mImageView.setImageResource(R.drawable.ic_fill_bookmark);
            }
            mTypeTxt.setText(R.string.txt_isbn);
            mProductTypeImg.setImageResource(R.drawable.ic_isbn_new);
            mScannedTxt.setText(parsedResult.getDisplayResult());
            runWebSearch();
        } else if ("PRODUCT".equals(type)) {
            View view1 = view.findViewById(R.id.product_layout);
            view1.setVisibility(View.VISIBLE);
            ImageView mImageView = view1.findViewById(R.id.bookmark_img);
            if (isBookmarked) {
                mImageView.setImageResource(R.drawable.ic_fill_bookmark);
            }
            mTypeTxt.setText(R.string.txt_product);
            mProductTypeImg.setImageResource(R.drawable.ic_product_new);
            mScannedTxt.setText(parsedResult.getDisplayResult());
            runWebSearch();

        } else if ("SMS".equals(type)) {
            View view1 = view.findViewById(R.id.sms_layout);
            view1.setVisibility(View.VISIBLE);
            ImageView mImageView = view1.findViewById(R.id.bookmark_img);
            if (isBookmarked) {
                mImageView.setImageResource(R.drawable.ic_fill_bookmark);
            }
            mTypeTxt.setText("SMS");
            mProductTypeImg.setImageResource(R.drawable.ic_sms_new);
            mScannedTxt.setText(actionHandler.getSmsDisplay(parsedResult));

        } else if ("TEL".equals(type)) {
            View view1 = view.findViewById(R.id.contact_layout);
            view1.setVisibility(View.VISIBLE);
            ImageView mImageView = view1.findViewById(R.id.bookmark_img);
            if (isBookmarked) {
                mImageView.setImageResource(R.drawable.ic_fill_bookmark);
            }
            mTypeTxt.setText(R.string.txt_contact);
            mProductTypeImg.setImageResource(R.drawable.ic_contact_new);
            mScannedTxt.setText(actionHandler.getTelDisplay(parsedResult));

        } else if ("TEXT".equals(type)) {
            View view1 = view.findViewById(R.id.product_layout);
            view1.setVisibility(View.VISIBLE);
            ImageView mImageView = view1.findViewById(R.id.bookmark_img);
            if (isBookmarked) {
                mImageView.setImageResource(R.drawable.ic_fill_bookmark);
            }
            mTypeTxt.setText(R.string.txt_text);
            mProductTypeImg.setImageResource(R.drawable.ic_text_new);
            mScannedTxt.setText(parsedResult.getDisplayResult());
            runWebSearch();

        } else if ("URI".equals(type)) {
            View view1 = view.findViewById(R.id.product_layout);
            view1.setVisibility(View.VISIBLE);
            ImageView mImageView = view1.findViewById(R.id.bookmark_img);
            if (isBookmarked) {
                mImageView.setImageResource(R.drawable.ic_fill_bookmark);
            }
            mTypeTxt.setText(R.string.txt_url);
            mProductTypeImg.setImageResource(R.drawable.ic_url_new);
            mScannedTxt.setText(parsedResult.getDisplayResult());
            // The underline is added as a paint flag because the text set just above replaces any
            // span set earlier.
            mScannedTxt.setPaintFlags(mScannedTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mScannedTxt.setTextColor(getResources().getColor(R.color.blue));
            // This listener replaces the ButterKnife one on this view, so later taps go to
            // openWebLink instead of OnClick.
            mScannedTxt.setOnClickListener(this::openWebLink);
            runWebSearch();

        } else if ("WIFI".equals(type)) {
            View view1 = view.findViewById(R.id.wifi_layout);
            view1.setVisibility(View.VISIBLE);
            ImageView mImageView = view1.findViewById(R.id.bookmark_img);
            if (isBookmarked) {
                mImageView.setImageResource(R.drawable.ic_fill_bookmark);
            }
            mTypeTxt.setText(R.string.txt_wifi);
            mProductTypeImg.setImageResource(R.drawable.ic_wifi_new);
            mScannedTxt.setText(actionHandler.getWifiDisplay(parsedResult));
        }
    }


    /**
     * This runs only when the webSearch preference was on at initData time and NetworkUtils.isConnected()
     * returns true. searchByType reads mTypeTxt and mScannedTxt, so callers must set both first.
     */
    public final void runWebSearch() {
        if (webSearchEnabled)

            if (NetworkUtils.isConnected()) {
                mWebView.getSettings();
                // When called on the UI thread, runOnUiThread runs searchByType at once. From
                // another thread it is queued.
                activityRef.get().runOnUiThread(this::searchByType);
            }
    }


    @Override
    public void onDestroy() {
        // The view may be null when binding never happened. Destroying the WebView before super
        // releases its page and JavaScript state while the fragment still holds it.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }


    /**
     * event.data[0] must be a View, otherwise the cast throws ClassCastException.
     */
    public void onMessageEvent(MessageEvent event) {
        buttonClick((View) event.data[0]);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // actionHandler is created before any display helper runs, because several of them call it
        // to format the text.
        actionHandler = new ParsedResultActions(activityRef.get());
        // Only the result screen on show takes the click; one left hidden under another tab does not.
        EventBus.register(this, "buttonClick", event -> {
            if (isVisible()) onMessageEvent(event);
        });
        // These flags are read once here. A preference changed while the screen is open has no
        // effect until the screen is created again.
        autoCopyEnabled = SPUtils.getInstance().getBoolean("autoCopy");
        webSearchEnabled = SPUtils.getInstance().getBoolean("webSearch");
        saveHistoryEnabled = SPUtils.getInstance().getBoolean("saveHistory");
        // argBundle is supplied by the base fragment. A null bundle means a fresh scan, and
        // check_generate_type decides between a history entry and a generated item.
        Bundle args = argBundle;
        if (args != null) {
            String checkGenerateType = args.getString("check_generate_type");
            if (checkGenerateType == null) {
                // scanned_time is a long on both paths and is formatted like a fresh scan's time.
                mTimeTxt.setText(formatTime(args.getLong("scanned_time")));
                // The underline span set here does not last. showResultLayout later sets the text
                // again for each type it handles.
                if (args.getString("scanned_type", "").equals("URI")) {
                    SpannableString content = new SpannableString(args.getString("scanned_txt", ""));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    mScannedTxt.setText(content);

                } else {
                    mScannedTxt.setText(args.getString("scanned_txt", ""));
                }

                // The same stored file is loaded twice, once for the image view and once for
                // sharing, giving two separate decodes.
                mScannedImg.setImageBitmap(loadBarcodeImage(activityRef.get(),
                        args.getString("scanned_img", "" )));

                barcodeBitmap = loadBarcodeImage(activityRef.get(),
                        args.getString("scanned_img", ""));


                String json = args.getString("scanned_result", "");
                // scanned_result must be the JSON that decodeScanResult stored. An empty string
                // makes Gson return null instead of a Result.
                Result rawResult = new Gson().fromJson(json, Result.class);
                parsedResult = ResultParser.parseResult(rawResult);
                scanRecord = new ScanData(rawResult.getText(), parsedResult.getType().toString(),
                        args.getString("scanned_img", ""), rawResult.getTimestamp(), json);

                scannedText = rawResult.getText();
                // The bookmark state must be known before showResultLayout, which receives it as a
                // parameter to fill the icon.
                if (countBookmarks(rawResult.getText()) > 0) {
                    isBookmarked = true;
                }
                showResultLayout(parsedResult.getType().toString(), rootView, isBookmarked);
            } else if (checkGenerateType.equals("GenerateItem")) {

                // The generated item and its bookmark state are prepared before showFromBundle.
                // Through showLayout it reads isBookmarked to fill the icon.
                generatedItem = new GenerateData(args.getString("scanned_txt"),
                        args.getString("scanned_type"),
                        args.getLong("scanned_time"));
                scannedText = args.getString("scanned_txt");
                if (countGeneratedItems(args.getString("scanned_txt")) > 0) {
                    isBookmarked = true;
                }
                showFromBundle(args.getString("scanned_type"), rootView, args);
                // This is assigned last, but buttonClick reads it only on later taps, so the order
                // does not matter here. Any other check_generate_type value leaves the screen
                // unfilled.
                generateType = "GenerateItem";
            }
        } else {

            // This reads the last scan from SharedPreferences, records it in history when
            // saveHistory is on, and copies it when autoCopy is on.
            decodeScanResult(rootView);

        }
    }

    /**
     * This copies the scanned text, mScannedTxt. If getSystemService returns null, nothing is
     * copied or shown.
     */
    public final void copyScannedText() {
        ClipboardManager clipboard = (ClipboardManager) activityRef.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // The CharSequence goes in as it is, so the clip holds the displayed text, not the raw
        // scanned content.
        ClipData clip = ClipData.newPlainText("label", mScannedTxt.getText());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            ToastUtils.showShort(R.string.txt_msg_copied_to_clipboard);
        }
    }


}
