/*
 * Checks the stock information screen: a scanned barcode fills the product panel with quantities,
 * prices and the supplier drawn from several seeded tables, and bad input is refused. The expected
 * figures follow from the seed: stock is summed over depots, expected quantity is ordered minus
 * shipped, and buy and sale prices come from separate tables with their own case types.
 */
package com.obdetro.agilitysqlserverapp.StockInformationApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obdetro.agilitysqlserverapp.ServerTest;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.databinding.ActivityStockInfoPostLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StockInfoPostLoginTest extends ServerTest {

    @Test
    public void scannedBarcodeShowsTheProductsStockPosition() throws Exception {
        sql("insert into acocmp1.stkhead (stkcode, des1, scasetype) values ('HAM001', 'Claw Hammer 16oz', 'EACH')",
                "insert into acocmp1.as_barcodes (barcode, stkcode, case_type) values ('5012345000011', 'HAM001', 'EACH')",
                "insert into acocmp1.stkdet (depot, stocktype, stkcode, qtyrem) values ('D1', 'S', 'HAM001', 7), ('D2', 'S', 'HAM001', 5)",
                "insert into acocmp1.stkprice (stkcode, band, netprice, grossprice, stocktype, casetype) values ('HAM001', 1, 12.50, 15.00, 'S', 'EACH')",
                "insert into acocmp1.as_currentbuyprice (stkcode, buyprice, casetype) values ('HAM001', 6.20, 'BOX')",
                "insert into acocmp1.pohead (ponum, acno, acname, ordate, status) values (501, 'SUP01', 'Tool Supplies Ltd', '2030-06-01', 'O')",
                "insert into acocmp1.podet (ponum, lineno, stkcode, casetype, qty, shipqty, duedate) values (501, 1, 'HAM001', 'EACH', 10, 4, '2030-06-15')");
        Helper.SELECTED_COMPANY = "acocmp1";
        StockInfoPostLogin activity = Robolectric.buildActivity(StockInfoPostLogin.class).setup().get();
        ActivityStockInfoPostLoginBinding b = activity.binding;
        // The product panel stays hidden until a code has been found.
        assertEquals(View.GONE, b.layoutProduct.getVisibility());

        b.btnScanQr.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        // The scan result is delivered directly as if the scanner had returned the barcode.
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "5012345000011"));

        assertEquals(View.VISIBLE, b.layoutProduct.getVisibility());
        assertEquals("Claw Hammer 16oz", b.txtProductName.getText().toString());
        assertEquals("HAM001", b.txtSTKCode.getText().toString());
        assertEquals("5012345000011", b.txtProduct.getText().toString());
        // Total stock is the sum over both depots, 7 + 5 = 12.
        assertEquals("12", b.txtTotalStock.getText().toString());
        assertEquals("12", b.txtQtyAvailable.getText().toString());
        assertEquals("10", b.txtQtyOnOrder.getText().toString());
        // Expected is the quantity still to arrive on the order line, 10 ordered minus 4 shipped =
        // 6.
        assertEquals("6", b.txtQtyExpected.getText().toString());
        assertEquals("2030-06-15", b.txtNextExpected.getText().toString());
        // The gross price 15.00 is shown, not the net price 12.50.
        assertEquals("15.00", b.txtSalePrice.getText().toString());
        assertEquals("EACH", b.txtSaleCase.getText().toString());
        assertEquals("6.20", b.txtBuyPrice.getText().toString());
        // The buy price comes from as_currentbuyprice with its own case type BOX, separate from
        // the sale case EACH.
        assertEquals("BOX", b.txtBuyCase.getText().toString());
        // The supplier comes from the open order header linked to the product's order line.
        assertEquals("SUP01", b.txtSuppAcno.getText().toString());
        assertEquals("Tool Supplies Ltd", b.txtSuppAcname.getText().toString());

        // Back returns to the search view and clears the search text, ready for another code.
        b.btnBack.performClick();
        assertEquals(View.GONE, b.layoutProduct.getVisibility());
        assertEquals(View.VISIBLE, b.layoutSearch.getVisibility());
        assertEquals("", b.txtSearch.getText().toString());
        b.imgBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyOrUnknownCodeIsRefused() throws Exception {
        Helper.SELECTED_COMPANY = "acocmp1";
        StockInfoPostLogin activity = Robolectric.buildActivity(StockInfoPostLogin.class).setup().get();
        ActivityStockInfoPostLoginBinding b = activity.binding;

        // Clicking with an empty search field must produce the prompt toast rather than a lookup.
        b.btnDone.performClick();
        assertEquals("Please enter a stock code or barcode", ShadowToast.getTextOfLatestToast());

        b.txtSearch.setText("NOPE123");
        b.btnDone.performClick();
        assertEquals("No record of that item found!", ShadowToast.getTextOfLatestToast());
        // An unknown code shows a toast and leaves the product panel hidden.
        assertEquals(View.GONE, b.layoutProduct.getVisibility());
    }
}
