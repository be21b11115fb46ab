/*
 * Hosts the five-tab main screen. A FragmentNavigator swaps fragments in the content container,
 * and a bottom navigation bar mirrors the selected tab in both directions. It also runs a
 * scan-from-image flow: openImagePicker asks for storage permission and opens a picker, and
 * onActivityResult sends the picked image to a cropper. The cropped bitmap is decoded as a QR
 * code, the result is stored in preferences, and the result fragment is shown once
 * AdsManager.showFullAd reports completion. Navigator state is saved and restored when the
 * activity is recreated, and back presses go to the navigator first.
 */
package com.app.base.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.ui.MainBarcodeHistotyFragment;
import com.app.base.ui.MainBusinessCardFragment;
import com.app.base.ui.MainGenerateFragment;
import com.app.base.ui.MainScanFragment;
import com.app.base.ui.ScannedBarcodeInfoFragment;
import com.app.base.ui.SettingFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;
import com.google.android.utils.base.LMainActivity;
import com.google.android.utils.bus.MessageEvent;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.microapp.qrscanner.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import unnamed.AdListenerUtils;
import com.blankj.utilcode.util.SPUtils;
import unnamed.EventBus;
import unnamed.FragmentNavigator;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import unnamed.QrImageUtils;
import unnamed.Tab;
import unnamed.TabSelectAdapter;
import unnamed.TabSelectListener;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Serves as the navigator's adapter through createFragment and getTabCount, and as its change and
 * selection listener. It is also the listener for selections and reselections on the bottom bar.
 */
public class MainActivity extends LMainActivity implements FragmentNavigator.OnFragmentChangedListener, FragmentNavigator.OnFragmentSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {

    /**
     * Null until initViews runs, which is why onSaveInstanceState checks it before saving.
     */
    public FragmentNavigator fragmentNavigator;

    @BindView(com.microapp.qrscanner.R.id.bottom_navigation_view)
    public BottomNavigationView bottomNavBar;

    /**
     * Sets or clears only the given bits in the window's layout flags, then reapplies the params.
     * For example, flags 0110 with bits 0010 stay 0110 when on and become 0100 when off.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {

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
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // getBoolean returns false for a missing key, so only a launch with no stored "firstTime"
        // turns sound, vibration and history saving on. Later launches skip this block and keep
        // whatever values were stored since.
        if (!SPUtils.getInstance().getBoolean("firstTime")) {
            SPUtils.getInstance().put("sound", true);
            SPUtils.getInstance().put("vibration", true);
            SPUtils.getInstance().put("saveHistory", true);
            SPUtils.getInstance().put("firstTime", true);
        }
        // The navigator places fragments in R.id.content and calls back into this activity to
        // create them and to report changes.
        fragmentNavigator = new FragmentNavigator(getSupportFragmentManager(), R.id.content);
        fragmentNavigator.setAdapter(this);
        fragmentNavigator.setOnFragmentChangedListener(this);
        fragmentNavigator.setOnFragmentSelectedListener(this);
        fragmentNavigator.setRestoreEnabled(true);
        // Position 2 is the scan fragment in createFragment, so the app opens on scanning.
        fragmentNavigator.setDefaultTab(2);
        // Keeps the bottom bar in step when the navigator changes tab. Positions here must match
        // createFragment and onNavigationItemSelected; for example, 3 means item_history and the
        // history fragment in all three places.
        fragmentNavigator.setTabSelectListener(new TabSelectAdapter(new TabSelectListener() {
            @Override
            public void onTabSelected(int position, Tab current) {

                switch (position) {

                    case 0:
                        bottomNavBar.setSelectedItemId(com.microapp.qrscanner.R.id.item_generate);
                        break;
                    case 1:
                        bottomNavBar.setSelectedItemId(com.microapp.qrscanner.R.id.item_card);
                        break;
                    case 2:
                        bottomNavBar.setSelectedItemId(com.microapp.qrscanner.R.id.item_fake_scan);
                        break;
                    case 3:
                        bottomNavBar.setSelectedItemId(com.microapp.qrscanner.R.id.item_history);
                        break;
                    case 4:
                        bottomNavBar.setSelectedItemId(com.microapp.qrscanner.R.id.item_setting);
                        break;
                }
            }
        }));
        fragmentNavigator.restore(0, savedInstanceState);
        // Before Lollipop, vector drawables loaded from resources need this compat switch turned
        // on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        bottomNavBar.setOnNavigationItemSelectedListener(this);
        bottomNavBar.setOnNavigationItemReselectedListener(this);

        applyImmersiveStatusBar();
    }

    /**
     * Shows the cropper's own error message when it supplies an error, and a generic failure
     * string otherwise.
     */
    public final void handleCropError(Intent result) {

        final Throwable cropError = UCrop.getError(result);

        if (cropError != null) {

            ToastUtils.showShort(cropError.getMessage());
        } else {

            ToastUtils.showShort(com.microapp.qrscanner.R.string.abc_failed);
        }
    }

