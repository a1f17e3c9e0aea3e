/*
 * Robolectric tests of SelectStockTableActivity against the database reached through ServerTest.
 * One seeds two cyclic stock takes and checks that the list shows both, with each row's take
 * number and cyclic name. The other closes the server first and expects the activity to show a
 * toast and an empty list rather than fail.
 */
package com.obdetro.agilitysqlserverapp.StokeTables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectStockTableActivityTest extends ServerTest {

    @Test
    public void listsTheCyclicStockTakes() throws Exception {
        // The server computes the rundates from getdate(), so the takes are dated 3 and 1 days
        // before the day the test runs, whatever that day is.
        sql("insert into acocmp1.as_cyclic (cycname) values ('Aisle 1'), ('Paint')",
                "insert into acocmp1.as_stktakehdr (take_no, cyclic, rundate) values (11, 'Aisle 1', dateadd(D, -3, getdate())), (12, 'Paint', dateadd(D, -1, getdate()))");

        SelectStockTableActivity activity = Robolectric.buildActivity(SelectStockTableActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row order is asserted too: take 11 ('Aisle 1') must be row 0 and take 12 ('Paint') row
        // 1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("11", row(list, 0, R.id.tvTakeNo));
        assertEquals("Aisle 1", row(list, 0, R.id.tvDescription));
        assertEquals("12", row(list, 1, R.id.tvTakeNo));
        assertEquals("Paint", row(list, 1, R.id.tvDescription));
    }

    @Test
    public void noServerShowsTheErrorAndStaysUp() throws Exception {
        server.close();
        // Setting ConnectionString.connection to null stops the activity reusing a connection
        // opened earlier, so it must reach the closed server.
        ConnectionString.connection = null;

        SelectStockTableActivity activity = Robolectric.buildActivity(SelectStockTableActivity.class).setup().get();

        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Reads the text of view id inside the list row at position; findViewHolderForAdapterPosition
     * gives null for a row not laid out, which makes this throw a NullPointerException.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
