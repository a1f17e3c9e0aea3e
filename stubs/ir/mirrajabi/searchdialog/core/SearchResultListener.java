// Stand-in for ir.mirrajabi search-dialog's SearchResultListener
// (ir.mirrajabi.searchdialog.core.SearchResultListener): only the member this app uses; not the real library.
// It must stay a single-method interface (the app casts a lambda to it).
package ir.mirrajabi.searchdialog.core;

public interface SearchResultListener<T> {

    /**
     * Called when a row is tapped: {@code item} is the tapped item and {@code position} its index in the list
     * given to the dialog (not in the filtered list).
     */
    void onSelected(BaseSearchDialogCompat dialog, T item, int position);
}
