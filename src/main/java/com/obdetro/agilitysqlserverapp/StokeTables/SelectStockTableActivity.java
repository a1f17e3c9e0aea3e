/*
 * Lists the stock takes whose run date has been reached, lets the user tap one, and after a
 * confirmation dialog opens StockTableAddProductActivity with that take's run date, cycle name and
 * take number. onCreate calls initCode, clicks and getPoList in that order, then builds the
 * adapter that is actually shown. getPoList queries the server on the calling thread through
 * ConnectionString.connectServer and replaces the list with one item per returned row. The last
 * tapped row is kept in model, and the Next button checks it is set before showing the dialog.
 */
package com.obdetro.agilitysqlserverapp.StokeTables;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obdetro.agilitysqlserverapp.Modal.MDProduct;
import com.obdetro.agilitysqlserverapp.Modal.MDStockTake;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.adapters.StockTakeAdapter;
import com.obdetro.agilitysqlserverapp.databinding.ActivitySelectStockTableBinding;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Objects;

public class SelectStockTableActivity extends AppCompatActivity {

    private ActivitySelectStockTableBinding binding;
    private StockTakeAdapter stockTakeAdapter;
    /**
     * Starts empty so initCode has a list to give its adapter; getPoList assigns a new ArrayList
     * here rather than filling this one.
     */
    private ArrayList<MDStockTake> list = new ArrayList<>();
    public static MDProduct product;
    Connection connection = null;
    ConnectionString connectionString;
    Dialog dialog;
    /**
     * Row last tapped in the list; null until the first tap, and null keeps the Next button from
     * opening the confirmation.
     */
    private MDStockTake model = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectStockTableBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        //Functions
        initCode();
        clicks();
        // Runs synchronously before the adapter below is built, so the rows it loads are the ones
        // shown.
        getPoList();
        // A second adapter is needed because getPoList assigned a new ArrayList to list, leaving
        // initCode's adapter bound to the earlier empty one; when no rows come back the list is
        // not replaced and this adapter gets that same empty list.
        stockTakeAdapter = new StockTakeAdapter(list, SelectStockTableActivity.this);
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(), layoutManager.getOrientation());
        // Only this setup adds row dividers; it also replaces initCode's layout manager and
        // adapter.
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(stockTakeAdapter);

        stockTakeAdapter.setOnClickListener(new StockTakeAdapter.OnClickListener() {
            @Override
            public void onClick(MDStockTake data) {
                // Kept so showConfirmDialog and its Intent extras read the tapped row.
                model = data;
                // Earlier selections need no clearing here: the adapter resets each row's flag as it
                // binds it, so only the last tapped row is shown grey.
                model.click = true;
                stockTakeAdapter.notifyDataSetChanged();
            }
        });
    }

    //Choose Stock Take
    void showConfirmDialog() {
        dialog = new Dialog(this, R.style.AlertDialogTheme);
        dialog.setContentView(R.layout.dialog_stoke_take);

        LinearLayout btnCancel = dialog.findViewById(R.id.btnCancel);
        LinearLayout btnConfirm = dialog.findViewById(R.id.btnConfirm);
        TextView tvText = dialog.findViewById(R.id.tvText);
        // model is non-null here because the Next button only calls this method after a row has
        // been tapped.
        tvText.setText("Are you sure you want to continue with stock take {{ "+model.take_no+" }} ?");
        btnConfirm.setOnClickListener(view -> {
            // Closes the dialog before starting the next screen, so it is not still showing when
            // this activity comes back.
            dialog.cancel();
            Intent intent = new Intent(SelectStockTableActivity.this, StockTableAddProductActivity.class);
            // StockTableAddProductActivity.initCode reads these three extras under the same keys.
            intent.putExtra("dateValue",model.rundate);
            intent.putExtra("descriptionValue",model.cycname);
            intent.putExtra("take_no",model.take_no);
            startActivity(intent);
        });
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Stretches the dialog to the full screen width while its height follows the content.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    //Get Stock Take List
    void getPoList() {
        try {
            // Joins each stock-take header to its cycle by cycle name and keeps takes whose run
            // date is at or before the server's current date and time from getdate(); a take dated
            // yesterday is listed, one dated tomorrow is not.
            String query = "select take_no, c.cycname, rundate from acocmp1.as_stktakehdr s join acocmp1.as_cyclic c on c.cycname=s.cyclic where RUNDATE <= getdate()";

            Log.e("======>", query);
            // The connection and the query below run on whatever thread calls this method, here
            // the UI thread from onCreate.
            connection = ConnectionString.connectServer();

            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            // isBeforeFirst is false when the result has no rows, so an empty result shows the
            // toast and leaves list as it was.
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();

            } else {
                // A new list on each load, so calling this again does not append duplicate rows.
                list = new ArrayList<>();
                while (resultSet.next()) {
                    Log.i("TAG", "getPoList:Over3 " + resultSet.getString("rundate"));

                    Log.i("TAG", "getPoList:Over2 " + resultSet.getString("cycname"));
                    MDStockTake item = new MDStockTake();

                    item.rundate = resultSet.getString("rundate");
                    item.cycname = resultSet.getString("cycname");
                    item.take_no = resultSet.getString("take_no");
                    // Each item is turned into JSON only for the log line below.
                    Gson gson = new Gson();
                    String TypedataQuery = gson.toJson(item);
                    Log.e("--TypedataQuery-->", TypedataQuery);
                    list.add(item);
                }


            }
            resultSet.close();
            statement.close();

        } catch (Exception e) {

            // On any failure both the static connection held by ConnectionString and this
            // activity's reference are cleared.
            ConnectionString.connection = null;
            connection = null;
            Log.i("TAG", "getPoListFrequently: " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    private void initCode() {
        connectionString = ConnectionString.getInstance(this);
        stockTakeAdapter = new StockTakeAdapter(list, SelectStockTableActivity.this);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(stockTakeAdapter);
    }

    private void clicks() {

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Cancel behaves the same as the back arrow.
        binding.linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.linearNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next only proceeds once a take has been tapped; otherwise the user is told to
                // pick one.
                if (model != null)
                showConfirmDialog();
                else
                    Toast.makeText(SelectStockTableActivity.this,"Select Take First",Toast.LENGTH_SHORT).show();

            }
        });
    }
}
