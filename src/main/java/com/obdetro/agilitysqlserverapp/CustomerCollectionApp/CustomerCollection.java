/*
 * Looks up an invoice by number, typed or scanned, lists its detail lines, lets the user tap lines
 * to mark them picked, and writes the picked flags back. getInvoice first clears the screen, then
 * reads the header and passes the invoice number found to getInvoiceLines, which fills the
 * adapter. savePicked later updates each adapter line, using the shared invoiceNo field as the
 * key. Every query runs synchronously inside a click or result callback. Each failure drops both
 * this activity's and the ConnectionString singleton's connection reference before showing a
 * toast.
 */
package com.obdetro.agilitysqlserverapp.CustomerCollectionApp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obdetro.agilitysqlserverapp.Modal.MDProduct;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.adapters.AdapterProductCustomerCollection;
import com.obdetro.agilitysqlserverapp.databinding.ActivityCustomerCollectionBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Customer collection: finds an invoice by its number (typed or scanned), lists its lines, lets
 * the storeman mark the lines picked (tap the stock code) and saves the picked flags on Finish.
 */
public class CustomerCollection extends AppCompatActivity {

    ActivityCustomerCollectionBinding binding;
    ConnectionString connectionString;

    /**
     * Reassigned from connectServer at the start of every query method, so it holds only the most
     * recent connection.
     */
    Connection connection = null;
    AdapterProductCustomerCollection adapterProductCustomerCollection;
    /**
     * The invoice whose lines are listed; empty while none is found.
     */
    String invoiceNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerCollectionBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        init();
    }

    void init() {
        getSupportActionBar().hide(); // hide the title bar

        // The catch blocks also write to this singleton's connection field, not only to the local
        // one.
        connectionString = ConnectionString.getInstance(this);
        // The invoice header is shown only once an invoice is found.
        binding.layoutHeader.setVisibility(View.GONE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list stays empty until getInvoiceLines passes it the lines of a found invoice.
        adapterProductCustomerCollection = new AdapterProductCustomerCollection(this);
        binding.recyclerView.setAdapter(adapterProductCustomerCollection);
        adapterProductCustomerCollection.setOnClickListener(new AdapterProductCustomerCollection.OnClickListener() {
            @Override
            public void onClick(MDProduct item, int position) {
                // A tap marks the line picked; it is saved to the database on Finish.
                item.picked = "Y";
                // Only the tapped row is redrawn. Tapping a line that is already picked sets "Y"
                // again, so repeated taps change nothing.
                adapterProductCustomerCollection.notifyItemChanged(position);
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
                // The ZXing integrator starts the scanner screen, and its result comes back
                // through onActivityResult. Unlocking the orientation lets that screen rotate.
                IntentIntegrator iten = new IntentIntegrator(CustomerCollection.this);
                iten.setOrientationLocked(false);
                iten.initiateScan();
            }
        });

        binding.btnFindCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so input of only spaces counts as empty and gets the error
                // mark instead of a query.
                String search = binding.txtSearch.getText().toString().trim();
                if (search.isEmpty()) {
                    binding.txtSearch.setError("*");
                    Toast.makeText(CustomerCollection.this, "Please enter an invoice number", Toast.LENGTH_SHORT).show();
                } else {
                    getInvoice(search);
                }
            }
        });

        binding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePicked();
            }
        });

        binding.btnFindAnotherCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the invoice state and the list, then empties and focuses the search box
                // so the next number can be entered straight away.
                clearInvoice();
                binding.txtSearch.setText("");
                binding.txtSearch.requestFocus();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null when the request code is not the scanner's. Contents
        // are null when the scan is cancelled. Both cases end in the toast branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null && result.getContents() != null) {
            String id = result.getContents();
            Log.e("======>", "id " + id);

            // The scanned text is shown in the search box so Find can run it again, and it is
            // trimmed before the lookup, just as typed input is.
            binding.txtSearch.setText(id);
            getInvoice(id.trim());
        } else {
            Toast.makeText(CustomerCollection.this, "No invoice found against this QR code", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empties the screen: no invoice, no header, no lines.
     */
    void clearInvoice() {
        invoiceNo = "";
        binding.txtInvoiceNo.setText("");
        binding.txtSaledate.setText("");
        binding.layoutHeader.setVisibility(View.GONE);
        adapterProductCustomerCollection.setProducts(new ArrayList<>());
    }

    /**
     * Looks the invoice header up and, when found, shows it and lists its lines.
     */
    void getInvoice(String invno) {
        try {
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".invhead where invno = '" + invno + "'");
            // Clearing before the query means a failed or empty search leaves no earlier invoice
            // on screen. Finish then cannot write the old invoice's lines under the new search.
            clearInvoice();

            connection = connectionString.connectServer();
            // Only the invoice number is bound as a parameter. The company schema name is joined
            // into the SQL text.
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".invhead where invno = ?");
            statement.setString(1, invno);
            ResultSet resultSet = statement.executeQuery();
            // isBeforeFirst is false when the result has no rows, so the early return leaves the
            // screen cleared from the step above.
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(CustomerCollection.this, "No invoice found", Toast.LENGTH_SHORT).show();
                return;
            }
            String saledate = "";
            // If several headers match, the values of the last row read are the ones kept.
            while (resultSet.next()) {
                invoiceNo = resultSet.getString("invno");
                saledate = resultSet.getString("saledate");
            }
            // Only the date part of the sale date is shown.
            if (saledate != null && saledate.contains(" ")) {
                saledate = saledate.split(" ")[0];
            }

            binding.txtInvoiceNo.setText(invoiceNo);
            binding.txtSaledate.setText(saledate);
            binding.layoutHeader.setVisibility(View.VISIBLE);
            // Passes the invoice number read from the database, not the typed text.
            getInvoiceLines(invoiceNo);

        } catch (Exception e) {
            // This runs for a failure anywhere in the header lookup. The header may already be
            // visible if the failure came later.
            connection = null;
            connectionString.connection = null;
            Toast.makeText(CustomerCollection.this, "Unable to find this invoice", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    void getInvoiceLines(String invno) {
        try {
            connection = connectionString.connectServer();
            // Ordering by lineno keeps the list in invoice line order.
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".invdet where invno = ? order by lineno");
            statement.setString(1, invno);
            ResultSet resultSet = statement.executeQuery();
            // Rows are collected in a local list and handed to the adapter only after all are
            // read. A failure partway through leaves the list empty, as clearInvoice set it.
            List<MDProduct> lines = new ArrayList<>();
            while (resultSet.next()) {
                lines.add(new MDProduct(resultSet.getString("stkcode"), resultSet.getString("des1"),
                        resultSet.getString("casetype"), resultSet.getFloat("qty"),
                        resultSet.getInt("lineno"), resultSet.getString("picked")));
            }
            adapterProductCustomerCollection.setProducts(lines);

        } catch (Exception e) {
            connection = null;
            connectionString.connection = null;
            Toast.makeText(CustomerCollection.this, "Unable to load the invoice lines", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Writes the picked flag of every listed line back to the invoice lines.
     */
    void savePicked() {
        try {
            connection = connectionString.connectServer();
            // A single prepared statement is reused for every line, with its three parameters
            // rebound on each pass.
            PreparedStatement statement = connection.prepareStatement("Update " + Helper.SELECTED_COMPANY + ".invdet set picked = ? where invno = ? and lineno = ?");
            // Every listed line is written with its current flag, whether it was tapped or still
            // holds the value loaded from the database.
            for (MDProduct line : adapterProductCustomerCollection.getProducts()) {
                statement.setString(1, line.picked);
                statement.setString(2, invoiceNo);
                // The invoice number together with the line number identifies the row to update.
                statement.setInt(3, line.LINENO);
                statement.executeUpdate();
            }
            // This success toast is reached only after every update in the loop has run without an
            // exception.
            Toast.makeText(CustomerCollection.this, "Collection saved", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            connection = null;
            connectionString.connection = null;
            Toast.makeText(CustomerCollection.this, "Unable to save the collection", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
