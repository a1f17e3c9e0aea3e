/*
 * Checks the launcher screen against the inherited test server. A connect click with both fields
 * filled shows a success toast, starts MainActivity and saves the port in the shared preferences.
 * An empty field, or a server that has been closed, gives an error toast and never opens the menu.
 * A scanner intent delivered to the running screen puts its data and label type at the top of the
 * scan results.
 */
package com.obdetro.agilitysqlserverapp.Auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obdetro.agilitysqlserverapp.MainActivity;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.ServerTest;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;
import com.obdetro.agilitysqlserverapp.databinding.ActivityIPAddressPortConnectionBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IPAddressPortConnectionTest extends ServerTest {

    @Test
    public void connectsToTheServerAndOpensTheMenu() {
        ConnectionString.connectionConfig("", "");
        IPAddressPortConnection activity = Robolectric.buildActivity(IPAddressPortConnection.class).setup().get();
        activity.binding.txtIpAddress.setText("127.0.0.1");
        // The port comes from the inherited test server, so the click reaches that server rather
        // than a fixed one.
        activity.binding.txtPortNumber.setText(String.valueOf(port));

        activity.binding.btnConnect.performClick();

        assertEquals("Connected successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The port is checked as the string typed into the field.
        assertEquals(String.valueOf(port), SharedPreference.getInstance(activity).getString("port"));
    }

    @Test
    public void refusesAnEmptyFieldAndAServerThatDoesNotAnswer() throws Exception {
        IPAddressPortConnection activity = Robolectric.buildActivity(IPAddressPortConnection.class).setup().get();
        // Only the port is cleared; the address keeps whatever setup() left in it.
        activity.binding.txtPortNumber.setText("");
        activity.binding.btnConnect.performClick();
        // The empty field is marked with the error "*" as well as the toast.
        assertEquals("*", activity.binding.txtPortNumber.getError());
        assertEquals("Please fill required field", ShadowToast.getTextOfLatestToast());

        server.close();
        // The static connection is cleared after the server is closed, so no connection left from
        // earlier can stand in for a new one.
        ConnectionString.connection = null;
        activity.binding.txtPortNumber.setText(String.valueOf(port));
        activity.binding.btnConnect.performClick();
        assertEquals("Error in Connecting", ShadowToast.getTextOfLatestToast());
        // Drains every start the screen made; an implicit intent compares as null, so only
        // MainActivity is refused.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void aDataWedgeScanIsAddedToTheTopOfTheResults() {
        ActivityController<IPAddressPortConnection> controller = Robolectric.buildActivity(IPAddressPortConnection.class).setup();
        ActivityIPAddressPortConnectionBinding binding = controller.get().binding;
        binding.txtScanResult.setText("older");

        // newIntent hands the intent to the running screen rather than building a new one; the
        // extra keys are read from the app's string resources, so the test follows any change to
        // them.
        controller.newIntent(new Intent("com.darryncampbell.datawedge.java.ACTION")
                .putExtra(controller.get().getString(R.string.datawedge_intent_key_data), "5012345000011")
                .putExtra(controller.get().getString(R.string.datawedge_intent_key_label_type), "LABEL-TYPE-EAN13"));

        // The new scan is written as its data followed by its label type in brackets, above the
        // text already in the field.
        assertTrue(binding.txtScanResult.getText().toString().startsWith("5012345000011 [LABEL-TYPE-EAN13]"));
        assertTrue(binding.txtScanResult.getText().toString().endsWith("older"));
    }
}
