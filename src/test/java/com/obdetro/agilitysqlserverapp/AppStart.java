/*
 * Drives the app from its launcher screen through a scripted session under Robolectric and prints
 * each resulting screen as text. run prepares the device: a fixed Android ID, a camera feature and
 * one bonded Bluetooth printer. It then types the server's host and port and, for each step, calls
 * perform, then follow, then print. screens is a stack whose top is the activity the user sees.
 * requests remembers the start request behind each pushed activity so its result can go back to
 * the one below it. scanner keeps the last start request aimed outside the app's package, which
 * the scan and photo steps answer.
 */
package com.obdetro.agilitysqlserverapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Auth.IPAddressPortConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The app in its host: Robolectric runs the launcher as a user would, against the SQL Server named by
 * -Dapp.server (default 127.0.0.1:1433). The steps in -Dapp.steps (separated by ';') are what the user does:
 * type ID TEXT, click ID (or the text shown on it), row ID N (the Nth row of a list), pick TEXT (a row of the open dialog's list),
 * scan TEXT (the barcode scanner's answer), photo (the camera's answer: a small picture), back, wait (until the app's
 * worker threads are done). type, click and row act only on a shown view. After each step the screen is printed as
 * text. The device has a camera and one paired Bluetooth printer.
 * Run by ./start.sh; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class AppStart {

    /**
     * Stack of open activities, top first. follow pushes activities the app starts and pops those
     * that finish; the launcher at the bottom is never popped because of the size > 1 guard.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * Start request for each pushed activity, keyed by that activity and removed when it is
     * popped, so its result can be delivered under the same request intent.
     */
    private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
    /**
     * Latest start request whose target is not an activity of this app, such as a camera or
     * scanner intent; it stays null until the app makes one, so a scan or photo step before that
     * throws NullPointerException.
     */
    private ShadowActivity.IntentForResult scanner;

    @Test
    public void run() {
        String[] server = System.getProperty("app.server", "127.0.0.1:1433").split(":");
        // A fixed device ID, so anything the app derives from ANDROID_ID is the same on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f1c2d4e5a6b7c8d");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("48:A4:93:48:06:E5");
        shadowOf(printer).setName("Label printer");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        // setup() drives the launcher through create, start and resume, so its views exist before
        // the first type; it becomes the bottom of the stack.
        screens.push(Robolectric.buildActivity(IPAddressPortConnection.class).setup().get());
        type("txtIpAddress", server[0]);
        type("txtPortNumber", server[1]);
        print("start");
        // An unset property splits into one empty string and trailing separators are dropped, so
        // with no steps only the start screen is printed.
        for (String step : System.getProperty("app.steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                try {
                    // Splits into the verb and the rest, so the argument keeps its own spaces:
                    // "type txtSearch SUP 01" gives "type" and "txtSearch SUP 01".
                    perform(step.trim().split(" ", 2));
                } catch (IllegalStateException e) {
                    // Only IllegalStateException, the type shown and awaitWorkers raise, is echoed
                    // with its step; an unknown verb's IllegalArgumentException propagates without
                    // this line.
                    System.out.println("\n> " + step.trim() + "\n!! " + e.getMessage());
                    throw e;
                }
                // follow runs before print so the printed screen is the one the step led to,
                // including screens opened or closed as a result.
                follow();
                print(step.trim());
            }
        }
    }

    private void perform(String[] step) {
        // A verb with no argument, such as back, gets an empty string.
        String argument = step.length > 1 ? step[1] : "";
        switch (step[0]) {
            case "type":
                // The first word is the view id and the rest is the text; "type txtQuanty" alone
                // sets empty text.
                type(argument.split(" ", 2)[0], argument.contains(" ") ? argument.split(" ", 2)[1] : "");
                break;
            case "click":
                View target = find(argument);
                // Without a view of that id, the click falls back to a shown view whose text
                // matches, then climbs to the nearest ancestor with a click listener, because a
                // label inside a clickable card or row usually has none itself. If no ancestor has
                // one, the climb stops at the root and that view is clicked.
                if (target == null && (target = withText(argument)) != null) {
                    while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                        target = (View) target.getParent();
                    }
                }
                shown(target, argument).performClick();
                break;
            case "row":
                // "row recyclerView 2" names the list by id and a zero-based position.
                View list = shown(find(argument.split(" ")[0]), argument.split(" ")[0]);
                int n = Integer.parseInt(argument.split(" ")[1]);
                if (list instanceof AdapterView) {
                    ((AdapterView<?>) list).performItemClick(((ViewGroup) list).getChildAt(n), n, n);
                } else {
                    // Only a position whose holder is currently bound can be clicked; clickable
                    // then descends to the first view with a listener, because the item's root may
                    // have none.
                    clickable(((RecyclerView) list).findViewHolderForAdapterPosition(n).itemView).performClick();
                }
                break;
            case "pick":
                // Takes the latest dialog Robolectric recorded, without checking that it is
                // showing, and the first AdapterView in its tree.
                AdapterView<?> items = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AdapterView.class);
                for (int i = 0; i < items.getCount(); i++) {
                    // Compares the item's toString to the whole argument, case-sensitively, unlike
                    // click's text match, and clicks every item that matches.
                    if (items.getItemAtPosition(i).toString().equals(argument)) {
                        items.performItemClick(items.getChildAt(i), i, i);
                    }
                }
                break;
            case "scan":
                // Answers the remembered external request on the top screen with RESULT_OK and the
                // SCAN_RESULT and SCAN_RESULT_FORMAT extras, with the format fixed as EAN_13.
                shadowOf(screens.peek()).receiveResult(scanner.intent, Activity.RESULT_OK,
                        new Intent().putExtra("SCAN_RESULT", argument).putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
                break;
            case "photo":
                // A 64×48 bitmap under "data", the extra in which a camera capture intent returns
                // its thumbnail.
                shadowOf(screens.peek()).receiveResult(scanner.intent, Activity.RESULT_OK,
                        new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
                break;
            case "back":
                // follow then pops the screen if the back press finished it and passes its result
                // down.
                screens.peek().onBackPressed();
                break;
            case "wait":
                awaitWorkers();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step[0]);
        }
    }

    /** Opens the screens the app started and closes the ones it finished, handing results back. */
    private void follow() {
        // Repeats until one pass neither pushes nor pops, because setting up a new screen or
        // delivering a result can start or finish further screens.
        boolean changed = true;
        while (changed) {
            changed = false;
            // Runs posted main-thread work first, so starts and finishes queued by the step have
            // taken place.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started;
            // Drains only the top screen's queue of started activities; a plain startActivity
            // appears here with a negative request code.
            while ((started = shadowOf(screens.peek()).getNextStartedActivityForResult()) != null) {
                // An implicit intent or a class outside this package counts as an external app: it
                // is not opened, only remembered, and a later one replaces it.
                if (started.intent.getComponent() == null
                        || !started.intent.getComponent().getClassName().startsWith(getClass().getPackage().getName())) {
                    scanner = started;
                    continue;
                }
                // The activity is built with the starting intent so it sees the extras it was
                // sent.
                screens.push(Robolectric.buildActivity(load(started.intent.getComponent().getClassName()), started.intent).setup().get());
                requests.put(screens.peek(), started);
                changed = true;
            }
            while (screens.size() > 1 && screens.peek().isFinishing()) {
                Activity done = screens.pop();
                ShadowActivity.IntentForResult request = requests.remove(done);
                // Only screens started for a result, with a code of zero or more, get their
                // setResult code and intent delivered to the screen below.
                if (request.requestCode >= 0) {
                    shadowOf(screens.peek()).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                changed = true;
            }
            // A finishing screen below the top, such as one that finished itself after starting
            // another, is dropped without delivering any result.
            screens.removeIf(screen -> screen != screens.peek() && screen.isFinishing());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> load(String name) {
        try {
            // A ClassNotFoundException is rethrown unchecked, so follow need not declare it.
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until every thread the app started has ended or waits idle in its own looper, and the main
     * looper is idle; gives up after a minute.
     */
    private void awaitWorkers() {
        // Number of consecutive polls that found nothing running.
        int quiet = 0;
        // Polls every 20 ms against a 60-second wall-clock deadline, so about 3000 polls at most.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Map<Thread, Looper> loopers = new HashMap<>();
            // Maps each looper to its thread, so a thread that runs a looper counts as busy only
            // while that looper has queued work.
            ShadowLooper.getAllLoopers().forEach(looper -> loopers.put(looper.getThread(), looper));
            boolean busy = false;
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                Looper looper = loopers.get(thread.getKey());
                // A thread counts as busy when it is not the test thread, has one of the app's
                // frames on its stack and has no looper or a non-idle one; a worker blocked inside
                // app code therefore still counts.
                busy |= thread.getKey() != Thread.currentThread() && startedByApp(thread.getValue())
                        && (looper == null || !shadowOf(looper).isIdle());
            }
            // twice in a row, so that a thread just started by a worker has begun to run
            quiet = !busy && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            // Two quiet polls in a row, at least 20 ms apart, end the wait.
            if (quiet == 2) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("wait: the app's worker threads are still running after a minute");
    }

    private boolean startedByApp(StackTraceElement[] stack) {
        for (StackTraceElement frame : stack) {
            // Judges a thread by the frames it is running now; the trailing dot keeps a sibling
            // package sharing the prefix, such as com.obdetro.agilitysqlserverappx, from matching.
            if (frame.getClassName().startsWith(getClass().getPackage().getName() + ".")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view must be a TextView or a subclass such as EditText, or the cast throws; setText
     * still fires the field's TextWatchers.
     */
    private void type(String id, String text) {
        ((TextView) shown(find(id), id)).setText(text);
    }

    private View shown(View view, String id) {
        // isShown is false when the view or any ancestor is hidden or not attached, so views on a
        // covered or hidden layout are refused with the id and screen that run prints after "!!".
        if (view == null || !view.isShown()) {
            throw new IllegalStateException("no shown view " + id + " on " + screens.peek().getClass().getSimpleName());
        }
        return view;
    }

    /** The view with this id (or binding name, e.g. pairedDevices for paired_devices), of the open dialog first. */
    private View find(String id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getIdentifier returns 0 when the name is not an id of the app.
        int resId = screens.peek().getResources().getIdentifier(id, "id", screens.peek().getPackageName());
        if (resId == 0) {
            // Turns a binding name into the resource name by putting an underscore before each
            // capital that follows a lowercase letter or digit, then lowercasing: txtIpAddress
            // becomes txt_ip_address.
            resId = screens.peek().getResources().getIdentifier(id.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(), "id", screens.peek().getPackageName());
        }
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(resId) : null;
        // A showing dialog takes precedence over the screen; if neither has the id, the result is
        // null.
        return view != null ? view : screens.peek().findViewById(resId);
    }

    /** The shown view (of the open dialog first, then of the screen) whose text is the given one. */
    private View withText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
        return found != null ? found : withText(screens.peek().getWindow().getDecorView(), text);
    }

    private static View withText(View view, String text) {
        // A subtree that is INVISIBLE or GONE is skipped whole.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match ignores case, and buttons count because they are TextViews; the search is
        // depth-first and the first match in child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        // A view with a listener, or a leaf, is returned as it is; otherwise the first child whose
        // subtree yields a listener is chosen, and failing that the view itself.
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) {
            return view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = clickable(((ViewGroup) view).getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        return view;
    }

    private static <T> T first(View view, Class<T> type) {
        // Depth-first and in child order; returns null when the tree has no view of that type.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void print(String step) {
        // Each block starts with "> step" and the top screen's class name.
        StringBuilder out = new StringBuilder("\n> " + step + "\n== " + screens.peek().getClass().getSimpleName() + " ==\n");
        describe(screens.peek().getWindow().getDecorView(), out, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's views follow the screen's, and only while the dialog is showing.
        if (dialog != null && dialog.isShowing()) {
            out.append("  -- dialog --\n");
            describe(dialog.getWindow().getDecorView(), out, "  ");
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            // Clearing the toast after printing means each step shows only the latest toast it
            // raised, never one left over from an earlier step.
            ShadowToast.reset();
        }
        System.out.print(out);
    }

    private static void describe(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own resource package, are named, so framework
        // ids such as the content frame are left out.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text shows the hint in parentheses, and "(null)" when there is none; line
            // breaks become " / " so each view stays on one line.
            String shown = text.getText().length() > 0 ? "\"" + text.getText() + "\"" : "(" + text.getHint() + ")";
            out.append(indent).append(id == null ? "" : id + ": ").append(shown.replace("\n", " / "))
                    .append(text.getError() != null ? "  error " + text.getError() : "").append('\n');
        } else if (id != null && view.hasOnClickListeners()) {
            out.append(indent).append('[').append(id).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children of a list are indented with an extra "| " for each level of nesting, so
                // its rows stand out as a block.
                describe(((ViewGroup) view).getChildAt(i), out, view instanceof RecyclerView || view instanceof AdapterView ? indent + "| " : indent);
            }
        }
    }
}
