// Stands in for the maker's library language switcher: picks among the languages the app ships strings for.
package com.google.android.utils.language;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LanguageUtils;
import com.microapp.qrscanner.R;

import java.util.Locale;

public class LocaleManager {
    /** Languages with a values(-xx) strings file in the app. */
    public static final String[] LANGUAGES = {"en"};

    public static void showLanguageDialog(Activity activity) {
        String[] names = new String[LANGUAGES.length];
        int current = 0;
        for (int i = 0; i < LANGUAGES.length; i++) {
            Locale locale = new Locale(LANGUAGES[i]);
            names[i] = locale.getDisplayLanguage(locale);
            if (LANGUAGES[i].equals(Locale.getDefault().getLanguage())) current = i;
        }
        new MaterialDialog.Builder(activity)
                .title(R.string.txt_change_language)
                .items(names)
                .itemsCallbackSingleChoice(current, (dialog, itemView, which, text) -> {
                    setLanguage(LANGUAGES[which]);
                    return true;
                })
                .show();
    }

    public static void setLanguage(String language) {
        LanguageUtils.applyLanguage(new Locale(language));
    }
}
