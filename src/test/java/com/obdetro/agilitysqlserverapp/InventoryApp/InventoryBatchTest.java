/*
 * Runs the InventoryBatch screen under Robolectric against ServerTest's database, with the chosen
 * product and its batch rows placed in static fields before each test. One test counts an existing
 * batch, adds a new batch through the dialog, and checks the batch rows and the summed detail line
 * that Next writes. Another checks that Next and the new-batch dialog refuse missing input. The
 * last checks that a recycled list row does not show a count typed into a different row. The
 * helpers give the list a chosen height and read text from the header or from one row's view
 * holder.
 */
package com.obdetro.agilitysqlserverapp.InventoryApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Modal.MDDepot;
import com.obdetro.agilitysqlserverapp.Modal.MDProduct;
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

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class InventoryBatchTest extends ServerTest {

    /** The statics YearEndStockTakeProductSelection and Login fill before opening InventoryBatch. */
    @Before
    public void selectBatchTrackedProduct() {
        // The screen reads company, user and depot from Helper statics, so each test must set them
        // first. The assertions below expect financial year 2026, depot 01, take 1 and user JOE on
        // every saved row.
        Helper.SELECTED_COMPANY = "acocmp1";
        Helper.user = new MDUser();
        Helper.user.USERID = "JOE";
        Helper.selectedDepot = new MDDepot();
        Helper.selectedDepot.depot = "01";
        Helper.selectedDepot.finYear = 2026;
        Helper.selectedDepot.take_no = 1;
        Helper.selectedDepot.des = "Aisle 1";
        YearEndStockTakeProductSelection.product = new MDProduct();
        YearEndStockTakeProductSelection.product.stkCode = "PNT5L";
        YearEndStockTakeProductSelection.product.des1 = "Paint 5L";
        YearEndStockTakeProductSelection.product.scasetype = "TIN";
        // The product is flagged batch-tracked. Its two batches, with 4 and 6 remaining, become
        // the two list rows.
        YearEndStockTakeProductSelection.product.btchtrk = "Y";
        YearEndStockTakeProductSelection.productList = new ArrayList<>();
        YearEndStockTakeProductSelection.productList.add(batch("PB1001", "2027-06-30 00:00:00.0", 4));
        YearEndStockTakeProductSelection.productList.add(batch("PB1002", "2027-09-30 00:00:00.0", 6));
    }

    @Test
    public void countsABatchAndANewOneAndSavesTheirTotal() throws Exception {
        sql("insert into acocmp1.as_yetakedets (finyear, depot, stocktype, take_no, Line_no, Rec_by, Rec_ind, Stkcode, Tk_count) values (2026, '01', 'S', 1, 1, 'ANN', 1, 'HAM001', 10)");
        InventoryBatch activity = Robolectric.buildActivity(InventoryBatch.class).setup().get();
        assertEquals("PNT5L", text(activity, R.id.txtProduct));
        assertEquals("Paint 5L", text(activity, R.id.txtProductDescription));
        assertEquals("TIN", text(activity, R.id.txtUnit));
        assertEquals("Aisle 1", text(activity, R.id.txtDescription));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Without this the list has room for only one row, and row 1 would have no view holder to
        // read.
        layOut(list, 5000);
        assertEquals("PB1002", row(list, 1, R.id.txtBatch));
        // The already-counted column shows the batch's qtyrem, 6 for PB1002.
        assertEquals("6", row(list, 1, R.id.txtAlreadyCount));

        ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtNewCount)).setText("5");
        activity.findViewById(R.id.btnNew).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtBatchNo)).setText("PB2000");
        ((TextView) dialog.findViewById(R.id.txtExpiryDate)).setText("2027-12-31");
        ((EditText) dialog.findViewById(R.id.txtCount)).setText("3");
        // The new batch PB2000 with count 3 is accepted. Once the looper has run, the dialog is
        // gone and the list has grown from 2 rows to 3.
        dialog.findViewById(R.id.btnAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(3, list.getAdapter().getItemCount());

        // Next saves the counted batches and their total, then finishes.
        activity.findViewById(R.id.btnNext).performClick();

        // Only PB1001 (5) and PB2000 (3) give batch rows; the uncounted PB1002 gives none.
        assertEquals("2", value("select count(*) from acocmp1.as_yetakebtch"));
        assertEquals("5", value("select tk_count from acocmp1.as_yetakebtch where batchno = 'PB1001' and finyear = 2026 and depot = '01' and stocktype = 'S' and take_no = 1 and stkcode = 'PNT5L' and rec_by = 'JOE' and rec_date is not null"));
        assertEquals("3", value("select tk_count from acocmp1.as_yetakebtch where batchno = 'PB2000' and expire = timestamp '2027-12-31 00:00:00'"));
        assertEquals("8", value("select tk_count from acocmp1.as_yetakedets where line_no = 2 and take_no = 1 and stkcode = 'PNT5L' and des = 'Paint 5L' and rec_by = 'JOE'"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusesNothingCountedAndAnIncompleteNewBatch() throws Exception {
        // No count is typed in either of the two rows, and no detail row is seeded.
        InventoryBatch activity = Robolectric.buildActivity(InventoryBatch.class).setup().get();

        // With nothing counted, Next shows a toast, writes to neither table and keeps the screen
        // open.
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("Please enter quantity", ShadowToast.getTextOfLatestToast());
        assertEquals("0", value("select count(*) from acocmp1.as_yetakebtch"));
        assertEquals("0", value("select count(*) from acocmp1.as_yetakedets"));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btnNew).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtCount)).setText("2");
        // A count with no batch number is refused for the batch number first.
        dialog.findViewById(R.id.btnAdd).performClick();
        assertEquals("Please enter batch number", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.txtBatchNo)).setText("PB3000");
        ((EditText) dialog.findViewById(R.id.txtCount)).setText("");
        // With the batch number filled and the count cleared, the quantity toast shows instead.
        // The dialog stays open and no row is added.
        dialog.findViewById(R.id.btnAdd).performClick();
        assertEquals("Please enter quantity", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Two rows scrolled past send the first row's field, counted 5, to the fourth row, a required one. */
    @Test
    public void aRecycledRequiredRowShowsItsOwnCount() {
        // Four batches are needed so that a row scrolled in later can reuse row 0's view.
        YearEndStockTakeProductSelection.productList.add(batch("PB1003", null, 1));
        YearEndStockTakeProductSelection.productList.add(batch("PB1004", null, 1));
        InventoryBatch activity = Robolectric.buildActivity(InventoryBatch.class).setup().get();
        // Next is pressed once with nothing counted, before any count is typed or the list is laid
        // out.
        activity.findViewById(R.id.btnNext).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // With no per-position cache, a view scrolled off goes straight to the recycled pool and
        // is rebound to the next position.
        list.setItemViewCacheSize(0);
        layOut(list, 5000);
        int height = list.getChildAt(0).getHeight();
        // At one and a half rows tall, for example 150 for a 100 row, only row 0 and part of row 1
        // are attached.
        layOut(list, height * 3 / 2);
        ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtNewCount)).setText("5");
        list.scrollBy(0, height);
        // Two scrolls of one row each bring row 3 in on the view that row 0 held. Its count field
        // must be empty, not 5.
        list.scrollBy(0, height);
        assertEquals("", row(list, 3, R.id.txtNewCount));
    }

    /**
     * Builds a list row that has only the batch fields set; expire may be null.
     */
    private static MDProduct batch(String batchno, String expire, float qtyrem) {
        MDProduct batch = new MDProduct();
        batch.batchno = batchno;
        batch.expire = expire;
        batch.qtyrem = qtyrem;
        return batch;
    }

    /** The header leaves room for one row on Robolectric's small screen: give the list the room asked for. */
    private static void layOut(RecyclerView list, int height) {
        // EXACTLY specs force the list to 1000 wide and the given height, whatever room the layout
        // would give it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, height);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
