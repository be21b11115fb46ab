/*
 * Reads an ISBN or product entry from the "generate_result" bundle and shows it with its title, as
 * a QR image and as an EAN-13 barcode. Copy and share act on the entered code. When the barcode
 * can be drawn, the first creation saves it as an image and stores a generated-history row.
 * Recreation shows it again without storing it a second time.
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
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.utils.base.LBaseSupportActivity;
import com.google.zxing.BarcodeFormat;
import com.microapp.qrscanner.R;

import unnamed.EventBus;
import unnamed.GenerateData;
import unnamed.ImageStorage;
import unnamed.QrImageUtils;

/**
 * Shows an ISBN or product code as an EAN-13 barcode and as a QR code, and keeps it in the
 * generated history.
 */
public class GenerateResultActivity extends LBaseSupportActivity {

    // Bound by GenerateResultActivity_ViewBinding.
    public TextView mBottomBtn, mGenerateBtn, mScannedText;
    public RelativeLayout mCopyLayout, mShareLayout;
    public ImageView mGenerateBarcodeImg, mGenerateQRImg;
    /**
     * Stays null when the value cannot be encoded as EAN-13; share then gets a null bitmap.
     */
    public Bitmap barcodeBitmap;

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, GenerateResultActivity.class);
        intent.putExtra("generate_result", extras);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_generate_result;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra("generate_result");
        String type = bundle.getString("filter_type");
        String title = bundle.getString("generate_url_name");
        String code = bundle.getString("generate_url_link");
        // Any type other than "ISBN" is labelled as a product.
        mGenerateBtn.setText("ISBN".equals(type) ? R.string.txt_isbn : R.string.txt_product);
        mScannedText.setText(title + "\n" + code);
        // The QR image is drawn before the EAN-13 attempt, so it is shown even when the barcode
        // fails.
        mGenerateQRImg.setImageBitmap(QrImageUtils.encodeBitmap(code, BarcodeFormat.QR_CODE, 500, 500));
        mBottomBtn.setOnClickListener(v -> finish());
        mCopyLayout.setOnClickListener(v -> {
            ClipboardUtils.copyText(code);
            ToastUtils.showShort(R.string.txt_msg_copied_to_clipboard);
        });
        // The bitmap is read when the share button is tapped, so it sees the value set below.
        mShareLayout.setOnClickListener(v -> QrImageUtils.showImageOptions(this, barcodeBitmap, code));
        try {
            // EAN-13 takes 12 digits (the check digit is added) or 13 with a right check digit.
            barcodeBitmap = QrImageUtils.encodeBitmap(code, BarcodeFormat.EAN_13, 600, 240);
        } catch (IllegalArgumentException e) {
            // Treating the exception like a null result sends both failures to the same message
            // and early return.
            barcodeBitmap = null;
        }
        if (barcodeBitmap == null) {
            ToastUtils.showShort(R.string.abc_failed);
            return;
        }
        mGenerateBarcodeImg.setImageBitmap(barcodeBitmap);
        // Only the first creation saves the image and the row; recreation only redraws.
        if (savedInstanceState == null) {
            long time = System.currentTimeMillis();
            // The same millisecond time names the image file and timestamps the row.
            ImageStorage storage = new ImageStorage(this).setFolder("barcodeReaderX").setFileName("barcode_" + time + ".jpg");
            storage.saveBitmap(barcodeBitmap);
            GenerateData data = new GenerateData();
            data.setScannedCode(code);
            data.setScannedType(type);
            data.setTime(time);
            data.setGenerateImgPath(storage.getFile().getAbsolutePath());
            ScanDatabase.getInstance().scanDataDao().insertGenerate(data);
            EventBus.post("databaseUpdate");
        }
    }
}
