package com.obdetro.agilitysqlserverapp.PrinterCode;

import android.content.Context;

/**
 * Saves the printer's Bluetooth address where PrintFormatLabel looks for it at start.
 */
public class SettingsHelper {

    /**
     * Both names must match the ones PrintFormatLabel reads the address from.
     */
    private static final String PREFS_NAME = "OurSavedAddress";
    private static final String bluetoothAddressKey = "ZEBRA_DEMO_BLUETOOTH_ADDRESS";

    public static void saveBluetoothAddress(Context context, String address) {
        // apply() writes to disk in the background, while later reads see the new value at once.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(bluetoothAddressKey, address).apply();
    }
}
