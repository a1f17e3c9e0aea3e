/*
 * Runs the year-end stock take from the inventory login through location, product selection,
 * quantity or batch screens to completion, against seeded ServerTest tables. Each following screen
 * is built by hand from the intent its predecessor started. Results come back through
 * receiveResult, or the tests use shared static state. One test counts a plain product and a batch
 * product, then completes. One checks the refusals for an empty description, an unknown product
 * and an empty quantity. One checks how product selection behaves after a pause and resume.
 */
package com.obdetro.agilitysqlserverapp.InventoryApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.MainActivity;
import com.obdetro.agilitysqlserverapp.Modal.MDDepot;
import com.obdetro.agilitysqlserverapp.Modal.MDUser;
import com.obdetro.agilitysqlserverapp.PurchasingInApp.PurchasingAppActivity;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.ServerTest;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.Statement;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YearEndStockTakeTest extends ServerTest {

    /** Year end 2026 of depot 01 is open (take 999) and take 1 exists; the device is the scan number. */
    @Before
    public void seedYearEnd() throws Exception {
        // Takes 999 and 1 already exist, so the take started here is expected as take 2. Of the
        // two products, PNT5L is batch-tracked and has one stock batch of 12 in depot 01.
        sql("insert into acocmp1.sysparam (defacdepot) values ('01')",
                "insert into acocmp1.depots (depot, type) values ('01', 'B')",
                "insert into acocmp1.as_yetake_hdr (finyear, depot, stocktype, take_no, yedate, des) values (2026, '01', 'S', 999, '2026-12-31 00:00:00', 'Year end'), (2026, '01', 'S', 1, '2026-12-31 00:00:00', 'Aisle 1 Bay 1')",
                "insert into acocmp1.as_bindets (binno, location, depot) values ('A01-02', 'Aisle 1 Bay 2 - Power tools', '01')",
                "insert into acocmp1.stkhead (stkcode, des1, scasetype, btchtrk, discon) values ('HAM001', 'Claw Hammer', 'EACH', 'N', 'N'), ('PNT5L', 'Gloss 5L', 'TIN', 'Y', 'N')",
                "insert into acocmp1.as_stocktype (stkcode, stocktype) values ('HAM001', 'S')",
                "insert into acocmp1.as_barcodes (barcode, stkcode, drilldown) values ('5012345000011', 'HAM001', 0)",
                "insert into acocmp1.stkdet (depot, stocktype, stkcode, batchno, expire, qtyrem) values ('01', 'S', 'PNT5L', 'PB1001', '2099-06-30 00:00:00', 12)");
        Helper.SELECTED_COMPANY = "acocmp1";
        Helper.user = new MDUser();
        Helper.user.USERID = "DEMO";
        // The device id is fixed because the test expects it as scan_no on the device's header
        // row.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f1c2d4e5a6b7c8d");
    }

    @Test
    public void startsATakeCountsAPlainAndABatchProductAndCompletes() throws Exception {
        YearEndStockTakeSelectLocation location = openYearEnd();
        // Statements opened from here are recorded, so that the check after Next can show the
        // location step closed them all.
        List<Statement> opened = recordStatements();
        location.binding.txtSearch.setText("A01-99");
        // An unknown bin is typed first, then a known one. The known bin's location fills the
        // description.
        location.binding.txtSearch.setText("A01-02");
        assertEquals("Aisle 1 Bay 2 - Power tools", location.binding.txtDescription.getText().toString());
        location.binding.btnNext.performClick();
        assertAllClosed(opened);
        // Next creates take 2 with the bin's description, the user and the year-end date. It also
        // creates a header keyed by this device.
        assertEquals("Aisle 1 Bay 2 - Power tools", value("select des from acocmp1.as_yetake_hdr where finyear = 2026 and depot = '01' and stocktype = 'S' and take_no = 2 and created_by = 'DEMO' and yedate = timestamp '2026-12-31 00:00:00'"));
        assertEquals("Aisle 1 Bay 2 - Power tools", value("select des1 from acocmp1.as_rfstktake_hdr where scan_no = '3f1c2d4e5a6b7c8d' and depot = '01' and stocktype = 'S' and finyear = 2026"));
        YearEndStockTakeProductSelection selection = next(location, YearEndStockTakeProductSelection.class);

        selection.binding.txtSearch.setText("5012345000011");
        assertEquals("Claw Hammer", selection.binding.txtProductDetails.getText().toString());
        selection.binding.btnNext.performClick();
        // InventoryQuantity is built from the requested intent, and its result is handed back by
        // hand to the selection screen.
        ShadowActivity.IntentForResult request = shadowOf(selection).getNextStartedActivityForResult();
        InventoryQuantity quantity = Robolectric.buildActivity(InventoryQuantity.class, request.intent).setup().get();
        quantity.binding.txtCountStock.setText("7");
        quantity.binding.btnNext.performClick();
        assertTrue(quantity.isFinishing());
        shadowOf(selection).receiveResult(request.intent, shadowOf(quantity).getResultCode(), shadowOf(quantity).getResultIntent());

        selection.binding.txtSearch.setText("PNT5L");
        assertEquals("Gloss 5L", selection.binding.txtProductDetails.getText().toString());
        // A batch-tracked product opens InventoryBatch instead of InventoryQuantity.
        selection.binding.btnNext.performClick();
        InventoryBatch batch = next(selection, InventoryBatch.class);
        RecyclerView list = batch.findViewById(R.id.recyclerView);
        // The list is laid out so that row 0 has a view holder whose field can be typed into.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtNewCount)).setText("11");
        batch.findViewById(R.id.btnNext).performClick();
        assertTrue(batch.isFinishing());

        // Complete asks for confirmation. The positive button, with the looper idled, starts
        // MainActivity and finishes the selection screen.
        selection.binding.btnComplete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(selection).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(selection.isFinishing());

        assertEquals("1 HAM001 7 Claw Hammer, 2 PNT5L 11 Gloss 5L", value("select listagg(line_no || ' ' || stkcode || ' ' || tk_count || ' ' || des, ', ') within group (order by line_no)"
                + " from acocmp1.as_yetakedets where finyear = 2026 and depot = '01' and stocktype = 'S' and take_no = 2 and rec_by = 'DEMO'"));
        assertEquals("11", value("select tk_count from acocmp1.as_yetakebtch where finyear = 2026 and depot = '01' and take_no = 2 and stkcode = 'PNT5L' and batchno = 'PB1001' and expire = timestamp '2099-06-30 00:00:00'"));
        // Completing removes the device's header row.
        assertEquals("0", value("select count(*) from acocmp1.as_rfstktake_hdr"));
    }

    @Test
    public void refusesAnEmptyDescriptionAnUnknownProductAndAnEmptyQuantity() throws Exception {
        YearEndStockTakeSelectLocation location = openYearEnd();
        // With no description, Next sets a Required* error, starts nothing and writes no device
        // header.
        location.binding.btnNext.performClick();
        assertEquals("Required*", location.binding.txtDescription.getError().toString());
        assertNull(shadowOf(location).getNextStartedActivityForResult());
        assertEquals("0", value("select count(*) from acocmp1.as_rfstktake_hdr"));

        // A typed description is enough to go on without a bin.
        location.binding.txtDescription.setText("Front shop");
        location.binding.btnNext.performClick();
        YearEndStockTakeProductSelection selection = next(location, YearEndStockTakeProductSelection.class);
        // An unmatched search gives a toast, and Next starts nothing.
        selection.binding.txtSearch.setText("NOSUCH");
        selection.binding.btnNext.performClick();
        assertEquals("Please scan or search Product", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(selection).getNextStartedActivityForResult());

        selection.binding.txtSearch.setText("HAM001");
        selection.binding.btnNext.performClick();
        InventoryQuantity quantity = next(selection, InventoryQuantity.class);
        // Next with no quantity shows a toast, leaves the screen open and writes no detail line.
        quantity.binding.btnNext.performClick();
        assertEquals("Please enter quantity", ShadowToast.getTextOfLatestToast());
        assertFalse(quantity.isFinishing());
        assertEquals("0", value("select count(*) from acocmp1.as_yetakedets"));
    }

    /** Resumed again, the screen looks each edit up once; a batch's figures sum as both its rows, this depot's only. */
    @Test
    public void aResumedSelectionLooksUpOnceAndSumsEqualBatchRows() throws Exception {
        // LEV600 is discontinued. PB1001 already has counted rows of 12 in depot 01 and 5 in depot
        // 02.
        sql("insert into acocmp1.stkhead (stkcode, des1, scasetype, btchtrk, discon) values ('LEV600', 'Spirit Level', 'EACH', 'N', 'Y')",
                "insert into acocmp1.as_yetakebtch (finyear, depot, stocktype, take_no, stkcode, batchno, expire, tk_count) values (2026, '01', 'S', 1, 'PNT5L', 'PB1001', '2099-06-30 00:00:00', 12), (2026, '02', 'S', 1, 'PNT5L', 'PB1001', '2099-06-30 00:00:00', 5)");
        Helper.selectedDepot = new MDDepot();
        Helper.selectedDepot.depot = "01";
        Helper.selectedDepot.finYear = 2026;
        // Pausing and resuming runs the resume path a second time.
        YearEndStockTakeProductSelection selection = Robolectric.buildActivity(YearEndStockTakeProductSelection.class).setup().pause().resume().get();
        selection.binding.txtSearch.setText("LEV600");
        // Exactly one toast shows that the search ran once for the edit, not once per resume.
        assertEquals(1, ShadowToast.shownToastCount());
        selection.binding.txtSearch.setText("PNT5L");
        // 24 is the stock row's 12 plus depot 01's counted 12. Depot 02's 5 is excluded, otherwise
        // the sum would be 29.
        assertEquals(24, YearEndStockTakeProductSelection.productList.get(0).qtyrem, 0);
    }

    /** The inventory app after login: Submit opens the stock-take menu, whose second card opens the year end. */
    private YearEndStockTakeSelectLocation openYearEnd() {
        // The depotType extra picks the inventory flavour of the login screen.
        Intent login = new Intent(RuntimeEnvironment.getApplication(), InventoryPostLogin.class).putExtra("depotType", "InventoryDepot");
        InventoryPostLogin postLogin = Robolectric.buildActivity(InventoryPostLogin.class, login).setup().get();
        postLogin.binding.btnSubmit.performClick();
        PurchasingAppActivity menu = next(postLogin, PurchasingAppActivity.class);
        menu.findViewById(R.id.cardTwo).performClick();
        // The menu finishes itself once the year-end screen has been started.
        assertTrue(menu.isFinishing());
        return next(menu, YearEndStockTakeSelectLocation.class);
    }

    /**
     * Takes the latest intent started from the activity, checks that it names the expected class,
     * and builds that activity through setup.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
