/*
 * Collects the depot and product for the stock take chosen on the previous screen and hands them
 * to StockTableProductDescriptionActivity. On creation it reads the take's date, description and
 * number from the intent, then runs a chain of queries: getDefacDepot reads the default depot from
 * sysparam, getDepotTypes reads that depot's type, and only for type M getAllMainDeport loads
 * every depot of that type into the searchable picker. A product code typed in or scanned with
 * ZXing goes to getResult, which looks it up in as_barcodes and starts the next screen with the
 * stock code, drilldown, matrixy, take number, depot and description. The static selectedDepot and
 * the depotList field carry the depot state between these steps.
 */
package com.obdetro.agilitysqlserverapp.StokeTables;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obdetro.agilitysqlserverapp.Modal.MDDepot;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;
import com.obdetro.agilitysqlserverapp.databinding.ActivityStockTableAddProductBinding;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class StockTableAddProductActivity extends AppCompatActivity {

    ActivityStockTableAddProductBinding binding;
    private String dateValue;
    /**
     * Filled from the intent in initCode and forwarded with every product lookup.
     */
    private String take_no = "";
    private String descriptionValue;

    /**
     * STKCODE, DES1 and DISCON are static and written only by getProductQRCodeSTKHEAD, so their
     * values are shared by every instance and outlive this one.
     */
    public static String STKCODE = "";
    /**
     * stkcode, drilldown and matrixy hold the last row of getResult's barcode lookup and are not
     * cleared between lookups.
     */
    private String stkcode = "";
    private String drilldown = "";
    private String matrixy = "";

    public static String DES1 = "";
    public static String DISCON = "";
    ConnectionString connectionString;
    Connection connection = null;
    /**
     * Static, set to the default depot by getDefacDepot and replaced by a picker choice;
     * getDepotTypes also stores the depot type on it.
     */
    public static MDDepot selectedDepot;
    /**
     * getDefacDepot fills it with the default depot, and getAllMainDeport replaces it with every
     * depot of that type; showDepotPopUp lists it.
     */
    List<MDDepot> depotList = new ArrayList<>();
    SharedPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockTableAddProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        //Functions
        initCode();
        clicks();
    }

    //Get Product Detail
    void getResult(String barCode) {
        // Read before the query so the forwarded description and depot are what the fields show at
        // lookup time, including a depot picked in the popup.
        String description = binding.etDescription.getText().toString();
        String depot = binding.txtDepot.getText().toString();
        try {
            // The schema comes from Helper.SELECTED_COMPANY, while the barcode is bound as a
            // parameter.
            String query = "Select stkcode,drilldown,matrixy from " + Helper.SELECTED_COMPANY + ".as_barcodes where barcode = ?";
            Log.e("======>", query);
            connection = ConnectionString.connectServer();

            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, barCode);
            ResultSet resultSet = statement.executeQuery();
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                // With several matching rows the last one wins; a barcode listed against two stock
                // codes forwards the second.
                while (resultSet.next()) {
                    stkcode = resultSet.getString("stkcode");
                    drilldown = resultSet.getString("drilldown");
                    matrixy = resultSet.getString("matrixy");
                }

                // Navigates only for a non-empty stock code; a null stock code makes equals throw,
                // and the catch turns that into a toast.
                if (!stkcode.equals("")) {
                    Intent intent = new Intent(StockTableAddProductActivity.this, StockTableProductDescriptionActivity.class);
                    // userDepot and currentDepot carry the same depot text.
                    intent.putExtra("userDepot", depot);
                    intent.putExtra("userDescription", description);
                    intent.putExtra("stkcode", stkcode);
                    intent.putExtra("drilldown", drilldown);
                    intent.putExtra("matrixy", matrixy);
                    intent.putExtra("take_no", take_no);
                    intent.putExtra("currentDepot", depot);
                    startActivity(intent);
                }

            }
            resultSet.close();
            statement.close();

        } catch (Exception e) {

            // Clears both the static connection in ConnectionString and this activity's reference
            // after a failed lookup.
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently: " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    //Get All Products
    void getAllProducts() {
        try {
            String query = "";
            Log.e("======>", query);
            connection = ConnectionString.connectServer();

            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                while (resultSet.next()) {
                }

            }

        } catch (Exception e) {

            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently: " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void initCode() {
        connectionString = ConnectionString.getInstance(this);
        // getExtras is used without a null check, so the activity needs the three extras that
        // SelectStockTableActivity supplies.
        dateValue = getIntent().getExtras().getString("dateValue");
        descriptionValue = getIntent().getExtras().getString("descriptionValue");
        take_no = getIntent().getExtras().getString("take_no");
        binding.txtDate.setText(dateValue);
        binding.etDescription.setText(descriptionValue);
        // Starts the depot chain, which sets selectedDepot, the depot field and depotList before
        // the user can press Next.
        getDefacDepot();
    }

    //Get Defaut Depot
    void getDefacDepot() {
        try {
            // Reads every system-parameter row; only the defacdepot column is used.
            String query = "Select * from " + Helper.SELECTED_COMPANY + ".sysparam ";
            Log.e("======>", query);
            connection = ConnectionString.connectServer();

            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);

            // Reset before the emptiness check, so a query with no rows leaves the picker list
            // empty.
            depotList = new ArrayList<>();

            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
            } else {
                while (resultSet.next()) {
                    Log.e("======>", "" + resultSet.getString("defacdepot"));
                    String depot = resultSet.getString("defacdepot");
                    MDDepot item = new MDDepot();
                    item.depot = depot;
                    // Each row overwrites selectedDepot, so with several rows the last defacdepot
                    // becomes the default.
                    selectedDepot = item;
                    depotList.add(item);
                }
                // Called only after a default exists, because getDepotTypes reads
                // selectedDepot.depot.
                getDepotTypes();
            }
            resultSet.close();
            statement.close();

        } catch (Exception e) {

            // Unlike the product lookups, this catch leaves the connection references as they are.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    //GetDepot type
    void getDepotTypes() {
        try {
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".depots where depot = " + selectedDepot.depot);
            // The depot code goes inside quotes in the SQL text; the log line above prints it
            // without them.
            String query = "Select * from " + Helper.SELECTED_COMPANY + ".depots where depot = '" + selectedDepot.depot + "'";

            connection = ConnectionString.connectServer();

            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
            } else {
                while (resultSet.next()) {
                    // The type of the last matching row is stored on the shared selectedDepot.
                    selectedDepot.depotType = resultSet.getString("type");
                    Log.e("======>", "" + resultSet.getString("type"));
                }
                binding.txtDepot.setText(selectedDepot.depot);
                // Type M, in any case, keeps the field as a picker over all type M depots; any
                // other type greys the field out and disables it, so a tap can no longer open
                // showDepotPopUp.
                if (selectedDepot.depotType.equalsIgnoreCase("M")) {
                    getAllMainDeport();
                } else {
                    binding.txtDepot.setBackgroundResource(R.drawable.edittext_background_disable);
                    binding.txtDepot.setEnabled(false);
                }

            }
            resultSet.close();
            statement.close();

        } catch (Exception e) {

            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    void getAllMainDeport() {
        try {
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".depots where type = " + selectedDepot.depotType);
            // Lists every depot that shares the default depot's type; a default D1 of type M with
            // depots D1 and D2 both of type M gives a picker of D1 and D2.
            String query = "Select * from " + Helper.SELECTED_COMPANY + ".depots where type = '" + selectedDepot.depotType + "'";
            connection = ConnectionString.connectServer();

            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            // Replaced before the check, so no rows leaves the picker empty rather than holding
            // only the default depot.
            depotList = new ArrayList<>();
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
            } else {
                while (resultSet.next()) {
                    Log.e("======>", "" + resultSet.getString("depot"));
                    String depot = resultSet.getString("depot");
                    String depotType = resultSet.getString("type");

                    MDDepot item = new MDDepot();
                    item.depot = depot;
                    item.depotType = depotType;
                    depotList.add(item);
                }
            }
            resultSet.close();
            statement.close();

        } catch (Exception e) {

            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void clicks() {
        binding.txtDepot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepotPopUp();
            }
        });

        binding.linearNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks description, depot, then the search text, stopping at the first empty
                // one; only when all three are filled does the typed code go to getResult.
                String description = binding.etDescription.getText().toString();
                String depot = binding.txtDepot.getText().toString();
                String search = binding.txtSearch.getText().toString();

                if (description.isEmpty()) {
                    Toast.makeText(StockTableAddProductActivity.this, "Please Add Description First!", Toast.LENGTH_SHORT).show();
                } else if (depot.isEmpty()) {
                    Toast.makeText(StockTableAddProductActivity.this, "Please Select Depot First!", Toast.LENGTH_SHORT).show();
                } else if (search.isEmpty()) {
                    Toast.makeText(StockTableAddProductActivity.this, "Please Add Product First!", Toast.LENGTH_SHORT).show();
                } else {
                    getResult(search);
                }

            }

        });

        binding.linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btnScanQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentIntegrator iten = new IntentIntegrator(StockTableAddProductActivity.this);
                // Lets the scanner screen rotate; the scanned code comes back through
                // onActivityResult.
                iten.setOrientationLocked(false);
                iten.initiateScan();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for a request code that is not the scanner's, and
        // getContents is null when the scan returns no code, as when it is cancelled; both cases
        // show the same toast.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                String id = result.getContents();
                Log.e("======>", "id " + id);
                // Putting the code in the search field lets Next repeat the lookup; this scan path
                // calls getResult directly, without the description and depot checks that Next
                // makes.
                binding.txtSearch.setText(id);

                getResult(id);
            } else {
                Toast.makeText(this, "Unable to find this product", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Unable to find this product", Toast.LENGTH_SHORT).show();
        }
    }

    //Query for AS_BARCODES table
    void getProductQRCode(String qrCode) {
        try {

            // Matches the trimmed code against the barcode table, reading the STKCODE of the last
            // matching row.
            String query = "Select * from " + Helper.SELECTED_COMPANY + ".AS_BARCODES where BARCODE = ?";
            Log.e("======>", query);
            connection = ConnectionString.connectServer();

            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, qrCode.trim());
            ResultSet resultSet = statement.executeQuery();
            // This local shadows the static STKCODE; the static field is written only in
            // getProductQRCodeSTKHEAD.
            String STKCODE = "";
            if (!resultSet.isBeforeFirst()) {
                // A code with no match returns without any message.
                return;
            } else {
                while (resultSet.next()) {
                    STKCODE = resultSet.getString("STKCODE");
                    Log.e("======>", resultSet.getString("STKCODE"));
                }
                // A non-empty stock code leads on to the STKHEAD lookup, which fills the static
                // description fields.
                if (!STKCODE.isEmpty()) {
                    getProductQRCodeSTKHEAD(STKCODE);
                } else {
                    Toast.makeText(this, "Unable to find this product", Toast.LENGTH_SHORT).show();
                }

            }

        } catch (Exception e) {

            ConnectionString.connection = null;
            connection = null;
            Toast.makeText(this, "Unable to find this product", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    //Query for STKHEAD table
    void getProductQRCodeSTKHEAD(String stkCode) {
        try {

            String query = "Select * from " + Helper.SELECTED_COMPANY + ".STKHEAD where STKCODE = ?";
            Log.e("======>", query);
            connection = ConnectionString.connectServer();

            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, stkCode.trim());
            ResultSet resultSet = statement.executeQuery();
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(this, "Unable to find this product", Toast.LENGTH_SHORT).show();
            } else {
                while (resultSet.next()) {
                    // With several rows the last row's values are kept in the statics; a DISCON of
                    // Y in any case then triggers the discontinued message.
                    STKCODE = resultSet.getString("STKCODE");
                    DES1 = resultSet.getString("DES1");
                    DISCON = resultSet.getString("DISCON");
                }
                if (DISCON.equalsIgnoreCase("Y"))
                    Toast.makeText(this, "This item has been discontinued", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

            ConnectionString.connection = null;
            connection = null;
            Toast.makeText(this, "Unable to find this product", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    //Show Depot PopUp
    void showDepotPopUp() {
        // The cast works because depotList starts as an empty ArrayList (it stays empty when the
        // depot queries fail) and getDefacDepot and getAllMainDeport only put an ArrayList into it.
        new SimpleSearchDialogCompat<>(this, "Select Depot", "Search...", null, (ArrayList<MDDepot>) depotList,
                new SearchResultListener<MDDepot>() {
                    @Override
                    public void onSelected(BaseSearchDialogCompat dialog, MDDepot item, int position) {
                        // Updates both the shared selectedDepot and the field text; getResult
                        // forwards the field text.
                        selectedDepot = item;
                        binding.txtDepot.setText(selectedDepot.depot);
                    }
                }).show();
    }
}
