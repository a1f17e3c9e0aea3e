/*
 * Keeps app-wide mutable static state (login id, selected company, bin, location, user and depot)
 * and groups small utilities: a network check, keyboard hiding, current date strings in the device
 * time zone, a batch expiry check and a date picker. The static members are used directly, while
 * the date methods belong to the single instance returned by getInstance. showCalendar writes
 * dates as yyyy-MM-dd, the same pattern checkBatchExpiry parses, so a date picked in the dialog
 * can be passed straight to the expiry check.
 */
package com.obdetro.agilitysqlserverapp.Utilis;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.obdetro.agilitysqlserverapp.Modal.MDDepot;
import com.obdetro.agilitysqlserverapp.Modal.MDUser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Helper {

    public static String LOGINID;
    public static String SELECTED_COMPANY          = "";
    public static String BINNO                     = "";
    public static String LOCATION                  = "";
    public static String PRIMARY_SECONDARY_LOCATION= "";
    private static Helper helper;
    public static MDUser user;
    public static MDDepot selectedDepot;

    /**
     * Creates the single instance lazily; synchronized so that two threads calling at the same
     * time cannot both see null and create separate instances.
     */
    public static synchronized Helper getInstance() {

        if (helper == null) {
            helper = new Helper();
        }
        return helper;
    }

    /**
     * Returns true as soon as any reported network is in the CONNECTED state. Returns false when
     * the service is unavailable or the network list is null or empty.
     */
    public static boolean isNetworkAvailable(Context activity) {

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if(info != null)
                for (NetworkInfo anInfo : info)
                    if (anInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED)
                        return true;
        }
        return false;
    }

    /**
     * Any exception, such as the NullPointerException thrown for a null view, is caught and
     * printed, so callers are never interrupted.
     */
    public static void hideKeyboard(Context activity, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the current time as year-month-day hours:minutes:seconds in the device's default
     * time zone, and returns an empty string if formatting throws.
     */
    public String getCurrentDateTime() {

        try {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat jdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            jdf.setTimeZone(Calendar.getInstance().getTimeZone());
            return jdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns only the four-digit year in the device's time zone, or an empty string on failure.
     */
    public String getCurrentYear() {

        try {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat jdf = new SimpleDateFormat("yyyy");
            jdf.setTimeZone(Calendar.getInstance().getTimeZone());
            return jdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public String getCurrentDateOnly() {

        try {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat jdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            jdf.setTimeZone(Calendar.getInstance().getTimeZone());
            return jdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The parsed date is midnight at the start of that day, and the method returns true only when
     * it is strictly after the current time. For example, today's date parses to a midnight
     * already past, so it returns false, while tomorrow's date returns true. Null or unparseable
     * input returns false.
     */
    public boolean checkBatchExpiry(String batchDate){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(batchDate);
            Date currentDate = new Date(System.currentTimeMillis());
            if(date.after(currentDate)){
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The picker opens on today's date, and the chosen date is written to the TextView as
     * yyyy-MM-dd.
     */
    public void showCalendar(Context context, TextView txtBatchDate, boolean noExpiry) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, as Calendar.MONTH expects, so it is
                        // set without adjustment.
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, month);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        txtBatchDate.setText(getFormattedDate(c.getTime()));
                    }
                },
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)
        );
        if(noExpiry) {
            // Sets the minimum to one second before now, so past days cannot be picked but today
            // stays selectable.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }
        datePickerDialog.show();
    }

    private String getFormattedDate(Date date) {
        SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd");
        return smp.format(date);
    }
}
