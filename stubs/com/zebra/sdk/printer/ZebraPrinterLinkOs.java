// Stand-in for the Zebra Link-OS SDK's ZebraPrinterLinkOs interface (com.zebra.sdk.printer.ZebraPrinterLinkOs):
// only the member this app calls (getCurrentStatus, inherited from ZebraPrinter); not the real library.
package com.zebra.sdk.printer;

/** A Link-OS printer. The stand-in factory never makes one (createLinkOsPrinter returns null). */
public interface ZebraPrinterLinkOs extends ZebraPrinter {
}
