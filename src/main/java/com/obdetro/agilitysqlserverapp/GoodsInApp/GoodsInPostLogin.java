package com.obdetro.agilitysqlserverapp.GoodsInApp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obdetro.agilitysqlserverapp.Modal.MDGoodsIn;
import com.obdetro.agilitysqlserverapp.Modal.MDProduct;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.adapters.AdapterGoodsIn;
import com.obdetro.agilitysqlserverapp.databinding.ActivityGoodsInPostLoginBinding;
import com.obdetro.agilitysqlserverapp.databinding.DialogInventoryFinaliseBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Goods in: finds an open purchase order by PO number or supplier account (typed or scanned), asks
 * for the delivery note and opens this device's as_rf_gin_hdr row for it, then finds the products
 * of that order one by one and books each in GoodInOrderSelected. Complete opens GoodInOrderSelected
 * with the booked lines, where they are written and the header is completed.
 */
public class GoodsInPostLogin extends AppCompatActivity {

    /**
     * The order being received (with its delivery note) and, for the product found,
     * its quantity ordered (qty) and already received (shipqty). GoodInOrderSelected reads them.
     */
    public static MDGoodsIn selectedOrder;
    /**
     * The product found on the order. GoodInOrderSelected reads it, and its edit writes it.
     */
    public static MDProduct product;
    /**
     * True while this device has an open goods-in header for selectedOrder; GoodInOrderSelected
     * clears it when the delivery is completed.
     */
    public static boolean entryExist = false;

