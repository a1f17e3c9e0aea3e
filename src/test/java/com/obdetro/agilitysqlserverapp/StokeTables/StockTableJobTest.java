/*
 * Robolectric tests that drive the stock-take screens against the seeded database: selecting take
 * 7, scanning or typing a code, answering the count screen's dialogs, entering a count and
 * confirming. Each test then checks what was written to as_stktakedets and stkhead, or what the
 * screens show. seed() fills the same Helper statics and tables for every test, and the private
 * helpers build a count screen for a stock code and complete a count on it. The last test checks
 * two refusals: an unknown barcode and a batch without a count.
 */
package com.obdetro.agilitysqlserverapp.StokeTables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Modal.MDUser;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.ServerTest;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StockTableJobTest extends ServerTest {

    /** What Login fills, and a cyclic take on department 10 with a batch-tracked paint of department 40. */
    @Before
    public void seed() throws Exception {
        // Helper's statics are global, so each test sets them again; Fname and Surname later
        // appear together as rec_by 'Joe Bloggs'.
        Helper.SELECTED_COMPANY = "acocmp1";
        Helper.user = new MDUser();
        Helper.user.GROUPID = "SHOP";
        Helper.user.Fname = "Joe";
        Helper.user.Surname = "Bloggs";
        // Take 7 belongs to cyclic 'Tools' of department 10; PNT5L is batch-tracked (btchtrk 'Y')
        // in department 40 and reachable by barcode 5012345000035 with drilldown 0; the 'SHOP'
        // group is given the 'addtocyclic' screen access.
        sql("insert into acocmp1.sysparam (defacdepot) values ('01')",
                "insert into acocmp1.depots (depot, type) values ('01', 'B')",
                "insert into acocmp1.gf_screenaccess values ('SHOP', 'addtocyclic', 1)",
                "insert into acocmp1.as_cyclic (cycname, department) values ('Tools', '10')",
                "insert into acocmp1.as_stktakehdr (take_no, cyclic, rundate) values (7, 'Tools', dateadd(D, -1, getdate()))",
                "insert into acocmp1.stkhead (stkcode, des1, scasetype, btchtrk, discon, defdepno) values ('PNT5L', 'Gloss 5L', 'TIN', 'Y', 'N', 40)",
                "insert into acocmp1.as_stocktype (stkcode, stocktype) values ('PNT5L', 'S')",
                "insert into acocmp1.as_barcodes (barcode, stkcode, drilldown) values ('5012345000035', 'PNT5L', 0)");
    }

    @Test
    public void aProductScannedByBarcodeIsCountedUnderItsStockCode() throws Exception {
        // Take 7 is the only take seeded, so the first row is it; tapping its rootLinear, then
        // Next, then the confirm button of the dialog that opens leads on to the add-product
        // screen.
        SelectStockTableActivity select = Robolectric.buildActivity(SelectStockTableActivity.class).setup().get();
        ((RecyclerView) select.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rootLinear).performClick();
        select.findViewById(R.id.linearNext).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();

        // The add screen is built from the intent the select screen started, so it gets whatever
        // extras that screen passed.
        StockTableAddProductActivity add = Robolectric.buildActivity(StockTableAddProductActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.btnScanQr).performClick();
        // The scan button starts an activity for a result; the test returns RESULT_OK with
        // SCAN_RESULT holding the barcode, as a scanner would.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "5012345000035"));

        StockTableProductDescriptionActivity count = Robolectric.buildActivity(StockTableProductDescriptionActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick(); // not part of the take: Add
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick(); // move it to department 10
        // Confirming the move wrote the take's department 10 over the product's 40 in stkhead.
        assertEquals("10", value("select defdepno from acocmp1.stkhead where stkcode = 'PNT5L'"));
        // The scanned barcode has been resolved to its stock code PNT5L.
        assertEquals("PNT5L", ((TextView) count.findViewById(R.id.tvStokeCode)).getText().toString());
        // Because PNT5L is batch-tracked, the count screen also starts the batch-tracking screen.
        assertEquals(StockTableBatchTrackItemActivity.class.getName(), shadowOf(count).getNextStartedActivity().getComponent().getClassName());

        ((TextView) count.findViewById(R.id.etQuantityCount)).setText("5");
        // Tapping linearCancel and confirming its dialog is what saves the count, as the next
        // assertion shows.
        count.findViewById(R.id.linearCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();

        // The saved row carries take 7, the stock code rather than the barcode, and rec_by built
        // from the user's first name and surname.
        assertEquals("5", value("select act_count from acocmp1.as_stktakedets where take_no = 7 and stkcode = 'PNT5L' and rec_by = 'Joe Bloggs'"));
    }

    @Test
    public void aPlainProductIsSavedAndItsCountIsShownWhenScannedAgain() throws Exception {
        // SCR440 sits in department 40, not the take's 10, so after Add a move dialog follows.
        StockTableProductDescriptionActivity count = added("SCR440", 40);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick(); // move it to department 10
        complete(count, "3");
        assertEquals("3", value("select act_count from acocmp1.as_stktakedets where take_no = 7 and stkcode = 'SCR440'"));

        // A second opening of the same code skips the Add dialog and shows the count saved so far.
        count = countScreen("SCR440"); // now part of the take: no dialog, the count so far is shown
        // Screws and BOX come from the stkhead row inserted by added(); 3 is the count just saved.
        assertEquals("SCR440 Screws BOX 3", text(count, R.id.tvStokeCode) + " " + text(count, R.id.tvNewDescription) + " "
                + text(count, R.id.tvCaseType) + " " + text(count, R.id.tvAlreadyCount));
        complete(count, "8");
        // The second count replaces the first: the screen shows 8, not 3 + 8 = 11.
        assertEquals("8", text(countScreen("SCR440"), R.id.tvAlreadyCount));
    }

    @Test
    public void aProductInTheTakesDepartmentIsNotMovedAndAnEmptyCountIsRefused() throws Exception {
        // HAM001 is already in department 10, so only the Add dialog appears and no move is asked.
        StockTableProductDescriptionActivity count = added("HAM001", 10);
        assertEquals("HAM001", text(count, R.id.tvStokeCode)); // already in department 10: no move asked
        complete(count, "");
        assertEquals("Enter Count First!", ShadowToast.getTextOfLatestToast());
        // From the refused empty field, plus gives 1, so an empty count is taken as 0.
        count.findViewById(R.id.ivPlus).performClick();
        assertEquals("1", text(count, R.id.etQuantityCount));
    }

    /** A plain product of department depno, not yet in the take: its count screen, after answering Add. */
    private StockTableProductDescriptionActivity added(String stkcode, int depno) throws Exception {
        // Every product made here is 'Screws' in case type 'BOX', not batch-tracked (btchtrk 'N'),
        // so no batch screen follows.
        sql("insert into acocmp1.stkhead (stkcode, des1, scasetype, btchtrk, discon, defdepno) values ('" + stkcode + "', 'Screws', 'BOX', 'N', 'N', " + depno + ")",
                "insert into acocmp1.as_stocktype (stkcode, stocktype) values ('" + stkcode + "', 'S')");
        StockTableProductDescriptionActivity count = countScreen(stkcode);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick(); // not part of the take: Add
        return count;
    }

    private StockTableProductDescriptionActivity countScreen(String stkcode) {
        // Depot '01' and take 7 on 'Tools' match seed(); take_no and drilldown are passed as
        // strings.
        return Robolectric.buildActivity(StockTableProductDescriptionActivity.class, new Intent()
                .putExtra("userDepot", "01").putExtra("userDescription", "Tools").putExtra("stkcode", stkcode)
                .putExtra("drilldown", "0").putExtra("take_no", "7")).setup().get();
    }

    /**
     * Types the count, taps linearCancel and confirms the dialog shown last, the same steps the
     * barcode test uses to save.
     */
    private void complete(StockTableProductDescriptionActivity count, String counted) {
        ((TextView) count.findViewById(R.id.etQuantityCount)).setText(counted);
        count.findViewById(R.id.linearCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
    }

    private String text(StockTableProductDescriptionActivity count, int id) {
        return ((TextView) count.findViewById(id)).getText().toString();
    }

    @Test
    public void refusesAnUnknownBarcodeAndABatchWithoutCount() throws Exception {
        // The add screen is built directly with take 7's extras; the date given is only a value
        // for the screen.
        StockTableAddProductActivity add = Robolectric.buildActivity(StockTableAddProductActivity.class, new Intent()
                .putExtra("dateValue", "2026-12-01").putExtra("descriptionValue", "Tools").putExtra("take_no", "7")).setup().get();
        ((EditText) add.findViewById(R.id.txtSearch)).setText("9999999999999");
        add.findViewById(R.id.linearNext).performClick();
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
        // An unknown barcode shows a toast and starts no count screen.
        assertNull(shadowOf(add).getNextStartedActivity());

        StockTableBatchTrackItemActivity batch = Robolectric.buildActivity(StockTableBatchTrackItemActivity.class,
                new Intent().putExtra("userDepot", "01").putExtra("userDescription", "Tools")).setup().get();
        // linearNewBtn opens the new-batch dialog; a batch number and expiry are filled in but the
        // batch count is left empty.
        batch.findViewById(R.id.linearNewBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etBatchNumber)).setText("PB1001");
        ((EditText) dialog.findViewById(R.id.etExpiryDate)).setText("2027-12-31");
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Enter Batch Count!", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the dialog open, so the entries are not lost.
        assertTrue(dialog.isShowing());
    }
}
