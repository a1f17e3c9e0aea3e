/*
 * Covers the labels flow. A code typed or scanned into LabelsPrinting loads its product, and Done
 * opens LabelsViewItem. There the tests check prices, the promotion, the label queue dialog, price
 * changes and camera pictures against tables seeded in ServerTest's database. The product details
 * load on a thread of their own, so awaitLoaded polls until that work ends before the screen is
 * read. LabelsViewItem's binding and LabelsPrinting's product are static, so the tests read them
 * from the class after building the screen. Group SHOP has a pricing screen-access row and can
 * change prices; group YARD has none.
 */
package com.obdetro.agilitysqlserverapp.LabelsApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obdetro.agilitysqlserverapp.Modal.MDUser;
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

import java.io.File;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LabelsJobTest extends ServerTest {

    @Before
    public void seed() throws Exception {
        // HAM001 has a net price of 12.50, a gross price of 15.00 and a promotion at 11.99. DRL18V
        // has 20% VAT, a buy price of 41.00 and no promotion.
        sql("insert into acocmp1.sysparam values ('01', 'SER1', 'UK', 'GBP')",
                "insert into acocmp1.gf_screenaccess values ('SHOP', 'app_pricing_chg', 1)",
                "insert into acocmp1.stkhead (stkcode, des1, scasetype) values ('HAM001', 'Claw Hammer', 'EACH'), ('DRL18V', 'Drill 18V', 'EACH')",
                "insert into acocmp1.as_barcodes values ('5012345000011', 'HAM001', 'Claw Hammer', 'EACH', null, null, 0),"
                        + " ('5012345000042', 'DRL18V', 'Drill 18V', 'EACH', null, null, 0)",
                "insert into acocmp1.stkcase values ('EACH', 1)",
                "insert into acocmp1.vatrates values ('S', 'UK', 20)",
                "insert into acocmp1.stkvat values ('DRL18V', 'S')",
                "insert into acocmp1.as_currentbuyprice values ('DRL18V', 41.00, 'EACH')",
                "insert into acocmp1.stkprice (stkcode, band, netprice, grossprice, stocktype, casetype, ccycode) values"
                        + " ('HAM001', 1, 12.50, 15.00, 'S', 'EACH', 'GBP'), ('DRL18V', 1, 75.00, 90.00, 'S', 'EACH', 'GBP')",
                "insert into acocmp1.as_prpricehdr values ('PROMO', '2020-01-01', '2099-12-31', 0, '**ALL**', 2, '01')",
                "insert into acocmp1.as_prpricedets values ('PROMO', 'HAM001', 'EACH', 1, 11.99)");
        Helper.SELECTED_COMPANY = "acocmp1";
        Helper.user = new MDUser();
        Helper.user.GROUPID = "SHOP";
    }

    @Test
    public void aTypedBarcodeOpensTheProductWithItsGrossPriceAndPromotion() throws Exception {
        LabelsPrinting printing = Robolectric.buildActivity(LabelsPrinting.class).setup().get();
        // Statements opened by the lookup are recorded so that the check afterwards can show they
        // were closed.
        List<Statement> opened = recordStatements();
        printing.binding.txtSearch.setText("5012345000011");
        awaitLoaded();
        assertAllClosed(opened);
        // No thread still has a LabelProductInformation frame, so the loading thread has ended
        // rather than lingering.
        assertTrue("the loader thread has ended", Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                Arrays.stream(stack).anyMatch(f -> f.getClassName().equals(LabelProductInformation.class.getName()))));
        assertEquals("Claw Hammer", printing.binding.txtProductName.getText().toString());
        // With the switch toggled, the item screen shows the gross price 15.0, labelled Inc. VAT,
        // instead of the net 12.50.
        printing.binding.simpleSwitch.performClick();
        printing.binding.btnDone.performClick();

        // Building the screen fills the static binding that the assertions read.
        Robolectric.buildActivity(LabelsViewItem.class, shadowOf(printing).getNextStartedActivity()).setup();
        assertEquals("HAM001", LabelsViewItem.binding.stockCodeField.getText().toString());
        assertEquals("Claw Hammer", LabelsViewItem.binding.descriptionField.getText().toString());
        assertEquals("5012345000011", LabelsViewItem.binding.barCodeField.getText().toString());
        assertEquals("EACH", LabelsViewItem.binding.unitField.getText().toString());
        assertEquals("Price\n(Inc. VAT)", LabelsViewItem.binding.stockPriceTag.getText().toString());
        assertEquals("15.0", LabelsViewItem.binding.stockPriceField.getText().toString());
        assertEquals("11.99", LabelsViewItem.binding.promotionalPriceField.getText().toString());
        // Only the start is checked, because the shown end may carry a time after the date.
        assertTrue(LabelsViewItem.binding.promotionEndField.getText().toString().startsWith("2099-12-31"));
    }

    @Test
    public void anUnknownTypedOrScannedCodeFindsNothing() {
        // The camera feature is turned on so that the scan button starts a scan request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        LabelsPrinting printing = Robolectric.buildActivity(LabelsPrinting.class).setup().get();
        // 999 matches no barcode, so Done stays hidden.
        printing.binding.txtSearch.setText("999");
        assertEquals(View.GONE, printing.binding.btnDone.getVisibility());
        printing.binding.btnScanQr.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(printing).getNextStartedActivityForResult();
        // A scanner result with asterisks and CODE_39 format still finds nothing and shows the
        // not-found toast.
        shadowOf(printing).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "*999*").putExtra("SCAN_RESULT_FORMAT", "CODE_39"));

        assertEquals("No record of that item found!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, printing.binding.btnDone.getVisibility());
    }

    @Test
    public void threeLabelsAreQueued() throws Exception {
        open("5012345000011");
        LabelsViewItem.binding.buttonAddToQueue.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonPlusAmount).performClick();
        // The amount starts at 1, so two plus clicks make 3.
        dialog.findViewById(R.id.buttonPlusAmount).performClick();
        assertEquals("3", ((TextView) dialog.findViewById(R.id.quantityAmountTag)).getText().toString());
        dialog.findViewById(R.id.buttonConfirm).performClick();

        assertEquals("Done! Added product to Queue [3] times!", ShadowToast.getTextOfLatestToast());
        // Three queue rows are written, each with the barcode wrapped in asterisks and the net
        // price 12.5, not the promotional price.
        assertEquals("3", value("select count(*) from acocmp1.as_bcode_que where barcode = '*5012345000011*' and stkcode = 'HAM001' and price = 12.5"));
        LabelsViewItem.binding.buttonAddToQueue.performClick();
        // Reopening the dialog shows the three already queued.
        assertEquals("Current Amount in Queue : 3",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.currentAmountInQueueTag)).getText().toString());
    }

    @Test
    public void theQueueTakesOneTo99Labels() throws Exception {
        open("5012345000011");
        LabelsViewItem.binding.buttonAddToQueue.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Minus from the starting 1 is refused with a toast.
        dialog.findViewById(R.id.buttonMinusAmount).performClick();
        assertEquals("Sorry! You can't add negative amounts to the Queue!", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 99; i++) {
            dialog.findViewById(R.id.buttonPlusAmount).performClick();
        }
        // From 1, 98 clicks reach 99 and the 99th is refused, so the amount stays at 99.
        assertEquals("Sorry! You can't add that many labels to the Queue!", ShadowToast.getTextOfLatestToast());
        assertEquals("99", ((TextView) dialog.findViewById(R.id.quantityAmountTag)).getText().toString());
    }

    @Test
    public void aPermittedUserChangesThePriceAndOthersHaveNoButton() throws Exception {
        open("5012345000042");
        // DRL18V has no promotion, so its field is hidden, and group SHOP sees the change-price
        // button.
        assertEquals(View.GONE, LabelsViewItem.binding.promotionalPriceField.getVisibility());
        assertEquals(View.VISIBLE, LabelsViewItem.binding.buttonChangePrice.getVisibility());
        LabelsViewItem.binding.buttonChangePrice.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtNewPrice)).setText("80.00");
        dialog.findViewById(R.id.btnOk).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Done! Price for product DRL18V has been updated!", ShadowToast.getTextOfLatestToast());
        // A new net price of 80.00 stores a gross price of 80 × 1.20 = 96.0. The single existing
        // price row is updated rather than a second one added.
        assertEquals("80.0 96.0 1", value("select max(netprice) || ' ' || max(grossprice) || ' ' || count(*) from acocmp1.stkprice where stkcode = 'DRL18V'"));
        assertEquals("80.0", LabelsViewItem.binding.stockPriceField.getText().toString());

        // Group YARD has no access row, so on the reopened item the button is gone.
        Helper.user.GROUPID = "YARD";
        open("5012345000042");
        assertEquals(View.GONE, LabelsViewItem.binding.buttonChangePrice.getVisibility());
    }

    @Test
    public void aGrossPriceOnACommaLocaleShowsTheNetMarginLessWeeeAndStoresBothPrices() throws Exception {
        // DRL18V's stock type gets an environmental levy of 0.25.
        sql("insert into acocmp1.as_stocktype values ('DRL18V', 'S', 'WEEE1', 0)",
                "insert into acocmp1.as_envrate values ('WEEE1', 0.25, '2020-01-01', '2099-12-31')");
        Locale locale = Locale.getDefault();
        // German formatting uses a decimal comma. The default locale is restored in finally so
        // that other tests are not affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            LabelsPrinting printing = Robolectric.buildActivity(LabelsPrinting.class).setup().get();
            // The switch is toggled before the lookup, so the price typed below is taken as gross.
            printing.binding.simpleSwitch.performClick();
            printing.binding.txtSearch.setText("5012345000042");
            awaitLoaded();
            printing.binding.btnDone.performClick();
            Robolectric.buildActivity(LabelsViewItem.class, shadowOf(printing).getNextStartedActivity()).setup();
            LabelsViewItem.binding.buttonChangePrice.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.txtNewPrice)).setText("96.00");
            // 96.00 less 20% VAT is 80.00, less 0.25 WEEE is 79.75; against a cost of 41.00
            assertEquals("48.59", ((EditText) dialog.findViewById(R.id.txtNewPriceMargin)).getText().toString());
            dialog.findViewById(R.id.btnOk).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The stored net is 80.0, with the levy not deducted, and the gross is 96.0 on one
            // row.
            assertEquals("80.0 96.0 1", value("select max(netprice) || ' ' || max(grossprice) || ' ' || count(*) from acocmp1.stkprice where stkcode = 'DRL18V'"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void eachImageViewShowsAndSavesTheCameraPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        LabelsViewItem item = open("5012345000011");
        ImageView[] views = {LabelsViewItem.binding.primaryImage, LabelsViewItem.binding.subImageOne, LabelsViewItem.binding.subImageTwo,
                LabelsViewItem.binding.subImageThree, LabelsViewItem.binding.subImageFour};
        // The file names pair by index with the views above, so each click must save its own file.
        String[] files = {"primary.jpeg", "sImage1.jpeg", "sImage2.jpeg", "sImage3.jpeg", "sImage4.jpeg"};
        for (int i = 0; i < views.length; i++) {
            views[i].performClick();
            Intent camera = shadowOf(item).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // Each bitmap carries a description so that the shown drawable can be matched to the
            // picture from this click.
            shadowOf(photo).setDescription("photo " + i);
            shadowOf(item).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));

            // The picture is saved under external storage straight away.
            assertTrue(new File(Environment.getExternalStorageDirectory(), "AgilitySQLServerApp/" + files[i]).exists());
            // Glide loads on its own threads, so this polls for up to 10 seconds, idling the
            // looper, until the view shows this picture.
            long end = System.currentTimeMillis() + 10000;
            while (!shown(views[i]).contains("photo " + i)) {
                assertTrue(System.currentTimeMillis() < end);
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** LabelsViewItem as LabelsPrinting opens it for the typed code. */
    private LabelsViewItem open(String code) throws InterruptedException {
        // The code is typed without toggling the switch, then Done is pressed once loading ends.
        LabelsPrinting printing = Robolectric.buildActivity(LabelsPrinting.class).setup().get();
        printing.binding.txtSearch.setText(code);
        awaitLoaded();
        printing.binding.btnDone.performClick();
        return Robolectric.buildActivity(LabelsViewItem.class, shadowOf(printing).getNextStartedActivity()).setup().get();
    }

    /** What the view shows (Glide loads it on threads of its own); a bitmap's description names the bitmaps drawn into it. */
    private static String shown(ImageView view) {
        // The description of the shown bitmap names the bitmaps drawn into it. Any other drawable,
        // or none, gives an empty string.
        return view.getDrawable() instanceof BitmapDrawable ? shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription() : "";
    }

    /** LabelProductInformation loads prices, VAT and promotion on a thread of its own: waits until its queries are done. */
    private static void awaitLoaded() throws InterruptedException {
        // Waits until the product's default depot is filled in and no thread is inside
        // gatherStockInformationMethodsAndAssignments. It fails if that takes over 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (LabelsPrinting.product.defaultDepot.isEmpty() || Thread.getAllStackTraces().values().stream().anyMatch(stack ->
                Arrays.stream(stack).anyMatch(f -> f.getMethodName().equals("gatherStockInformationMethodsAndAssignments")))) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }
}
