/*
 * Lets the user choose a bin location for a year-end stock take and then creates the take's header
 * rows. A bin number typed into the search box or read by the barcode scanner is looked up in
 * as_bindets, and its location, cut to 50 characters, fills the description field. Next checks
 * that description and stores it in the shared Helper.selectedDepot. Then selectTakeNoAndDate,
 * insertYeTakeHDR and insertRfsTakeHDR run in that order, each calling the next and passing values
 * through that shared object. The two inserts are committed together by the last step, which then
 * opens product selection and closes this screen.
 */
package com.obdetro.agilitysqlserverapp.InventoryApp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;
import com.obdetro.agilitysqlserverapp.databinding.ActivityYearEndStockTakeSelectLocationBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class YearEndStockTakeSelectLocation extends AppCompatActivity {

    ConnectionString connectionString;
    ActivityYearEndStockTakeSelectLocationBinding binding;
    SharedPreference preference;

    /**
     * Each database step sets this again from ConnectionString.connectServer(), and any step that
     * fails sets it to null together with ConnectionString.connection.
     */
    Connection connection = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityYearEndStockTakeSelectLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }


    /**
     * Must run after the binding is inflated, because every listener here is attached to its
     * views.
     */
    void init() {
        getSupportActionBar().hide();
        connectionString = ConnectionString.getInstance(YearEndStockTakeSelectLocation.this);
        preference = SharedPreference.getInstance(YearEndStockTakeSelectLocation.this);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The depot shown comes from InventoryPostLogin.selectedDepot, while the queries below
        // read Helper.selectedDepot.
        binding.txtDepot.setText(InventoryPostLogin.selectedDepot.depot);
        binding.txtFinYear.setText(Helper.getInstance().getCurrentYear());

        binding.txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // A lookup runs on each edit once the text has three or more characters, so typing
                // A123 queries first for A12 and then for A123.
                if (s.toString().length() > 2) {
                    scanLocationOrSearch(s.toString());
                }
            }
        });

        binding.txtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String des = s.toString();
                // Only marks the field; the text is not cut, and Next checks the length again
                // before going on.
                if (des.length() > 50) {
                    binding.txtDescription.setError("Only 50 Character allowed");
                }
            }
        });

        binding.btnScanQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan result comes back through onActivityResult, which passes it to the same
                // lookup as typed text.
                IntentIntegrator iten = new IntentIntegrator(YearEndStockTakeSelectLocation.this);
                iten.setOrientationLocked(false);
                iten.initiateScan();
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Over 50 characters is rejected first and an empty field next, so only a
                // description of 1 to 50 characters is stored.
                if (binding.txtDescription.getText().length() > 50) {
                    binding.txtDescription.setError("Only 50 Character allowed");

                } else if (binding.txtDescription.getText().toString().isEmpty() || binding.txtDescription.getText().length() > 50) {
                    binding.txtDescription.setError("Required*");
                } else {
                    // Stored before the take number is chosen because both inserts read the
                    // description from Helper.selectedDepot.
                    Helper.selectedDepot.des = binding.txtDescription.getText().toString();
                    selectTakeNoAndDate();
                }
            }
        });

        // Focuses the search box and asks for the soft keyboard so a bin number can be typed at
        // once; any failure here is only printed.
        try {
            binding.txtSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.txtSearch, InputMethodManager.SHOW_IMPLICIT);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult gives null for results that are not from the scanner, and a result
        // with null contents means no code was read; both cases show the same message.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {

                String id = result.getContents();
                Log.e("======>", "id " + id);
                scanLocationOrSearch(id);
            } else {
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
            }
        } else {

            Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
        }

    }

    void scanLocationOrSearch(String binno) {
        // Cleared first so a description from an earlier lookup is not kept in the shared object;
        // when no row matches, the method returns before the description field is changed, so the
        // field keeps its text.
        Helper.selectedDepot.des = "";
        String query;
        try {
            query = "Select * from " + Helper.SELECTED_COMPANY + ".as_bindets where binno = '" + binno + "'";
            Log.e("======>", query);

            this.connection = ConnectionString.connectServer();
            // left(location,50) keeps the filled-in description within the 50-character limit that
            // Next enforces.
            PreparedStatement statement = this.connection.prepareStatement("Select left(location,50) as location  from " + Helper.SELECTED_COMPANY + ".as_bindets where binno = ?");
            statement.setString(1, binno);
            ResultSet resultSet = statement.executeQuery();

            // isBeforeFirst() is false only when the result set has no rows.
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
                resultSet.close();
                statement.close();
                return;
            }

            // If several rows share the bin number, the last one read is the description kept.
            while (resultSet.next()) {
                String des = resultSet.getString("location");
                Helper.selectedDepot.des = des;
                Log.e("======>", "" + des);

            }
            resultSet.close();
            statement.close();
            binding.txtDescription.setText(Helper.selectedDepot.des);

        } catch (Exception e) {
            ConnectionString.connection = null;
            this.connection = null;
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Works out the next take number for the depot and financial year with stock type S, ignoring
     * take numbers of 999 and above, then starts the inserts.
     */
    void selectTakeNoAndDate() {
        int take_no = 1;
        String yedate = "";
        String query;
        try {
            query = "Select max(take_no),max(yedate) from " + Helper.SELECTED_COMPANY + ".as_yetake_hdr where depot = '" + Helper.selectedDepot.depot + "' AND stocktype = 'S' " +
                    "AND finyear = " + Helper.selectedDepot.finYear + " AND take_no < 999";
            Log.e("======>", query);

            this.connection = ConnectionString.connectServer();
            // max() over the matching rows returns NULL for both columns when the depot has no
            // take yet in that year.
            PreparedStatement statement = this.connection.prepareStatement("Select max(take_no) as take_no, max(yedate) as yedate from " + Helper.SELECTED_COMPANY + ".as_yetake_hdr where depot = ? AND stocktype = 'S' " +
                    "AND finyear = ? AND take_no < 999");
            statement.setObject(1, Helper.selectedDepot.depot);
            statement.setObject(2, Helper.selectedDepot.finYear);
            ResultSet resultSet = statement.executeQuery();

            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
                return;
            }

            while (resultSet.next()) {
                // getInt returns 0 for a NULL column, which is how the no-earlier-take case is
                // recognised below.
                take_no = resultSet.getInt("take_no");
                yedate = resultSet.getString("yedate");
                Log.e("======>", "" + resultSet.getInt("take_no"));
                Log.e("======>", "" + resultSet.getString("yedate"));


            }
            resultSet.close();
            statement.close();

            // With no earlier take, the first take is numbered 1 and dated now. Otherwise the
            // number goes up by one and the latest existing yedate is reused, so takes 1 to 4 give
            // take 5.
            if (take_no == 0 && yedate == null) {
                take_no = 1;
                yedate = Helper.getInstance().getCurrentDateTime();

            } else {
                take_no++;
            }
            Helper.selectedDepot.take_no = take_no;
            Helper.selectedDepot.yedate = yedate;
            // Kept in the preferences under take_no as well as in Helper.selectedDepot.
            preference.putString("take_no", "" + take_no);
            Log.e("====New Take_no==>", "" + take_no);
            insertYeTakeHDR();

        } catch (Exception e) {
            ConnectionString.connection = null;
            this.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Inserts the as_yetake_hdr row with stock type S, the current user as created_by and today's
     * date as created_on.
     */
    void insertYeTakeHDR() {
        try {

            String productDes = Helper.selectedDepot.des.replaceAll("'", "''").replaceAll("\"", "\"\"");

            String query = "Insert into " + Helper.SELECTED_COMPANY + ".as_yetake_hdr(finyear,depot,stocktype,yedate,take_no,created_by,created_on,des) Values" +
                    " (" + Helper.selectedDepot.finYear + ",'" + Helper.selectedDepot.depot + "','S','" + Helper.selectedDepot.yedate + "'," + Helper.selectedDepot.take_no + ",'" + Helper.user.USERID + "'," + Helper.getInstance().getCurrentDateOnly() + ",'" + productDes + "')";
            Log.e("======>", query);
            this.connection = ConnectionString.connectServer();
            // Auto-commit stays off until insertRfsTakeHDR commits or one of the two methods rolls
            // back, and each of those paths switches it back on.
            this.connection.setAutoCommit(false);
            PreparedStatement statement = this.connection.prepareStatement("Insert into " + Helper.SELECTED_COMPANY + ".as_yetake_hdr(finyear,depot,stocktype,yedate,take_no,created_by,created_on,des) Values" +
                    " (?,?,'S',?,?,?,?,?)");
            statement.setObject(1, Helper.selectedDepot.finYear);
            statement.setObject(2, Helper.selectedDepot.depot);
            statement.setObject(3, Helper.selectedDepot.yedate);
            statement.setObject(4, Helper.selectedDepot.take_no);
            statement.setObject(5, Helper.user.USERID);
            statement.setObject(6, Helper.getInstance().getCurrentDateOnly());
            statement.setString(7, Helper.selectedDepot.des);
            int resultSet = statement.executeUpdate();

            statement.close();
            Log.e("======>", "insertYeTakeHDR updated successfully " + resultSet);
            // Both inserts form one transaction, which the second commits. If it fails, this row is
            // rolled back too and the screen does not advance, so Next again reuses the take number.
            insertRfsTakeHDR();

        } catch (Exception e) {
            // Rollback errors are ignored so the original failure is still the one shown in the
            // toast.
            try {
                this.connection.rollback();
                this.connection.setAutoCommit(true);
            } catch (Exception ignored) {
            }
            ConnectionString.connection = null;
            this.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Inserts the matching as_rfstktake_hdr row; scan_no is read from Helper.selectedDepot as it
     * stands, since nothing in this class sets it.
     */
    void insertRfsTakeHDR() {
        try {
            String productDes = Helper.selectedDepot.des.replaceAll("'", "''").replaceAll("\"", "\"\"");

            String query = "Insert into " + Helper.SELECTED_COMPANY + ".as_rfstktake_hdr(scan_no,des1,stocktype,depot,finyear) Values" +
                    " (" + Helper.selectedDepot.scan_no + ",'" + productDes + "','S','" + Helper.selectedDepot.depot + "'," + Helper.selectedDepot.finYear + ")";

            Log.e("======>", query);
            this.connection = ConnectionString.connectServer();
            PreparedStatement statement = this.connection.prepareStatement("Insert into " + Helper.SELECTED_COMPANY + ".as_rfstktake_hdr(scan_no,des1,stocktype,depot,finyear) Values" +
                    " (?,?,'S',?,?)");
            statement.setObject(1, Helper.selectedDepot.scan_no);
            statement.setString(2, Helper.selectedDepot.des);
            statement.setObject(3, Helper.selectedDepot.depot);
            statement.setObject(4, Helper.selectedDepot.finYear);
            int resultSet = statement.executeUpdate();
            // This commit makes both header rows permanent at once, and auto-commit is switched
            // back on for later work on the connection.
            this.connection.commit();
            this.connection.setAutoCommit(true);

            statement.close();
            Log.e("======>", "insertRfsTakeHDR updated successfully " + resultSet);

            // The next screen opens only after the commit, and finish() removes this one so Back
            // does not return to it.
            Intent intent = new Intent(YearEndStockTakeSelectLocation.this, YearEndStockTakeProductSelection.class);
            startActivity(intent);
            finish();

        } catch (Exception e) {
            // Undoes both uncommitted header inserts.
            try {
                this.connection.rollback();
                this.connection.setAutoCommit(true);
            } catch (Exception ignored) {
            }
            ConnectionString.connection = null;
            this.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
