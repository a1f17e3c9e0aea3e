/*
 * Seeds an invoice header with three lines and drives CustomerCollection. Searching by invoice
 * number fills the header fields and a list of three rows; clicking rows marks them picked, and
 * finishing writes the picked flags back to invdet. The second test checks an empty search, and an
 * unknown invoice searched after a found one, which must empty the list and hide the header again.
 * layout and row give access to RecyclerView rows, which have view holders only after a measure
 * and layout pass.
 */
package com.obdetro.agilitysqlserverapp.CustomerCollectionApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.ServerTest;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.databinding.ActivityCustomerCollectionBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerCollectionTest extends ServerTest {

    @Test
    public void findsAnInvoicePicksTwoLinesAndFinishes() throws Exception {
        // All three lines start with picked = 'N', so only the clicks can change them.
        sql("insert into acocmp1.invhead (invno, saledate, acno, acname) values ('INV7', '2026-03-05 10:30:00', 'C1', 'Smith')",
                "insert into acocmp1.invdet (invno, lineno, stkcode, des1, casetype, qty, picked) values"
                        + " ('INV7', 1, 'HAM001', 'Hammer', 'EACH', 2, 'N'),"
                        + " ('INV7', 2, 'SCR440', 'Screws', 'BOX', 3, 'N'),"
                        + " ('INV7', 3, 'PNT5L', 'Paint', 'EACH', 1, 'N')");
        // The company is set directly because the screen is opened without Login.
        Helper.SELECTED_COMPANY = "acocmp1";
        ActivityCustomerCollectionBinding b = Robolectric.buildActivity(CustomerCollection.class).setup().get().binding;

        b.txtSearch.setText("INV7");
        b.btnFindCollection.performClick();
        layout(b);
        assertEquals("INV7", b.txtInvoiceNo.getText().toString());
        // Only the date part of saledate is shown; the time of day is dropped.
        assertEquals("2026-03-05", b.txtSaledate.getText().toString());
        assertEquals(View.VISIBLE, b.layoutHeader.getVisibility());
        // One row per invdet line of the invoice.
        assertEquals(3, b.recyclerView.getAdapter().getItemCount());
        assertEquals("SCR440", row(b, 1, R.id.txtProduct).getText().toString());

        row(b, 0, R.id.txtProduct).performClick();
        row(b, 2, R.id.txtProduct).performClick();
        // A second layout pass rebinds the rows, so their holders show the new picked values.
        layout(b);
        assertEquals("Y", row(b, 0, R.id.txtPicked).getText().toString());
        assertEquals("N", row(b, 1, R.id.txtPicked).getText().toString());
        b.btnFinish.performClick();

        assertEquals("Collection saved", ShadowToast.getTextOfLatestToast());
        assertEquals("1,3", value("select listagg(lineno, ',') within group (order by lineno) from acocmp1.invdet where invno = 'INV7' and picked = 'Y'"));
        assertEquals("2", value("select listagg(lineno, ',') within group (order by lineno) from acocmp1.invdet where invno = 'INV7' and picked = 'N'"));
    }

    @Test
    public void refusesAnEmptyFieldAndAnUnknownInvoice() throws Exception {
        sql("insert into acocmp1.invhead (invno, saledate) values ('INV7', '2026-03-05 10:30:00')",
                "insert into acocmp1.invdet (invno, lineno, stkcode, picked) values ('INV7', 1, 'HAM001', 'N')");
        Helper.SELECTED_COMPANY = "acocmp1";
        ActivityCustomerCollectionBinding b = Robolectric.buildActivity(CustomerCollection.class).setup().get().binding;

        // The empty search comes before any invoice is typed.
        b.btnFindCollection.performClick();
        assertEquals("Please enter an invoice number", ShadowToast.getTextOfLatestToast());

        b.txtSearch.setText("INV7");
        // A successful search first, so the later empty list and hidden header prove the screen
        // clears what it showed before.
        b.btnFindCollection.performClick();
        b.txtSearch.setText("NOPE");
        b.btnFindCollection.performClick();
        assertEquals("No invoice found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, b.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, b.layoutHeader.getVisibility());
    }

    /**
     * Idling runs the adapter's posted updates; measuring with spec 0 (UNSPECIFIED) and laying out
     * 1000×2000 leaves room for every seeded row to get a holder.
     */
    private static void layout(ActivityCustomerCollectionBinding b) {
        shadowOf(Looper.getMainLooper()).idle();
        b.recyclerView.measure(0, 0);
        b.recyclerView.layout(0, 0, 1000, 2000);
    }

    private static TextView row(ActivityCustomerCollectionBinding b, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // layout must run first.
        return b.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
