/*
 * Shows a web page in an AdvancedWebView, with a scrolling title and a back button. The URL comes
 * from the SEARCH_URL intent extra and falls back to a fixed privacy policy page. The activity
 * listens to the web view's page events and hides the progress bar once a page finishes. It
 * forwards lifecycle calls, activity results and back presses to the web view, so the web view can
 * manage its own state.
 */
package com.app.base.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.utils.base.LBaseSupportActivity;
import com.microapp.qrscanner.R;

import im.delight.android.webview.AdvancedWebView;

public class WebActivity extends LBaseSupportActivity implements AdvancedWebView.Listener {

    @BindView(R.id.webview)
    public AdvancedWebView mWebView;

    @BindView(R.id.history_back_img)
    public ImageView mHistoryBackImg;
    @BindView(R.id.title_txt)
    public TextView mTitleTxt;
    @BindView(R.id.policy_pro_bar)
    public ProgressBar mPolicyProBar;

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        applyImmersiveStatusBar();

        // Registers this activity for page callbacks; of these, only onPageFinished acts.
        mWebView.setListener(this, this);
        // scroll text
        mTitleTxt.setSelected(true);

        Intent intent = getIntent();
        if (intent != null) {
            // The title shows the raw URL when the extra is present, and the privacy policy string
            // otherwise.
            if (intent.getStringExtra("SEARCH_URL") != null) {
                mWebView.loadUrl(intent.getStringExtra("SEARCH_URL"));
                mTitleTxt.setText(intent.getStringExtra("SEARCH_URL"));
            } else {
                mWebView.loadUrl("https://policy.example/privacy");
                mTitleTxt.setText(R.string.txt_privacy_policy);
            }
        }

        mHistoryBackImg.setOnClickListener(v -> {
            onBackClicked(v);
        });
    }

    /**
     * Same flag toggle as in MainActivity: or-ing sets the bits, and and-ing with their complement
     * clears them, leaving other flags unchanged.
     */
    public void setWindowFlag(Activity activity, final int bits, boolean on) {

        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (on) {
            layoutParams.flags |= bits;
        } else {
            layoutParams.flags &= ~bits;
        }
        window.setAttributes(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    /**
     * KitKat alone gets a translucent status bar, and KitKat and later lay out beneath it.
     * Lollipop and later clear that flag again and paint the status bar color instead.
     */
    public final void applyImmersiveStatusBar() {

        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= android.os.Build.VERSION_CODES.KITKAT
                && currentApiVersion < android.os.Build.VERSION_CODES.LOLLIPOP) {

            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (currentApiVersion >= android.os.Build.VERSION_CODES.KITKAT) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (currentApiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passed on so the web view can receive the results of requests it started.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // super, which finishes the activity, runs only when the web view returns true; otherwise
        // the web view has handled the press itself.
        if (mWebView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before the activity's own destroy runs.
        mWebView.onDestroy();
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        // Paused before the activity's own pause and, in onResume, resumed after the activity's
        // own resume, mirroring lifecycle order.
        mWebView.onPause();
        super.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {
        // Hidden after the first finished page and never shown again for later loads.
        mPolicyProBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }
}
