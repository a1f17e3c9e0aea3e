// Stand-in for the Zebra Link-OS SDK's PrinterStatus (com.zebra.sdk.printer.PrinterStatus): only the fields
// this app reads, written from how the app reads them; not the real library.
package com.zebra.sdk.printer;

/** A snapshot of the printer's state; see {@link ZebraPrinter#getCurrentStatus()} for how it is made here. */
public class PrinterStatus {

    public boolean isReadyToPrint;
    public boolean isHeadOpen;
    public boolean isPaused;
    public boolean isPaperOut;

    PrinterStatus(boolean isHeadOpen, boolean isPaused, boolean isPaperOut) {
        this.isHeadOpen = isHeadOpen;
        this.isPaused = isPaused;
        this.isPaperOut = isPaperOut;
        this.isReadyToPrint = !isHeadOpen && !isPaused && !isPaperOut;
    }
}
