/*
 * Lets the user pick a Zebra printer by Bluetooth address and one of the ZPL template files stored
 * on it. It then either saves that choice or sends a label to the printer, depending on the mode
 * flag in About. Connecting and listing templates run on worker threads through PrinterHelper,
 * whose static printer and connection fields carry the session from connect through listing to
 * close. Results return to the UI thread through runOnUiThread. The chosen address and template
 * are stored in SharedPreference under maxAddress and format, and init restores them to show the
 * saved-printer panel instead of the new-printer form.
 */
package com.obdetro.agilitysqlserverapp.LabelsApp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obdetro.agilitysqlserverapp.About;
import com.obdetro.agilitysqlserverapp.Modal.MDPrintFormat;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.Utilis.PrinterHelper;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;
import com.obdetro.agilitysqlserverapp.databinding.ActivityPrintFormatLabelBinding;
import com.zebra.sdk.printer.SGD;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PrintFormatLabel extends AppCompatActivity {
    ActivityPrintFormatLabelBinding binding;
    SharedPreference preference;
    /**
     * Templates from the last successful listing. It starts empty, so tapping the template field
     * before any connect shows the no-templates message and brings the connect button back.
     */
    List<MDPrintFormat> formatsList = new ArrayList<>();
    /**
     * Preferences file and key from which init reads a fallback printer address. This class only
     * reads them and never writes them.
     */
    private static final String PREFS_NAME = "OurSavedAddress";
    private static final String bluetoothAddressKey = "ZEBRA_DEMO_BLUETOOTH_ADDRESS";
    /**
     * Request code passed to DeviceListActivity and matched again in onActivityResult.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrintFormatLabelBinding.inflate(getLayoutInflater());
        // The preference helper must exist before init runs, because init reads the saved address
        // and format from it.
        preference = SharedPreference.getInstance(this);
        setContentView(binding.getRoot());
        // init must come after setContentView, because checkActivityType looks up btnPrintText
        // with findViewById, which needs the layout in place.
        init();

        // The grouped request in onPermission is sent only on API 31 and up. The single checks
        // below follow on the same devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            onPermission();
        }
        // permitAll lifts StrictMode's checks on this thread, so disk or network work done on the
        // UI thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Each check asks for one permission and returns, so at most one request is raised per
        // onCreate. Requests only go out on API 31 (S) and up; older devices skip them all.
        if (ContextCompat.checkSelfPermission(PrintFormatLabel.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(PrintFormatLabel.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
                return;
            }
        }
        if (ContextCompat.checkSelfPermission(PrintFormatLabel.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(PrintFormatLabel.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
                return;
            }
        }
        if (ContextCompat.checkSelfPermission(PrintFormatLabel.this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_DENIED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(PrintFormatLabel.this, new String[]{Manifest.permission.BLUETOOTH}, 2);
                return;
            }
        }
        if (ContextCompat.checkSelfPermission(PrintFormatLabel.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(PrintFormatLabel.this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 2);
                return;
            }
        }
        if (ContextCompat.checkSelfPermission(PrintFormatLabel.this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(PrintFormatLabel.this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, 2);
                return;
            }
        }
        if (ContextCompat.checkSelfPermission(PrintFormatLabel.this, Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_DENIED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(PrintFormatLabel.this, new String[]{Manifest.permission.BLUETOOTH_ADVERTISE}, 2);
                return;
            }
        }
        // This is the last check, so it needs no return after its request.
        if (ContextCompat.checkSelfPermission(PrintFormatLabel.this, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_DENIED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(PrintFormatLabel.this, new String[]{Manifest.permission.BLUETOOTH_ADMIN}, 2);
            }
        }
    }

    /**
     * Asks for all location and Bluetooth permissions in one request with code 0. It does so only
     * when WRITE_EXTERNAL_STORAGE is not granted, and that storage permission is not itself in the
     * list.
     */
    public void onPermission() {
        if (ContextCompat.checkSelfPermission(PrintFormatLabel.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PrintFormatLabel.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE
                    }, 0);
        }
    }

    @SuppressLint("SetTextI18n")
    void init() {
        checkActivityType();
        Objects.requireNonNull(getSupportActionBar()).hide();
        binding.layoutSelectPrinter.setVisibility(View.GONE);
        binding.imgBack.setOnClickListener(v -> finish());
        // Templates are fetched on a worker thread with its own Looper, so Toasts shown from
        // getFormatList or the catch below can post there. The looper is quit once the work is
        // done, so Looper.loop() only delivers what is already posted and the thread then ends.
        binding.btnConnect.setOnClickListener(v -> {
            About.printerMacAddress = null;
            // Disabling and hiding the button stops a second connect thread while one runs. It
            // comes back through showConnectAgain or the no-templates branch.
            binding.btnConnect.setEnabled(false);
            binding.txtMacAddress.setEnabled(false);
            binding.btnConnect.setVisibility(View.GONE);
            new Thread(() -> {
                try {
                    Looper.prepare();
                    getFormatList();
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                } catch (Exception e) {
                    Toast.makeText(PrintFormatLabel.this, "Sorry, we encountered an issue connecting. Please try again.", Toast.LENGTH_SHORT).show();
                } finally {
                    // hideSelection becomes visible whether the listing succeeded or failed.
                    runOnUiThread(() -> binding.hideSelection.setVisibility(View.VISIBLE));
                }
            }).start();
            // Shown on the UI thread right after the worker starts, without waiting for it.
            Toast.makeText(PrintFormatLabel.this, "Loading templates, please wait", Toast.LENGTH_LONG).show();
        });

        // Forgets the saved printer. It stores an empty address and the NoFormat marker, which
        // init treats as no saved template, and shows the new-printer form again.
        binding.btnReset.setOnClickListener(v -> {
            About.printerMacAddress = null;
            binding.layoutSelectPrinter.setVisibility(View.GONE);
            preference.putString("maxAddress", "");
            preference.putString("format", "NoFormat");
            binding.oldPrinter.setVisibility(View.GONE);
            binding.newPrinter.setVisibility(View.VISIBLE);
            binding.txtMacAddress2.setText(preference.getString(""));
            binding.txtSelectPrintFormat2.setText("");
            binding.txtMacAddress.setText("");
            binding.btnConnect.setVisibility(View.VISIBLE);
            binding.btnConnect.setEnabled(true);
        });

        // In settings mode (checkActivityType false), it only copies the typed template into
        // About.templateChoice and locks the fields. In print mode it sends a label from a worker
        // thread.
        binding.btnPrinter.setOnClickListener(v -> {
            if (!checkActivityType()) {
                Toast.makeText(this, "Settings have been saved!", Toast.LENGTH_SHORT).show();
                About.templateChoice = binding.txtSelectPrintFormat.getText().toString();
                binding.txtSelectPrintFormat.setEnabled(false);
                binding.hideSelection.setEnabled(false);
            } else {
                binding.hideSelection.setVisibility(View.GONE);
                binding.textView.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Printer is Connecting..", Toast.LENGTH_SHORT).show();
                // An empty template field blocks printing and marks the field with an error.
                if (!binding.txtSelectPrintFormat.getText().toString().isEmpty()) {
                    new Thread(() -> {
                        try {
                            Looper.prepare();
                            // The address is upper-cased, as in getFormatList. The price comes
                            // from the price1 extra, or an empty string if that key is absent. If
                            // the intent has no extras, getExtras returns null and the call
                            // throws, and the catch turns that into a toast.
                            PrinterHelper.labelToPrinter(binding.txtMacAddress.getText().toString().toUpperCase(), getIntent().getExtras().getString("price1", ""), binding.txtSelectPrintFormat.getText().toString(), PrintFormatLabel.this);
                            Looper.myLooper().quitSafely();
                            Looper.loop();
                        } catch (Exception e) {
                            Toast.makeText(PrintFormatLabel.this, "Sorry, we encountered an error while printing. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    ).start();
                } else {
                    binding.txtSelectPrintFormat.setError("*");
                    Toast.makeText(this, "Please select a template!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the device picker. Its answer arrives in onActivityResult under
        // REQUEST_CONNECT_DEVICE.
        binding.btnConnect2.setOnClickListener(view -> {
            Intent serverIntent = new Intent(PrintFormatLabel.this, DeviceListActivity.class);
            startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
        });

        binding.txtSelectPrintFormat.setOnClickListener(v -> {
            // The picker opens only when a listing has filled formatsList. Otherwise the user is
            // sent back to the connect step.
            if (formatsList.size() > 0) {
                selectFormat();
            } else {
                binding.layoutSelectPrinter.setVisibility(View.GONE);
                binding.btnConnect.setVisibility(View.VISIBLE);
                binding.btnConnect.setEnabled(true);
                Toast.makeText(PrintFormatLabel.this, "Sorry, but we couldn't find any templates on this Printer!", Toast.LENGTH_SHORT).show();
            }
        });

        SharedPreferences savedAddresses = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The fallback comes from the OurSavedAddress file and is shown only when the saved
        // maxAddress contains that same default string.
        String mac = savedAddresses.getString(bluetoothAddressKey, "48:A4:93:48:06:E5");
        String address = preference.getString("maxAddress");

        // Example: after a reset, maxAddress is "" and format is NoFormat. The test passes because
        // "" does not contain the default, the address field shows "", and the NoFormat check
        // below keeps the new-printer form visible.
        if (!address.contains("48:A4:93:48:06:E5")) {
            binding.txtMacAddress.setText(preference.getString("maxAddress"));
            String format = preference.getString("format");
            // A saved format counts only if it is non-null, not empty, not a single space and not
            // the NoFormat marker. Only then is the saved-printer panel shown in place of the
            // form.
            if ((format != null) && (!format.equals("")) && (!format.equals(" "))) {
                if (!format.contains("NoFormat")) {
                    // a printer and template were saved earlier
                    binding.oldPrinter.setVisibility(View.VISIBLE);
                    binding.newPrinter.setVisibility(View.GONE);
                    binding.hideSelection.setVisibility(View.GONE);
                    binding.txtSelectPrintFormat.setText(format);
                    binding.txtMacAddress2.setText(preference.getString("maxAddress"));
                    binding.txtSelectPrintFormat2.setText(format);
                }
            }
        } else {
            binding.txtMacAddress.setText(mac);
        }
    }

    /**
     * Sets the print button's text from About.printOrSettingsMode and returns that flag. False
     * means settings mode, where the button saves the choice; true means print mode, where it
     * sends the label.
     */
    private boolean checkActivityType() {
        TextView tv = findViewById(R.id.btnPrintText);
        if (!About.printOrSettingsMode) {
            tv.setText("Save Settings");
            return false;
        }
        tv.setText("Send to Printer");
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the device picker is handled. A cancel or any other request code
        // leaves the screen as it was.
        if (requestCode == REQUEST_CONNECT_DEVICE) {
            if (resultCode == Activity.RESULT_OK) {
                assert data != null;
                String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                // A returned value equal to the word address, in any letter case, only produces a
                // pairing toast and no connection. Any other value is taken as the printer
                // address, and templates are listed at once.
                if (address.equalsIgnoreCase("address")) {
                    Toast.makeText(this, "Device Successfully Paired", Toast.LENGTH_SHORT).show();
                } else {
                    binding.txtMacAddress.setText(address);
                    binding.btnConnect.setEnabled(false);
                    binding.hideSelection.setVisibility(View.VISIBLE);
                    binding.btnConnect.setVisibility(View.GONE);
                    // Here hideSelection is shown before listing starts, not in a finally as on
                    // the connect button. getFormatList catches its own exceptions.
                    new Thread(() -> {
                        Looper.prepare();
                        getFormatList();
                        Looper.myLooper().quitSafely();
                        Looper.loop();
                    }).start();
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    void selectFormat() {
        // The dialog takes formatsList as its item list. The picked item's name fills
        // txtSelectPrintFormat, which the print button reads later.
        SimpleSearchDialogCompat simpleSearchDialogCompat = new SimpleSearchDialogCompat(PrintFormatLabel.this, "Select Template", "Search...", null, (ArrayList) formatsList, (SearchResultListener<MDPrintFormat>) (dialog, item, position) -> {
            binding.txtSelectPrintFormat.setText(item.name);
            dialog.dismiss();
        });
        simpleSearchDialogCompat.show();
    }

    @SuppressLint("SetTextI18n")
    void getFormatList() {
        // Runs on a background thread but reads txtMacAddress directly. A null result from connect
        // counts as failure and leads to disconnect and showConnectAgain.
        PrinterHelper.printer = PrinterHelper.connect(binding.txtMacAddress.getText().toString().toUpperCase(), this);
        try {
            if (PrinterHelper.printer != null) {
                // The printer object is built on the connection that PrinterHelper.connect left
                // open. Its language is set to ZPL before file names are requested.
                ZebraPrinter printer = ZebraPrinterFactory.getInstance(PrinterHelper.connection);
                SGD.SET("device.languages", "ZPL", PrinterHelper.connection);
                String[] zplTemplatesArray = {"ZPL"};
                // Asks the printer for stored file names filtered by the ZPL extension. The loop
                // below wraps each name in an MDPrintFormat.
                String[] zplTemplates = printer.retrieveFileNames(zplTemplatesArray);

                // a new list, so templates of a previously connected printer are dropped
                List<MDPrintFormat> templates = new ArrayList<>();
                for (String zplTemplate : zplTemplates) {
                    MDPrintFormat mdPrintFormat = new MDPrintFormat();
                    mdPrintFormat.name = zplTemplate;
                    templates.add(mdPrintFormat);
                }
                // The connection closes as soon as the names are read. If an exception comes
                // before this line, the catch calls PrinterHelper.disconnect instead.
                PrinterHelper.connection.close();

                // View changes must run on the UI thread. formatsList is replaced there too, so the
                // UI thread never reads a list this worker is still filling.
                runOnUiThread(() -> {
                    formatsList = templates;
                    // A printer with no ZPL files gives an empty list. The selector stays hidden
                    // and connect is enabled again, so another printer can be tried.
                    if (formatsList.size() > 0) {
                        binding.layoutSelectPrinter.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutSelectPrinter.setVisibility(View.GONE);
                        binding.btnConnect.setVisibility(View.VISIBLE);
                        binding.btnConnect.setEnabled(true);
                        Toast.makeText(PrintFormatLabel.this, "Printer doesn't have any templates in memory. Please fix!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                PrinterHelper.disconnect();
                runOnUiThread(this::showConnectAgain);
            }
        } catch (Exception e) {
            // Any failure in the factory, SGD call, listing or close ends here. It gets the same
            // disconnect and retry screen as a null printer.
            e.printStackTrace();
            PrinterHelper.disconnect();
            runOnUiThread(this::showConnectAgain);
        }
    }

    /**
     * After a failed connect or template listing: says so and shows the connect button again, so
     * the user can retry.
     */
    void showConnectAgain() {
        binding.btnConnect.setVisibility(View.VISIBLE);
        binding.btnConnect.setEnabled(true);
        // Unlike the other resets, this also re-enables the address field that the connect button
        // disabled, so a different address can be typed before retrying.
        binding.txtMacAddress.setEnabled(true);
        Toast.makeText(PrintFormatLabel.this, "Sorry, we encountered an issue connecting. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
