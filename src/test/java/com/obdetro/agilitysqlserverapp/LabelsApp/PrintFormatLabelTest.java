package com.obdetro.agilitysqlserverapp.LabelsApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obdetro.agilitysqlserverapp.About;
import com.obdetro.agilitysqlserverapp.ServerTest;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PrintFormatLabelTest extends ServerTest {

    @Rule
    public TemporaryFolder printer = new TemporaryFolder();

    @After
    public void unplugPrinterAndForgetTheTemplate() {
        System.clearProperty("zebra.printer.dir");
        About.templateChoice = null;
        About.printOrSettingsMode = false;
    }

    @Test
    public void connectsByMacListsTheTemplatesAndPrintsTheChosenOne() throws Exception {
        Files.write(printer.newFile("SHELF.ZPL").toPath(), "^XA^DFE:SHELF.ZPL^FS^XZ".getBytes());
        Files.write(printer.newFile("PROMO.ZPL").toPath(), "^XA^DFE:PROMO.ZPL^FS^XZ".getBytes());
        System.setProperty("zebra.printer.dir", printer.getRoot().getPath());
        sql("insert into acocmp1.as_barcodes (barcode, stkcode, description, case_type) values ('5012345000011', 'HAM001', 'Claw Hammer 16oz', 'EACH')");
        Helper.SELECTED_COMPANY = "acocmp1";
        About.templateChoice = null;
        LabelsPrinting.product = new LabelProductInformation(RuntimeEnvironment.getApplication(), "HAM001", "StockCode");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintFormatLabel.class).putExtra("price1", "12.5");
        About.printOrSettingsMode = true;
        PrintFormatLabel activity = Robolectric.buildActivity(PrintFormatLabel.class, intent).setup().get();
        activity.binding.txtMacAddress.setText("ac:3f:a4:12:34:56");
        activity.binding.btnConnect.performClick();
        waitFor(() -> activity.binding.layoutSelectPrinter.getVisibility() == View.VISIBLE);

        activity.binding.txtSelectPrintFormat.performClick();
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ListView templates = (ListView) dialog.getChildAt(2);
        assertEquals(Arrays.asList("E:PROMO.ZPL", "E:SHELF.ZPL"), Arrays.asList(templates.getItemAtPosition(0), templates.getItemAtPosition(1)));
        templates.performItemClick(null, 1, 1);
        assertEquals("E:SHELF.ZPL", activity.binding.txtSelectPrintFormat.getText().toString());

        activity.binding.btnPrinter.performClick();
        File output = new File(printer.getRoot(), "output.prn");
        waitFor(() -> read(output).contains("^XZ"));
        assertTrue(read(output), read(output).contains("^XA^XFE:SHELF.ZPL^FS^FN4^FD12.50^FS^FN2^FD Claw Hammer 16oz^FS^FN3^FD^FS"
                + "^FN1^FDHAM001^FS^FN6^FD5012345000011^FS^PQ1^XZ"));
    }

    private static String read(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
