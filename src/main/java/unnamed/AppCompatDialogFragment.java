package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class AppCompatDialogFragment extends DialogFragment {

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Dialogs that are not AppCompatDialog are passed to super unchanged.
        if (!(dialog instanceof AppCompatDialog)) {
            super.setupDialog(dialog, style);
            return;
        }

        AppCompatDialog compatDialog = (AppCompatDialog) dialog;
        // Styles other than STYLE_NO_INPUT, STYLE_NO_TITLE and STYLE_NO_FRAME change nothing here.
        // STYLE_NO_INPUT makes the window ignore focus and touches.
        switch (style) {
            case STYLE_NO_INPUT:
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // falls through: this style also drops the title
            case STYLE_NO_TITLE:
            case STYLE_NO_FRAME:
                compatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }
}