    @Override
    public int getTabCount() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return com.microapp.qrscanner.R.layout.activity_main;
    }

    /**
     * Tapping the item that is already selected refreshes the current tab instead of switching.
     */
    @Override
    public void onNavigationItemReselected(MenuItem item) {

        fragmentNavigator.refreshCurrentTab();
    }

    /**
     * The up arrow appears only when the navigator is below a tab's root fragment. Both the change
     * and the selection callbacks update it, so switching tabs also resets it.
     */
    @Override
    public void onFragmentChanged(Fragment fragment, FragmentNavigator.FragmentState state) {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(!fragmentNavigator.isRootFragment());
        }
    }

    @Override
    public void onFragmentSelected(Fragment fragment, int position) {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(!fragmentNavigator.isRootFragment());
        }
    }

    /**
     * Builds a new fragment for positions 0 to 4; any other position falls through to
     * IllegalArgumentException.
     */
    @Override
    public Fragment createFragment(int position) {

        switch (position) {

            case 0:
                return MainGenerateFragment.newInstance();
            case 1:
                return MainBusinessCardFragment.newInstance();
            case 2:
                return MainScanFragment.newInstance();
            case 3:
                return MainBarcodeHistotyFragment.newInstance();
            case 4:
                return SettingFragment.newInstance();
        }

        throw new IllegalArgumentException();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Every MainScanFragment currently in the fragment manager gets the result first, whatever
        // the request code; this activity then handles its own codes.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {

            if (fragment instanceof MainScanFragment)
                fragment.onActivityResult(requestCode, resultCode, intent);
        }

        if (resultCode == Activity.RESULT_OK) {

            // 9999 is the request code openImagePicker uses. The picked URI is sent to the cropper
            // rather than decoded directly.
            if (requestCode == 9999) {

                Uri resultUri = intent.getData();
                if (resultUri != null) {
                    startCrop(resultUri);
                } else
                    ToastUtils.showShort(com.microapp.qrscanner.R.string.abc_failed);
            } else if (requestCode == UCrop.REQUEST_CROP && intent != null) {

                Uri resultUri = UCrop.getOutput(intent);

                // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, halving
                // memory for the cropped image; the decoder derives only luminance from it anyway.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;

                Bitmap bitmap = BitmapFactory.decodeFile(new File(resultUri.getPath()).getAbsolutePath(), options);
                decodeQrFromBitmap(bitmap);
            }
        }

        // Checked separately from RESULT_OK, so a cropper failure shows a toast whatever the
        // request code.
        if (resultCode == UCrop.RESULT_ERROR) {

            handleCropError(intent);
        }
    }

    /**
     * A null bitmap, such as from a failed decode, is ignored without any message. Otherwise every
     * pixel is copied into one int array of width times height entries, with a stride equal to the
     * width; a 640 by 480 crop gives 307200 entries. The pixels are turned into luminance,
     * binarized, and read by a QR-only reader, so other barcode formats are not found.
     */
    public final void decodeQrFromBitmap(final Bitmap bitmap) {

        if (bitmap != null) {

            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

            LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader codeReader = new QRCodeReader();
            try {
                Result result = codeReader.decode(binaryBitmap);
                handleScanResult(result);
            } catch (FormatException | ChecksumException | NotFoundException e) {

                // Any read failure is logged and then shown as a snackbar on the activity's
                // content view, asking for a correctly formatted image.
                e.printStackTrace();

                final View view = findViewById(android.R.id.content);
                QrImageUtils.showSnackbarRes(view, com.microapp.qrscanner.R.string.please_choose_correctly_format);
            }
        }
    }

    /**
     * Stores the decoded text under "bc_raw" and the format's enum ordinal under "bc_value". The
     * ordinal depends on BarcodeFormat's declaration order, so anything reading it must map it
     * back with the same enum.
     */
    public void handleScanResult(Result rawResult) {

        SPUtils.getInstance().put("bc_raw", rawResult.getText());
        SPUtils.getInstance().put("bc_value", rawResult.getBarcodeFormat().ordinal());
        AdsManager.showFullAd(MainActivity.this, 2, new FullAdListener() {

            @Override
            public void onAdCompleted(int code) {

                // The result fragment opens only from onAdCompleted, whatever code the ad call
                // reports.
                showFragment(ScannedBarcodeInfoFragment.newInstance(null));
            }

            @Override
            public void onAdClosed() {

                // The remaining callbacks only pass this listener on to AdListenerUtils and leave
                // navigation alone.
                AdListenerUtils.notifyAdClosed(this);
            }

            @Override
            public void onAdLoaded() {

                AdListenerUtils.notifyAdLoaded(this);
            }

            @Override
            public void onAdShown() {

                AdListenerUtils.notifyAdShown(this);
            }

            @Override
            public void onAdFailed() {

                AdListenerUtils.notifyAdFailed(this);
            }
        });
    }

    /**
     * Goes through the navigator, so its change callback and the up-arrow logic see the new
     * fragment.
     */
    public void showFragment(final Fragment fragment) {

        fragmentNavigator.replaceFragment(fragment);
    }

    public void openImagePicker(boolean fromGallery) {

        // The picker opens only after storage permission is granted; on denial nothing is opened
        // and no message is shown.
        PermissionUtils request = PermissionUtils.permission(PermissionConstants.STORAGE);
        request.callback(new PermissionUtils.SimpleCallback() {

            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
                }

                // Request code 9999 ties this result to the crop step in onActivityResult.
                startActivityForResult(Intent.createChooser(intent, getString(com.microapp.qrscanner.R.string.txt_open_image)), 9999);
            }

            @Override
            public void onDenied() {

            }
        });

        request.request();
    }

    /**
     * Crop output always goes to the same cache file named "result", so each crop writes over the
     * last one. Free-style cropping lets the frame be resized around the code. The cropper reports
     * back to onActivityResult under UCrop.REQUEST_CROP.
     */
    public final void startCrop(Uri uri) {

        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(true);
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "result"))).withOptions(options).start(this);
    }

    @Override
    public void onBackPressed() {

        // The navigator gets the first chance at the press; the activity falls back to super only
        // when the navigator returns false.
        if (!fragmentNavigator.handleBackPress()) {

            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow does not pop a fragment. It starts a fresh MainActivity with no saved state
        // and finishes this one, so navigation starts over.
        if (id == android.R.id.home) {

            Intent intent = new Intent(MainActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else {

            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (fragmentNavigator != null) {
            // Navigator state goes into the same bundle that initViews later passes to restore.
            fragmentNavigator.saveState(outState);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Maps each menu item to the tab index that TabSelectListener maps back, so the two
        // switches must change together.
        switch (item.getItemId()) {

            case com.microapp.qrscanner.R.id.item_generate:
                fragmentNavigator.selectTab(0);
                break;

            case com.microapp.qrscanner.R.id.item_card:
                fragmentNavigator.selectTab(1);
                break;

            case com.microapp.qrscanner.R.id.item_fake_scan:
                fragmentNavigator.selectTab(2);
                break;

            case com.microapp.qrscanner.R.id.item_history:
                fragmentNavigator.selectTab(3);
                break;

            case com.microapp.qrscanner.R.id.item_setting:
                fragmentNavigator.selectTab(4);
                break;
        }

        // Always returns true, so the bar marks the tapped item as selected, even for an ID that
        // matches no case.
        return true;
    }

    /**
     * On KitKat alone the status bar is made translucent, and from KitKat on the layout extends
     * beneath it. From Lollipop the translucent flag is cleared before a solid color is set,
     * because the status bar color has no effect while that flag is on.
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
            getWindow().setStatusBarColor(getResources().getColor(com.microapp.qrscanner.R.color.status_bar_color));
        }
    }

    /**
     * Wraps the clicked view in a MessageEvent and posts it under the "buttonClick" key for any
     * subscriber to that key.
     */
    public void buttonClick(View view) {

        EventBus.post("buttonClick", new MessageEvent(view));
    }

    /**
     * Wired to item_scan by MainActivity_ViewBinding. Selecting item_fake_scan fires
     * onNavigationItemSelected, which switches to tab 2.
     */
    @OnClick(com.microapp.qrscanner.R.id.item_scan)
    public void scanQR(View view) {

        bottomNavBar.setSelectedItemId(com.microapp.qrscanner.R.id.item_fake_scan);
    }
}
