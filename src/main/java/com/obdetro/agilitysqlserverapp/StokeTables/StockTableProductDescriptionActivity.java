package com.obdetro.agilitysqlserverapp.StokeTables;

import static com.obdetro.agilitysqlserverapp.Utilis.Helper.SELECTED_COMPANY;
import static com.obdetro.agilitysqlserverapp.Utilis.Helper.selectedDepot;
import static com.obdetro.agilitysqlserverapp.Utilis.Helper.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Modal.BinnoLocationModel;
import com.obdetro.agilitysqlserverapp.Modal.DepartmentListModel;
import com.obdetro.agilitysqlserverapp.Modal.ProductCategoryModel;
import com.obdetro.agilitysqlserverapp.Modal.ProductGroupModel;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.adapters.BinnoLocationAdapter;
import com.obdetro.agilitysqlserverapp.adapters.DepartmentsAdapter;
import com.obdetro.agilitysqlserverapp.adapters.ProductCategoryAdapter;
import com.obdetro.agilitysqlserverapp.adapters.ProductGroupAdapter;
import com.obdetro.agilitysqlserverapp.databinding.ActivityStockTableProductDescriptionBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Every value lives in plain fields filled from the launching intent and from the queries below,
 * and each method reads what earlier methods stored, so the call order set up in onCreate and the
 * dialog buttons is what keeps those fields valid.
 */
public class StockTableProductDescriptionActivity extends AppCompatActivity {

