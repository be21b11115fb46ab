/*
 * Lets the user toggle scan preferences, clear stored history, and reach app actions such as
 * purchase, sharing, rating and language. initData first shows each stored flag on its switch and
 * only then attaches listeners that write changes back. Because of that order, setting the initial
 * state neither writes nor vibrates. Deleting history goes through a confirmation dialog whose yes
 * button runs clearAllHistory.
 */
package com.app.base.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activities.WrapActivity;
import com.app.base.database.ScanDatabase;
import com.google.android.utils.MyUtils;
import com.google.android.utils.base.LBaseFragment;
import com.google.android.utils.base.LBaseSupportActivity;
import com.google.android.utils.language.LocaleManager;
import com.microapp.qrscanner.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.ImageStorage;
import com.blankj.utilcode.util.SPUtils;

/**
 * Settings screen. Each switch mirrors a boolean stored in SPUtils under the key it
 * writes.
 */
public class SettingFragment extends LBaseFragment {

  @BindView(R.id.switch_vibration) public SwitchCompat mVibrationSwitch;
  @BindView(R.id.switch_sound) public SwitchCompat mSoundSwitch;
  @BindView(R.id.switch_copy) public SwitchCompat mCopySwitch;
  @BindView(R.id.switch_web) public SwitchCompat mWebSwitch;
  @BindView(R.id.switch_save_history) public SwitchCompat mSaveHistorySwitch;

  public static SettingFragment newInstance() {
    return new SettingFragment();
  }

  @OnClick({R.id.tv_get_pro, R.id.tv_search, R.id.tv_share, R.id.tv_delete_history, R.id.tv_rate_us, R.id.tv_change_language})
  public void OnClick(View view) {
    // One handler serves six views; an id not listed in the switch does nothing.
    switch (view.getId()) {
      // The host activity must be an LBaseSupportActivity, or the cast below fails.
      case R.id.tv_get_pro:
        ((LBaseSupportActivity) activityRef.get())
          .getPremiumHelper()
          .showPurchase(false);
        break;
      case R.id.tv_search:
        WrapActivity.launchSearch();
        break;
      case R.id.tv_share:
        MyUtils.shareApp(activityRef.get());

        break;
      case R.id.tv_delete_history:
        showDeleteConfirmDialog();
        break;
      case R.id.tv_rate_us:
        MyUtils.showRateDialog(activityRef.get(), R.drawable.app_icon);
        break;
      case R.id.tv_change_language:
        LocaleManager.showLanguageDialog(activityRef.get());
        break;
    }
  }

  /**
   * Empties the scan, generated and card tables, then the barcodeReaderX image folder. The dialog
   * and action parameters are unused and exist only to fit the positive-button callback.
   */
  private void clearAllHistory(MaterialDialog dialog, DialogAction action) {
    ScanDatabase.getInstance().scanDataDao().deleteAllScans();
    ScanDatabase.getInstance().scanDataDao().deleteAllGenerates();
    ScanDatabase.getInstance().scanDataDao().deleteAllCards();
    ImageStorage storage = new ImageStorage(activityRef.get());
    storage.setFolder("barcodeReaderX");
    storage.clearFolder();
  }

  private void onVibrationChanged(CompoundButton buttonView, boolean isChecked) {
    // Vibration fires only when the switch turns on, as a sample of the feedback; turning it off
    // just stores false.
    if (isChecked) {
      vibrate();
      SPUtils.getInstance().put("vibration", true);
    } else {
      SPUtils.getInstance().put("vibration", false);
    }
  }

  @Override
  public void initData(Bundle bundle) {
    // A key that was never stored reads as false, so every switch starts off on first run.
    mVibrationSwitch.setChecked(SPUtils.getInstance().getBoolean("vibration"));
    mSoundSwitch.setChecked(SPUtils.getInstance().getBoolean("sound"));
    mCopySwitch.setChecked(SPUtils.getInstance().getBoolean("autoCopy"));
    mWebSwitch.setChecked(SPUtils.getInstance().getBoolean("webSearch"));
    mSaveHistorySwitch.setChecked(SPUtils.getInstance().getBoolean("saveHistory"));

    // Listeners are attached after the setChecked calls above. In the reverse order, the initial
    // sync would write each value back and would vibrate when vibration is enabled.
    mVibrationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onVibrationChanged(buttonView, isChecked));

    mSoundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().put("sound", isChecked));

    mCopySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().put("autoCopy", isChecked));

    mWebSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().put("webSearch", isChecked));

    mSaveHistorySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().put("saveHistory", isChecked));
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_settings;
  }

  public final void showDeleteConfirmDialog() {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(activityRef.get());
    builder.content(getString(R.string.msg_confirm_delete));
    builder.positiveText(android.R.string.yes);
    // Only yes clears data; no has no callback.
    builder.onPositive((dialog, action) -> clearAllHistory(dialog, action));
    builder.negativeText(android.R.string.no);
    builder.show();
  }

  public final void vibrate() {
    Vibrator vibrator = (Vibrator) activityRef.get().getSystemService(Context.VIBRATOR_SERVICE);
    // API 26 and above use VibrationEffect, and older versions use the millisecond overload; both
    // vibrate for 500 ms.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
    } else {
      //noinspection deprecation
      vibrator.vibrate(500);
    }
  }
}
