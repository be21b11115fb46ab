package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

public class u0 extends oe {

    @Override
    public void H(Dialog dialog, int style) {
        // Dialogs that are not t0 are passed to super unchanged.
        if (!(dialog instanceof t0)) {
            super.H(dialog, style);
            return;
        }

        t0 compatDialog = (t0) dialog;
        // Styles other than 1, 2 and 3 change nothing here. Style 3 makes the window ignore focus
        // and touches.
        switch (style) {
            case 3:
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // falls through: this style also drops the title
            case 1:
            case 2:
                compatDialog.d(1);
        }
    }

    @Override
    public Dialog z(Bundle savedInstanceState) {
        // Uses the current context and x().
        return new t0(getContext(), x());
    }
}
