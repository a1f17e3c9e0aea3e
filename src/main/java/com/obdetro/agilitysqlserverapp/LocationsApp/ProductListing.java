/*
 * Identifies one product for the bin chosen earlier and hands it to UpdateProductLocation. A
 * scanned or typed code of three or more characters goes first to AS_BARCODES to get a stock code,
 * then to STKHEAD. STKHEAD's STKCODE, DES1 and DISCON land in the public static fields that
 * UpdateProductLocation reads. Submit appears only for a found item that is not discontinued, and
 * it opens the update screen with request code 1; a RESULT_OK from that screen clears the statics
 * and resets the prompt. A separate path, searchProducts, matches descriptions with LIKE and fills
 * a RecyclerView whose row clicks set the same statics and open the update screen directly.
 */
package com.obdetro.agilitysqlserverapp.LocationsApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obdetro.agilitysqlserverapp.Modal.MDProduct;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.adapters.AdapterProductListing;
import com.obdetro.agilitysqlserverapp.databinding.ActivityProductListingBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class ProductListing extends AppCompatActivity {

    ActivityProductListingBinding binding;
    ConnectionString connectionString;
    /**
     * Shared with UpdateProductLocation, which reads these three as the product to move. They keep
     * their values across screens until a RESULT_OK for request 1 clears them or a new lookup
     * overwrites them.
     */
    public static String STKCODE = "";
    public static String DES1 = "";
    public static String DISCON = "";

    Connection connection = null;
    AdapterProductListing adapterProductListing;
    /**
     * Each searchProducts call replaces this with a new list rather than clearing it, and
     * loadProduct passes it to a new adapter.
     */
    List<MDProduct> productData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductListingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        init();
    }

    void init() {
        getSupportActionBar().hide(); // hide the title bar

        connectionString = ConnectionString.getInstance(this);
        // Concatenating with an empty string turns a null location into the text null instead of
        // failing.
        binding.txtBinLocation.setText(Helper.LOCATION + "");
        // The product list starts hidden; only loadProduct shows it, and only when the list has
        // rows.
        binding.productList.setVisibility(View.GONE);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.btnScanQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentIntegrator iten = new IntentIntegrator(ProductListing.this);
                iten.setOrientationLocked(false);
                iten.initiateScan();
            }
        });

        binding.txtLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentIntegrator iten = new IntentIntegrator(ProductListing.this);
                iten.setOrientationLocked(false);
                iten.initiateScan();
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductListing.this, UpdateProductLocation.class);
                // onActivityResult checks request code 1 to tell an update result apart from a
                // scan result.
                startActivityForResult(intent, 1); // send the intent with requestCode
            }
        });


        binding.txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Two characters or fewer, including an empty field after deleting, hide submit
                // without querying. From the third character each edit runs the two-step lookup,
                // so typing ABCD queries ABC and then ABCD.
                if (editable.toString().length() >= 3) {
                    getProductQRCode(editable.toString());
                } else {
                    binding.btnSubmit.setVisibility(View.GONE);
                }
            }
        });

        try {
            binding.txtSearch.requestFocus();
            binding.txtSearch.postDelayed(new Runnable() {
                public void run() {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(binding.txtSearch, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void loadProduct() {
        // Exactly one of the list and the location prompt is visible. An empty list also shows the
        // not-found toast, though searchProducts returns before calling this when it finds no
        // rows.
        if (productData.size() > 0) {
            binding.productList.setVisibility(View.VISIBLE);
            binding.txtLocation.setVisibility(View.GONE);
        } else {
            binding.productList.setVisibility(View.GONE);
            binding.txtLocation.setVisibility(View.VISIBLE);
            Toast.makeText(ProductListing.this, "No Record Found", Toast.LENGTH_SHORT).show();
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on every call, so the listener below is attached to the adapter
        // currently shown.
        adapterProductListing = new AdapterProductListing(productData, this);
        binding.recyclerView.setAdapter(adapterProductListing);
        adapterProductListing.setOnClickListener(new AdapterProductListing.OnClickListener() {
            @Override
            public void onClick(MDProduct data, int position) {
                // A row click sets the shared statics from that row, including a discontinued one,
                // since this path runs no DISCON check.
                ProductListing.STKCODE = data.stkCode;
                ProductListing.DES1 = data.des1;
                ProductListing.DISCON = data.discon;
                Intent intent = new Intent(ProductListing.this, UpdateProductLocation.class);
                // Started without a request code, so this screen's onActivityResult does not clear
                // the statics after an update made from a list row.
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 1 clears the product. A cancelled update keeps it, and
        // every other result goes to the scanner parser.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            STKCODE = "";
            DES1 = "";
            DISCON = "";

            binding.txtLocation.setText("Please scan a product QR Code");
            binding.btnSubmit.setVisibility(View.GONE);


        } else if (requestCode != 1) {

            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

            if (result != null) {
                if (result.getContents() != null) {
                    String id = result.getContents();
                    Log.e("======>", "id " + id);

                    // A scanned barcode goes through the same two-step lookup as typed text.
                    getProductQRCode(id);

                } else {
                    Toast.makeText(ProductListing.this, "Unable to find this product", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ProductListing.this, "Unable to find this product", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Two-step lookup: the barcode table gives a STKCODE, then STKHEAD gives the product. The
     * input is trimmed both in the log and in the bound value. Submit is hidden until the new
     * code gives a product that can be submitted.
     */
    void getProductQRCode(String qrCode) {
        binding.btnSubmit.setVisibility(View.GONE);
        try {
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".AS_BARCODES where BARCODE = '" + qrCode.trim() + "'");
            // This local shadows the static STKCODE, so the barcode step leaves the shared fields
            // unchanged; only getProductQRCodeSTKHEAD writes them.
            String STKCODE = "";

            connection = connectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".AS_BARCODES where BARCODE = ?");
            statement.setString(1, qrCode.trim());
            ResultSet resultSet = statement.executeQuery();
            // With no barcode match this returns without a toast, with submit hidden.
            if (!resultSet.isBeforeFirst()) {
                resultSet.close();
                statement.close();
                return;
            }
            // With several barcode rows, the last row's STKCODE is the one used.
            while (resultSet.next()) {
                STKCODE = resultSet.getString("STKCODE");

                Log.e("======>", resultSet.getString("STKCODE"));
            }
            resultSet.close();
            statement.close();

            // An empty stock code on the matched row shows the not-found toast instead of querying
            // STKHEAD.
            if (!STKCODE.isEmpty()) {
                getProductQRCodeSTKHEAD(STKCODE);

            } else {
                Toast.makeText(ProductListing.this, "Unable to find this product", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            connection = null;
            connectionString.connection = null;
            Toast.makeText(ProductListing.this, "Unable to find this product", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Takes a stock code and fills the static STKCODE, DES1 and DISCON fields.
     */
    void getProductQRCodeSTKHEAD(String stkCode) {
        try {
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".STKHEAD where STKCODE = '" + stkCode.trim() + "'");
            connection = connectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".STKHEAD where STKCODE = ?");
            statement.setString(1, stkCode.trim());
            ResultSet resultSet = statement.executeQuery();
            // An unknown stock code returns early with the statics still holding the previous
            // product. When called from getProductQRCode, submit is already hidden.
            if (!resultSet.isBeforeFirst()) {
                resultSet.close();
                statement.close();
                Toast.makeText(ProductListing.this, "Unable to find this product", Toast.LENGTH_SHORT).show();
                return;
            }

            // Unlike the barcode step, these assignments write the static fields directly; with
            // several rows the last one is kept.
            while (resultSet.next()) {
                STKCODE = resultSet.getString("STKCODE");
                DES1 = resultSet.getString("DES1");
                DISCON = resultSet.getString("DISCON");
            }
            resultSet.close();
            statement.close();

            // A DISCON of "Y" (any case) keeps submit hidden, but the statics still hold the
            // discontinued item. A null DISCON would throw and reach the catch.
            if (DISCON.equalsIgnoreCase("Y")) {
                Toast.makeText(ProductListing.this, "This item has been discontinued", Toast.LENGTH_SHORT).show();
            } else {
                binding.btnSubmit.setVisibility(View.VISIBLE);
                // The prompt text changes only when submit is shown, so a discontinued item leaves
                // the previous product's text in place.
                binding.txtLocation.setText("Stock Code: " + STKCODE + "\nDescription: " + DES1);
            }


        } catch (Exception e) {
            connection = null;
            connectionString.connection = null;
            Toast.makeText(ProductListing.this, "Unable to find this product", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Runs a contains-match on the description: searching shoe binds %shoe% and matches any DES1
     * with shoe anywhere in it.
     */
    void searchProducts(String searchText) {
        try {
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".STKHEAD where STKCODE = '" + searchText.trim() + "'");

            connection = connectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".STKHEAD where DES1 like ?");
            statement.setString(1, "%" + searchText.trim() + "%");
            ResultSet resultSet = statement.executeQuery();
            // The list is replaced before the empty check. A search with no rows therefore leaves
            // productData empty while the RecyclerView keeps its old adapter and rows, because
            // loadProduct is not reached.
            productData = new ArrayList<>();
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(ProductListing.this, "Unable to find this product", Toast.LENGTH_SHORT).show();
                return;
            }
            while (resultSet.next()) {
                String STKCODE = resultSet.getString("STKCODE");
                String DES1 = resultSet.getString("DES1");
                String DISCON = resultSet.getString("DISCON");

                // Each row becomes an MDProduct as it is read, discontinued items included.
                productData.add(new MDProduct(STKCODE, DES1, DISCON));
            }
            loadProduct();

        } catch (Exception e) {
            connection = null;
            connectionString.connection = null;
            Toast.makeText(ProductListing.this, "Unable to find this product", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
