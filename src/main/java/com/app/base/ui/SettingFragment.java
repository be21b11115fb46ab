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
import com.google.android.utils.language.LocaleManager;
import com.microapp.qrscanner.R;

import unnamed.DialogAction;
import unnamed.ImageStorage;
import unnamed.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;

/**
 * Settings screen. Each switch mirrors a boolean stored in PreferenceHelper under the key it
 * writes.
 */
public class SettingFragment extends LBaseFragment {

  @BindView public SwitchCompat mVibrationSwitch;
  @BindView public SwitchCompat mSoundSwitch;
  @BindView public SwitchCompat mCopySwitch;
  @BindView public SwitchCompat mWebSwitch;
  @BindView public SwitchCompat mSaveHistorySwitch;

  public static SettingFragment newInstance() {
    return new SettingFragment();
  }

  @OnClick
  public void OnClick(View view) {
    // Click ids not listed here are ignored.
    switch (view.getId()) {
      case R.id.tv_get_pro:
        activityRef.get()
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
   * Empties the scan, generated and card tables and the "barcodeReaderX" image folder. The dialog
   * arguments are not used.
   */
  private void clearAllHistory(MaterialDialog dialog, DialogAction action) {
    ScanDatabase.getInstance().scanDataDao().deleteAllScans();
    ScanDatabase.getInstance().scanDataDao().deleteAllGenerates();
    ScanDatabase.getInstance().scanDataDao().deleteAllCards();
    ImageStorage im = new ImageStorage(activityRef.get());
    im.setFolder("barcodeReaderX");
    im.clearFolder();
  }

  private void onVibrationChanged(CompoundButton buttonView, boolean isChecked) {
    // Vibration is played only when the switch is turned on, as a sample of the effect.
    if (isChecked) {
      vibrate();
      SPUtils.getInstance().put("vibration", true);
    } else {
      SPUtils.getInstance().put("vibration", false);
    }
  }

  @Override
  public void onInit(Bundle bundle) {
    // Saved values are applied before the listeners are attached. That way, setting the initial
    // state neither rewrites preferences nor triggers a vibration.
    mVibrationSwitch.setChecked(SPUtils.getInstance().getBoolean("vibration"));
    mSoundSwitch.setChecked(SPUtils.getInstance().getBoolean("sound"));
    mCopySwitch.setChecked(SPUtils.getInstance().getBoolean("autoCopy"));
    mWebSwitch.setChecked(SPUtils.getInstance().getBoolean("webSearch"));
    mSaveHistorySwitch.setChecked(SPUtils.getInstance().getBoolean("saveHistory"));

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
    // History is deleted only from the positive button.
    builder.onPositive((dialog, action) -> clearAllHistory(dialog, action));
    builder.negativeText(android.R.string.no);
    builder.show();
  }

  /**
   * Vibrates for 500 ms. VibrationEffect exists from API 26, so older devices use the deprecated
   * long overload.
   */
  public final void vibrate() {
    Vibrator v = (Vibrator) activityRef.get().getSystemService(Context.VIBRATOR_SERVICE);
    if (Build.VERSION.SDK_INT >= 26) {
      v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
    } else {
      //noinspection deprecation
      v.vibrate(500);
    }
  }
}
