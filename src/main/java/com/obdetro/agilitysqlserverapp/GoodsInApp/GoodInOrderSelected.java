/*
 * Records goods received against a purchase order on a handheld device and writes them to SQL
 * Server over JDBC. The screen runs in one of two modes, chosen in init from the static flag. In
 * entry mode, one product's quantity, batch and expiry are checked and appended to the shared
 * OrderList.plist. In complete mode, the collected list is shown with Complete and Abandon
 * actions. State is shared through statics in OrderList and GoodsInPostLogin, so other screens see
 * the list and flags this one changes. Completing inserts every list entry into as_rf_gin_dets in
 * one transaction and then sets this device's header row in as_rf_gin_hdr to 'C', while abandoning
 * deletes the device's open header rows; on success both clear the list and finish with RESULT_OK.
 */
package com.obdetro.agilitysqlserverapp.GoodsInApp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.adapters.SelectedProductAdapter;
import com.obdetro.agilitysqlserverapp.databinding.ActivityGoodInOrderSelectedBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;

/**
 * Implements the adapter's edit callback, so tapping a listed entry reopens this screen in entry
 * mode for that entry.
 */
public class GoodInOrderSelected extends AppCompatActivity implements SelectedProductAdapter.OnItemEdit {
    ActivityGoodInOrderSelectedBinding binding;
    /**
     * Reassigned from ConnectionString.connectServer() before each query, and set to null when a
     * query throws.
     */
    Connection connection = null;
    /**
     * Singleton from ConnectionString.getInstance, set in init; its connection field is cleared
     * together with connection whenever a query fails.
     */
    ConnectionString connectionString ;
    /**
     * Static, so it outlives this instance: init reads it at creation to choose complete mode
     * (true) or entry mode (false). It is public, so other classes can set it before opening the
     * screen.
     */
    public static boolean flag =false;
    /**
     * Becomes 1 when the stock type's batchexpiry column is 1, which makes the expiry date
     * required. It stays 0 if the lookup returns no row or fails.
     */
    int batchexpiry = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodInOrderSelectedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    public void onBackPressed() {
        // With nothing collected, the open header row is removed and the OrderList flags are
        // reset. Otherwise the list is kept for the calling screen, and flag is cleared so the
        // next open starts in entry mode.
        if (OrderList.plist.size() < 1) {
            Log.e("Working" ,"-1-");
            OrderList.firstTime = true;
            OrderList.firstTimeDelno = false;
            // deleteAsRfGinHdr already finishes with RESULT_OK on success; if the delete fails,
            // the lines below still close the screen.
            deleteAsRfGinHdr();
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
        else {
            flag = false;
            Log.e("Working" ,"-2-");
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    void init() {
        getSupportActionBar().hide();
        connectionString= ConnectionString.getInstance(this);
        // The back image acts like the system back key, except that it never deletes the header
        // row.
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderList.plist.size() < 1) {
                    Log.e("Working" ,"-1-");
                    OrderList.firstTime = true;
                    OrderList.firstTimeDelno = false;
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
                else {
                    flag = false;
                    Log.e("Working" ,"-2-");
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        });
        // The list view shows the shared OrderList.plist in both modes, and the adapter is given
        // this activity.
        binding.edit.setHasFixedSize(true);
        binding.edit.setLayoutManager(new LinearLayoutManager(this));
        binding.edit.setAdapter(new SelectedProductAdapter(this,OrderList.plist));
        binding.btnAbandon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GoodInOrderSelected.this);
                alertDialogBuilder.setMessage("Do you Really want to remove all items from list ?");
                alertDialogBuilder.setTitle("Alert!");
                alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        // In complete mode the header row is deleted at once; in entry mode
                        // abandonProduct asks for a second confirmation before deleting.
                        if(binding.completeAction.getVisibility()==View.VISIBLE){
                            // On success this already resets the flags, empties the list and
                            // finishes. The steps below repeat that, and they also run when the
                            // delete failed, so the screen closes either way.
                            deleteAsRfGinHdr();
                            OrderList.firstTime = true;
                            OrderList.firstTimeDelno = false;
                            OrderList.plist = null;
                            OrderList.plist = new ArrayList<>();
                            flag = false;
                            Log.e("----ListEmpty-->","List Empty");
                            Toast.makeText(GoodInOrderSelected.this,"Item Successfully removed from List",Toast.LENGTH_SHORT).show();
                            // plist was just replaced with an empty list, so this takes the first
                            // branch.
                            if (OrderList.plist.size() < 1) {
                                OrderList.firstTime = true;
                                OrderList.firstTimeDelno = false;
                                Intent returnIntent = new Intent();
                                setResult(Activity.RESULT_OK, returnIntent);
                                finish();
                            }
                            else {
                                Intent returnIntent = new Intent();
                                setResult(Activity.RESULT_OK, returnIntent);
                                finish();
                            }
                        }
                        else {
                            abandonProduct();
                        }
                    }
                });
                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                alertDialogBuilder.show();
            }
        });
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When flag is true the screen opened straight into complete mode, so the quantity
                // checks are skipped. The user is asked to confirm completion, and only then are
                // the rows in the list written.
                if(flag==true){
                    binding.edit.setAdapter(new SelectedProductAdapter(GoodInOrderSelected.this, OrderList.plist));
                    completeGoodsIn();
                }
                else if(binding.txtQuanty.getText().toString().isEmpty()){
                    binding.txtQuanty.setError("Please enter the quantity received before clicking next");
                }
                else if (binding.completeAction.getVisibility() == View.VISIBLE) {
                    if (OrderList.plist.size() < 1) {
                        Toast.makeText(GoodInOrderSelected.this, "You Don't Have Any Order in your GOODS list", Toast.LENGTH_SHORT).show();
                        if (OrderList.plist.size() < 1) {
                            OrderList.firstTime = true;
                            OrderList.firstTimeDelno = false;
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                        else {
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                    else {
                        binding.edit.setAdapter(new SelectedProductAdapter(GoodInOrderSelected.this, OrderList.plist));
                        completeGoodsIn();
                    }
                }
                else if (Double.parseDouble(binding.txtQuanty.getText().toString()) > GoodsInPostLogin.selectedOrder.qty) {
                    Log.e("---QTY-->", String.valueOf(GoodsInPostLogin.selectedOrder.qty));
                    // These flag changes are made before the prompt, so they stay even if the user
                    // answers No.
                    OrderList.firstTimeDelno = true;
                    OrderList.firstTime = false;
                    newMessagePop("You are receiving more than the original quantity ordered - "+binding.txtQuanty.getText().toString()+". Confirm that this is correct?");
                }
                else if((Double.parseDouble(binding.txtQuanty.getText().toString())+GoodsInPostLogin.selectedOrder.shipqty)>=GoodsInPostLogin.selectedOrder.qty && GoodsInPostLogin.selectedOrder.shipqty!=0){
                    OrderList.firstTimeDelno = true;
                    OrderList.firstTime = false;
                    newMessagePop("You have already received "+GoodsInPostLogin.selectedOrder.shipqty+" for this order. This will take the goods received above the original quantity ordered "+GoodsInPostLogin.selectedOrder.qty+". Confirm that this is correct?");
                }
                else {
                    // Adds the entry and switches to complete mode without closing the screen.
                    completeAction();
                }
            }
        });
        // setOnClickListener keeps only the last listener, so in entry mode this one is replaced
        // by the listener set further down. It applies only when the screen opens in complete
        // mode.
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderList.plist.size() < 1) {
                    Log.e("Working" ,"-1-");
                    OrderList.firstTime = true;
                    OrderList.firstTimeDelno = false;
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
                else {
                    flag = false;
                    Log.e("Working" ,"-2-");
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        });
        // Complete mode hides the entry buttons; entry mode below fills the product fields and
        // wires up validation.
        if(flag==true){
            Log.e("Working" ,"-3-");
            binding.completeAction.setVisibility(View.VISIBLE);
            binding.nextBtnAction.setVisibility(View.GONE);
            binding.nextButtonAction.setVisibility(View.GONE);
        }
        else {
            Log.e("Working" ,"-1-");
            binding.completeAction.setVisibility(View.GONE);
            binding.nextBtnAction.setVisibility(View.VISIBLE);
            binding.nextButtonAction.setVisibility(View.VISIBLE);
            // Once the list holds an entry, its PO number is shown, because every later entry
            // reuses the first entry's PO and delivery note.
            if(OrderList.plist.size() < 1 ) {
                binding.txtSelectedPO.setText("Receiving goods for PO No. " + GoodsInPostLogin.selectedOrder.ponum + " from Supplier " + GoodsInPostLogin.selectedOrder.ACNO + " " + GoodsInPostLogin.selectedOrder.ACNAME + ". Order dated " + GoodsInPostLogin.selectedOrder.ordate + " Delivery Note " + GoodsInPostLogin.selectedOrder.deliveryNote);
            }
            else {
                binding.txtSelectedPO.setText("Receiving goods for PO No. " + OrderList.plist.get(0).getPonum() + " from Supplier " + GoodsInPostLogin.selectedOrder.ACNO + " " + GoodsInPostLogin.selectedOrder.ACNAME + ". Order dated " + GoodsInPostLogin.selectedOrder.ordate + " Delivery Note " + GoodsInPostLogin.selectedOrder.deliveryNote);
            }
            binding.txtSTKCode.setText(GoodsInPostLogin.product.stkCode);
            binding.txtDes.setText(GoodsInPostLogin.product.des1);
            binding.txtCaseType.setText(GoodsInPostLogin.product.scasetype);


            binding.txtBatchNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only marks the field with an error; the text is kept, and Next does not
                    // check this length.
                    if(editable.toString().length()>25){
                        binding.txtBatchNo.setError("25 characters allowed");
                    }
                }
            });
            binding.txtExpiryDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Helper.getInstance().showCalendar(GoodInOrderSelected.this, binding.txtExpiryDate, true);
                }
            });

            // Only batch-tracked products look up their stock type, so for other products
            // batchexpiry stays 0 and the expiry date is never required.
            if (GoodsInPostLogin.product.btchtrk.equalsIgnoreCase("Y")) {
                checkBatchExpiryDate();
                binding.layoutBatchProduct.setVisibility(View.VISIBLE);
            } else {
                binding.layoutBatchProduct.setVisibility(View.GONE);
            }
            // Checks run in order (batch number, then expiry, then quantity), so the first missing
            // field gets the error and nothing is added.
            binding.btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GoodsInPostLogin.product.btchtrk.equalsIgnoreCase("Y") && binding.txtBatchNo.getText().toString().isEmpty()) {
                        binding.txtBatchNo.setError("Required*");
                    } else if (batchexpiry == 1 && binding.txtExpiryDate.getText().toString().isEmpty()) {
                        binding.txtExpiryDate.setError("Required*");
                    }
                    else if(binding.txtQuanty.getText().toString().isEmpty()){
                        binding.txtQuanty.setError("Please enter the quantity received before clicking next");
                    }
                    else if (binding.completeAction.getVisibility()==View.VISIBLE) {
                        if (OrderList.plist.size() < 1) {
                            OrderList.firstTime = true;
                            OrderList.firstTimeDelno = false;
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                        else {
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    } else if (Double.parseDouble(binding.txtQuanty.getText().toString()) > GoodsInPostLogin.selectedOrder.qty) {
                        Log.e("---QTY-->", String.valueOf(GoodsInPostLogin.selectedOrder.qty));
                        OrderList.firstTimeDelno = true;
                        OrderList.firstTime = false;
                        alreadyContinuePopup("You are receiving more than the original quantity ordered - "+binding.txtQuanty.getText().toString()+". Confirm that this is correct?");
                    }
                    else if((Double.parseDouble(binding.txtQuanty.getText().toString())+GoodsInPostLogin.selectedOrder.shipqty)>=GoodsInPostLogin.selectedOrder.qty && GoodsInPostLogin.selectedOrder.shipqty!=0){
                        OrderList.firstTimeDelno = true;
                        OrderList.firstTime = false;
                        // Example: shipqty 4 with 7 entered gives 11.0, the total shown in the
                        // prompt.
                        double totalQtyBooked = Double.parseDouble(binding.txtQuanty.getText().toString())+GoodsInPostLogin.selectedOrder.shipqty;
                        alreadyContinuePopup("You have already received a qty of "+GoodsInPostLogin.selectedOrder.shipqty+" for this order. This will take the goods received to "+totalQtyBooked+". Confirm that this is correct?");
                    }
                    else {
                        // Same flag values as in the prompt branches, set here before adding
                        // without asking for confirmation.
                        OrderList.firstTimeDelno = true;
                        OrderList.firstTime = false;
                        addToList();
                    }
                }
            });
        }
    }
    /**
     * Appends the current entry and switches to complete mode while staying on this screen, so
     * Complete can then submit the list.
     */
    private void completeAction() {
        // A single space stands for "not entered". insertAsRfGinDets turns an expiry containing a
        // space into NULL, while the batch number is stored as given.
        String edBatchNumber =" ";
        if (GoodsInPostLogin.product.btchtrk.equalsIgnoreCase("Y")) {
            edBatchNumber = binding.txtBatchNo.getText().toString();
        }
        String edExpiryDate =" ";
        if (batchexpiry == 1) {
            edExpiryDate = binding.txtExpiryDate.getText().toString();
        }
        String scan_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Only the first 14 characters of ANDROID_ID are used as scan_no, the same cut made in
        // every query here, so rows written and rows deleted match.
        scan_id = scan_id.substring(0, 14);

        // The first entry takes its PO and delivery note from the selected order, and later
        // entries copy them from the list's first entry, so one list holds a single PO and
        // delivery note.
        if (OrderList.plist.size() < 1) {
            OrderList.plist.add(new ProductInfoList(scan_id, GoodsInPostLogin.selectedOrder.ponum, GoodsInPostLogin.selectedOrder.deliveryNote, GoodsInPostLogin.product.stkCode, GoodsInPostLogin.product.scasetype, edBatchNumber, edExpiryDate, Double.parseDouble(binding.txtQuanty.getText().toString()), GoodsInPostLogin.selectedOrder.ACNO, GoodsInPostLogin.selectedOrder.ACNAME,GoodsInPostLogin.product.des1,GoodsInPostLogin.product.btchtrk));
            Toast.makeText(GoodInOrderSelected.this, "GOODS added successfully", Toast.LENGTH_SHORT).show();
        } else {
            OrderList.plist.add(new ProductInfoList(scan_id, OrderList.plist.get(0).getPonum(), OrderList.plist.get(0).getDelno(), GoodsInPostLogin.product.stkCode, GoodsInPostLogin.product.scasetype, edBatchNumber, edExpiryDate, Double.parseDouble(binding.txtQuanty.getText().toString()), GoodsInPostLogin.selectedOrder.ACNO, GoodsInPostLogin.selectedOrder.ACNAME,GoodsInPostLogin.product.des1,GoodsInPostLogin.product.btchtrk));
            Toast.makeText(GoodInOrderSelected.this, "GOODS added successfully", Toast.LENGTH_SHORT).show();
        }
        // A new adapter is set so the list view shows the entry just added.
        binding.edit.setAdapter(new SelectedProductAdapter(GoodInOrderSelected.this, OrderList.plist));
        binding.completeAction.setVisibility(View.VISIBLE);
        binding.nextBtnAction.setVisibility(View.GONE);
        binding.nextButtonAction.setVisibility(View.GONE);
    }
    /**
     * Confirmation used by the Complete button: Yes runs completeAction, and No only closes the
     * dialog.
     */
    private  void newMessagePop(String msg){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GoodInOrderSelected.this);
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setTitle("Alert!");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                completeAction();
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Used by Next. Unlike completeAction, it appends only in entry mode and always closes the
     * screen afterwards with RESULT_OK, leaving the list for the caller.
     */
    private void addToList() {
        String scan_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        scan_id = scan_id.substring(0, 14);
        String edBatchNumber = " ";
        if (GoodsInPostLogin.product.btchtrk.equalsIgnoreCase("Y")) {
            edBatchNumber = binding.txtBatchNo.getText().toString();
        }
        String edExpiryDate = " ";
        if(batchexpiry == 1) {
            edExpiryDate = binding.txtExpiryDate.getText().toString();
            Log.e("--Expirey->", edExpiryDate);
        }
        // In complete mode nothing is appended, but the screen still closes below.
        if (binding.completeAction.getVisibility() == View.GONE) {

            if (OrderList.plist.size() < 1) {
                OrderList.plist.add(new ProductInfoList(scan_id, GoodsInPostLogin.selectedOrder.ponum, GoodsInPostLogin.selectedOrder.deliveryNote, GoodsInPostLogin.product.stkCode, GoodsInPostLogin.product.scasetype, edBatchNumber, edExpiryDate, Double.parseDouble(binding.txtQuanty.getText().toString()), GoodsInPostLogin.selectedOrder.ACNO, GoodsInPostLogin.selectedOrder.ACNAME,GoodsInPostLogin.product.des1,GoodsInPostLogin.product.btchtrk));
                Toast.makeText(GoodInOrderSelected.this, "GOODS added successfully", Toast.LENGTH_SHORT).show();
            } else {
                OrderList.plist.add(new ProductInfoList(scan_id, OrderList.plist.get(0).getPonum(), OrderList.plist.get(0).getDelno(), GoodsInPostLogin.product.stkCode, GoodsInPostLogin.product.scasetype, edBatchNumber, edExpiryDate, Double.parseDouble(binding.txtQuanty.getText().toString()), GoodsInPostLogin.selectedOrder.ACNO, GoodsInPostLogin.selectedOrder.ACNAME,GoodsInPostLogin.product.des1,GoodsInPostLogin.product.btchtrk));
                Toast.makeText(GoodInOrderSelected.this, "GOODS added successfully", Toast.LENGTH_SHORT).show();
            }
        }
        if (OrderList.plist.size() < 1) {
            OrderList.firstTime = true;
            OrderList.firstTimeDelno = false;
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
        else {
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * Runs the lookup synchronously when a batch-tracked product opens in entry mode, then sets
     * batchexpiry and the expiry field's visibility from the result.
     */
    void checkBatchExpiryDate() {
        try {
            // The stock code is bound as a parameter, and the company schema comes from
            // Helper.SELECTED_COMPANY. isnull maps a NULL batchexpiry to 0.
            String query = "Select isnull(batchexpiry,0) as batchexpiry from " + Helper.SELECTED_COMPANY + ".as_stocktype where stkcode = ?";
            Log.e("======>", query);
            connection=ConnectionString.connectServer();
            PreparedStatement stmt = connection.prepareStatement(query);
            stmt.setString(1, GoodsInPostLogin.product.stkCode);

            ResultSet rs = stmt.executeQuery();
            // isBeforeFirst is false for an empty result, so when no stock type matches,
            // batchexpiry stays 0 and the expiry layout keeps the visibility set in the layout
            // file.
            if (!rs.isBeforeFirst() ) {
                rs.close();
                stmt.close();
                return;
            }
            // If several rows match, the last row's value wins.
            while (rs.next()) {
                batchexpiry = rs.getInt("batchexpiry");
            }
            rs.close();
            stmt.close();
            if (batchexpiry == 1) {
                binding.layoutExpiryDate.setVisibility(View.VISIBLE);
            } else {
                binding.layoutExpiryDate.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Both the local and the shared connection references are cleared and the error text
            // is shown in a toast; batchexpiry keeps its earlier value.
            connection = null;
            connectionString.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Confirmation used by Next; in complete mode it closes the screen without asking.
     */
    void alreadyContinuePopup(String mesg) {
        if (binding.completeAction.getVisibility() == View.VISIBLE) {
            if (OrderList.plist.size() < 1) {
                OrderList.firstTime = true;
                OrderList.firstTimeDelno = false;
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
            else {
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }
        else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GoodInOrderSelected.this);
            alertDialogBuilder.setMessage(mesg);
            alertDialogBuilder.setTitle("Alert!");
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int id) {
                    // addToList appends the entry and then finishes.
                    addToList();
                }
            });
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            alertDialogBuilder.show();
        }
    }
    /**
     * This writes one detail row for each list entry, reusing the same prepared statement, in one
     * transaction: a failure partway writes none of them. It returns whether the rows were written.
     */
    boolean insertAsRfGinDets() {
        try {
            connection=ConnectionString.connectServer();
            // With autocommit off, all the inserts below form one transaction, committed once
            // after the loop.
            connection.setAutoCommit(false);
            String query = "Insert into " + Helper.SELECTED_COMPANY + ".as_rf_gin_dets (scan_no,ponum,delno,stkcode,casetype,qty,batchno,expiry) values(?,?,?,?,?,?,?,?)";
            PreparedStatement stmt = connection.prepareStatement(query);
            // One insert per entry, in list order; an empty list inserts nothing and still returns
            // true.
            for (int i = 0; i < OrderList.plist.size(); i++) {
                stmt.setObject(1, OrderList.plist.get(i).getScan_no());
                stmt.setObject(2, OrderList.plist.get(i).getPonum());
                stmt.setObject(3, OrderList.plist.get(i).getDelno());
                stmt.setObject(4, OrderList.plist.get(i).stkcode);
                stmt.setObject(5, OrderList.plist.get(i).casetype);
                stmt.setObject(6, OrderList.plist.get(i).qty);
                stmt.setObject(7, OrderList.plist.get(i).batchno);
                // An expiry containing a space means no expiry date was entered
                if(OrderList.plist.get(i).getExpiry().contains(" ")) {
                    stmt.setNull(8, Types.VARCHAR);
                }
                else{
                    stmt.setObject(8, OrderList.plist.get(i).getExpiry());
                }
                Log.e("======>", query);

                // An exception on any row skips the commit and jumps to the rollback below.
                int rs = stmt.executeUpdate();
                Log.e("======>", "insertAsRfGinGdr successfullu");
            }
            connection.commit();
            // Autocommit is restored so that later statements on this connection commit on their
            // own.
            connection.setAutoCommit(true);
            stmt.close();
            return true;
        } catch (Exception e) {
            try {
                // If connection is null, or rollback itself throws, the error is swallowed so that
                // the toast and the false return below still happen.
                connection.rollback();
                connection.setAutoCommit(true);
            } catch (Exception ignored) {
            }
            connection = null;
            connectionString.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Second confirmation, used in entry mode before deleting this device's open header rows.
     */
    void abandonProduct(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GoodInOrderSelected.this);
        alertDialogBuilder.setMessage("Please confirm if you want to abandon and delete entries");
        alertDialogBuilder.setTitle("Alert!");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                // Both branches call deleteAsRfGinHdr, which finishes on success. If the delete
                // fails, the first branch stays on screen with the list intact, while the second
                // still clears the list and closes the screen.
                if(OrderList.firstTime) {
                    deleteAsRfGinHdr();
                    OrderList.firstTimeDelno = false;
                }
                else {
                    deleteAsRfGinHdr();
                    if(OrderList.plist.size() < 1) {
                        OrderList.firstTimeDelno = false;
                    }
                    OrderList.firstTime = true;
                    OrderList.firstTimeDelno = false;
                    OrderList.plist = null;
                    OrderList.plist = new ArrayList<>();
                    Log.e("----ListEmpty-->","List Empty");
                    if (OrderList.plist.size() < 1) {
                        OrderList.firstTime = true;
                        OrderList.firstTimeDelno = false;
                        Intent returnIntent = new Intent();
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }
                    else {
                        Intent returnIntent = new Intent();
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }
                }
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        alertDialogBuilder.show();


    }
    /**
     * This deletes every open header row for this device's scan_no; completed ones stay. It then resets the OrderList state,
     * empties the list and closes the screen with RESULT_OK. Callers that run more code afterwards
     * are working on an activity that is already finishing.
     */
    void deleteAsRfGinHdr() {
        try {
            connection=ConnectionString.connectServer();
            Statement stmt = connection.createStatement();
            String scan_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            scan_id = scan_id.substring(0, 14);
            // Only rows with status 'O' for this scan_no are removed; headers already set to 'C'
            // by completeAsRfGinHdr are kept.
            String query = "delete from " + Helper.SELECTED_COMPANY + ".as_rf_gin_hdr where scan_no = '" + scan_id +"' and status = 'O'";
            Log.e("======>", query);

            int rs = stmt.executeUpdate(query);
            stmt.close();
            Log.e("======>", "deleteAsRfGinHdr successfullu");

            // These resets run only after the delete has succeeded; on failure, the catch leaves
            // the list and flags as they were and the screen open.
            OrderList.firstTime = true;
            OrderList.firstTimeDelno = false;
            OrderList.plist = null;
            OrderList.plist = new ArrayList<>();
            Log.e("----ListEmpty-->","List Empty");
            if (OrderList.plist.size() < 1) {
                OrderList.firstTime = true;
                OrderList.firstTimeDelno = false;
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
            else {
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        } catch (Exception e) {
            connection = null;
            connectionString.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * Removes every detail row for this device's scan_no whatever its PO, then closes the screen
     * with RESULT_OK.
     */
    void deleteAsRfGinDets() {
        try {
            connection=ConnectionString.connectServer();
            Statement stmt = connection.createStatement();
            String scan_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            scan_id = scan_id.substring(0, 14);

            String query = "delete from " + Helper.SELECTED_COMPANY + ".as_rf_gin_dets where scan_no = '" + scan_id +"'";
            Log.e("======>", query);
            // The success toast is shown before the delete runs, so it appears even when the
            // delete then throws.
            Toast.makeText(GoodInOrderSelected.this, "Goods in Completed Successfully", Toast.LENGTH_SHORT).show();

            int rs = stmt.executeUpdate(query);
            stmt.close();
            // Unlike deleteAsRfGinHdr, this leaves plist as it is; only the empty case resets the
            // OrderList flags.
            if (OrderList.plist.size() < 1) {
                OrderList.firstTime = true;
                OrderList.firstTimeDelno = false;
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
            else {
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
            Log.e("======>", "deleteAsRfGinHdr successfully");
        } catch (Exception e) {
            connection = null;
            connectionString.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * Final confirmation before submitting the list. The header is set to complete only if every
     * detail row was inserted; otherwise the insert's error toast is shown and the screen stays
     * open.
     */
    void completeGoodsIn() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GoodInOrderSelected.this);
        alertDialogBuilder.setMessage("Please confirm that you booked in all goods received for this deliver note.");
        alertDialogBuilder.setTitle("Alert!");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                if (insertAsRfGinDets()) {
                    completeAsRfGinHdr();
                }
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        alertDialogBuilder.show();
    }
    /**
     * Sets this device's header row for the list's PO to 'C', then resets all shared state and
     * closes the screen.
     */
    void completeAsRfGinHdr() {
        try {
            connection=ConnectionString.connectServer();
            Statement stmt = connection.createStatement();
            String scan_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            scan_id = scan_id.substring(0, 14);

            // Must be built before plist is replaced below, because the PO number comes from its
            // first entry; ponum is inserted into the query unquoted.
            String query = "Update " + Helper.SELECTED_COMPANY + ".as_rf_gin_hdr set status = 'C' where scan_no = '" + scan_id +"' and ponum = "+OrderList.plist.get(0).getPonum();
            Log.e("======>", query);

            // State is reset before the update runs, so if the update throws, the list is already
            // empty and flag false while the screen stays open.
            OrderList.firstTime = true;
            OrderList.firstTimeDelno = false;
            OrderList.plist = null;
            OrderList.plist = new ArrayList<>();
            flag = false;
            Log.e("----ListEmpty-->","List Empty");
            int rs = stmt.executeUpdate(query);
            stmt.close();
            if (OrderList.plist.size() < 1) {
                OrderList.firstTime = true;
                OrderList.firstTimeDelno = false;
                // Only the completion path clears GoodsInPostLogin.entryExist.
                GoodsInPostLogin.entryExist = false;
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
            else {
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
            Log.e("======>", "deleteAsRfGinHdr successfully");
        } catch (Exception e) {
            connection = null;
            connectionString.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * Called by the adapter with the tapped entry: copies it into the shared selected-order and
     * product state, then restarts this screen in entry mode.
     */
    @Override
    public void OnItemEdit(ProductInfoList p) {
        // flag is cleared first so that the new instance's init chooses entry mode.
        flag = false;
        binding.completeAction.setVisibility(View.GONE);
        binding.nextBtnAction.setVisibility(View.VISIBLE);
        binding.nextButtonAction.setVisibility(View.VISIBLE);

        // PO and delivery note come from the list's first entry, then the delivery note is
        // overwritten with the tapped entry's own. Fields not copied here, such as qty and
        // shipqty, keep the selected order's values.
        GoodsInPostLogin.selectedOrder.ponum = OrderList.plist.get(0).getPonum();
        GoodsInPostLogin.selectedOrder.deliveryNote = OrderList.plist.get(0).getDelno();
        GoodsInPostLogin.product.stkCode = p.getStkcode();
        GoodsInPostLogin.product.scasetype = p.getCasetype();
        GoodsInPostLogin.product.des1 = p.getDescrip();
        GoodsInPostLogin.selectedOrder.ACNO = p.getACNO();
        GoodsInPostLogin.selectedOrder.ACNAME = p.getACNAME();
        GoodsInPostLogin.selectedOrder.deliveryNote = p.getDelno();
        GoodsInPostLogin.product.btchtrk = p.getBtch();
        GoodsInPostLogin.product.stkCode = p.getStkcode();
        GoodsInPostLogin.product.case_type = p.getCasetype();

        // A fresh instance is started and this one finished, so init runs again instead of the
        // views being reset in place.
        Intent intent = new Intent(this,GoodInOrderSelected.class);
        startActivity(intent);
        finish();
    }
}
