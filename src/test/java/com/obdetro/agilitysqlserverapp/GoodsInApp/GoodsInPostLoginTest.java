/*
 * Drives goods-in against purchase order 5001 from supplier SUP01, whose two lines are HAM001
 * (btchtrk 'N') and PNT5L (btchtrk 'Y', batch expiry set, and a barcode). Each test finds the
 * order by supplier account or PO number, picks its row, gives a delivery note in the dialog,
 * books products through GoodInOrderSelected screens opened for a result, and then completes. The
 * header in as_rf_gin_hdr is read through HEADER: 'O' while the delivery is open, 'C' once it is
 * complete. screen and b are the main screen and its binding, and request carries each for-result
 * start from opened to returnFrom.
 */
package com.obdetro.agilitysqlserverapp.GoodsInApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.ServerTest;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.databinding.ActivityGoodsInPostLoginBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsInPostLoginTest extends ServerTest {

    /**
     * scan_no is the first 14 characters of the ANDROID_ID set in seedOrder, so this query finds a
     * row only if the header stores that value together with PO 5001, note DN-77 and SUP01.
     */
    private static final String HEADER = "select status from acocmp1.as_rf_gin_hdr where scan_no = '0123456789abcd' and ponum = 5001 and delno = 'DN-77' and acno = 'SUP01'";

    private GoodsInPostLogin screen;
    private ActivityGoodsInPostLoginBinding b;
    /**
     * Overwritten by each opened(), so returnFrom always answers the most recently opened entry
     * screen.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void seedOrder() throws Exception {
        sql("insert into acocmp1.stkhead (stkcode, des1, btchtrk) values ('HAM001', 'Claw Hammer', 'N'), ('PNT5L', 'Gloss 5L', 'Y'), ('DRL18V', 'Drill', 'N')",
                "insert into acocmp1.as_stocktype (stkcode, batchexpiry) values ('HAM001', 0), ('PNT5L', 1)",
                "insert into acocmp1.as_barcodes (barcode, stkcode) values ('5012345000035', 'PNT5L')",
                "insert into acocmp1.pohead (ponum, acno, acname, ordate, status) values (5001, 'SUP01', 'Tool Supplies Ltd', '2026-03-01 00:00:00', 'O')",
                "insert into acocmp1.podet (ponum, lineno, stkcode, casetype, qty, shipqty) values (5001, 1, 'HAM001', 'EACH', 10, 0), (5001, 2, 'PNT5L', 'EACH', 6, 0)");
        Helper.SELECTED_COMPANY = "acocmp1";
        // The device ID that HEADER's scan_no is taken from.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        screen = Robolectric.buildActivity(GoodsInPostLogin.class).setup().get();
        b = screen.binding;
    }

    @Test
    public void booksTwoProductsOfAnOrderAndCompletes() throws Exception {
        b.txtSearch.setText("SUP01");
        b.btnConfirm.performClick();
        layout();
        // The order row shows the PO number and the date part of its order date.
        assertEquals("5001", this.<TextView>row(0, R.id.txtPoNumber).getText().toString());
        assertEquals("2026-03-01", this.<TextView>row(0, R.id.txtPoDate).getText().toString());
        // Clicking the order row raises the delivery-note dialog that giveDeliveryNote fills in.
        row(0, R.id.layoutItem).performClick();
        giveDeliveryNote("DN-77");
        // The header exists, open, as soon as the note is confirmed and before any product is
        // booked.
        assertEquals("O", value(HEADER));
        assertEquals(View.GONE, b.firstOrderHide.getVisibility());
        assertTrue(b.selectedPONumber.getText().toString().contains("PO No. 5001"));

        // Typing the code alone, with no click, fills the product details, so the screen reacts to
        // text changes in the search field.
        b.txtSearch.setText("HAM001");
        assertTrue(b.txtProductDetails.getText().toString().contains("Claw Hammer"));
        b.btnNext.performClick();
        GoodInOrderSelected entry = opened();
        entry.binding.txtQuanty.setText("4");
        entry.binding.btnNext.performClick();
        returnFrom(entry);

        // The barcode resolves to PNT5L through as_barcodes.
        b.txtSearch.setText("5012345000035");
        b.btnNext.performClick();
        entry = opened();
        // The expiry fields appear for PNT5L because its stock type has batch expiry.
        assertEquals(View.VISIBLE, entry.binding.layoutExpiryDate.getVisibility());
        entry.binding.txtBatchNo.setText("PB2001");
        entry.binding.txtExpiryDate.setText("2027-06-30");
        entry.binding.txtQuanty.setText("6");
        entry.binding.btnNext.performClick();
        returnFrom(entry);
        // OrderList.plist is static and holds the two booked lines until completion.
        assertEquals(2, OrderList.plist.size());

        // Complete opens the review screen, another GoodInOrderSelected, listing the booked lines.
        b.btnComplete.performClick();
        entry = opened();
        entry.binding.edit.measure(0, 0);
        // The edit list needs a measure and layout pass before row 0 has a holder.
        entry.binding.edit.layout(0, 0, 1000, 2000);
        // Row 0 is HAM001, the first line booked; its edit button starts a plain activity, not one
        // for a result.
        entry.binding.edit.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEditSelected).performClick();
        GoodInOrderSelected edit = Robolectric.buildActivity(GoodInOrderSelected.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        // The review screen must have finished after starting the edit screen.
        returnFrom(entry);
        assertEquals("HAM001", edit.binding.txtSTKCode.getText().toString());
        assertEquals(View.VISIBLE, edit.binding.txtQuanty.getVisibility());
        // Changes HAM001 from 4 to 5, the quantity the final query expects.
        edit.binding.txtQuanty.setText("5");
        edit.binding.btnNext.performClick();
        assertEquals("GOODS added successfully", ShadowToast.getTextOfLatestToast());

        b.btnComplete.performClick();
        entry = opened();
        entry.binding.btnComplete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        entry.binding.btnComplete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returnFrom(entry);

        assertEquals("C", value(HEADER));
        // qty reads back as 5.0, so it is a decimal column. HAM001's batch number is stored as a
        // single space and it has no expiry, hence "-", while PNT5L keeps its batch number and
        // expiry date.
        assertEquals("HAM001 EACH 5.0 [ ] -, PNT5L EACH 6.0 [PB2001] 2027-06-30",
                value("select listagg(stkcode || ' ' || casetype || ' ' || qty || ' [' || batchno || '] ' || coalesce(cast(cast(expiry as date) as varchar), '-'), ', ')"
                        + " within group (order by stkcode) from acocmp1.as_rf_gin_dets where scan_no = '0123456789abcd' and ponum = 5001 and delno = 'DN-77'"));
        // The first-order section is shown again, so the screen has gone back to order search.
        assertEquals(View.VISIBLE, b.firstOrderHide.getVisibility());

        b.txtSearch.setText("SUP01");
        b.btnConfirm.performClick();
        layout();
        row(0, R.id.layoutItem).performClick();
        // A second delivery, DN-78, on the same order; backing out of its entry screen must leave
        // the completed DN-77 header at 'C'.
        giveDeliveryNote("DN-78");
        b.txtSearch.setText("HAM001");
        b.btnNext.performClick();
        opened().onBackPressed();
        assertEquals("C", value(HEADER));
    }

    @Test
    public void aDetailRowThatFailsLeavesTheDeliveryOpenWithNothingWritten() throws Exception {
        // This test finds the order by PO number rather than by supplier account.
        b.txtSearch.setText("5001");
        b.btnConfirm.performClick();
        layout();
        row(0, R.id.layoutItem).performClick();
        giveDeliveryNote("DN-77");
        b.txtSearch.setText("HAM001");
        b.btnNext.performClick();
        GoodInOrderSelected entry = opened();
        entry.binding.txtQuanty.setText("4");
        entry.binding.btnNext.performClick();
        returnFrom(entry);
        b.txtSearch.setText("PNT5L");
        b.btnNext.performClick();
        entry = opened();
        // A batch number longer than its column, so writing that detail row fails.
        entry.binding.txtBatchNo.setText("PB2001-THIS-BATCH-IS-TOO-LONG-FOR-ITS-COLUMN");
        entry.binding.txtExpiryDate.setText("2027-06-30");
        entry.binding.txtQuanty.setText("6");
        entry.binding.btnNext.performClick();
        returnFrom(entry);

        b.btnComplete.performClick();
        entry = opened();
        entry.binding.btnComplete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the confirm click before the toast and the database are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("too long"));
        // The header stays open and as_rf_gin_dets is empty, so the first row, which was valid,
        // was not kept either: the detail rows are written all together or not at all.
        assertEquals("O", value(HEADER));
        assertEquals("0", value("select count(*) from acocmp1.as_rf_gin_dets"));
        // Both lines stay in the list after the failure.
        assertEquals(2, OrderList.plist.size());
    }

    @Test
    public void refusesAnEmptySearchAnEmptyDeliveryNoteAndAProductNotOnTheOrder() throws Exception {
        b.btnConfirm.performClick();
        assertEquals("Please enter a PO number or supplier account", ShadowToast.getTextOfLatestToast());
        b.txtSearch.setText("9999");
        b.btnConfirm.performClick();
        // 9999 matches no open order by number or by account.
        assertEquals("No open purchase order found", ShadowToast.getTextOfLatestToast());

        b.txtSearch.setText("5001");
        b.btnConfirm.performClick();
        layout();
        row(0, R.id.layoutItem).performClick();
        giveDeliveryNote("");
        assertEquals("Please enter the delivery note number", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A blank note keeps the dialog showing and writes no header, so value returns null.
        assertNull(value("select status from acocmp1.as_rf_gin_hdr"));

        giveDeliveryNote("DN-77");
        b.txtSearch.setText("DRL18V");
        // The toast appears on typing alone, because the product search runs on each text change.
        assertEquals("This product is not on PO No. 5001", ShadowToast.getTextOfLatestToast());
        b.btnNext.performClick();
        // Next refuses because the rejected product was never selected, and no entry screen is
        // started.
        assertEquals("Please scan or search Product", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private void giveDeliveryNote(String note) {
        // Uses the latest dialog, the one raised by the order-row click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtDeliveryNoteNumber)).setText(note);
        dialog.findViewById(R.id.btnConfirm).performClick();
    }

    private GoodInOrderSelected opened() {
        // Takes the next for-result start from the main screen and builds the entry screen from
        // its intent, so it gets the extras the app sent; with no pending start this throws
        // NullPointerException.
        request = shadowOf(screen).getNextStartedActivityForResult();
        return Robolectric.buildActivity(GoodInOrderSelected.class, request.intent).setup().get();
    }

    private void returnFrom(GoodInOrderSelected entry) {
        // Idling lets the entry screen's posted finish run before it is checked, then its
        // setResult code and intent go to the main screen under the same request intent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
    }

    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        // Same measure and layout pass as in the other tests, so the order rows get holders.
        b.recyclerView.measure(0, 0);
        b.recyclerView.layout(0, 0, 1000, 2000);
    }

    /**
     * Generic so each caller picks the view type; a position that is not laid out gives a null
     * holder.
     */
    private <T extends View> T row(int position, int id) {
        return b.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