    //region Variables
    private ActivityStockTableProductDescriptionBinding binding;
    /**
     * Obtained once from ConnectionString.getInstance in initCode; every query calls its
     * connectServer to get the Connection it then prepares statements on.
     */
    ConnectionString connectionString;
    /**
     * Overwritten by each query with connectServer's result and set back to null in every catch
     * block, together with the static ConnectionString.connection.
     */
    Connection connection = null;
    private final String TAG = "STOCKTABLEPRODUCTDESCRIPTION";
    int ourCount = 0;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockTableProductDescriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The screen has its own back control (imgBack), and the action bar is hidden;
        // requireNonNull throws at once if the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        // initCode must come first: it sets connectionString and stkcode, which every query in the
        // chain started below uses.
        initCode();
        // Listeners are attached before the lookups run, so the back, count and next controls
        // respond even when the chain stops early at a toast.
        clicks();
        // Starts the validation chain: closed check, then stock type, then membership in the take;
        // each step calls the next only when the code passes it.
        checkCloseStockCode();
    }


    /**
     * Second step, reached from checkCloseStockCode for codes that are not discontinued. It reads
     * stocktype from as_stocktype; V brings up information dialog 1, whose OK closes the screen,
     * and any other value moves on to checkStockCode. With no as_stocktype row only a toast
     * appears and the chain stops there, so nothing can be counted for that code on this screen.
     */
    private void checkBarcodeTimber() {
        try {
            String sqlQuery = "Select stocktype from " + SELECTED_COMPANY + ".as_stocktype where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, stkcode);
            ResultSet re = st1.executeQuery();
            // isBeforeFirst is false on an empty result, so this is the no-row test; it does not
            // move the cursor, so the loop below still starts at the first row.
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                // The branch runs inside the loop, so if several rows match, each one opens its
                // own dialog or sends the chain onward again.
                while (re.next()) {
                    stocktype = re.getString("stocktype");
                    Log.e("--DATAINORDER-->", String.valueOf(stocktype));
                    // Calling equalsIgnoreCase on the literal means a null stocktype is simply not
                    // V and goes on to checkStockCode.
                    if ("V".equalsIgnoreCase(stocktype)) {
                        showSingleInformationDialog(1);
                    } else {
                        checkStockCode();
                    }
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            // Drops both the static shared connection and this screen's copy, so neither still
            // refers to the Connection that failed; the message is logged and also shown as a
            // toast.
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:789 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * First step of the chain. It reads the code's stkhead row and stores scasetype, btchtrk and
     * des1 in fields that updateUiNow later shows and branches on, so every path to updateUiNow
     * depends on this having run. A discon of Y shows information dialog 2, which closes the
     * screen on OK; any other value goes on to checkBarcodeTimber.
     */
    private void checkCloseStockCode() {
        //=========================================== stock code is closed START=========================================
        try {
            // SELECTED_COMPANY is joined into the SQL text as the schema prefix, while the stock
            // code itself is bound as a parameter.
            String sqlQuery = "Select scasetype,btchtrk,discon,des1 from " + SELECTED_COMPANY + ".stkhead where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, stkcode);
            ResultSet re = st1.executeQuery();
            // No stkhead row for the code: only a toast appears, the chain stops, and scasetype,
            // btchtrk and des1 stay unset.
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                while (re.next()) {
                    // equalsIgnoreCase is called on discon itself, so a null discon throws
                    // NullPointerException and the catch below shows that message instead of the
                    // chain going on.
                    String discon = re.getString("discon");
                    // These fields are stored before the discon test, so they hold this row's
                    // values even when the code turns out to be closed.
                    scasetype = re.getString("scasetype");
                    btchtrk = re.getString("btchtrk");
                    des1 = re.getString("des1");
                    if (discon.equalsIgnoreCase("Y")) {
                        showSingleInformationDialog(2);
                    } else {
                        checkBarcodeTimber();
                    }
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently: " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        //=========================================== stock code is closed END=========================================
    }

    //region goes to department
    //=========================================== GET DEPARTMENT START 24=========================================

    private void getDefdepno() {
        // Department stage of the criteria walk, reached from addCyclicStockTake only when
        // department is non-null, which the equals call below depends on. It reads the code's
        // current defdepno; a different value with no department2 asks to move the code to
        // department (dialog 2), and with a department2 it offers the department range picker
        // (dialog 7).
        try {
            String sqlQuery = "Select defdepno from " + SELECTED_COMPANY + ".stkhead where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, stkcode);
            ResultSet re = st1.executeQuery();
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                while (re.next()) {
                    // With several rows the last one's defdepno wins, and the branch after the
                    // loop runs once, unlike the per-row branches in the earlier steps.
                    defdepno = re.getString("defdepno");
                }
                // A code already in the take's department has nothing to move, so the chain goes on
                // as after a move; the other helpers below do the same.
                if (department.equals(defdepno)) {
                    updateDepartment();
                } else if (department2 == null) {
                    showBatchCompleteDialog(2);
                } else {
                    showBatchCompleteDialog(7);
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:24 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    //=========================================== GET DEPARTMENT END 24=========================================
    //endregion

    private void checkStockCode() {
        // Third step: looks for any as_stktakedets row of this take for the scanned code. A code
        // already in the take goes straight to updateUiNow with no criteria checks; a code not in
        // it gets dialog 1, whose Add starts the access check and then the criteria walk, and
        // whose Cancel closes the screen.
        try {
            String sqlQuery = "Select stkcode from " + SELECTED_COMPANY + ".as_stktakedets where take_no = ? and stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, take_no);
            st1.setString(2, stkcode);
            ResultSet re = st1.executeQuery();
            // Only whether a row exists matters here; no column of it is read.
            if (!re.isBeforeFirst()) {
                showBatchCompleteDialog(1);
            } else {
                updateUiNow();
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:23 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    //region ACCESS CODE SECTION - CHECK USER IF HAVE ACCESS
    //=========================================== ACCESS CODE SECTION START 4=========================================

    private void checkUserAccessToAdd() {
        // Reached from Add in dialog 1. It reads the addtocyclic screen access for the logged-in
        // user's Group_ID: an access of 0 closes the screen, any other value goes on to
        // addCyclicStockTake. With no access row only a toast appears, and the screen stays open
        // with nothing moved or prepared for counting.
        try {
            String sqlQuery = "Select access from " + SELECTED_COMPANY + ".gf_screenaccess where screenname = 'addtocyclic' and Group_ID = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, String.valueOf(user.GROUPID));
            ResultSet re = st1.executeQuery();
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                while (re.next()) {
                    if (re.getInt("access") == 0) {
                        Toast.makeText(this, "No Access!", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "checkUserAccessToAdd: No Access Clear Screen");
                        // finish does not stop this method; the loop still goes on through any
                        // further rows before returning.
                        finish();

                    } else {
                        Log.i(TAG, "checkUserAccessToAdd: Have Access");
                        addCyclicStockTake();
                    }
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:24 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    //=========================================== ACCESS CODE SECTION END 4=========================================
    //endregion

    //region ADD CYCLIC STOCK TAKE
    //=========================================== ADD CYCLIC STOCK TAKE START 5=========================================

    String department, department2, location, location2, productgroup, productgroup2, productcategory, productcategory2, supplier, supplier2, colour;

    /**
     * Loads the criteria of the take whose cycname equals userDescription, the description passed
     * in the intent, then starts the walk at the first non-null of department, location, product
     * category, product group and supplier. The later stages are reached from the update methods,
     * which test only the criteria after their own, in the same order. Only the first value of
     * each pair is tested here, so a take with only department2 set skips the department stage.
     */
    private void addCyclicStockTake() {
        try {
            String sqlQuery = "Select department,department2,location,location2,productgroup,productgroup2,productcategory,productcategory2,supplier,supplier2 from " + SELECTED_COMPANY + ".as_cyclic where cycname = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, userDescription);
            ResultSet re = st1.executeQuery();
            // No as_cyclic row for this description: only a toast appears, and the code is neither
            // moved nor prepared for counting.
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                while (re.next()) {
                    department = re.getString("department");
                    department2 = re.getString("department2");
                    location = re.getString("location");
                    location2 = re.getString("location2");
                    productgroup = re.getString("productgroup");
                    productgroup2 = re.getString("productgroup2");
                    productcategory = re.getString("productcategory");
                    productcategory2 = re.getString("productcategory2");
                    supplier = re.getString("supplier");
                    supplier2 = re.getString("supplier2");
                    Log.i(TAG, "addCyclicStockTake: Add" + department + department2 + location + location2 + productgroup + productgroup2 + productcategory + productcategory2 + supplier + supplier2);
                    // Example: department null, location A1 and productgroup set: the location
                    // stage runs first, and the product-group stage is reached later from
                    // updateLocation or updateBinLocationValue.
                    if (department != null) {
                        getDefdepno();
                    } else if (location != null) {
                        locationIsNotNull();
                    } else if (productcategory != null) {
                        productCategoryNotNull();
                    } else if (productgroup != null) {
                        productGroupIsNotNull();
                    } else if (supplier != null) {
                        // Supplier criteria cannot be changed on this screen, so dialog 6 only
                        // informs; its Yes and No both go on to updateUiNow.
                        showBatchCompleteDialog(6);
                    } else {
                        // No criteria are set at all, so the code goes to the count step with no
                        // stkhead change.
                        updateUiNow();
                    }
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:26 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Reads the code's defdepno into the shared defdepno field and returns; unlike getDefdepno it
     * makes no comparison and calls nothing after the read.
     */
    private void departmentIsNotNullFirst() {
        try {
            String sqlQuery = "Select defdepno from " + SELECTED_COMPANY + ".stkhead where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, stkcode);
            ResultSet re = st1.executeQuery();
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                while (re.next()) {
                    defdepno = re.getString("defdepno");
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:26 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    //=========================================== ADD CYCLIC STOCK TAKE END 5=========================================
    //endregion


    private void determineHowManyCountedInStockTake() {
        // Shows in tvAlreadyCount the total counted so far for this code in this take, summing
        // act_count over all its rows. The completion dialog later parses that text as
        // alreadyCount, so whatever this leaves on screen is the base the next inserted row is
        // measured against.
        try {
            String sqlQuery = "Select sum(act_count) as act_count from " + SELECTED_COMPANY + ".as_stktakedets  where take_no = ? and stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, take_no);
            st1.setString(2, stkcode);
            ResultSet re = st1.executeQuery();
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                while (re.next()) {
                    // sum() over no rows is NULL, which getInt reads as 0: nothing counted yet.
                    String act_count = String.valueOf(re.getInt("act_count"));
                    binding.tvAlreadyCount.setText(act_count);
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            // A failure whose message names the act_count column is treated as "nothing counted
            // yet" and shows 0; any other failure leaves the previous text in place and shows its
            // error, as the other queries here do.
            if (String.valueOf(e.getMessage()).contains("Invalid column name act_count")) {
                binding.tvAlreadyCount.setText("0");
            } else {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Filled by checkCloseStockCode from stkhead; updateUiNow shows des1 and scasetype and
     * branches on btchtrk.
     */
    String btchtrk, des1, scasetype;

    /**
     * Asks for the highest line_no in as_yetakedets for this take, the user's depot, stock type S
     * and the selected depot's financial year; the result is only checked for having no rows,
     * which shows a toast.
     */
    private void finalNextButton() {
        try {
            String sqlQuery = "Select max(line_no) as line_no from " + SELECTED_COMPANY + ".as_yetakedets where take_no = ? and depot = ? and stocktype = ‘S’ and finyear = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, take_no);
            st1.setString(2, userDepot);
            // finYear comes from the statically imported selectedDepot and is bound as text.
            st1.setString(3, String.valueOf(selectedDepot.finYear));
            ResultSet re = st1.executeQuery();
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently: " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Holds the latest yes/no dialog so its button listeners can close it; each
     * showBatchCompleteDialog call replaces it with a new one.
     */
    Dialog dialogComplete;

    /**
     * One dialog for every yes/no decision on this screen, keyed by type: 1 code not in the take,
     * 2 to 5 a move to a single department, location, category or group, 6 the supplier notice, 7
     * to 10 the matching range pickers, 11 completion of the count. The message is built from the
     * fields at call time, so the code's current value (defdepno, colour, mancode or stkcat) must
     * already have been read; Confirm then runs the matching next step.
     */
    private void showBatchCompleteDialog(int type) {
        dialogComplete = new Dialog(this, R.style.AlertDialogTheme);
        dialogComplete.setContentView(R.layout.dialog_batch_complete);
        dialogComplete.setCanceledOnTouchOutside(false);
        LinearLayout btnCancel = dialogComplete.findViewById(R.id.btnCancel);
        LinearLayout btnConfirm = dialogComplete.findViewById(R.id.btnConfirm);
        TextView tvMessage = dialogComplete.findViewById(R.id.tvMessage);
        TextView tvHead = dialogComplete.findViewById(R.id.tvHead);
        TextView tvConfirm = dialogComplete.findViewById(R.id.tvConfirm);
        TextView tvCancel = dialogComplete.findViewById(R.id.tvCancel);
        // Yes and No are the default labels; only type 1 relabels them Add and Cancel.
        tvConfirm.setText("Yes");
        tvCancel.setText("No");
        if (type == 1) {
            tvMessage.setText("This stock item " + userDescription + " is not part of this cyclic stock take!");
            tvConfirm.setText("Add");
            tvCancel.setText("Cancel");
        } else if (type == 2) {
            // Example: department 10 and defdepno 12 ask whether to move the code from 12 to 10;
            // Yes then runs updateDepartment, which writes 10 into stkhead.defdepno.
            tvMessage.setText("This cyclic stock take is based on department " + department + ". The scanned stock code is in department " + defdepno + ". Do you wish to move stock code " + stkcode + " to " + department);
        } else if (type == 3) {
            tvMessage.setText("This cyclic stock take is based on bin location " + location + ". The scanned stock code is in retail location " + colour + ". Do you wish to move stock code " + stkcode + " to " + location + "?");
        } else if (type == 4) {
            tvMessage.setText("This cyclic stock take is based on product category " + productcategory + ". The scanned stock code is in product category " + mancode + ". Do you wish to move stock code " + stkcode + " to " + productcategory);
        } else if (type == 5) {
            tvMessage.setText("This cyclic stock take is based on product group " + productgroup + ". The scanned stock code is in product group " + stkcat + ". Do you wish to move stock code " + stkcode + " to " + productgroup + "?");
        } else if (type == 6) {
            tvMessage.setText("This Cyclic Stock Take is based on suppliers. You are not allowed within this app to change the preferred supplier for a stock code");
        } else if (type == 7) {
            tvMessage.setText("This cyclic stock take is based on a range of departments from " + department + " to " + department2 + "." +
                    "  The scanned stock code is in department " + defdepno + ". Do wish to move this stock code into this range?(Y/N)");
        } else if (type == 8) {
            tvMessage.setText("This cyclic stock take is based on a range of bin locations from " + location + " to " + location2 + "." +
                    "  The scanned stock code is in location " + colour + ". Do wish to move this stock code into this range?");
        } else if (type == 9) {
            tvMessage.setText("This cyclic stock take is based on a range of product groups from " + productcategory + " to " + productcategory2 + "." +
                    "  The scanned stock code is in product category " + mancode + ". Do wish to move this stock code into this range?");
        } else if (type == 10) {
            tvMessage.setText("This cyclic stock take is based on a range of product groups from " + productgroup + " to " + productgroup2 + "." +
                    "  The scanned stock code is in product group " + stkcat + ". Do wish to move this stock code into this range?");
        } else if (type == 11) {
            // tvHead is made visible only for type 11; the other types keep whatever visibility
            // the layout gives it.
            tvHead.setVisibility(View.VISIBLE);
            tvMessage.setText("Confirm stock take for " + userDescription + " is now complete?");
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling before the next step matters: that step may call
                // showBatchCompleteDialog again, which replaces dialogComplete, and cancelling
                // afterwards would close the new dialog instead of this one.
                dialogComplete.cancel();
                if (type == 1) {
                    checkUserAccessToAdd();
                } else if (type == 2) {
                    updateDepartment();
                } else if (type == 3) {
                    updateLocation();
                } else if (type == 4) {
                    updateProductCategory();
                } else if (type == 5) {
                    updateProductGroup();
                } else if (type == 6) {
                    updateUiNow();
                } else if (type == 7) {
                    // Range types only open a picker list here; the stkhead write happens once a
                    // row is picked and confirmed in that picker.
                    getDepartmentsList();
                } else if (type == 8) {
                    getLocationsList();
                } else if (type == 9) {
                    getproductCategoriesList();
                } else if (type == 10) {
                    getProductGroupList();
                } else if (type == 11) {
                    // Both numbers are read when Yes is pressed, not when the dialog opened, so
                    // edits made while it was showing are what get saved.
                    String userCount = binding.etQuantityCount.getText().toString();
                    String alreadyCount = binding.tvAlreadyCount.getText().toString();
                    // An empty quantity field is refused; a non-numeric text in either still throws
                    // NumberFormatException here, outside any try block.
                    if (userCount.isEmpty()) {
                        Toast.makeText(StockTableProductDescriptionActivity.this, "Enter Count First!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Example: tvAlreadyCount showing 5 and an entered 12 insert a row whose
                        // act_count and adj_count are 7, so the next sum for the code reads 12.
                        insertDataAndScanNext(Integer.parseInt(userCount), Integer.parseInt(alreadyCount));
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogComplete.dismiss();
                // The supplier notice continues to the count screen; every other "No" closes the screen
                if (type == 6) {
                    updateUiNow();
                } else {
                    finish();
                }
            }
        });

        dialogComplete.show();
        dialogComplete.setCanceledOnTouchOutside(false);
        // Stretches the dialog to the full screen width with its content's height; requireNonNull
        // throws if the dialog has no window.
        Window window = dialogComplete.getWindow();
        Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Adds one delta row to as_stktakedets for this take and code, so the total for a code is the
     * sum of all its rows, as determineHowManyCountedInStockTake reads it. rec_ind is fixed at 1,
     * rec_by is the user's first name and surname, and matrixx and matrixy take the drilldown and
     * matrixy extras from the intent. The screen and the count label are left as they are
     * afterwards.
     */
    private void insertDataAndScanNext(int userCount, int alreadyCount) {
        try {
            // act_count and adj_count store the new count minus what was already counted
            String sqlQuery = "Insert into " + SELECTED_COMPANY + ".as_stktakedets(take_no,stkcode,act_count,rec_ind,rec_by,adj_count,matrixx,matrixy) " +
                    "values(?,?,? - ?,1,?,? - ?,?,?)";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, take_no);
            st1.setString(2, stkcode);
            // userCount and alreadyCount are each bound twice, once for each subtraction, at
            // parameters 3 and 4 and again at 6 and 7.
            st1.setInt(3, userCount);
            st1.setInt(4, alreadyCount);
            st1.setString(5, user.Fname + " " + user.Surname);
            st1.setInt(6, userCount);
            st1.setInt(7, alreadyCount);
            st1.setString(8, drilldown);
            st1.setString(9, matrixy);
            // The affected-row count is not read; a failed insert ends in the catch block below
            // with two toasts.
            st1.executeUpdate();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:299 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            Toast.makeText(this, "Error!!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * End point of every path through the chain. It shows the code, description and case type read
     * by checkCloseStockCode, then branches on btchtrk: N loads the already-counted total so the
     * count is entered here, any other value opens StockTableBatchTrackItemActivity and leaves
     * this screen open beneath it. equalsIgnoreCase is called on btchtrk itself, so it must be
     * non-null.
     */
    private void updateUiNow() {
        binding.tvStokeCode.setText(stkcode);
        binding.tvNewDescription.setText(des1);
        binding.tvCaseType.setText(scasetype);
        if (btchtrk.equalsIgnoreCase("N")) {
            determineHowManyCountedInStockTake();
        } else {
            // Only userDepot and userDescription are passed on; the stock code and take number are
            // not part of this intent.
            Intent intent = new Intent(this, StockTableBatchTrackItemActivity.class);
            intent.putExtra("userDepot", userDepot);
            intent.putExtra("userDescription", userDescription);
            startActivity(intent);
        }
    }

    /**
     * Fills the product-group picker for range dialog 10 with every stkcat from productgroup to
     * productgroup2; SQL between includes both ends. Confirming a row in the picker calls
     * updateProductGroupValue with that stkcat.
     */
    private void getProductGroupList() {
        try {
            String sqlQuery = "Select stkcat,des from " + SELECTED_COMPANY + ".stkcat where stkcat between ? and ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, productgroup);
            // Example: productgroup A10 and productgroup2 A20 list A10, A15 and A20 where those
            // rows exist; with no ORDER BY, the list keeps whatever order the server returns.
            st1.setString(2, productgroup2);
            ResultSet re = st1.executeQuery();
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                ArrayList<ProductGroupModel> productGroupList = new ArrayList<>();
                while (re.next()) {
                    String stkcat = re.getString("stkcat");
                    String des = re.getString("des");
                    productGroupList.add(new ProductGroupModel(stkcat, des));
                }
                if (!productGroupList.isEmpty()) {
                    showProductGroupDialog(productGroupList);
                } else {
                    Toast.makeText(this, "Product Groups Not Found!", Toast.LENGTH_SHORT).show();
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Product-group stage with no range involved: writes productgroup into the code's stkcat,
     * reached from dialog 5's Yes or directly when the code already has that group. Supplier is
     * the only criterion left after this one, so the next step is the supplier notice or
     * updateUiNow.
     */
    private void updateProductGroup() {
        try {
            String sqlQuery = "Update " + SELECTED_COMPANY + ".stkhead set stkcat = ? where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, productgroup);
            st1.setString(2, stkcode);
            // executeUpdate's row count is not read, so the chain goes on whether or not a stkhead
            // row changed.
            st1.executeUpdate();
            if (supplier != null) {
                showBatchCompleteDialog(6);
            } else {
                updateUiNow();
            }
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Fills the category picker for range dialog 9 with every mancode from productcategory to
     * productcategory2, both ends included; confirming a row calls updateProductCategoryValue with
     * its mancode.
     */
    private void getproductCategoriesList() {
        try {
            String sqlQuery = "Select mancode,des from " + SELECTED_COMPANY + ".mancodes where mancode between ? and ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, productcategory);
            st1.setString(2, productcategory2);
            ResultSet re = st1.executeQuery();
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                ArrayList<ProductCategoryModel> productCategoryList = new ArrayList<>();
                while (re.next()) {
                    String mancode = re.getString("mancode");
                    String des = re.getString("des");
                    // ProductCategoryModel gets the description first and the code second, the
                    // reverse of the argument order used for ProductGroupModel above.
                    productCategoryList.add(new ProductCategoryModel(des, mancode));
                }
                if (!productCategoryList.isEmpty()) {
                    showProductCategoryDialog(productCategoryList);
                } else {
                    Toast.makeText(this, "Product Categories Not Found!", Toast.LENGTH_SHORT).show();
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Writes productcategory into the code's mancode, after dialog 4's Yes or when the value
     * already matches, then moves on to the product-group stage. Unlike addCyclicStockTake, it
     * also sends a productgroup2 with no productgroup straight to range dialog 10 before falling
     * back to supplier and updateUiNow.
     */
    private void updateProductCategory() {
        try {
            String sqlQuery = "Update " + SELECTED_COMPANY + ".stkhead set mancode = ? where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, productcategory);
            st1.setString(2, stkcode);
            st1.executeUpdate();
            if (productgroup != null) {
                productGroupIsNotNull();
            } else if (productgroup2 != null) {
                showBatchCompleteDialog(10);
            } else if (supplier != null) {
                showBatchCompleteDialog(6);
            } else {
                updateUiNow();
            }
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Fills the bin picker for range dialog 8 with every binno from location to location2, limited
     * to the user's depot; confirming a bin calls updateBinLocationValue with its binno.
     */
    private void getLocationsList() {
        try {
            String sqlQuery = "Select binno,location from " + SELECTED_COMPANY + ".as_bindets where binno between ? and ? and depot = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, location);
            st1.setString(2, location2);
            st1.setString(3, userDepot);
            ResultSet re = st1.executeQuery();
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                ArrayList<BinnoLocationModel> binnoList = new ArrayList<>();
                while (re.next()) {
                    String binno = re.getString("binno");
                    // This local location hides the location field inside the loop only; the field
                    // still holds the take's criterion afterwards.
                    String location = re.getString("location");
                    binnoList.add(new BinnoLocationModel(location, binno));
                }
                if (!binnoList.isEmpty()) {
                    showBinnoLocationDialog(binnoList);
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Writes the take's location into stkhead.colour, the column locationIsNotNull reads as the
     * code's location, then continues with product category, product group and supplier in that
     * order, ending in updateUiNow.
     */
    private void updateLocation() {
        try {
            String sqlQuery = "Update " + SELECTED_COMPANY + ".stkhead set colour = ? where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, location);
            st1.setString(2, stkcode);
            st1.executeUpdate();
            if (productcategory != null) {
                productCategoryNotNull();
            } else if (productgroup != null) {
                productGroupIsNotNull();
            } else if (supplier != null) {
                showBatchCompleteDialog(6);
            } else {
                updateUiNow();
            }
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Kept in a field so the row click listener can refresh the list after marking a row.
     */
    DepartmentsAdapter departmentsAdapter;

    /**
     * Picker for range dialog 7. A row tap stores and marks that row; Confirm passes its depno to
     * updateDepartmentValue, which writes it and continues the chain; Cancel only closes the
     * picker, so the chain stops with this screen still open.
     */
    private void showDepartmentsDialog(ArrayList<DepartmentListModel> depList) {
        departmentsAdapter = new DepartmentsAdapter(depList, this);
        dialogDepartments = new Dialog(this, R.style.AlertDialogTheme);
        dialogDepartments.setContentView(R.layout.dialog_all_department);
        RecyclerView rvDepartments = dialogDepartments.findViewById(R.id.rvDepartments);
        rvDepartments.setLayoutManager(new LinearLayoutManager(this));
        rvDepartments.setAdapter(departmentsAdapter);
        // A one-element array lets the anonymous listeners share and change the chosen row, since
        // a captured local variable has to be effectively final.
        DepartmentListModel[] dataModel = new DepartmentListModel[1];
        departmentsAdapter.setOnClickListener(new DepartmentsAdapter.OnClickListener() {
            @Override
            public void onClick(DepartmentListModel data) {
                // Only the most recently tapped row is kept for Confirm; rows tapped earlier keep
                // click set to true.
                dataModel[0] = data;
                data.click = true;
                departmentsAdapter.notifyDataSetChanged();
            }
        });
        TextView tvCancel = dialogDepartments.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogDepartments.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dataModel[0] == null || String.valueOf(dataModel[0].depno).isEmpty()) {
                    Toast.makeText(StockTableProductDescriptionActivity.this, "Choose AtLeast one!", Toast.LENGTH_SHORT).show();
                } else {
                    dialogDepartments.dismiss();

                    updateDepartmentValue(String.valueOf(dataModel[0].depno));
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDepartments.dismiss();
            }
        });
        dialogDepartments.setCanceledOnTouchOutside(false);
        dialogDepartments.show();
        Window window = dialogDepartments.getWindow();
        Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    ProductGroupAdapter productGroupAdapter;

    /**
     * Reuses the department dialog layout and the shared dialogDepartments field for the
     * product-group range picker, with its own prompt text; Confirm sends the chosen stkcat to
     * updateProductGroupValue, and Cancel leaves the chain stopped.
     */
    private void showProductGroupDialog(ArrayList<ProductGroupModel> depList) {
        productGroupAdapter = new ProductGroupAdapter(depList, this);
        dialogDepartments = new Dialog(this, R.style.AlertDialogTheme);
        dialogDepartments.setContentView(R.layout.dialog_all_department);
        RecyclerView rvDepartments = dialogDepartments.findViewById(R.id.rvDepartments);
        rvDepartments.setLayoutManager(new LinearLayoutManager(this));
        rvDepartments.setAdapter(productGroupAdapter);
        ProductGroupModel[] dataModel = new ProductGroupModel[1];
        productGroupAdapter.setOnClickListener(new ProductGroupAdapter.OnClickListener() {
            @Override
            public void onClick(ProductGroupModel data) {
                dataModel[0] = data;
                data.click = true;
                productGroupAdapter.notifyDataSetChanged();
            }
        });
        TextView tvCancel = dialogDepartments.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogDepartments.findViewById(R.id.tvConfirm);
        TextView tvMessage = dialogDepartments.findViewById(R.id.tvMessage);
        tvMessage.setText("Select a product group");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A chosen row with an empty stkcat is refused like no choice at all; a null
                // stkcat would throw NullPointerException here.
                if (dataModel[0] == null || dataModel[0].stkcat.isEmpty()) {
                    Toast.makeText(StockTableProductDescriptionActivity.this, "Choose AtLeast one!", Toast.LENGTH_SHORT).show();
                } else {
                    dialogDepartments.dismiss();

                    updateProductGroupValue(dataModel[0].stkcat);
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDepartments.dismiss();
            }
        });
        dialogDepartments.setCanceledOnTouchOutside(false);
        dialogDepartments.show();
        Window window = dialogDepartments.getWindow();
        Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Writes the group picked in the range picker into stkhead.stkcat, then ends the walk the same
     * way updateProductGroup does: the supplier notice if a supplier is set, otherwise
     * updateUiNow.
     */
    private void updateProductGroupValue(String stkcat) {
        try {
            String sqlQuery = "Update " + SELECTED_COMPANY + ".stkhead set stkcat = ? where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, stkcat);
            st1.setString(2, stkcode);
            st1.executeUpdate();
            if (supplier != null) {
                showBatchCompleteDialog(6);
            } else {
                updateUiNow();
            }
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Shared by all four range pickers; each show method stores its new dialog here so its Confirm
     * and Cancel listeners can dismiss it.
     */
    Dialog dialogDepartments;
    BinnoLocationAdapter binnoLocationAdapter;

    /**
     * Bin picker for range dialog 8, with the same layout and flow as the other pickers; Confirm
     * passes the chosen binno to updateBinLocationValue, and Cancel leaves the chain stopped.
     */
    private void showBinnoLocationDialog(ArrayList<BinnoLocationModel> depList) {
        binnoLocationAdapter = new BinnoLocationAdapter(depList, this);
        dialogDepartments = new Dialog(this, R.style.AlertDialogTheme);
        dialogDepartments.setContentView(R.layout.dialog_all_department);
        RecyclerView rvDepartments = dialogDepartments.findViewById(R.id.rvDepartments);
        rvDepartments.setLayoutManager(new LinearLayoutManager(this));
        rvDepartments.setAdapter(binnoLocationAdapter);
        BinnoLocationModel[] dataModel = new BinnoLocationModel[1];
        binnoLocationAdapter.setOnClickListener(new BinnoLocationAdapter.OnClickListener() {
            @Override
            public void onClick(BinnoLocationModel data) {
                dataModel[0] = data;
                data.click = true;
                binnoLocationAdapter.notifyDataSetChanged();
            }
        });
        TextView tvCancel = dialogDepartments.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogDepartments.findViewById(R.id.tvConfirm);
        TextView tvMessage = dialogDepartments.findViewById(R.id.tvMessage);
        tvMessage.setText("Select the bin location");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataModel[0] == null || dataModel[0].binno.isEmpty()) {
                    Toast.makeText(StockTableProductDescriptionActivity.this, "Choose AtLeast one!", Toast.LENGTH_SHORT).show();
                } else {
                    dialogDepartments.dismiss();

                    updateBinLocationValue(dataModel[0].binno);
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDepartments.dismiss();
            }
        });
        dialogDepartments.setCanceledOnTouchOutside(false);
        dialogDepartments.show();
        Window window = dialogDepartments.getWindow();
        Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    ProductCategoryAdapter productCategoryAdapter;

    /**
     * Category picker for range dialog 9; Confirm passes the chosen mancode to
     * updateProductCategoryValue, and Cancel only closes the picker.
     */
    private void showProductCategoryDialog(ArrayList<ProductCategoryModel> depList) {
        productCategoryAdapter = new ProductCategoryAdapter(depList, this);
        dialogDepartments = new Dialog(this, R.style.AlertDialogTheme);
        dialogDepartments.setContentView(R.layout.dialog_all_department);
        RecyclerView rvDepartments = dialogDepartments.findViewById(R.id.rvDepartments);
        rvDepartments.setLayoutManager(new LinearLayoutManager(this));
        rvDepartments.setAdapter(productCategoryAdapter);
        ProductCategoryModel[] dataModel = new ProductCategoryModel[1];
        productCategoryAdapter.setOnClickListener(new ProductCategoryAdapter.OnClickListener() {
            @Override
            public void onClick(ProductCategoryModel data) {
                dataModel[0] = data;
                data.click = true;
                productCategoryAdapter.notifyDataSetChanged();
            }
        });
        TextView tvCancel = dialogDepartments.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogDepartments.findViewById(R.id.tvConfirm);
        TextView tvMessage = dialogDepartments.findViewById(R.id.tvMessage);
        tvMessage.setText("Select a product category");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dataModel[0] == null || dataModel[0].mancode.isEmpty()) {
                    Toast.makeText(StockTableProductDescriptionActivity.this, "Choose AtLeast one!", Toast.LENGTH_SHORT).show();
                } else {
                    dialogDepartments.dismiss();

                    updateProductCategoryValue(dataModel[0].mancode);
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDepartments.dismiss();
            }
        });
        dialogDepartments.setCanceledOnTouchOutside(false);
        dialogDepartments.show();
        Window window = dialogDepartments.getWindow();
        Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Writes the mancode picked in the range picker and continues exactly as updateProductCategory
     * does: product-group stage next, then supplier, then updateUiNow.
     */
    private void updateProductCategoryValue(String mancode) {
        try {
            String sqlQuery = "Update " + SELECTED_COMPANY + ".stkhead set mancode = ? where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, mancode);
            st1.setString(2, stkcode);
            st1.executeUpdate();
            if (productgroup != null) {
                productGroupIsNotNull();
            } else if (productgroup2 != null) {
                showBatchCompleteDialog(10);
            } else if (supplier != null) {
                showBatchCompleteDialog(6);
            } else {
                updateUiNow();
            }
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Current product group of the scanned code, set by productGroupIsNotNull and shown in dialogs
     * 5 and 10.
     */
    String stkcat;

    /**
     * Reads the code's current product group into stkcat for the dialog text. A code already in
     * the take's group goes on through updateProductGroup; else a null productgroup2 gives dialog
     * 5, otherwise range dialog 10.
     */
    private void productGroupIsNotNull() {
        try {
            String sqlQuery = "Select stkcat from " + SELECTED_COMPANY + ".stkhead where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, stkcode);
            ResultSet re = st1.executeQuery();
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                while (re.next()) {
                    stkcat = re.getString("stkcat");
                }
                // productgroup is non-null here because every caller tests it first; a null stkcat
                // simply counts as a different group. Example: productgroup G1 and stkcat G2 with
                // no productgroup2 give dialog 5, offering to move the code to G1.
                if (productgroup.equals(stkcat)) {
                    updateProductGroup();
                } else if (productgroup2 == null) {
                    showBatchCompleteDialog(5);
                } else {
                    showBatchCompleteDialog(10);
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Writes the picked binno into stkhead.colour. Its follow-up goes further than
     * updateLocation's: it also sends a lone productcategory2 to range dialog 9 and a lone
     * productgroup2 to range dialog 10 before falling back to supplier and updateUiNow.
     */
    private void updateBinLocationValue(String binno) {
        try {
            String sqlQuery = "Update " + SELECTED_COMPANY + ".stkhead set colour = ? where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, binno);
            st1.setString(2, stkcode);
            st1.executeUpdate();
            if (productcategory != null) {
                productCategoryNotNull();
            } else if (productcategory2 != null) {
                showBatchCompleteDialog(9);
            } else if (productgroup != null) {
                productGroupIsNotNull();
            } else if (productgroup2 != null) {
                showBatchCompleteDialog(10);
            } else if (supplier != null) {
                showBatchCompleteDialog(6);
            } else {
                updateUiNow();
            }
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Current product category of the scanned code, set by productCategoryNotNull and shown in
     * dialogs 4 and 9.
     */
    String mancode;

    /**
     * Reads the current product category into mancode. A code already in the take's category goes
     * on through updateProductCategory; else a null productcategory2 gives dialog 4, otherwise
     * range dialog 9.
     */
    private void productCategoryNotNull() {
        try {
            String sqlQuery = "Select mancode from " + SELECTED_COMPANY + ".stkhead where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, stkcode);
            ResultSet re = st1.executeQuery();
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                while (re.next()) {
                    mancode = re.getString("mancode");
                }
                // productcategory is non-null here because every caller tests it first; a null
                // mancode counts as a different category.
                if (productcategory.equals(mancode)) {
                    updateProductCategory();
                } else if (productcategory2 == null) {
                    showBatchCompleteDialog(4);
                } else {
                    showBatchCompleteDialog(9);
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Writes the department picked in the range picker into stkhead.defdepno, then carries on
     * exactly as updateDepartment does with location, category, group and supplier.
     */
    private void updateDepartmentValue(String defdepNo) {
        try {
            String sqlQuery = "Update " + SELECTED_COMPANY + ".stkhead set defdepno = ? where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, defdepNo);
            st1.setString(2, stkcode);
            st1.executeUpdate();
            if (location != null) {
                locationIsNotNull();
            } else if (productcategory != null) {
                productCategoryNotNull();
            } else if (productgroup != null) {
                productGroupIsNotNull();
            } else if (supplier != null) {
                showBatchCompleteDialog(6);
            } else {
                updateUiNow();
            }
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Runs the same departmt range query as getDepartmentsList but only reports an empty result;
     * it builds no list and calls nothing afterwards.
     */
    private void locationIsNull() {
        try {
            String sqlQuery = "Select depno,depname from " + SELECTED_COMPANY + ".departmt where depno between ? and ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, department);
            st1.setString(2, department2);
            ResultSet re = st1.executeQuery();
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Reads the current location (stkhead.colour) into colour. A code already at the take's
     * location goes on through updateLocation; else a null location2 gives dialog 3, otherwise
     * range dialog 8.
     */
    private void locationIsNotNull() {
        try {
            String sqlQuery = "Select colour from " + SELECTED_COMPANY + ".stkhead where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, stkcode);
            ResultSet re = st1.executeQuery();
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                while (re.next()) {
                    colour = re.getString("colour");
                }
                // location is non-null here because every caller checks it first; a null colour
                // counts as a different location. Example: location B2 and colour B7 with
                // location2 B9 lead to range dialog 8 covering B2 to B9.
                if (location.equals(colour)) {
                    updateLocation();
                } else if (location2 == null) {
                    showBatchCompleteDialog(3);
                } else {
                    showBatchCompleteDialog(8);
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Loads every department whose depno lies between department and department2 and opens the
     * picker for range dialog 7 with them.
     */
    private void getDepartmentsList() {
        try {
            String sqlQuery = "Select depno,depname from " + SELECTED_COMPANY + ".departmt where depno between ? and ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, department);
            st1.setString(2, department2);
            ResultSet re = st1.executeQuery();
            if (!re.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                ArrayList<DepartmentListModel> departmentList = new ArrayList<>();
                while (re.next()) {
                    // depno is read as an int here, while the range bounds were bound as strings.
                    int depno = re.getInt("depno");
                    String depname = re.getString("depname");
                    departmentList.add(new DepartmentListModel(depname, depno));
                }
                if (!departmentList.isEmpty()) {
                    showDepartmentsDialog(departmentList);
                } else {
                    Toast.makeText(this, "Departments Not Found!", Toast.LENGTH_SHORT).show();
                }
            }
            re.close();
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Writes the take's department into stkhead.defdepno, after dialog 2's Yes or when getDefdepno
     * found it already there, in which case the stored value stays the same. It then starts the
     * next stage in the fixed order: location, product category, product group, supplier, and
     * finally updateUiNow.
     */
    private void updateDepartment() {
        try {
            String sqlQuery = "Update " + SELECTED_COMPANY + ".stkhead set defdepno = ? where stkcode = ?";
            Log.e("======>", sqlQuery);
            connection = connectionString.connectServer();
            PreparedStatement st1 = connection.prepareStatement(sqlQuery);
            st1.setString(1, department);
            st1.setString(2, stkcode);
            st1.executeUpdate();
            if (location != null) {
                locationIsNotNull();
            } else if (productcategory != null) {
                productCategoryNotNull();
            } else if (productgroup != null) {
                productGroupIsNotNull();
            } else if (supplier != null) {
                showBatchCompleteDialog(6);
            } else {
                updateUiNow();
            }
            st1.close();
        } catch (Exception e) {
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently:29 " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Holds the open notice so its OK listener can cancel it.
     */
    Dialog dialogSingleInformation;

    /**
     * Notice with a single OK button for codes this screen stops on: type 1 for stocktype V, type
     * 2 for a closed code, type 3 for the supplier text. OK closes the notice and finishes the
     * activity.
     */
    private void showSingleInformationDialog(int type) {
        dialogSingleInformation = new Dialog(this, R.style.AlertDialogTheme);
        dialogSingleInformation.setContentView(R.layout.dialog_single_information);
        dialogSingleInformation.setCanceledOnTouchOutside(false);
        LinearLayout btnConfirm = dialogSingleInformation.findViewById(R.id.btnOK);
        TextView tvMessage = dialogSingleInformation.findViewById(R.id.tvMessage);
        if (type == 1) {
            tvMessage.setText("This is a timber stock code. Please us the main stock take program in Agility Pro to count this type of stock item");
        } else if (type == 2) {
            tvMessage.setText("This stock code is closed. Please seek assistance");
        } else if (type == 3) {
            tvMessage.setText("This Cyclic Stock Take is based on suppliers. You are not allowed within this app to change the preferred supplier for a stock code");
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSingleInformation.cancel();

                finish();
            }
        });

        dialogSingleInformation.show();
        dialogSingleInformation.setCanceledOnTouchOutside(false);
        Window window = dialogSingleInformation.getWindow();
        Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Intent extras and lookup results shared by the chain: stkcode and take_no key most queries,
     * userDescription is also the cycname looked up in as_cyclic, drilldown and matrixy go into
     * the inserted count row, and defdepno and stocktype hold the code's current values.
     */
    String stkcode, take_no, userDepot, userDescription, drilldown, matrixy, currentDepot, defdepno, stocktype;

    /**
     * Must run before any query: it sets connectionString and copies the extras. getExtras is
     * dereferenced directly, so the launching intent must carry extras; a missing key just leaves
     * its field null.
     */
    private void initCode() {
        connectionString = ConnectionString.getInstance(this);
        userDepot = getIntent().getExtras().getString("userDepot");
        userDescription = getIntent().getExtras().getString("userDescription");
        drilldown = getIntent().getExtras().getString("drilldown");
        stkcode = getIntent().getExtras().getString("stkcode");
        take_no = getIntent().getExtras().getString("take_no");
        matrixy = getIntent().getExtras().getString("matrixy");
        currentDepot = getIntent().getExtras().getString("currentDepot");
        // The description field starts with the take's description; linearNext later sends
        // whatever text it holds then.
        binding.etDescription.setText(userDescription);
        binding.tvUserDepot.setText("Depot : " + userDepot);
    }

    /**
     * Wires the screen's controls: back closes the screen, linearCancel opens completion dialog
     * 11, the minus and plus icons step the quantity by one, and linearNext opens the
     * batch-tracking screen.
     */
    private void clicks() {
        // Leaves without writing anything; rows already inserted for this take stay in place.
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes in dialog 11 inserts the entered count as a new row, and No closes the
                // screen without saving.
                showBatchCompleteDialog(11);
            }
        });
        binding.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = binding.etQuantityCount.getText().toString();
                // An empty field counts as 0; other text that is not an integer throws
                // NumberFormatException. No lower bound is enforced, so the count can go negative.
                int from = value.isEmpty() ? 0 : Integer.parseInt(value);
                int sum = from - 1;
                binding.etQuantityCount.setText(String.valueOf(sum));
            }
        });

        binding.ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = binding.etQuantityCount.getText().toString();
                int from = value.isEmpty() ? 0 : Integer.parseInt(value);
                // Same parsing as the minus button: an empty field becomes 1 after one tap, and 7
                // becomes 8.
                int sum = from + 1;
                binding.etQuantityCount.setText(String.valueOf(sum));
            }
        });
        binding.linearNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked; the possibly edited description goes on as
                // userDescription, while the stock code and take number are not sent.
                String desc = binding.etDescription.getText().toString();
                if (desc.isEmpty()) {
                    Toast.makeText(StockTableProductDescriptionActivity.this, "Add Description First!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(StockTableProductDescriptionActivity.this, StockTableBatchTrackItemActivity.class);
                    intent.putExtra("userDepot", userDepot);
                    intent.putExtra("userDescription", desc);
                    startActivity(intent);
                }
            }
        });
    }
}
