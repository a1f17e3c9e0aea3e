// Stand-in for the Zebra Link-OS SDK's ZebraPrinterLanguageUnknownException
// (com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException): a plain checked exception, written from how
// this app catches it; not the real library. The stand-in printer always speaks ZPL, so it is never thrown.
package com.zebra.sdk.printer;

public class ZebraPrinterLanguageUnknownException extends Exception {

    private static final long serialVersionUID = 1L;

    public ZebraPrinterLanguageUnknownException(String message) {
        super(message);
    }
}
