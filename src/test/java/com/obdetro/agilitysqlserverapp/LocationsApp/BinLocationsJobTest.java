/*
 * Checks the product location flow: a bin is scanned, then a product, and the product's bin2 is
 * set to that bin while its colour column keeps its earlier value. The seed gives one valid bin,
 * an active product, a discontinued product, and a barcode whose stock code has no stkhead row.
 * The second test checks that each bad input is refused with a toast and leaves the submit button
 * hidden.
 */
package com.obdetro.agilitysqlserverapp.LocationsApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obdetro.agilitysqlserverapp.Auth.Login;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.ServerTest;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BinLocationsJobTest extends ServerTest {

    @Before
    public void seed() throws Exception {
        // SCR440 and LVL600 differ only in discon ('N' against 'Y'), and barcode 5012345000099
        // points at GONE01, which stkhead does not contain.
        sql("insert into acocmp1.as_bindets values ('A01-03', 'Aisle 1 Bay 3 - Fixings', 'Screws', '01')",
                "insert into acocmp1.stkhead (stkcode, des1, discon, colour, bin2) values ('SCR440', 'Wood Screws 4x40', 'N', 'A01-01', null),"
                        + " ('LVL600', 'Spirit Level 600mm', 'Y', 'A01-01', null)",
                "insert into acocmp1.as_barcodes (barcode, stkcode) values ('5012345000028', 'SCR440'), ('5012345000066', 'LVL600'),"
                        + " ('5012345000099', 'GONE01')");
    }

    @Test
    public void secondaryLocationIsSetFromLogin() throws Exception {
        // User 1001 belongs to group SHOP, and that group is granted app_location, which lets the
        // login open the bin screen.
        sql("insert into acocmp1.aocomplist values ('acocmp1', 'Builders Ltd', 'Y')",
                "insert into acocmp1.gf_userid values ('JOE', '1001', 'Joe', 'Bloggs')",
                "insert into acocmp1.gf_groupusers values ('JOE', 'SHOP')",
                "insert into acocmp1.gf_screenaccess values ('SHOP', 'app_location', 1)");
        Login login = Robolectric.buildActivity(Login.class, new Intent().putExtra("APP_NAME", "LOCATION")).setup().get();
        ((EditText) login.findViewById(R.id.txtUserId)).setText("1001");
        login.findViewById(R.id.btnUpdateSecondaryLocation).performClick();

        // The intent the login started is replayed to build the next screen, and later screens are
        // chained the same way.
        BinLocations bins = Robolectric.buildActivity(BinLocations.class, shadowOf(login).getNextStartedActivity()).setup().get();
        bins.binding.btnScanQr.performClick();
        // The scanner is never run; its result is delivered directly with the bin code as
        // SCAN_RESULT.
        shadowOf(bins).receiveResult(shadowOf(bins).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "A01-03"));
        assertEquals("Location: Aisle 1 Bay 3 - Fixings\nDescription: Screws", bins.binding.txtBinLocation.getText().toString());
        bins.binding.btnSubmit.performClick();

        ProductListing products = Robolectric.buildActivity(ProductListing.class, shadowOf(bins).getNextStartedActivity()).setup().get();
        assertEquals("Aisle 1 Bay 3 - Fixings", products.binding.txtBinLocation.getText().toString());
        // Setting the text alone triggers the lookup; nothing is clicked before the product
        // details are checked.
        products.binding.txtSearch.setText("5012345000028");
        assertEquals("Stock Code: SCR440\nDescription: Wood Screws 4x40", products.binding.txtLocation.getText().toString());
        products.binding.btnSubmit.performClick();

        ShadowActivity.IntentForResult request = shadowOf(products).getNextStartedActivityForResult();
        int toasts = ShadowToast.shownToastCount();
        // A cancelled update must leave the screen as it was: no new toast, and the submit button
        // still shown.
        shadowOf(products).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(View.VISIBLE, products.binding.btnSubmit.getVisibility());
        // The update screen is built from the same request intent, so it receives the stock code
        // that the listing passed on.
        UpdateProductLocation update = Robolectric.buildActivity(UpdateProductLocation.class, request.intent).setup().get();
        assertEquals("SCR440", update.binding.txtSTKCode.getText().toString());
        update.binding.btnLocation.performClick();
        assertEquals("Product location updated", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());
        // The update's real result code and intent are handed back to the listing, which then
        // resets its prompt and hides submit.
        shadowOf(products).receiveResult(request.intent, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());

        // The scanned bin A01-03 lands in bin2, while colour stays at the seeded A01-01.
        assertEquals("A01-03", value("select bin2 from acocmp1.stkhead where stkcode = 'SCR440'"));
        assertEquals("A01-01", value("select colour from acocmp1.stkhead where stkcode = 'SCR440'"));
        assertEquals("Please scan a product QR Code", products.binding.txtLocation.getText().toString());
        assertEquals(View.GONE, products.binding.btnSubmit.getVisibility());
    }

    @Test
    public void unknownBinUnknownProductAndDiscontinuedItemAreRefused() {
        // No login runs here, so the company schema is set directly.
        Helper.SELECTED_COMPANY = "acocmp1";
        BinLocations bins = Robolectric.buildActivity(BinLocations.class).setup().get();
        bins.binding.txtSearch.setText("Z99-99");
        assertEquals("No record found against this QR code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bins.binding.btnSubmit.getVisibility());

        ProductListing products = Robolectric.buildActivity(ProductListing.class).setup().get();
        products.binding.txtSearch.setText("5012345000099");
        assertEquals("Unable to find this product", ShadowToast.getTextOfLatestToast());
        // A valid product first makes the next assertion prove that a refusal hides a submit
        // button that was shown, not merely one that never appeared.
        products.binding.txtSearch.setText("5012345000028");
        products.binding.txtSearch.setText("5012345000066");
        assertEquals("This item has been discontinued", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, products.binding.btnSubmit.getVisibility());
        products.binding.txtSearch.setText("5012345000028");
        // An unknown barcode after a found product hides submit again.
        products.binding.txtSearch.setText("9999999");
        assertEquals(View.GONE, products.binding.btnSubmit.getVisibility());
    }
}
