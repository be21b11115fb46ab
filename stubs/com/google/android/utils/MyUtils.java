// Stands in for the maker's library helpers: share app, rate dialog, image loading; ads add nothing.
package com.google.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;
import com.microapp.qrscanner.R;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyUtils {

    private static String storeUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, storeUrl(activity));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.abc_share)));
    }

    public static void showRateDialog(Activity activity, int iconRes) {
        new AlertDialog.Builder(activity)
                .setIcon(iconRes)
                .setTitle(R.string.txt_rate_us)
                .setMessage(R.string.msg_rate_us)
                .setPositiveButton(R.string.txt_rate_now, (d, w) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(activity)))))
                .setNegativeButton(R.string.txt_later, null)
                .show();
    }

    public static void showFullAd(Context context, FullAdListener listener) {
        AdsManager.showFullAd(context, 0, listener);
    }

    /** No ads: nothing is inserted. */
    public static void insertAdItem(int index, List<?> items, String tag) {
    }

    /** No ads: nothing is inserted. */
    public static void insertAds(int countSinceLastAd, List<?> items, String tag) {
    }

    public static void loadImage(int res, ImageView view) {
        view.setImageResource(res);
    }

    /** Loads a picture from a URL (http or file) off the main thread into the view. */
    public static void loadImage(String url, ImageView view) {
        Observable.fromCallable(() -> {
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setImageBitmap, e -> { });
    }
}
