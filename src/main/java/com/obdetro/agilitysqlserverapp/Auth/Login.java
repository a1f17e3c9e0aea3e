/*
 * Signs a user into one of several sub-apps against SQL Server, then opens that sub-app's first
 * screen. The caller passes APP_NAME as an intent extra, and it chooses the logo and buttons
 * shown. The list of active companies is loaded next. It is either selected automatically or
 * offered in a search dialog, and the choice goes into Helper.SELECTED_COMPANY. Login then runs as
 * a chain. getLoginData finds the entered ID in that company's gf_userid table,
 * checkUserGroupPermission finds the user's group, and checkUserPermission reads that group's
 * Access flag for the sub-app's screen name before starting the target activity. Each step stops
 * with a toast when no rows come back or any exception occurs.
 */
package com.obdetro.agilitysqlserverapp.Auth;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.obdetro.agilitysqlserverapp.CustomerCollectionApp.CustomerCollection;
import com.obdetro.agilitysqlserverapp.GoodsInApp.GoodsInPostLogin;
import com.obdetro.agilitysqlserverapp.GoodsInApp.OrderList;
import com.obdetro.agilitysqlserverapp.InventoryApp.InventoryPostLogin;
import com.obdetro.agilitysqlserverapp.LabelsApp.LabelsPrinting;
import com.obdetro.agilitysqlserverapp.LocationsApp.BinLocations;
import com.obdetro.agilitysqlserverapp.Modal.MDCompany;
import com.obdetro.agilitysqlserverapp.Modal.MDUser;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.StockInformationApp.StockInfoPostLogin;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;
import com.obdetro.agilitysqlserverapp.databinding.ActivityLoginBinding;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class Login extends AppCompatActivity {

    ActivityLoginBinding binding;
    Connection connection = null;
    /**
     * Rebuilt as a new list on each getCompanyList call and handed to the search dialog as its
     * items.
     */
    List<MDCompany> companyList;
    /**
     * Read from the launching intent in setupAppViews and used again in checkUserPermission. If
     * the extra is missing it is null, and the first equalsIgnoreCase call throws.
     */
    String APP_NAME;
    ConnectionString connectionString;
    SharedPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();

    }

    void init() {
        getSupportActionBar().hide();
        preference = SharedPreference.getInstance(this);
        connectionString = ConnectionString.getInstance(this);
        setupAppViews();
        // Runs during startup, so when more than one active company exists the search dialog opens
        // straight away.
        getCompanyList();

        binding.txtLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchDialog();
            }
        });

        binding.btnUpdatePrimaryLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The primary and secondary buttons only appear in LOCATION mode. Each records its
                // choice in Helper.PRIMARY_SECONDARY_LOCATION and then follows the same login path
                // as the normal button.
                Helper.PRIMARY_SECONDARY_LOCATION = "PRIMARY_LOCATION";
                loginBtnClick();
            }
        });
        binding.btnUpdateSecondaryLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.PRIMARY_SECONDARY_LOCATION = "SECONDARY_LOCATION";
                loginBtnClick();
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginBtnClick();
            }
        });

    }

    /**
     * Both button areas are hidden first and then at most one is shown. LOCATION shows the pair of
     * location buttons, and each of the other six names shows the single login button. An unknown
     * name leaves both hidden and keeps the default logo.
     */
    void setupAppViews(){
        APP_NAME = getIntent().getStringExtra("APP_NAME");
        binding.layoutButtonLocation.setVisibility(View.GONE);
        binding.btnLogin.setVisibility(View.GONE);
        if (APP_NAME.equalsIgnoreCase("LOCATION")) {
            binding.logoIV.setImageResource(R.drawable.product_location);
            binding.layoutButtonLocation.setVisibility(View.VISIBLE);
        } else if (APP_NAME.equalsIgnoreCase("INVENTORY")) {
            binding.logoIV.setImageResource(R.drawable.inventory);
            binding.btnLogin.setVisibility(View.VISIBLE);
        } else if (APP_NAME.equalsIgnoreCase("GOODS_IN")) {
            binding.logoIV.setImageResource(R.drawable.goods_in);
            binding.btnLogin.setVisibility(View.VISIBLE);
        } else if (APP_NAME.equalsIgnoreCase("CUSTOMER_COLLECTION")) {
            binding.logoIV.setImageResource(R.drawable.ic_customer_collection);
            binding.btnLogin.setVisibility(View.VISIBLE);
        } else if (APP_NAME.equalsIgnoreCase("LABELS")) {
            binding.logoIV.setImageResource(R.drawable.labels);
            binding.btnLogin.setVisibility(View.VISIBLE);
        } else if (APP_NAME.equalsIgnoreCase("INFORMATION")) {
            binding.logoIV.setImageResource(R.drawable.stockinfo);
            binding.btnLogin.setVisibility(View.VISIBLE);
        } else if (APP_NAME.equalsIgnoreCase("PURCHASING")) {
            binding.logoIV.setImageResource(R.drawable.purchase);
            binding.btnLogin.setVisibility(View.VISIBLE);
        }
    }

    void getCompanyList() {
        try {
            companyList = new ArrayList<>();
            String query = "Select * from acocmp1.aocomplist where activeflag = 'Y'";
            connection = ConnectionString.connectServer();
            Statement statement = connection.createStatement();
            ResultSet rs = statement.executeQuery(query);
            // isBeforeFirst is true only when the result has at least one row. With no active
            // companies, the user sees the same toast used for a bad user ID.
            if (rs.isBeforeFirst()) {
                while (rs.next()) {
                    MDCompany obj = new MDCompany();
                    obj.AOOWNER = rs.getString("AOOWNER");
                    obj.COMPDES = rs.getString("COMPDES");
                    Log.e("StoredCompany", obj.COMPDES);
                    obj.ACTIVEFLAG = rs.getString("ACTIVEFLAG");
                    companyList.add(obj);

                    Log.e("======>", new Gson().toJson(obj));
                }
                // With exactly one active row, its description fills the field and its AOOWNER
                // becomes the selected company. With two or more rows the dialog opens so the user
                // can pick.
                if (companyList.size() == 1) {
                    binding.txtLocation.setText(companyList.get(0).COMPDES);
                    Helper.SELECTED_COMPANY = companyList.get(0).AOOWNER;
                } else {
                    showSearchDialog();
                }
            } else {
                Toast.makeText(this, "Invalid User ID, Please try again", Toast.LENGTH_SHORT).show();
            }
            rs.close();
            statement.close();

        } catch (Exception e) {
            // Any exception clears both the local and the shared connection. This includes the
            // NullPointerException from createStatement when connectServer returned null.
            ConnectionString.connection = null;
            connection = null;
            Toast.makeText(this, "Invalid User ID, Please try again", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    void showSearchDialog() {
        // The chosen item is cast back to MDCompany. Its AOOWNER is used as the schema prefix in
        // every later query.
        new SimpleSearchDialogCompat(this, "Select Company", "Search...", null, (ArrayList) companyList, new SearchResultListener() {
            @Override
            public void onSelected(BaseSearchDialogCompat dialog, Object item, int position) {
                MDCompany loc = (MDCompany) item;
                binding.txtLocation.setText(loc.COMPDES);
                Log.e("CompanyNameSelect", loc.COMPDES);
                Helper.SELECTED_COMPANY = loc.AOOWNER;
                dialog.dismiss();
            }
        }).show();
    }

    void loginBtnClick() {

        // The user ID is checked before the company, and an empty ID returns at once.
        if (binding.txtUserId.getText().toString().isEmpty()) {
            binding.txtUserId.setError("*");
            Toast.makeText(this, "Please enter user ID", Toast.LENGTH_SHORT).show();
            return;
        }
        // A company must already be chosen, either automatically or through the dialog.
        if (!Helper.SELECTED_COMPANY.isEmpty()) {
            getLoginData();
        } else {
            Toast.makeText(this, "Please select company", Toast.LENGTH_SHORT).show();
        }
    }

    void getLoginData() {
        try {
            String query = "Select * from " + Helper.SELECTED_COMPANY + ".gf_userid where eposid = '" + binding.txtUserId.getText().toString() + "'";

            Log.e("=====>", query);
            connection = ConnectionString.connectServer();
            // The user ID is bound as a parameter rather than concatenated into the SQL
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".gf_userid where eposid = ?");
            statement.setString(1, binding.txtUserId.getText().toString());
            ResultSet rs = statement.executeQuery();
            if (rs.isBeforeFirst()) {
                // Each row overwrites Helper.user, so if several rows share the same eposid the
                // last one wins.
                while (rs.next()) {
                    MDUser obj = new MDUser();
                    obj.Fname = rs.getString("fname");
                    obj.Surname = rs.getString("surname");
                    obj.USERID = rs.getString("USERID");
                    Helper.user = obj;
                }

                // LOGINID takes the trimmed company description shown in the location field, not
                // the user ID.
                Helper.LOGINID = binding.txtLocation.getText().toString().trim();

                Toast.makeText(this, "Login successfully by " + Helper.user.Fname + " " + Helper.user.Surname, Toast.LENGTH_SHORT).show();

                // Group lookup runs only after a user row was found and Helper.user was set.
                checkUserGroupPermission();

            } else {
                Toast.makeText(this, "Invalid User ID, Please try again", Toast.LENGTH_SHORT).show();
            }
            rs.close();
            statement.close();

        } catch (Exception e) {
            connection = null;
            ConnectionString.connection = null;
            Toast.makeText(this, "Invalid User ID, Please try again", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    void checkUserGroupPermission() {
        try {
            String query = "Select * from " + Helper.SELECTED_COMPANY + ".gf_groupusers where User_ID = " + Helper.user.USERID;

            Log.e("=====>", query);
            connection = ConnectionString.connectServer();
            Statement statement = connection.createStatement();
            // USERID is compared as a quoted string. If the user belongs to several groups, the
            // loop keeps the Group_ID of the last row.
            ResultSet rs = statement.executeQuery("Select * from " + Helper.SELECTED_COMPANY + ".gf_groupusers where User_ID = '" + Helper.user.USERID + "'");

            if (rs.isBeforeFirst()) {
                while (rs.next()) {
                    Helper.user.GROUPID = rs.getString("Group_ID");
                }
                checkUserPermission();
            } else {
                Toast.makeText(this, "You do not have permission to use the app", Toast.LENGTH_SHORT).show();

            }
            rs.close();
            statement.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Toast.makeText(this, "You do not have permission to use the app", Toast.LENGTH_SHORT).show();

            e.printStackTrace();
        }
    }

    void checkUserPermission() {
        try {
            connection = ConnectionString.connectServer();
            Statement statement = connection.createStatement();
            String query = "";

            // USER CHECK OF GOODS_IN
            if (APP_NAME.equalsIgnoreCase("GOODS_IN")) {
                query = "Select * from " + Helper.SELECTED_COMPANY + ".gf_screenaccess where Group_ID = '" + Helper.user.GROUPID + "' AND ScreenName = 'app_gin'";
            }
            // USER CHECK OF INVENTORY AND PURCHASING (both open the stock-take menu)
            else if (APP_NAME.equalsIgnoreCase("INVENTORY") || APP_NAME.equalsIgnoreCase("PURCHASING")) {
                query = "Select * from " + Helper.SELECTED_COMPANY + ".gf_screenaccess where Group_ID = '" + Helper.user.GROUPID + "' AND ScreenName = 'app_stocktake'";
            }
            // USER CHECK OF CUSTOMER_COLLECTION
            else if (APP_NAME.equalsIgnoreCase("CUSTOMER_COLLECTION")) {
                query = "Select * from " + Helper.SELECTED_COMPANY + ".gf_screenaccess where Group_ID = '" + Helper.user.GROUPID + "' AND ScreenName = 'app_yard'";

            }
            // USER CHECK OF LABELS
            else if (APP_NAME.equalsIgnoreCase("LABELS")) {
                query = "Select * from " + Helper.SELECTED_COMPANY + ".gf_screenaccess where Group_ID = '" + Helper.user.GROUPID + "' AND ScreenName = 'app_pricing'";

            }
            // USER CHECK OF INFORMATION
            else if (APP_NAME.equalsIgnoreCase("INFORMATION")) {
                query = "Select * from " + Helper.SELECTED_COMPANY + ".gf_screenaccess where Group_ID = '" + Helper.user.GROUPID + "' AND ScreenName = 'app_viewstk'";

            }
            // USER CHECK OF LOCATION
            else {
                query = "Select * from " + Helper.SELECTED_COMPANY + ".gf_screenaccess where Group_ID = '" + Helper.user.GROUPID + "' AND ScreenName = 'app_location'";
            }

            Log.e("======>", query);
            ResultSet rs = statement.executeQuery(query);
            // access ends up holding the Access value from the last row. A SQL NULL reads as false
            // through getBoolean, which denies entry.
            Boolean access = false;
            if (rs.isBeforeFirst()) {
                while (rs.next()) {
                    access = rs.getBoolean("Access");
                    Log.e("======>", "access: " + access);
                }
                if (access) {
                    Log.e("======>", "You have the permission please continue");
                    Intent intent;

                    // CompanyName is set before any sub-app starts, whichever sub-app it is.
                    OrderList.CompanyName = binding.txtLocation.getText().toString();
                    if (APP_NAME.equalsIgnoreCase("GOODS_IN")) {
                        intent = new Intent(Login.this, GoodsInPostLogin.class);
                    } else if (APP_NAME.equalsIgnoreCase("INVENTORY")) {
                        intent = new Intent(Login.this, InventoryPostLogin.class);
                        // INVENTORY and PURCHASING open the same screen and differ only in the
                        // depotType extra.
                        intent.putExtra("depotType", "InventoryDepot");

                    } else if (APP_NAME.equalsIgnoreCase("CUSTOMER_COLLECTION")) {
                        intent = new Intent(Login.this, CustomerCollection.class);
                    } else if (APP_NAME.equalsIgnoreCase("LABELS")) {
                        intent = new Intent(Login.this, LabelsPrinting.class);
                    } else if (APP_NAME.equalsIgnoreCase("INFORMATION")) {
                       intent = new Intent(Login.this, StockInfoPostLogin.class);
                    } else if (APP_NAME.equalsIgnoreCase("PURCHASING")) {
                        intent = new Intent(Login.this, InventoryPostLogin.class);
                        intent.putExtra("depotType", "PurchasingDepot");


                    } else {
                        // LOCATION, or any name not matched above, opens BinLocations.
                        intent = new Intent(Login.this, BinLocations.class);
                    }
                    startActivity(intent);
                    // finish removes Login from the back stack, so pressing back in the sub-app
                    // does not return here.
                    finish();
                } else {
                    Toast.makeText(this, "You do not have permission to use the app hello", Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(this, "You do not have permission to use the app", Toast.LENGTH_SHORT).show();
            }
            rs.close();
            statement.close();

        } catch (Exception e) {
            // An exception anywhere in the permission check clears both connections and is treated
            // as a denial.
            ConnectionString.connection = null;
            connection = null;
            Toast.makeText(this, "You do not have permission to use the app bye", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
