/*
 * Settles which depot is in use, then offers two cards: one opens the stock table screen, the
 * other starts a year-end stock take. The depot comes either from intent extras or from a chain
 * run in onCreate that reads the sysparam default depot, then its type, then for type M every
 * depot of that type. The year-end card runs a second chain that confirms an open take 999 header,
 * reads its financial year, and picks the next screen by whether this device already has a scan
 * header. selectedDepot carries each query's result into the next query.
 */
package com.obdetro.agilitysqlserverapp.PurchasingInApp;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obdetro.agilitysqlserverapp.InventoryApp.YearEndStockTakeProductSelection;
import com.obdetro.agilitysqlserverapp.InventoryApp.YearEndStockTakeSelectLocation;
import com.obdetro.agilitysqlserverapp.Modal.MDDepot;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.StokeTables.SelectStockTableActivity;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;
import com.obdetro.agilitysqlserverapp.databinding.ActivityPurchasingAppBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class PurchasingAppActivity extends AppCompatActivity {

    private ActivityPurchasingAppBinding binding;
    /**
     * Replaced, not appended to, whenever getDefacDepot or getAllMainDeport runs.
     */
    List<MDDepot> depotList;
    /**
     * Filled from extras or sysparam, then extended in place with type, finYear, scan_no and des
     * as each query runs.
     */
    public MDDepot selectedDepot;
    String depot;
    /**
     * Overwritten with a fresh connectServer result by each query method.
     */
    Connection connection = null;
    ConnectionString connectionString;

    SharedPreference preference;

    private String depotType;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchasingAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        // When InventoryPostLogin sends the depot, year and scan number as extras, no database
        // lookup is made.
        if (getIntent().getExtras() != null) {
            if (selectedDepot == null) {
                selectedDepot = new MDDepot();
            }
            // A missing key yields null for the string values and 0 for finYear.
            selectedDepot.depot = getIntent().getExtras().getString("dataDepot");
            selectedDepot.finYear = getIntent().getExtras().getFloat("dataFinYear");
            selectedDepot.scan_no = getIntent().getExtras().getString("dataScanNumber");
        } else {
            // Without them, the depot is taken from the company's sysparam default.
            getDefacDepot();
        }

        clicks();
    }



    /**
     * Reads every sysparam row for the selected company, whose code is used as the schema prefix.
     * Each row replaces selectedDepot, so rows A then B leave depot B. The chain continues to
     * getDepotTypes only when a row exists; otherwise a toast is shown and selectedDepot is left
     * unset.
     */
    void getDefacDepot() {
        try {
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".sysparam ");
            connection = ConnectionString.connectServer();
            Statement statement = connection.createStatement();
            ResultSet rs = statement.executeQuery("Select * from " + Helper.SELECTED_COMPANY + ".sysparam");
            depotList = new ArrayList<>();
            if (rs.isBeforeFirst()) {
                while (rs.next()) {
                    Log.e("======>", rs.getString("defacdepot") + "");
                    String defacdepot = rs.getString("defacdepot");
                    MDDepot modaldepot = new MDDepot();
                    modaldepot.depot = defacdepot;
                    selectedDepot = modaldepot;
                    depotList.add(modaldepot);
                }
                getDepotTypes();
            } else {
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
            }
            rs.close();
            statement.close();

        } catch (Exception e) {
            // A connection or SQL failure is shown as a toast with the exception message, ending
            // the chain here.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies the type of the chosen depot into selectedDepot, keeping the last type when several
     * rows match. Only type M, compared ignoring case, goes on to getAllMainDeport; any other type
     * leaves depotList holding the sysparam entry.
     */
    void getDepotTypes() {
        try {
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".depots where depot = " + selectedDepot.depot);
            connection = ConnectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".depots where depot = ?");
            statement.setString(1, selectedDepot.depot);
            ResultSet rs = statement.executeQuery();
            if (rs.isBeforeFirst()) {
                while (rs.next()) {
                    selectedDepot.depotType = rs.getString("type");
                    Log.e("======>", rs.getString("type") + "");

                }
                if (selectedDepot.depotType.equalsIgnoreCase("M")) {
                    getAllMainDeport();
                }
            } else {
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
            }
            rs.close();
            statement.close();

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();

        }
    }

    /**
     * Rebuilds depotList with every depot sharing selectedDepot's type, each entry carrying depot
     * and type; selectedDepot itself is not changed. An empty result leaves the list empty and
     * shows a toast.
     */
    void getAllMainDeport() {
        try {
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".depots where type = " + selectedDepot.depotType);
            connection = ConnectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".depots where type = ?");
            statement.setString(1, selectedDepot.depotType);
            ResultSet rs = statement.executeQuery();
            depotList = new ArrayList<>();
            if (rs.isBeforeFirst()) {
                while (rs.next()) {
                    Log.e("======>", rs.getString("depot") + "");
                    String depot = rs.getString("depot");
                    String depotType = rs.getString("type");
                    MDDepot modaldepot = new MDDepot();
                    modaldepot.depot = depot;
                    modaldepot.depotType = depotType;
                    depotList.add(modaldepot);
                }

            } else {
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
            }
            rs.close();
            statement.close();

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Requires an open year-end header for the depot: stock type S, take number 999, neither
     * merged nor applied. Its finyear replaces selectedDepot.finYear, including a value passed in
     * extras, and the last matching row wins. With no such header, a toast is shown and the screen
     * closes.
     */
    void checkEndOfYearExist() {
        try {
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".as_yetake_hdr where depot = '" + selectedDepot.depot + "' AND stocktype = 'S' and merged_by is null AND applied_by is null AND TAKE_NO='999'");
            connection = ConnectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".as_yetake_hdr where depot = ? AND stocktype = 'S' and merged_by is null AND applied_by is null AND TAKE_NO='999'");
            statement.setString(1, selectedDepot.depot);
            ResultSet rs = statement.executeQuery();
            if (rs.isBeforeFirst()) {
                while (rs.next()) {
                    float finyear = rs.getFloat("finyear");
                    selectedDepot.finYear = finyear;
                    Log.e("======>", "" + finyear);
                }
                // The scan check runs only after finYear is set, because its query filters on it.
                checkContinuingExistingScan();
            } else {
                Toast.makeText(this, "No open Year End", Toast.LENGTH_SHORT).show();
                finish();
            }
            rs.close();
            statement.close();

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Uses this device's ANDROID_ID as the scan number, replacing any scan number passed in
     * extras, so an in-progress take is matched per device. A matching as_rfstktake_hdr row
     * supplies the depot description and opens product selection. With no match, the user goes to
     * location selection to begin a new take.
     */
    void checkContinuingExistingScan() {
        try {
            String androidId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            selectedDepot.scan_no = androidId;
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".as_rfstktake_hdr where depot = '" + selectedDepot.depot + "' AND stocktype = 'S' AND finyear = " + selectedDepot.finYear + " AND scan_no = '" + selectedDepot.scan_no + "'");
            connection = ConnectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".as_rfstktake_hdr where depot = ? AND stocktype = 'S' AND finyear = ? AND scan_no = ?");
            statement.setString(1, selectedDepot.depot);
            statement.setFloat(2, selectedDepot.finYear);
            statement.setString(3, selectedDepot.scan_no);
            ResultSet rs = statement.executeQuery();
            if (rs.isBeforeFirst()) {
                while (rs.next()) {
                    selectedDepot.des = rs.getString("des1");
                    selectedDepot.des = rs.getString("des1");
                    Log.e("======>", "" + rs.getString("des1"));
                }
                // Both branches store selectedDepot in Helper.selectedDepot before starting the
                // next screen.
                Helper.selectedDepot = selectedDepot;
                Toast.makeText(this, "Continuing stock take for " + selectedDepot.des, Toast.LENGTH_SHORT).show();
                Intent IntentLocation=new Intent(PurchasingAppActivity.this, YearEndStockTakeProductSelection.class);
                startActivity(IntentLocation);
                // finish() only schedules the close, so the result set and statement below are
                // still closed.
                finish();
            }else {
                Helper.selectedDepot = selectedDepot;
                Intent intent = new Intent(PurchasingAppActivity.this, YearEndStockTakeSelectLocation.class);
                startActivity(intent);
                finish();
            }
            rs.close();
            statement.close();

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Back closes this screen, the first card opens stock table selection on top of it, and the
     * second card starts the year-end chain.
     */
    private void clicks() {
        binding.imgBack.setOnClickListener(v -> finish());

        binding.cardOne.setOnClickListener(v -> {

            Intent i = new Intent(PurchasingAppActivity.this, SelectStockTableActivity.class);
            startActivity(i);

        });

        binding.cardTwo.setOnClickListener(v -> {

            // This chain can close the activity, either when no open year-end exists or after
            // launching a stock-take screen.
            checkEndOfYearExist();
        });

    }

}
