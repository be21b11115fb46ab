/*
 * Static helpers for a QR scanner: ZXing encoding of text into black-and-white bitmaps, an
 * optional caption strip below the image, sharing text or image files through intents, and
 * snackbar and status-bar styling. Encoding calls chain from encodeBitmap to encodeBitmapWithHints
 * to encodeBitmapFull, which hands off to addTextToBitmap when a caption is asked for.
 * showImageOptions ties the parts together: it lets the user save and share the image, share the
 * text, or search the store for it.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.base.activities.WrapActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.microapp.qrscanner.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class QrImageUtils {
    /**
     * Opens a system chooser for a plain-text send, titled with the abc_share string.
     */
    public static void shareText(String text) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        ActivityUtils.startActivity(Intent.createChooser(sharingIntent, StringUtils.getString(R.string.abc_share)));
    }

    public static void shareFiles(List<File> files, Context context) {
        // Delegates to shareMultipleFiles with the same list and context.
        shareMultipleFiles(files, context);
    }

    /**
     * Returns a new bitmap textSize + 2*margin taller, with the text centered below the image.
     * The input comes back unchanged when the text is empty. The result is null when the bitmap is
     * null, has a zero dimension, or drawing throws. Example: 300x300, size 40, margin 20 gives
     * 300x380 with the baseline at y = 300 + 20 + 20 = 340.
     */
    public static Bitmap addTextToBitmap(Bitmap image, String text, int textSize, int color, int margin) {
        if (image == null) {
            return null;
        }
        if (TextUtils.isEmpty(text)) {
            return image;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        Bitmap bmOverlay = null;
        if (w > 0 && h > 0) {
            bmOverlay = Bitmap.createBitmap(w, h + textSize + (margin * 2), Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(bmOverlay);
                canvas.drawBitmap(image, 0.0f, 0.0f, null);
                TextPaint paint = new TextPaint();
                paint.setTextSize(textSize);
                paint.setColor(color);
                paint.setTextAlign(Paint.Align.CENTER);
                // With center alignment, x = w / 2 is the horizontal middle; integer division
                // drops the half pixel for odd widths, e.g. 301 gives 150.
                canvas.drawText(text, w / 2, (h + (textSize / 2)) + margin, paint);
                canvas.save();
                canvas.restore();
            } catch (Exception e) {
                e.printStackTrace();
                bmOverlay = null;
            }
        }
        return bmOverlay;
    }

    /**
     * A WriterException is printed and turned into null, so callers check for null rather than
     * catch.
     */
    public static Bitmap encodeBitmap(String contents, BarcodeFormat format, int width, int height) {
        try {
            return encodeBitmapWithHints(contents, format, width, height, null);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Passes the hints through and, unlike encodeBitmap, lets WriterException propagate.
     */
    public static Bitmap encodeBitmapWithHints(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // Defaults: no caption, 40 px text, black.
        return encodeBitmapFull(contents, format, width, height, hints, false, 40, Color.BLACK);
    }

    public static Bitmap encodeBitmapFull(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints, boolean withText, int textSize, int textColor) throws WriterException {
        // Null or empty contents return null before any encoding is tried.
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        int offset;
        BitMatrix result = new MultiFormatWriter().encode(contents, format, width, height, hints);
        // Dimensions are read back from the matrix because the writer can return a size other than
        // the one requested.
        int width2 = result.getWidth();
        int height2 = result.getHeight();
        int[] pixels = new int[(width2 * height2)];
        for (int y = 0; y < height2; y++) {
            offset = y * width2;
            for (int x = 0; x < width2; x++) {
                // Set modules are black and unset ones white. Rows are stored row-major, so at
                // width 200, (5, 2) lands at index 405.
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 takes four bytes per pixel, so 200x200 needs 160,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
        // The stride equals width2, matching the row-major fill above.
        bitmap.setPixels(pixels, 0, width2, 0, 0, width2, height2);
        if (withText) {
            // The caption margin is half the text size: size 40 gives margin 20, so the bitmap
            // grows by 40 + 2*20 = 80 pixels.
            return addTextToBitmap(bitmap, contents, textSize, textColor, textSize / 2);
        }
        return bitmap;
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // Window.setStatusBarColor exists only from Lollipop on, so older devices skip it;
        // colorRes is a color resource id resolved through ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    public static String formatTimestamp(long timestamp) {
        // Gives a compact 15-character stamp with a T between date and time, in the device locale
        // and time zone.
        return new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault()).format(new Date(timestamp));
    }

    public static void shareMultipleFiles(List<File> files, Context context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, StringUtils.getString(R.string.txt_here_are_some_files));
        shareIntent.setType("image/*");
        ArrayList<Uri> fileUris = new ArrayList<>();
        for (File file : files) {
            Uri imageUri;
            // Before Lollipop a plain file URI is shared; later versions go through a FileProvider
            // whose authority is the package name plus ".provider", which must match a provider
            // declared for the app.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                imageUri = Uri.fromFile(new File(file.getAbsolutePath()));
            } else {
                imageUri = FileProvider.getUriForFile(Utils.getApp(), AppUtils.getAppPackageName() + ".provider", new File(file.getAbsolutePath()));
            }
            fileUris.add(imageUri);
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
        // Launched directly through the given context, with no chooser.
        context.startActivity(shareIntent);
    }

    /**
     * Allows up to five lines of message at 15 sp, sets the action text to 14 sp, then returns the
     * same snackbar for chaining.
     */
    public static Snackbar styleSnackbar(Snackbar snackbar) {
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setMaxLines(5);
        tv.setTextSize(15.0f);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_action)).setTextSize(14.0f);
        return snackbar;
    }

    public static void showSnackbarRes(View view, int resId) {
        new Handler().postDelayed(() -> {
            // LENGTH_INDEFINITE keeps the bar up until its action is tapped.
            // Handler() binds to the calling thread's Looper, so this must be called on a Looper
            // thread. The snackbar is shown 200 ms later.
            Snackbar snackbar = Snackbar.make(view, resId, Snackbar.LENGTH_INDEFINITE);
            // The action has an empty listener, so tapping it only dismisses the bar.
            snackbar.setAction(R.string.abc_got_it, view1 -> {});
            styleSnackbar(snackbar);
            snackbar.show();
        }, 200);
    }

    public static void showSnackbar(View view, String message) {
        // Works like showSnackbarRes but takes a literal message string.
        new Handler().postDelayed(() -> {
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.abc_got_it, view1 -> {});
            styleSnackbar(snackbar);
            snackbar.show();
        }, 200);
    }

    /**
     * Shows a single-choice list of image, text and store search; each choice acts from the
     * selection callback.
     */
    public static void showImageOptions(Context context, Bitmap bitmap, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.txt_select_type);
        String[] saveType = new String[]{context.getString(R.string.txt_image), context.getString(R.string.txt_text), context.getString(R.string.txt_search_our_store)};
        builder.items(saveType);
        builder.itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                switch (which) {
                    case 0:
                        // Saving needs storage permission first; on denial nothing happens.
                        PermissionUtils storageRequest = PermissionUtils.permission(PermissionConstants.STORAGE);
                        storageRequest.callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                ImageStorage imageStorage = new ImageStorage(Utils.getApp());
                                // Each save uses the fixed name scanned_image.jpg in folder
                                // barcodeReaderX on external storage, and the resulting file is
                                // then shared as an image.
                                imageStorage.setFileName("scanned_image.jpg");
                                imageStorage.setFolder("barcodeReaderX");
                                imageStorage.setUseExternalStorage(true);
                                imageStorage.saveBitmap(bitmap);
                                final File file = imageStorage.getFile();
                                // A double-brace anonymous ArrayList holding just this one file.
                                QrImageUtils.shareFiles(new ArrayList<File>() {{
                                    add(file);
                                }}, context);
                            }

                            @Override
                            public void onDenied() {

                            }
                        });
                        storageRequest.request();
                        break;
                    case 1:
                        shareText(content);
                        break;
                    case 2:
                        // The raw scanned content is used as the store search keyword.
                        WrapActivity.launchSearchWithKeyword(content);
                        break;
                }
                return false;
            }
        });
        builder.show();
    }
}
