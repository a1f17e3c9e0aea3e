/*
 * Lets the user pick a Bluetooth device and returns its MAC as the activity result. init() first
 * sets a placeholder result, fills the paired list from the bonded devices, and registers a
 * receiver that fills the second list while a scan runs. Both lists share one click listener,
 * which parses the MAC from the tapped row, sets it as the result and finishes. The receiver and
 * any running discovery last until onDestroy(), which cancels the discovery and unregisters the
 * receiver.
 */
package com.obdetro.agilitysqlserverapp.LabelsApp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.databinding.ActivityDeviceListBinding;

import java.util.Set;

/**
 * Lists the paired Bluetooth devices and those found by a scan; the tapped device's MAC goes back
 * to PrintFormatLabel under EXTRA_DEVICE_ADDRESS. The Bluetooth permissions are asked for by
 * PrintFormatLabel before this screen is opened.
 */
@SuppressLint("MissingPermission")
public class DeviceListActivity extends AppCompatActivity {
    /**
     * Result extra key; it holds either a MAC or the placeholder set in init().
     */
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";
    ActivityDeviceListBinding binding;
    BluetoothAdapter bluetoothAdapter;
    ArrayAdapter<String> pairedDevicesAdapter;
    ArrayAdapter<String> newDevicesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    void init() {
        getSupportActionBar().hide();
        // Leaving without a tap (blueBack or back) answers "address", which PrintFormatLabel
        // takes as "nothing chosen".
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DEVICE_ADDRESS, "address");
        setResult(Activity.RESULT_OK, intent);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        pairedDevicesAdapter = new ArrayAdapter<>(this, R.layout.device_name);
        newDevicesAdapter = new ArrayAdapter<>(this, R.layout.device_name);
        binding.pairedDevices.setAdapter(pairedDevicesAdapter);
        // One listener serves both lists, so a tap on a paired device and a tap on a newly found
        // one return the same way.
        binding.pairedDevices.setOnItemClickListener(deviceClickListener);
        binding.newDevices.setAdapter(newDevicesAdapter);
        binding.newDevices.setOnItemClickListener(deviceClickListener);
        // Hidden until the scan button is pressed, which shows it again.
        binding.titleNewDevices.setVisibility(View.GONE);

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Unregistered in onDestroy(). It is registered here, before the scan button can start
        // discovery, so no ACTION_FOUND broadcast arrives before the receiver is in place.
        registerReceiver(receiver, filter);

        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                // Rows are "name\nMAC", the format the click listener parses from the end. A
                // device with no name gives "null\nAA:BB:CC:DD:EE:FF", whose last 17 characters
                // are still the MAC.
                pairedDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        } else {
            pairedDevicesAdapter.add("No devices have been paired");
        }

        binding.buttonScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays hidden while discovery runs; the receiver shows it again on
                // ACTION_DISCOVERY_FINISHED.
                v.setVisibility(View.GONE);
                binding.titleNewDevices.setVisibility(View.VISIBLE);
                // A discovery that is already running is cancelled, so startDiscovery() begins a
                // fresh one.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
                bluetoothAdapter.startDiscovery();
            }
        });

        binding.blueBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    AdapterView.OnItemClickListener deviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows read "name\naddress"; the MAC is the last 17 characters. The "No devices..."
            // row holds no MAC and is ignored.
            String info = ((TextView) view).getText().toString();
            // Math.max keeps the start index at zero for rows shorter than 17 characters, where a
            // negative index would throw.
            String address = info.substring(Math.max(0, info.length() - 17));
            if (!BluetoothAdapter.checkBluetoothAddress(address)) {
                return;
            }
            // Stops a scan that may still be running before the screen closes with the chosen
            // address.
            bluetoothAdapter.cancelDiscovery();
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DEVICE_ADDRESS, address);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Paired devices are already in the first list.
                if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    newDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Lets the user start another scan; devices found earlier stay in the list.
                binding.buttonScan.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any scan still running and unregisters the receiver added in init(), so no
        // broadcast reaches the adapters after the screen is gone.
        bluetoothAdapter.cancelDiscovery();
        unregisterReceiver(receiver);
    }
}