    ActivityGoodsInPostLoginBinding binding;
    ConnectionString connectionString;
    Connection connection = null;
    AdapterGoodsIn adapterGoodsIn;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    List<MDGoodsIn> orders = new ArrayList<>();
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodsInPostLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    void init() {
        getSupportActionBar().hide();
        connectionString = ConnectionString.getInstance(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapterGoodsIn = new AdapterGoodsIn(orders);
        binding.recyclerView.setAdapter(adapterGoodsIn);
        adapterGoodsIn.setOnClickListener(new AdapterGoodsIn.OnClickListener() {
            @Override
            public void onClick(MDGoodsIn item, int position) {
                // Tapping an order asks for its delivery note before any header is opened.
                showDeliveryNoteDialog(item);
            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.btnScanQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentIntegrator iten = new IntentIntegrator(GoodsInPostLogin.this);
                iten.setOrientationLocked(false);
                iten.initiateScan();
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String search = binding.txtSearch.getText().toString().trim();
                if (search.isEmpty()) {
                    Toast.makeText(GoodsInPostLogin.this, "Please enter a PO number or supplier account", Toast.LENGTH_SHORT).show();
                } else {
                    getOrders(search);
                }
            }
        });

        // Once an order is open, the typed or scanned text is looked up as a product of it, as
        // the year-end product selection does.
        binding.txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit with two or more characters runs a lookup, so a typed code is looked
                // up again at every keystroke; clearing the field never does.
                if (entryExist && editable.toString().trim().length() >= 2) {
                    scanProduct(editable.toString().trim());
                }
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details text is set only for a product found on the order.
                if (binding.txtProductDetails.getText().toString().isEmpty()) {
                    Toast.makeText(GoodsInPostLogin.this, "Please scan or search Product", Toast.LENGTH_SHORT).show();
                } else {
                    // flag false opens GoodInOrderSelected to book the product found; Complete
                    // sets it true instead.
                    GoodInOrderSelected.flag = false;
                    Intent intent = new Intent(GoodsInPostLogin.this, GoodInOrderSelected.class);
                    startActivityForResult(intent, 1);
                }
            }
        });

        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OrderList.plist holds the lines booked so far; with none there is nothing to
                // complete.
                if (OrderList.plist.size() < 1) {
                    Toast.makeText(GoodsInPostLogin.this, "You Don't Have Any Order in your GOODS list", Toast.LENGTH_SHORT).show();
                } else {
                    GoodInOrderSelected.flag = true;
                    Intent intent = new Intent(GoodsInPostLogin.this, GoodInOrderSelected.class);
                    startActivityForResult(intent, 1);
                }
            }
        });

        showOrderSearch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is GoodInOrderSelected. It has booked, completed or abandoned, so the
        // product is cleared and the header tells whether the delivery is still open.
        if (requestCode == 1) {
            // Clearing the text starts no lookup, as an empty field is under the two-character
            // minimum.
            binding.txtSearch.setText("");
            binding.txtProductDetails.setText("");
            // If this check fails, entryExist keeps its earlier value and the screen stays as it
            // is.
            checkEntryExist();
            if (!entryExist) {
                showOrderSearch();
            }
        } else {
            // Any other request code is taken as a scan result.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null && result.getContents() != null) {
                String id = result.getContents();
                Log.e("======>", "id " + id);
                // With an order open, setting the text looks the product up.
                binding.txtSearch.setText(id);
                // With no order open the scan is searched as a PO number or supplier account.
                if (!entryExist) {
                    getOrders(id.trim());
                }
            } else {
                Toast.makeText(GoodsInPostLogin.this, "No record found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * No order open: the search finds purchase orders.
     */
    void showOrderSearch() {
        // selectedOrder and OrderList.plist are left as they are; only the flag and the screen are
        // reset.
        entryExist = false;
        binding.selectedPONumber.setText("");
        binding.firstOrderHide.setVisibility(View.VISIBLE);
        binding.layoutProductDetails.setVisibility(View.GONE);
        binding.btnNext.setVisibility(View.GONE);
        binding.btnComplete.setVisibility(View.GONE);
        binding.txtSearch.setText("");
        binding.txtSearch.setHint("Type or scan a PO number / supplier account");
        orders.clear();
        adapterGoodsIn.notifyDataSetChanged();
    }

    /**
     * An order is open: the search finds its products.
     */
    void showProductSearch() {
        binding.selectedPONumber.setText("PO No. " + selectedOrder.ponum + " from Supplier " + selectedOrder.ACNO + " " + selectedOrder.ACNAME
                + ". Order dated " + selectedOrder.ordate + " Delivery Note " + selectedOrder.deliveryNote);
        binding.firstOrderHide.setVisibility(View.GONE);
        binding.layoutProductDetails.setVisibility(View.VISIBLE);
        binding.btnNext.setVisibility(View.VISIBLE);
        binding.btnComplete.setVisibility(View.VISIBLE);
        // entryExist is already true here, but an empty text starts no lookup.
        binding.txtSearch.setText("");
        binding.txtSearch.setHint("Type or scan a stock code / barcode");
        binding.txtProductDetails.setText("");
    }

    /**
     * Lists the open orders whose PO number or supplier account is the text.
     */
    void getOrders(String search) {
        try {
            orders.clear();
            connection = ConnectionString.connectServer();
            // ponum is cast to text so one search string can match either column: "1234" finds PO
            // 1234 or supplier account "1234". Only open ('O') orders are listed.
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".pohead where status = 'O' and (cast(ponum as varchar(20)) = ? or acno = ?) order by ponum");
            statement.setString(1, search);
            statement.setString(2, search);
            ResultSet resultSet = statement.executeQuery();
            // The list has already been cleared, so with no match it shows nothing.
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(GoodsInPostLogin.this, "No open purchase order found", Toast.LENGTH_SHORT).show();
            }
            while (resultSet.next()) {
                MDGoodsIn order = new MDGoodsIn();
                order.ponum = resultSet.getInt("ponum");
                order.ACNO = resultSet.getString("acno");
                order.ACNAME = resultSet.getString("acname");
                // Only the date part of the order date is shown.
                order.ordate = resultSet.getString("ordate");
                if (order.ordate != null && order.ordate.contains(" ")) {
                    order.ordate = order.ordate.split(" ")[0];
                }
                orders.add(order);
            }
            adapterGoodsIn.notifyDataSetChanged();

        } catch (Exception e) {
            connection = null;
            connectionString.connection = null;
            // Concatenating turns a null exception message into the text "null" for the toast.
            Toast.makeText(GoodsInPostLogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    void showDeliveryNoteDialog(MDGoodsIn order) {
        dialog = new Dialog(this, R.style.AlertDialogTheme);
        DialogInventoryFinaliseBinding dialogBinding = DialogInventoryFinaliseBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());

        dialogBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String deliveryNote = dialogBinding.txtDeliveryNoteNumber.getText().toString().trim();
                if (deliveryNote.isEmpty()) {
                    dialogBinding.txtDeliveryNoteNumber.setError("Required*");
                    Toast.makeText(GoodsInPostLogin.this, "Please enter the delivery note number", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    // Stored on the order before the insert, which writes it as delno and which
                    // the PO line on screen then shows.
                    order.deliveryNote = deliveryNote;
                    insertAsRfGinHdr(order);
                }
            }
        });
        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // A tap outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // The window layout is set after show(); the dialog takes the full width and wraps its
        // height.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Opens this device's header for the order and starts an empty list of lines for it. The
     * scan_no is the first 14 characters of ANDROID_ID, as GoodInOrderSelected builds it.
     */
    void insertAsRfGinHdr(MDGoodsIn order) {
        try {
            String scan_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // Only the first 14 characters are used as scan_no; the header is found again by this
            // same value.
            scan_id = scan_id.substring(0, 14);

            connection = ConnectionString.connectServer();
            // Opened with status 'O', the value checkEntryExist looks for.
            PreparedStatement statement = connection.prepareStatement("Insert into " + Helper.SELECTED_COMPANY + ".as_rf_gin_hdr (scan_no, ponum, delno, acno, status) values (?, ?, ?, ?, 'O')");
            statement.setString(1, scan_id);
            statement.setInt(2, order.ponum);
            statement.setString(3, order.deliveryNote);
            statement.setString(4, order.ACNO);
            statement.executeUpdate();

            // The order becomes current only after the insert succeeds; on failure the earlier
            // state and screen stay.
            selectedOrder = order;
            entryExist = true;
            // A fresh list and reset flags for the lines of this delivery.
            OrderList.plist = new ArrayList<>();
            OrderList.firstTime = true;
            OrderList.firstTimeDelno = false;
            showProductSearch();

        } catch (Exception e) {
            connection = null;
            connectionString.connection = null;
            Toast.makeText(GoodsInPostLogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Sets entryExist from the header: completed ('C') or deleted (abandoned) means no open entry.
     */
    void checkEntryExist() {
        try {
            String scan_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            scan_id = scan_id.substring(0, 14);

            connection = ConnectionString.connectServer();
            // Only an open ('O') header of this device for this PO counts.
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".as_rf_gin_hdr where scan_no = ? and ponum = ? and status = 'O'");
            statement.setString(1, scan_id);
            statement.setInt(2, selectedOrder.ponum);
            ResultSet resultSet = statement.executeQuery();
            // Any row at all means the delivery is still open.
            entryExist = resultSet.isBeforeFirst();

        } catch (Exception e) {
            connection = null;
            connectionString.connection = null;
            Toast.makeText(GoodsInPostLogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * The text is tried as a barcode or stock code in as_barcodes; with no match it is taken as
     * the stock code itself.
     */
    void scanProduct(String qrCode) {
        try {
            // Cleared before the lookup, so Next is accepted only if this lookup ends with a
            // product on the order.
            binding.txtProductDetails.setText("");
            String stkCode = qrCode;
            connection = ConnectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".as_barcodes where barcode = ? OR stkcode = ?");
            statement.setString(1, qrCode);
            statement.setString(2, qrCode);
            ResultSet resultSet = statement.executeQuery();
            // Should several rows match, the stock code of the last one read is used; no row
            // leaves the text itself.
            while (resultSet.next()) {
                stkCode = resultSet.getString("stkcode");
            }
            validateStock(stkCode);

        } catch (Exception e) {
            connection = null;
            connectionString.connection = null;
            Toast.makeText(GoodsInPostLogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * An unknown stock code (text still being typed) is left without a message; a known product
     * must be on the open order.
     */
    void validateStock(String stkCode) {
        try {
            connection = ConnectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".stkhead where stkcode = ?");
            statement.setString(1, stkCode);
            ResultSet resultSet = statement.executeQuery();
            // Not a known stock code: no message, and the details stay empty.
            if (!resultSet.isBeforeFirst()) {
                return;
            }
            MDProduct found = new MDProduct();
            while (resultSet.next()) {
                found.stkCode = resultSet.getString("stkcode");
                found.des1 = resultSet.getString("des1");
                found.btchtrk = resultSet.getString("btchtrk");
            }

            // The order line gives the case type booked, the quantity ordered and the quantity
            // already received.
            statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".podet where ponum = ? and stkcode = ?");
            statement.setInt(1, selectedOrder.ponum);
            statement.setString(2, found.stkCode);
            resultSet = statement.executeQuery();
            // product and selectedOrder are left unchanged here and the details stay empty, so
            // Next stays refused.
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(GoodsInPostLogin.this, "This product is not on PO No. " + selectedOrder.ponum, Toast.LENGTH_SHORT).show();
                return;
            }
            // If the order has several lines for this stock code, the values of the last one read
            // are kept.
            while (resultSet.next()) {
                found.scasetype = resultSet.getString("casetype");
                found.case_type = found.scasetype;
                selectedOrder.stkCode = found.stkCode;
                selectedOrder.qty = resultSet.getDouble("qty");
                selectedOrder.shipqty = resultSet.getDouble("shipqty");
            }
            // product is replaced only when the stock code is both known and on the order.
            product = found;
            binding.txtProductDetails.setText("Stock Code: " + product.stkCode + "\nDescription: " + product.des1 + "\nCase type: " + product.scasetype
                    + "\nOrdered: " + selectedOrder.qty + "  Received: " + selectedOrder.shipqty);

        } catch (Exception e) {
            connection = null;
            connectionString.connection = null;
            Toast.makeText(GoodsInPostLogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
