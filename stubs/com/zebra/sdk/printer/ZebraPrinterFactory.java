// Stand-in for the Zebra Link-OS SDK's ZebraPrinterFactory (com.zebra.sdk.printer.ZebraPrinterFactory): only
// the members this app calls, written from how the app calls them; not the real library.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

public class ZebraPrinterFactory {

    private ZebraPrinterFactory() {
    }

    /**
     * A printer on an open connection. Throws ConnectionException when the connection is missing or not open.
     * The stand-in printer always speaks ZPL, so ZebraPrinterLanguageUnknownException is declared but not thrown.
     */
    public static ZebraPrinter getInstance(Connection connection)
            throws ConnectionException, ZebraPrinterLanguageUnknownException {
        if (connection == null || !connection.isConnected()) {
            throw new ConnectionException("The connection is not open");
        }
        return new FolderPrinter(connection);
    }

    /** The Link-OS view of a printer, or null when it is not a Link-OS printer; the stand-in printer is not. */
    public static ZebraPrinterLinkOs createLinkOsPrinter(ZebraPrinter printer) {
        return null;
    }
}
