/*
 * Drives the label-printing screen end to end against a temporary folder that the printer code
 * reads templates from and writes output.prn into, found through the system property
 * zebra.printer.dir. The first test connects by MAC address, picks a template from the listed ones
 * and prints it. The second makes the write fail and expects a toast instead of an uncaught
 * exception. Printing runs on background threads, so each step polls with waitFor while idling the
 * main looper, and workersEnded confirms that no thread is still inside PrintFormatLabel or
 * PrinterHelper.
 */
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
import com.obdetro.agilitysqlserverapp.PrinterCode.DemoSleeper;
import com.obdetro.agilitysqlserverapp.ServerTest;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.Utilis.PrinterHelper;
import com.zebra.sdk.comm.Connection;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PrintFormatLabelTest extends ServerTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so template and output files
     * never carry over between tests.
     */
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
        // The product is looked up by stock code HAM001 from the row inserted above; its
        // description and barcode reappear in the printed label.
        LabelsPrinting.product = new LabelProductInformation(RuntimeEnvironment.getApplication(), "HAM001", "StockCode");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintFormatLabel.class).putExtra("price1", "12.5");
        // Set before the activity is built, since the screen reads the mode while it starts.
        About.printOrSettingsMode = true;
        PrintFormatLabel activity = Robolectric.buildActivity(PrintFormatLabel.class, intent).setup().get();
        Set<Connection> opened = ConcurrentHashMap.newKeySet();
        // PrinterHelper.connection is only visible while a worker holds it, so the field is
        // sampled in a loop; the set keeps each distinct connection once however often it is seen.
        Thread watcher = new Thread(() -> {
            for (; !Thread.interrupted(); DemoSleeper.sleep(1)) {
                if (PrinterHelper.connection != null) opened.add(PrinterHelper.connection);
            }
        });
        // A daemon thread cannot keep the JVM alive if the interrupt below is never reached.
        watcher.setDaemon(true);
        watcher.start();
        activity.binding.txtMacAddress.setText("ac:3f:a4:12:34:56");
        activity.binding.btnConnect.performClick();
        waitFor(() -> activity.binding.layoutSelectPrinter.getVisibility() == View.VISIBLE);
        // Listing templates happens on a worker, so the dialog opened next would be empty if it
        // were opened before that worker finished.
        waitFor(PrintFormatLabelTest::workersEnded);
        assertTrue("the template worker ends", workersEnded());

        activity.binding.txtSelectPrintFormat.performClick();
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ListView templates = (ListView) dialog.getChildAt(2);
        // Both names carry the E: prefix and come back PROMO first, the opposite of the order the
        // files were written.
        assertEquals(Arrays.asList("E:PROMO.ZPL", "E:SHELF.ZPL"), Arrays.asList(templates.getItemAtPosition(0), templates.getItemAtPosition(1)));
        // Position 1 is E:SHELF.ZPL, so that template becomes the chosen one.
        templates.performItemClick(null, 1, 1);
        assertEquals("E:SHELF.ZPL", activity.binding.txtSelectPrintFormat.getText().toString());

        activity.binding.btnPrinter.performClick();
        File output = new File(printer.getRoot(), "output.prn");
        // ^XZ closes the label, so waiting for it means the whole label has been written, not just
        // its start.
        waitFor(() -> read(output).contains("^XZ"));
        // The price extra "12.5" comes out as 12.50, the description is preceded by a space, field
        // 3 is empty, and the stock code and barcode fill fields 1 and 6.
        assertTrue(read(output), read(output).contains("^XA^XFE:SHELF.ZPL^FS^FN4^FD12.50^FS^FN2^FD Claw Hammer 16oz^FS^FN3^FD^FS"
                + "^FN1^FDHAM001^FS^FN6^FD5012345000011^FS^PQ1^XZ"));
        waitFor(PrintFormatLabelTest::workersEnded);
        watcher.interrupt();
        assertTrue("the print worker ends", workersEnded());
        // At least two connections are expected, one for listing templates and one for printing.
        assertTrue(opened.size() >= 2);
        assertTrue("every printer connection is closed", opened.stream().noneMatch(Connection::isConnected));
    }

    @Test
    public void aFailedWriteIsReportedWithoutCrashingTheApp() throws Exception {
        printer.newFolder("output.prn"); // the printer folder takes the connection but not the label
        System.setProperty("zebra.printer.dir", printer.getRoot().getPath());
        About.configLabel = "^XA^XZ".getBytes();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Worker threads crash through the default handler, so it is swapped to record their
        // exceptions, and the finally block restores it so later tests keep normal crash
        // behaviour.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            PrinterHelper.labelToPrinter("AC:3F:A4:12:34:56", null, null, RuntimeEnvironment.getApplication());
            waitFor(PrintFormatLabelTest::workersEnded);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
        // The toast text doubles as the failure message, which shows what was reported if the
        // prefix does not match.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error in Connection : Write to printer failed"));
    }

    /** No thread of the app's printing (the screen's workers and PrinterHelper's) is still alive. */
    private static boolean workersEnded() {
        // The scan skips the calling thread, since that thread is running this test code and not
        // printing.
        return Thread.getAllStackTraces().entrySet().stream().noneMatch(thread -> thread.getKey() != Thread.currentThread()
                && Arrays.stream(thread.getValue()).anyMatch(f -> f.getClassName().equals(PrintFormatLabel.class.getName())
                || f.getClassName().equals(PrinterHelper.class.getName())));
    }

    private static String read(File file) {
        try {
            // A missing file reads as an empty string, so waitFor can poll before the print worker
            // has created it.
            return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 seconds without failing, so each caller checks its condition again
        // with an assertion; the main looper is idled on every 50 ms pass so posted UI work keeps
        // running.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle lets UI updates posted just as the condition turned true run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
