package com.obdetro.agilitysqlserverapp.PrinterCode;

/**
 * Pauses the calling thread between printer steps.
 */
public class DemoSleeper {

    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
