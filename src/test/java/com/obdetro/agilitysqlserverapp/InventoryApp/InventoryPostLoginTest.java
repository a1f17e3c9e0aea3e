/*
 * Checks that a depot picked from InventoryPostLogin's depot dialog reaches the stock-take menu.
 * The menu is PurchasingAppActivity, built from the intent that Submit starts. The list helper
 * searches the dialog's view tree depth-first for its first ListView.
 */
package com.obdetro.agilitysqlserverapp.InventoryApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obdetro.agilitysqlserverapp.PurchasingInApp.PurchasingAppActivity;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.ServerTest;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InventoryPostLoginTest extends ServerTest {

    @Test
    public void aPickedDepotReachesTheStockTakeMenu() throws Exception {
        // Depot 01 is the default and so shows first. The dialog lists only two of the three
        // depots, and the one at position 1 is 02.
        sql("insert into acocmp1.sysparam (defacdepot) values ('01')",
                "insert into acocmp1.depots (depot, type) values ('01', 'M'), ('02', 'M'), ('03', 'B')");
        Helper.SELECTED_COMPANY = "acocmp1";
        InventoryPostLogin screen = Robolectric.buildActivity(InventoryPostLogin.class,
                new Intent().putExtra("depotType", "InventoryDepot")).setup().get();
        TextView depot = screen.findViewById(R.id.txtDepot);
        assertEquals("01", depot.getText().toString());

        // Tapping the depot text opens the dialog, and picking an item writes the chosen code back
        // into that text.
        depot.performClick();
        ListView depots = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(2, depots.getCount());
        depots.performItemClick(null, 1, 1);
        assertEquals("02", depot.getText().toString());
        screen.findViewById(R.id.btnSubmit).performClick();

        // Robolectric does not start the next screen itself, so the menu is built by hand from the
        // intent Submit recorded.
        Intent next = shadowOf(screen).getNextStartedActivity();
        PurchasingAppActivity menu = Robolectric.buildActivity(PurchasingAppActivity.class, next).setup().get();
        assertEquals("02", menu.selectedDepot.depot);
    }

    /**
     * Returns the view itself if it is a ListView. Otherwise it recurses into each child of a
     * ViewGroup in order and returns the first hit. It returns null for a leaf or when nothing is
     * found.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
