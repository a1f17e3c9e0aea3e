// Stand-in for ir.mirrajabi search-dialog's Searchable (ir.mirrajabi.searchdialog.core.Searchable): only the
// member this app uses, written from how the app uses it; not the real library.
package ir.mirrajabi.searchdialog.core;

/** An item the search dialog can list; the dialog shows and filters on its title. */
public interface Searchable {
    String getTitle();
}
