/*
 * Binds the scanned-code detail views into a ScannedBarcodeInfoFragment and later removes those
 * bindings. The constructor looks up nine views by id in the given root and assigns each to a
 * fragment field. Clicks on the text and on the back image go to the fragment's one OnClick, which
 * has to branch on the view id. Those two views are kept here so unbind can clear their listeners
 * after nulling all nine fields. unbind is valid once, after construction.
 */
package com.app.base.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.microapp.qrscanner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScannedBarcodeInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind then throws.
   */
  public ScannedBarcodeInfoFragment target;

  public View scannedTxtView;

  public View historyBackView;

  public ScannedBarcodeInfoFragment_ViewBinding(final ScannedBarcodeInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mProductTypeImg = Utils.findRequiredViewAsType(source, R.id.product_type_img, "field 'mProductTypeImg'", ImageView.class);
    target.mScannedImg = Utils.findRequiredViewAsType(source, R.id.scanned_img, "field 'mScannedImg'", ImageView.class);
    // This view is both stored as a typed field and given a click listener, so it is looked up
    // once and cast separately.
    view = Utils.findRequiredView(source, R.id.scanned_txt, "field 'mScannedTxt' and method 'OnClick'");
    target.mScannedTxt = Utils.castView(view, R.id.scanned_txt, "field 'mScannedTxt'", TextView.class);
    scannedTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // A missing id, or a view of a different class, throws here at bind time.
    target.mTimeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'mTimeTxt'", TextView.class);
    target.mTypeTxt = Utils.findRequiredViewAsType(source, R.id.type_txt, "field 'mTypeTxt'", TextView.class);
    target.mWebCardLayout = Utils.findRequiredViewAsType(source, R.id.web_card_layout, "field 'mWebCardLayout'", CardView.class);
    target.mWebProBar = Utils.findRequiredViewAsType(source, R.id.web_pro_bar, "field 'mWebProBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.history_back_img, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.history_back_img, "field 'ivBack'", ImageView.class);
    historyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ScannedBarcodeInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductTypeImg = null;
    target.mScannedImg = null;
    target.mScannedTxt = null;
    target.mTimeTxt = null;
    target.mTypeTxt = null;
    target.mWebCardLayout = null;
    target.mWebProBar = null;
    target.mWebView = null;
    target.ivBack = null;

    // Detaching the listeners stops clicks from reaching the fragment after its fields are
    // cleared.
    scannedTxtView.setOnClickListener(null);
    scannedTxtView = null;
    historyBackView.setOnClickListener(null);
    historyBackView = null;
  }
}
