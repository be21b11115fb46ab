/*
 * Binds the views of a web-page screen to the activity's fields. The constructor finds a back
 * image, a progress bar, a title text and an AdvancedWebView by id in the given root view and
 * stores each one in the target activity. unbind clears those fields again. The base binding is
 * set up before these lookups and torn down after these fields are cleared, so the parent's
 * bindings cover the whole lifetime of this binding.
 */
package com.app.base.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.microapp.qrscanner.R;

import im.delight.android.webview.AdvancedWebView;

import butterknife.internal.Utils;

public class WebActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public WebActivity target;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mHistoryBackImg = Utils.findRequiredViewAsType(source, R.id.history_back_img, "field 'mHistoryBackImg'", ImageView.class);
    target.mPolicyProBar = Utils.findRequiredViewAsType(source, R.id.policy_pro_bar, "field 'mPolicyProBar'", ProgressBar.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'mTitleTxt'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoryBackImg = null;
    target.mPolicyProBar = null;
    target.mTitleTxt = null;
    target.mWebView = null;

    super.unbind();
  }
}
