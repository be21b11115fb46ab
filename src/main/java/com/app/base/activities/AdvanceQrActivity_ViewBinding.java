/*
 * Binds the views of the advanced QR screen's layout into the activity's fields and clears them
 * again on unbind. The constructor lets the parent binding attach its own views, then looks up
 * each view by resource id and casts it to the field's type. A missing id or a wrong widget type
 * fails at bind time. unbind works once per binding: it nulls the stored activity, blanks every
 * field set in the constructor, and then hands off to the parent.
 */
package com.app.base.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.microapp.qrscanner.R;

import butterknife.internal.Utils;

public class AdvanceQrActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  /**
   * Set in the constructor and nulled on the first unbind; a null value marks the binding as
   * already cleared.
   */
  public AdvanceQrActivity target;

  /**
   * Each lookup searches source, the root view passed in. The field-name string is only used in
   * the exception message when a lookup fails.
   */
  public AdvanceQrActivity_ViewBinding(AdvanceQrActivity target, View source) {
    super(target, source);

    this.target = target;

    // The class given here must match the widget declared in the layout. If the layout changes
    // this view to another widget type, the cast fails here rather than later when the field is
    // used.
    target.mAdvanceQrScannedRv = Utils.findRequiredViewAsType(source, R.id.advance_qr_scanned_rv, "field 'mAdvanceQrScannedRv'", RecyclerView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'mBackLayout'", ConstraintLayout.class);
    target.mBgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'mBgImg'", ImageView.class);
    target.mBgTxt = Utils.findRequiredViewAsType(source, R.id.bg_txt, "field 'mBgTxt'", TextView.class);
    // Uses the untyped lookup, so mCenterView is held only as a plain View and can be any widget
    // type in the layout.
    target.mCenterView = Utils.findRequiredView(source, R.id.center_view, "field 'mCenterView'");
    target.mColorImg = Utils.findRequiredViewAsType(source, R.id.color_img, "field 'mColorImg'", ImageView.class);
    target.mColorLayout = Utils.findRequiredViewAsType(source, R.id.color_layout, "field 'mColorLayout'", ConstraintLayout.class);
    target.mColorLayoutQr = Utils.findRequiredViewAsType(source, R.id.color_layout_qr, "field 'mColorLayoutQr'", ConstraintLayout.class);
    target.mColorNewTxt = Utils.findRequiredViewAsType(source, R.id.color_new_txt, "field 'mColorNewTxt'", TextView.class);
    target.mColorOne = Utils.findRequiredViewAsType(source, R.id.color_one, "field 'mColorOne'", TextView.class);
    target.mColorTwo = Utils.findRequiredViewAsType(source, R.id.color_two, "field 'mColorTwo'", TextView.class);
    target.mColorTxt = Utils.findRequiredViewAsType(source, R.id.color_txt, "field 'mColorTxt'", TextView.class);
    target.mFirstColor = Utils.findRequiredViewAsType(source, R.id.first_color, "field 'mFirstColor'", ImageView.class);
    target.mFirstColorLayout = Utils.findRequiredViewAsType(source, R.id.first_color_layout, "field 'mFirstColorLayout'", ConstraintLayout.class);
    target.mGradColorTxt = Utils.findRequiredViewAsType(source, R.id.grad_color_txt, "field 'mGradColorTxt'", TextView.class);
    target.mLogoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'mLogoImg'", ImageView.class);
    target.mLogoLayout = Utils.findRequiredViewAsType(source, R.id.logo_layout, "field 'mLogoLayout'", ConstraintLayout.class);
    target.mLogoTxt = Utils.findRequiredViewAsType(source, R.id.logo_txt, "field 'mLogoTxt'", TextView.class);
    target.mNonColorImg = Utils.findRequiredViewAsType(source, R.id.non_color_img, "field 'mNonColorImg'", ImageView.class);
    target.mQrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'mQrImg'", ImageView.class);
    target.mQrImgLayout = Utils.findRequiredViewAsType(source, R.id.qr_img_layout, "field 'mQrImgLayout'", ConstraintLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mSaveBtn'", TextView.class);
    target.mSecondColor = Utils.findRequiredViewAsType(source, R.id.second_color, "field 'mSecondColor'", ImageView.class);
    // Unlike first_color_layout, this container is looked up as a RelativeLayout, so its layout
    // tag must stay a RelativeLayout or a subclass.
    target.mSecondColorLayout = Utils.findRequiredViewAsType(source, R.id.second_color_layout, "field 'mSecondColorLayout'", RelativeLayout.class);
    target.mSingleColorTxt = Utils.findRequiredViewAsType(source, R.id.single_color_txt, "field 'mSingleColorTxt'", TextView.class);
    target.mStyleImg = Utils.findRequiredViewAsType(source, R.id.style_img, "field 'mStyleImg'", ImageView.class);
    target.mStyleLayout = Utils.findRequiredViewAsType(source, R.id.style_layout, "field 'mStyleLayout'", ConstraintLayout.class);
    target.mStyleTxt = Utils.findRequiredViewAsType(source, R.id.style_txt, "field 'mStyleTxt'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because the first call has already nulled target.
   */
  @Override
  public void unbind() {
    AdvanceQrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before blanking the fields means even a partly finished unbind blocks
    // a repeat call.
    this.target = null;

    // Each field bound in the constructor is nulled here, so the activity no longer holds
    // references to views from this layout. Any field added to the constructor needs a matching
    // line in this block.
    target.mAdvanceQrScannedRv = null;
    target.mBackBtn = null;
    target.mBackLayout = null;
    target.mBgImg = null;
    target.mBgTxt = null;
    target.mCenterView = null;
    target.mColorImg = null;
    target.mColorLayout = null;
    target.mColorLayoutQr = null;
    target.mColorNewTxt = null;
    target.mColorOne = null;
    target.mColorTwo = null;
    target.mColorTxt = null;
    target.mFirstColor = null;
    target.mFirstColorLayout = null;
    target.mGradColorTxt = null;
    target.mLogoImg = null;
    target.mLogoLayout = null;
    target.mLogoTxt = null;
    target.mNonColorImg = null;
    target.mQrImg = null;
    target.mQrImgLayout = null;
    target.mRadioGroup = null;
    target.mSaveBtn = null;
    target.mSecondColor = null;
    target.mSecondColorLayout = null;
    target.mSingleColorTxt = null;
    target.mStyleImg = null;
    target.mStyleLayout = null;
    target.mStyleTxt = null;

    // The parent is called last: this class clears its own fields first, then the parent clears
    // the ones it bound.
    super.unbind();
  }
}
