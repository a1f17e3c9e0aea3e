/*
 * Runs DeviceListActivity against Robolectric's Bluetooth shadows, without a database. The tests
 * cover listing paired devices and devices found by a discovery broadcast, returning the tapped
 * device's MAC, and the empty-pairing and back-button cases. The helpers make named shadow devices
 * and read the adapter items of a ListView as strings.
 */
package com.obdetro.agilitysqlserverapp.LabelsApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.obdetro.agilitysqlserverapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

    @Test
    public void listsPairedAndFoundDevicesAndReturnsTheTappedMac() {
        // A LinkedHashSet keeps insertion order, which the expected row order relies on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new LinkedHashSet<>(Arrays.asList(
                device("00:11:22:33:44:55", "Zebra ZQ520"), device("AC:3F:A4:12:34:56", "Zebra ZD421"))));

        Activity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        ListView paired = activity.findViewById(R.id.paired_devices);
        // Each paired row is the device name, a newline, then its MAC.
        assertEquals(Arrays.asList("Zebra ZQ520\n00:11:22:33:44:55", "Zebra ZD421\nAC:3F:A4:12:34:56"), rows(paired));

        View scan = activity.findViewById(R.id.button_scan);
        // Scanning hides the scan button and shows the new-devices title.
        scan.performClick();
        assertEquals(View.GONE, scan.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_new_devices).getVisibility());
        // An ACTION_FOUND broadcast, delivered once the main looper idles, adds the found device
        // to the second list.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device("5C:F8:21:AA:BB:CC", "Zebra ZT410")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("Zebra ZT410\n5C:F8:21:AA:BB:CC"), rows(activity.findViewById(R.id.new_devices)));

        // A real row view from the adapter is passed as the clicked view. Tapping row 1 returns
        // the second paired device's MAC with RESULT_OK and finishes the screen.
        paired.performItemClick(paired.getAdapter().getView(1, null, paired), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("AC:3F:A4:12:34:56", shadowOf(activity).getResultIntent().getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPairedDevicesSaysSoAndBackAnswersNothingChosen() {
        Activity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        ListView paired = activity.findViewById(R.id.paired_devices);
        // With no bonded devices the list holds one placeholder row.
        assertEquals(Collections.singletonList("No devices have been paired"), rows(paired));

        // Tapping the placeholder does not finish the screen.
        paired.performItemClick(paired.getAdapter().getView(0, null, paired), 0, 0);
        assertFalse(activity.isFinishing());
        // Back still finishes with RESULT_OK, carrying the literal extra "address" rather than a
        // MAC.
        activity.findViewById(R.id.blueBack).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("address", shadowOf(activity).getResultIntent().getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
    }

    /**
     * Creates a shadow device for the MAC and gives it a display name.
     */
    private static BluetoothDevice device(String mac, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(device).setName(name);
        return device;
    }

    /**
     * Reads every adapter item, which must be a String, in adapter order.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }
}
