// Stands in for material-dialogs' DialogAction: which button of the dialog.
package com.afollestad.materialdialogs;

public enum DialogAction { POSITIVE, NEUTRAL, NEGATIVE }
