package com.app.base.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.microapp.qrscanner.R;

import butterknife.internal.Utils;

/**
 * Binds the views of a GenerateResultActivity from its layout into the activity's fields on
 * construction, clears them on unbind, and chains to the base binding both times.
 */
public class GenerateResultActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  public GenerateResultActivity activity;

  public GenerateResultActivity_ViewBinding(GenerateResultActivity activity, View source) {
    // The base binding runs first, before this subclass assigns its own fields.
    super(activity, source);
    this.activity = activity;
    // Each lookup fails if the id is absent under source or the view is not of the given class;
    // the quoted description names the field in that failure.
    activity.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", TextView.class);
    activity.mCopyLayout = Utils.findRequiredViewAsType(source, R.id.copy_layout, "field 'mCopyLayout'", RelativeLayout.class);
    activity.mGenerateBarcodeImg = Utils.findRequiredViewAsType(source, R.id.generate_barcode_img, "field 'mGenerateBarcodeImg'", ImageView.class);
    activity.mGenerateBtn = Utils.findRequiredViewAsType(source, R.id.generate_btn, "field 'mGenerateBtn'", TextView.class);
    activity.mGenerateQRImg = Utils.findRequiredViewAsType(source, R.id.generate_qr_img, "field 'mGenerateQRImg'", ImageView.class);
    activity.mScannedText = Utils.findRequiredViewAsType(source, R.id.scanned_text, "field 'mScannedText'", TextView.class);
    activity.mShareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'mShareLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GenerateResultActivity activity = this.activity;
    // A second unbind finds the reference already null and fails rather than clearing twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields so any later call trips the check above.
    this.activity = null;
    activity.mBottomBtn = null;
    activity.mCopyLayout = null;
    activity.mGenerateBarcodeImg = null;
    activity.mGenerateBtn = null;
    activity.mGenerateQRImg = null;
    activity.mScannedText = null;
    activity.mShareLayout = null;
    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
