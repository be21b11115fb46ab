package com.app.base.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.app.base.activities.MainActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.samples.vision.barcodereader.BarcodeGraphic;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.utils.base.LBaseFragment;
import com.microapp.qrscanner.R;

import java.util.List;

import unnamed.BarcodeCallback;
import unnamed.CameraScannerFragment;

/**
 * The scan tab: the camera scanner under ScannerOverlay, with sound, picture, focus, flash and
 * camera buttons and a zoom bar. A detected code is stored in "bc_raw"/"bc_value" and opens the
 * result screen.
 */
public class MainScanFragment extends LBaseFragment implements BarcodeCallback {

    public ImageView mBeepCheck;
    public SeekBar mZoomSb;
    public CameraScannerFragment scanner;
    public ToneGenerator beep;

    public static MainScanFragment newInstance() {
        return new MainScanFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_scan;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        scanner = (CameraScannerFragment) getChildFragmentManager().findFragmentById(R.id.barcode_scanner);
        scanner.setListener(this);
        showSound();
        mZoomSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                scanner.setZoom(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.beep_check:
                SPUtils.getInstance().put("sound", !SPUtils.getInstance().getBoolean("sound"));
                showSound();
                break;
            case R.id.open_picture:
                ((MainActivity) activityRef.get()).openImagePicker(true);
                break;
            case R.id.focus_check:
                v.setSelected(scanner.setAutoFocus(!scanner.isAutoFocus()).isAutoFocus());
                break;
            case R.id.flash_check:
                v.setSelected(scanner.setFlash(!scanner.isFlash()).isFlash());
                break;
            case R.id.camera_type:
                scanner.setCameraFacing(scanner.getCameraFacing() == CameraSource.CAMERA_FACING_BACK
                        ? CameraSource.CAMERA_FACING_FRONT : CameraSource.CAMERA_FACING_BACK);
                break;
        }
    }

    private void showSound() {
        mBeepCheck.setImageResource(SPUtils.getInstance().getBoolean("sound")
                ? android.R.drawable.ic_lock_silent_mode_off : android.R.drawable.ic_lock_silent_mode);
    }

    @Override
    public void onBarcodeDetected(Barcode barcode) {
        activityRef.get().runOnUiThread(() -> {
            SPUtils.getInstance().put("bc_raw", barcode.rawValue);
            SPUtils.getInstance().put("bc_value", barcode.format);
            if (SPUtils.getInstance().getBoolean("sound")) {
                if (beep == null) beep = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                beep.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            }
            Vibrator vibrator = (Vibrator) activityRef.get().getSystemService(Context.VIBRATOR_SERVICE);
            if (SPUtils.getInstance().getBoolean("vibration") && vibrator != null) {
                vibrator.vibrate(200);
            }
            ((MainActivity) activityRef.get()).showFragment(ScannedBarcodeInfoFragment.newInstance(null));
        });
    }

    @Override
    public void onDestroy() {
        if (beep != null) beep.release();
        super.onDestroy();
    }

    @Override
    public void onBarcodesDetected(Barcode detection, List<BarcodeGraphic> barcodeGraphics) {
        onBarcodeDetected(detection);
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.showShort(message);
    }
}
