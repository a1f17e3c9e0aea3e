// Stand-in for ir.mirrajabi search-dialog's BaseSearchDialogCompat
// (ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat): the app only calls dismiss() on it (inherited from
// android.app.Dialog); not the real library.
package ir.mirrajabi.searchdialog.core;

import android.app.Dialog;
import android.content.Context;

/** Base of the search dialogs: a plain android.app.Dialog. */
public abstract class BaseSearchDialogCompat extends Dialog {

    protected BaseSearchDialogCompat(Context context) {
        super(context);
    }
}
