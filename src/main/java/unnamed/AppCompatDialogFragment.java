package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class u0 extends DialogFragment {

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Dialogs that are not AppCompatDialog are passed to super unchanged.
        if (!(dialog instanceof AppCompatDialog)) {
            super.setupDialog(dialog, style);
            return;
        }

        AppCompatDialog compatDialog = (AppCompatDialog) dialog;
        // Styles other than 1, 2 and 3 change nothing here. Style 3 makes the window ignore focus
        // and touches.
        switch (style) {
            case 3:
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // falls through: this style also drops the title
            case 1:
            case 2:
                compatDialog.supportRequestWindowFeature(1);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the current context and getTheme().
        return new AppCompatDialog(getContext(), getTheme());
    }
}
