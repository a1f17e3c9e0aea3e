/*
 * Shows the product chosen in ProductListing and, on confirmation, writes the bin number from the
 * bin screen into that product's STKHEAD row. It reads ProductListing.STKCODE and DES1 plus
 * Helper.LOCATION and Helper.BINNO, all static fields that the earlier screens must have filled
 * before it starts. A successful update returns RESULT_OK and finishes; cancel and back simply
 * leave.
 */
package com.obdetro.agilitysqlserverapp.LocationsApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.databinding.ActivityUpdateProductLocationBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class UpdateProductLocation extends AppCompatActivity {

    ActivityUpdateProductLocationBinding binding;
    ConnectionString connectionString;

    Connection connection = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateProductLocationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        init();
    }

    void init(){
        getSupportActionBar().hide(); // hide the title bar

        connectionString = ConnectionString.getInstance(this);
        // The values are copied into the views once, here; later changes to the statics do not
        // refresh this screen.
        binding.txtDes1.setText(ProductListing.DES1);
        binding.txtSTKCode.setText(ProductListing.STKCODE);
        binding.txtTitle.setText(Helper.LOCATION + "");

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves without setting a result, so ProductListing's RESULT_OK branch
                // does not run and the product stays selected.
                onBackPressed();
            }
        });
        binding.btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateProduct();
            }
        });

    }

    void updateProduct(){

        try {

            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".STKHEAD where STKCODE = '" + ProductListing.STKCODE + "'");
            Log.e("======>", "update location: " + Helper.PRIMARY_SECONDARY_LOCATION);
            int resultSet = 0;
            connection = connectionString.connectServer();
            PreparedStatement statement;
            // The setting picks the column: PRIMARY_LOCATION in any case writes the bin into
            // colour, and every other value writes it into bin2. For example, primary_location
            // also updates colour.
            if(Helper.PRIMARY_SECONDARY_LOCATION.equalsIgnoreCase("PRIMARY_LOCATION")){
                statement = connection.prepareStatement("Update " + Helper.SELECTED_COMPANY + ".STKHEAD set colour = ? where STKCODE = ?");

            }else{
                statement = connection.prepareStatement("Update " + Helper.SELECTED_COMPANY + ".STKHEAD set bin2 = ? where STKCODE = ?");
            }
            // Both values are bound as parameters; only the schema prefix is part of the SQL text.
            statement.setString(1, Helper.BINNO);
            statement.setString(2, ProductListing.STKCODE);
            // executeUpdate returns the number of changed rows, which is only logged; the toast
            // and RESULT_OK follow even when it is zero.
            resultSet = statement.executeUpdate();
            statement.close();

            Log.e("======>", "updated successfully " + resultSet);
            Toast.makeText(UpdateProductLocation.this, "Product location updated", Toast.LENGTH_SHORT).show();
            Intent returnIntent = new Intent();
            // For request code 1, ProductListing uses this RESULT_OK to clear its static product
            // fields and reset its prompt.
            setResult(Activity.RESULT_OK, returnIntent);
            finish();

        } catch (Exception e) {
            // A failed update closes and clears the shared connection and stays on this screen, so
            // no result is set for the caller.
            try { connection.close(); } catch (Exception ignored) { }
            connection = null;
            connectionString.connection = null;
            Toast.makeText(UpdateProductLocation.this, "Unable to find this product", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
