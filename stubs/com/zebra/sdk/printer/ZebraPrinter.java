// Stand-in for the Zebra Link-OS SDK's ZebraPrinter interface (com.zebra.sdk.printer.ZebraPrinter): only the
// members this app calls, written from how the app calls them; not the real library.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.ConnectionException;

/** A printer reached over an open connection (made by {@link ZebraPrinterFactory#getInstance}). */
public interface ZebraPrinter {

    /**
     * The printer's state. The stand-in printer (a folder, see BluetoothConnection) is ready unless the folder
     * holds a file named {@code head-open}, {@code paused} or {@code paper-out}.
     */
    PrinterStatus getCurrentStatus() throws ConnectionException;

    /**
     * Names of the files stored on the printer whose extension is one of {@code extensions} (case-insensitive),
     * each as the printer names it, with its drive: {@code "E:" + file name} (e.g. {@code E:SHELF.ZPL}),
     * sorted by name. Here: the regular files of the printer folder, except the output file.
     */
    String[] retrieveFileNames(String[] extensions) throws ConnectionException;
}
