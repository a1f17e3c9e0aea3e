// Stand-in for the Zebra Link-OS SDK's BluetoothConnection (com.zebra.sdk.comm.BluetoothConnection): only the
// members this app calls, written from how the app calls them; not the real library. There is no Bluetooth
// printer here, so the "printer" is a folder named by the system property zebra.printer.dir.
package com.zebra.sdk.comm;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * A connection to the printer folder named by the system property {@value #PRINTER_DIR_PROPERTY}.
 * <ul>
 *   <li>{@link #open()} succeeds when the MAC address is non-empty and the property names an existing folder;
 *       otherwise it throws {@link ConnectionException}, as when no printer is in reach. The MAC is not matched
 *       against anything: any non-empty address reaches the one printer folder.</li>
 *   <li>{@link #write(byte[])} appends the bytes to {@value #OUTPUT_FILE} in that folder, so a run can read
 *       what the printer was sent.</li>
 * </ul>
 */
public class BluetoothConnection implements Connection {

    /** System property naming the folder that plays the printer. */
    static final String PRINTER_DIR_PROPERTY = "zebra.printer.dir";
    /** File in the printer folder that receives every byte written to the printer. */
    static final String OUTPUT_FILE = "output.prn";

    /** One lock for all connections, so concurrent writes don't interleave inside one chunk. */
    private static final Object WRITE_LOCK = new Object();

    private final String macAddress;
    private volatile File printerDir;

    public BluetoothConnection(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public void open() throws ConnectionException {
        if (macAddress == null || macAddress.trim().isEmpty()) {
            throw new ConnectionException("No Bluetooth address given");
        }
        String dir = System.getProperty(PRINTER_DIR_PROPERTY);
        if (dir == null || dir.isEmpty() || !new File(dir).isDirectory()) {
            throw new ConnectionException("Could not connect to device: printer " + macAddress + " is not in reach");
        }
        printerDir = new File(dir);
    }

    @Override
    public boolean isConnected() {
        return printerDir != null;
    }

    @Override
    public void close() throws ConnectionException {
        printerDir = null;
    }

    @Override
    public void write(byte[] data) throws ConnectionException {
        File dir = printerDir;
        if (dir == null) {
            throw new ConnectionException("The connection is not open");
        }
        if (data == null || data.length == 0) {
            return;
        }
        synchronized (WRITE_LOCK) {
            try {
                Files.write(new File(dir, OUTPUT_FILE).toPath(), data,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                throw new ConnectionException("Write to printer failed: " + e.getMessage(), e);
            }
        }
    }
}
