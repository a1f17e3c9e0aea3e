// Stand-in for the Zebra Link-OS SDK's printer object behind ZebraPrinter (what ZebraPrinterFactory.getInstance
// returns), not the real library: the printer is the folder named by the system property zebra.printer.dir
// (the same folder BluetoothConnection opens).
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the Zebra SDK, whose printer is queried over the connection, this stub only checks that
 * the connection is open and then reads the folder named by zebra.printer.dir: marker files
 * head-open, paused and paper-out set the status, and stored files are listed from that folder.
 */
final class FolderPrinter implements ZebraPrinter {

    private static final String PRINTER_DIR_PROPERTY = "zebra.printer.dir";
    private static final String OUTPUT_FILE = "output.prn";

    private final Connection connection;

    FolderPrinter(Connection connection) {
        this.connection = connection;
    }

    private File printerDir() throws ConnectionException {
        if (!connection.isConnected()) {
            throw new ConnectionException("The connection is not open");
        }
        String dir = System.getProperty(PRINTER_DIR_PROPERTY);
        File folder = dir == null || dir.isEmpty() ? null : new File(dir);
        if (folder == null || !folder.isDirectory()) {
            throw new ConnectionException("The printer is no longer in reach");
        }
        return folder;
    }

    @Override
    public PrinterStatus getCurrentStatus() throws ConnectionException {
        File dir = printerDir();
        return new PrinterStatus(new File(dir, "head-open").exists(),
                new File(dir, "paused").exists(),
                new File(dir, "paper-out").exists());
    }

    @Override
    public String[] retrieveFileNames(String[] extensions) throws ConnectionException {
        File dir = printerDir();
        File[] files = dir.listFiles();
        if (files == null || extensions == null) {
            return new String[0];
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            if (!file.isFile() || name.equalsIgnoreCase(OUTPUT_FILE)) {
                continue;
            }
            int dot = name.lastIndexOf('.');
            if (dot < 0) {
                continue;
            }
            String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            for (String wanted : extensions) {
                if (wanted != null && extension.equals(wanted.trim().toLowerCase(Locale.ROOT))) {
                    names.add("E:" + name);
                    break;
                }
            }
        }
        String[] result = names.toArray(new String[0]);
        Arrays.sort(result, String.CASE_INSENSITIVE_ORDER);
        return result;
    }
}
