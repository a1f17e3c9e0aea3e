/*
 * Manages one Bluetooth connection to a Zebra printer and sends labels over it. connect opens the
 * static connection and identifies the printer. labelToPrinter then connects, builds the label
 * through LabelHelper (which writes to the same connection), checks the printer status and writes
 * the bytes on a background thread. State is shared through the static connection and printer
 * fields and through About's printerMacAddress, templateChoice and configLabel.
 */
package com.obdetro.agilitysqlserverapp.Utilis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obdetro.agilitysqlserverapp.About;
import com.obdetro.agilitysqlserverapp.PrinterCode.DemoSleeper;
import com.obdetro.agilitysqlserverapp.PrinterCode.SettingsHelper;
import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.PrinterStatus;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException;
import com.zebra.sdk.printer.ZebraPrinterLinkOs;

public class PrinterHelper {

    public static Connection connection;
    public static ZebraPrinter printer;
    
    static SharedPreference preference;
    
    /**
     * The address is copied into About.printerMacAddress only while that field is null, so later
     * calls keep connecting to that first address even though the new mac is still saved to
     * settings and preferences. Returns null if both open attempts fail or the printer cannot be
     * identified.
     */
    public static ZebraPrinter connect(String mac, Context currentForm) {
    
        preference	= SharedPreference.getInstance(currentForm);
        
        ZebraPrinter tempPrinterVariable = null;

		if (About.printerMacAddress == null)
			About.printerMacAddress = mac.replace(" ", "");

        connection = new BluetoothConnection(About.printerMacAddress);
        SettingsHelper.saveBluetoothAddress(currentForm, mac);
		// The saved value keeps the raw mac, spaces included; only the connection address has its
		// spaces removed.
		preference.putString("maxAddress", mac);
        
        DemoSleeper.sleep(50);
        
        // one retry if the first open fails
        try {
            connection.open();
            DemoSleeper.sleep(50);
            
        } catch (ConnectionException e) {
        	DemoSleeper.sleep(50);
            
            try {
            	connection.open();
                DemoSleeper.sleep(50);
                
            } catch (ConnectionException e1) {
            	
            	DemoSleeper.sleep(50);
            	// After the second failure, isConnected is false, so the block below is skipped
            	// and null is returned.
            	disconnect();
            }
        }

        if (connection.isConnected()) {
            try {
                // Queries the printer over the open connection to work out its language.
                tempPrinterVariable = ZebraPrinterFactory.getInstance(connection);

            } catch (ConnectionException | ZebraPrinterLanguageUnknownException e) {

                tempPrinterVariable = null;
                DemoSleeper.sleep(100);
                disconnect();
            }
        }
        return tempPrinterVariable;
    }

    /**
     * Precondition: connect must have assigned connection first, since only ConnectionException is
     * caught and a null connection would throw. Close failures are ignored.
     */
    public static void disconnect() {

        try {
        	DemoSleeper.sleep(100);
            if (connection.isConnected()) {
                connection.close();
            }
        } catch (ConnectionException e) {
        }
    }

    /**
     * Runs in one of three modes. With a price and a template, it stores the template and builds
     * the label. With only a price, it rebuilds the label from the stored template. With neither,
     * it resends the label already held in About.configLabel.
     */
    public static void labelToPrinter(String printerMacAddress, String productPrice, String templateToPrint, Context currentForm) {
        
        PrinterHelper.printer = connect(printerMacAddress, currentForm);
        
        try {
            if(productPrice != null && templateToPrint != null){
        		About.templateChoice = templateToPrint;
            	About.configLabel = LabelHelper.formatTemplateToPrint(productPrice, templateToPrint);
        		
            } else if(productPrice != null){
            	About.configLabel = LabelHelper.formatTemplateToPrint(productPrice, About.templateChoice);
            }
            
			PrinterStatus printerStatus;
            
            if (PrinterHelper.printer != null) {

                // Prefers the Link-OS status and falls back to the basic status for other
                // printers.
                ZebraPrinterLinkOs linkOsPrinter = ZebraPrinterFactory.createLinkOsPrinter(PrinterHelper.printer);

                if (linkOsPrinter != null)
                    printerStatus = linkOsPrinter.getCurrentStatus();
                else
                    printerStatus = PrinterHelper.printer.getCurrentStatus();
                               
                if (printerStatus.isReadyToPrint) {
                    
                    Toast.makeText(currentForm, "Printing. Please wait", Toast.LENGTH_SHORT).show();
                    // Sends the label off the UI thread. It closes the connection written to, then
                    // reconnects and disconnects, which leaves both connections closed once the job
                    // is done. A failed write is reported on the UI thread.
                    new Thread(() -> {
                        try {
                            PrinterHelper.connection.write(About.configLabel);
                            
                            DemoSleeper.sleep(50);
                            
                            disconnect();
                            PrinterHelper.connect(printerMacAddress, currentForm);
                            disconnect();
                            
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The toast is posted to the main looper because this worker thread
                            // has no looper of its own.
                            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(currentForm, "Error in Connection : "+e.getMessage(), Toast.LENGTH_LONG).show());
                            disconnect();
                        }
                    }).start();
                
                } else if (printerStatus.isHeadOpen) {
                    Toast.makeText(currentForm, "Printer Head is open, Please fix and try again!", Toast.LENGTH_SHORT).show();
                    
                } else if (printerStatus.isPaused) {
                    Toast.makeText(currentForm, "Printer is paused, Please try again", Toast.LENGTH_SHORT).show();
                    
                } else if (printerStatus.isPaperOut) {
                    Toast.makeText(currentForm, "Printer is currently out of paper / media.", Toast.LENGTH_SHORT).show();
                
                } else if (productPrice != null) {
                    // retry once with the previously prepared label; the retry has no price and
                    // opens its own connection, so this one is closed first
                    disconnect();
                    labelToPrinter(About.printerMacAddress, null, null, currentForm);
                } else {
                    // Reached on the retry call, which passes a null price, so the retry cannot
                    // recurse again.
                    Toast.makeText(currentForm, "Printer is not ready, Please try again", Toast.LENGTH_SHORT).show();
                }
            
			// Blocks the calling thread for 100 ms, plus 500 ms more because connect always
			// creates a BluetoothConnection.
			DemoSleeper.sleep(100);
            if (PrinterHelper.connection instanceof BluetoothConnection) {
				DemoSleeper.sleep(500);
			}

        } else {
        	// A null printer means connect failed; this closes the connection if it is still open.
        	disconnect();
        }

        } catch (Exception e) {
        	// Catches failures such as a status query error, reports them on the calling thread
        	// and closes the connection.
        	Toast.makeText(currentForm, "Error in Connection : "+e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
            disconnect();            
        }        
    }
}
