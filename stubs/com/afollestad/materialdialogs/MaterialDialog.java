// Stands in for material-dialogs' MaterialDialog and its Builder, shown as an androidx AlertDialog.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    protected MaterialDialog(Context context) {
        super(context);
    }

    public Button getActionButton(DialogAction which) {
        return getButton(which == DialogAction.POSITIVE ? BUTTON_POSITIVE : which == DialogAction.NEGATIVE ? BUTTON_NEGATIVE : BUTTON_NEUTRAL);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText;
        private View customView;
        private CharSequence[] items;
        private int selectedIndex;
        private ListCallbackSingleChoice listCallback;
        private SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int res) {
            return title(context.getString(res));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int res) {
            return content(context.getString(res));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int res) {
            positiveText = context.getString(res);
            return this;
        }

        public Builder negativeText(int res) {
            negativeText = context.getString(res);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        /**
         * wrapInScrollView is ignored here; in material-dialogs, passing true wraps the custom
         * view in a ScrollView.
         */
        public Builder customView(View view, boolean wrapInScrollView) {
            customView = view;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            listCallback = callback;
            return this;
        }

        public MaterialDialog show() {
            final MaterialDialog dialog = new MaterialDialog(context);
            if (title != null) dialog.setTitle(title);
            if (content != null) dialog.setMessage(content);
            if (items != null) {
                ListView list = new ListView(context);
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
                list.setItemChecked(selectedIndex, true);
                list.setOnItemClickListener((parent, view, position, id) -> {
                    dialog.dismiss();
                    // The callback's boolean result is ignored here; in material-dialogs that
                    // result decides whether the tapped choice is accepted.
                    if (listCallback != null) listCallback.onSelection(dialog, view, position, items[position]);
                });
                dialog.setView(list);
            } else if (customView != null) {
                dialog.setView(customView);
            }
            if (positiveText != null) dialog.setButton(BUTTON_POSITIVE, positiveText, (d, w) -> {
                if (onPositive != null) onPositive.onClick(dialog, DialogAction.POSITIVE);
            });
            if (negativeText != null) dialog.setButton(BUTTON_NEGATIVE, negativeText, (d, w) -> {
            });
            dialog.show();
            return dialog;
        }
    }
}
