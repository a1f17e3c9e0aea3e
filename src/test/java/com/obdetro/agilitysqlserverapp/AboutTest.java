/*
 * Robolectric tests of the About settings screen, run against the server and port that ServerTest
 * provides. The first follows the menu to About and checks the shown address, port and version. It
 * then confirms a new address that reaches the same server and expects it saved and the menu
 * reopened. The second checks that Close saves nothing, that Label settings opens
 * PrintFormatLabel, and that an empty or unreachable address is refused with a toast.
 */
package com.obdetro.agilitysqlserverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obdetro.agilitysqlserverapp.LabelsApp.PrintFormatLabel;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest extends ServerTest {

    @Test
    public void aNewServerFromAboutIsSavedAndTheMenuOpens() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.binding.btnAbout.performClick();
        // Building About from the intent the menu actually started means the test follows the real
        // navigation.
        About about = Robolectric.buildActivity(About.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals("127.0.0.1", about.binding.etServer.getText().toString());
        assertEquals(String.valueOf(port), about.binding.etPrnPort.getText().toString());
        assertEquals("16.0.0", about.binding.txtVersion.getText().toString());

        about.binding.etServer.setText("localhost");
        about.binding.btnConfirm.performClick();

        assertEquals("Connected successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("localhost", SharedPreference.getInstance(about).getString("ip"));
        assertEquals(MainActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
    }

    @Test
    public void closeKeepsTheServerAndAnEmptyOrUnreachableOneIsRefused() throws Exception {
        About closed = Robolectric.buildActivity(About.class).setup().get();
        closed.binding.etServer.setText("10.0.0.9");
        closed.binding.btnClose.performClick();
        assertTrue(closed.isFinishing());
        assertEquals("127.0.0.1", SharedPreference.getInstance(closed).getString("ip"));

        About about = Robolectric.buildActivity(About.class).setup().get();
        about.binding.btnLabelSettings.performClick();
        assertEquals(PrintFormatLabel.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertFalse(About.printOrSettingsMode);

        about.binding.etServer.setText("");
        about.binding.btnConfirm.performClick();
        assertEquals("*", about.binding.etServer.getError());
        assertEquals("Please fill required field", ShadowToast.getTextOfLatestToast());

        // With the server closed, the same address no longer connects, so About shows the error,
        // starts nothing and stays open.
        server.close();
        about.binding.etServer.setText("localhost");
        about.binding.btnConfirm.performClick();
        assertEquals("Error in Connecting", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(about).getNextStartedActivity());
        assertFalse(about.isFinishing());
    }
}
