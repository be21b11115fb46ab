// Stands in for uCrop's UCrop: starts the crop screen (UCropActivity) for a picture and reads its result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_FREE_STYLE_CROP = "com.yalantis.ucrop.FreeStyleCrop";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source).putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        intent.putExtra(EXTRA_FREE_STYLE_CROP, options.freeStyleCrop);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        // A null result gives null here, whereas uCrop's getError expects a non-null Intent.
        return result == null ? null : (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * Holds only the free-style flag, while uCrop's Options carry many more settings.
     */
    public static class Options {
        boolean freeStyleCrop;

        public void setFreeStyleCropEnabled(boolean enabled) {
            freeStyleCrop = enabled;
        }
    }
}
