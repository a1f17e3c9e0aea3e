/*
 * Lets the user pick a storage bin, either by scanning a QR code with the ZXing IntentIntegrator
 * or by typing in the search box. It then looks the bin up in AS_BINDETS under the
 * Helper.SELECTED_COMPANY prefix. A match shows the bin's location and description, stores BINNO
 * and LOCATION in the static Helper fields, and reveals the submit button, which opens
 * ProductListing. The later product screens read those Helper fields, so submit can only be
 * reached after a successful lookup has filled them. An empty lookup hides submit again and shows
 * a toast.
 */
package com.obdetro.agilitysqlserverapp.LocationsApp;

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

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.databinding.ActivityBinLocationsBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class BinLocations extends AppCompatActivity {

    ActivityBinLocationsBinding binding;
    ConnectionString connectionString;

    /**
     * Reassigned from connectionString.connectServer() on every lookup and set to null after any
     * failure.
     */
    Connection connection = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinLocationsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        init();
    }

    void init(){
        getSupportActionBar().hide(); // hide the title bar

        connectionString = ConnectionString.getInstance(this);
        binding.txtBinLocation.setText("Please scan a bin QR Code");
        // Submit stays hidden until getBinLocationData finds a bin, so ProductListing cannot open
        // before Helper.BINNO and Helper.LOCATION are set.
        binding.btnSubmit.setVisibility(View.GONE);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.btnScanQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scan result comes back through onActivityResult, which passes the decoded
                // text to getBinLocationData.
                IntentIntegrator iten = new IntentIntegrator(BinLocations.this);
                iten.setOrientationLocked(false);
                iten.initiateScan();
            }
        });

        // Tapping the location text starts the same scan as the scan button.
        binding.txtBinLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentIntegrator iten = new IntentIntegrator(BinLocations.this);
                iten.setOrientationLocked(false);
                iten.initiateScan();
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BinLocations.this, ProductListing.class);
                startActivity(intent);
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
            public void afterTextChanged(Editable s) {
                // Each edit that leaves two or more characters runs a fresh query, so typing B12
                // queries B1 and then B12; a single character does nothing and leaves the last
                // result on screen.
                if(s.toString().length() > 1){
                    getBinLocationData(s.toString());
                }

            }
        });

        try {
            binding.txtSearch.requestFocus();
            // The keyboard request is posted to run 500 ms later on the search field, after
            // requestFocus has been called.
            binding.txtSearch.postDelayed(new Runnable() {
                public void run() {
                    InputMethodManager inputMethodManager= (InputMethodManager) getSystemService(Context.  INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(binding.txtSearch, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null when the request code is not the scanner's, and it
        // returns a result with null contents when the scan was cancelled; both cases show the
        // not-found toast.
        IntentResult result=IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null) {
            if(result.getContents()!=null)
            {
                String id=result.getContents();
                Log.e("======>", "id " +id);

                getBinLocationData(id);

            }else{
                Toast.makeText(BinLocations.this,"No record found against this QR code",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(BinLocations.this,"No record found against this QR code",Toast.LENGTH_SHORT).show();
        }
    }

    void getBinLocationData(String qrCode){
        try {
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".AS_BINDETS where BINNO = '" + qrCode + "'");
            String BINNO = "";
            String LOCATION = "";
            String DESCRIPTION = "";

            connection = connectionString.connectServer();
            // The schema prefix is concatenated into the SQL text, while the scanned or typed code
            // is bound as a parameter.
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".AS_BINDETS where BINNO = ?");
            statement.setString(1, qrCode);
            ResultSet resultSet = statement.executeQuery();
            // isBeforeFirst is false for an empty result. In that case submit is hidden and the
            // method returns, leaving any Helper values from an earlier bin in place.
            if(!resultSet.isBeforeFirst()){
                resultSet.close();
                statement.close();
                binding.btnSubmit.setVisibility(View.GONE);
                Toast.makeText(BinLocations.this,"No record found against this QR code",Toast.LENGTH_SHORT).show();
                return;
            }
            // If several rows share the BINNO, each one overwrites the last, so the final row's
            // values are the ones used.
            while (resultSet.next()) {
                BINNO = resultSet.getString("BINNO");
                LOCATION = resultSet.getString("LOCATION");
                DESCRIPTION = resultSet.getString("DESCRIPTION");
            }
            resultSet.close();
            statement.close();
            // ProductListing shows LOCATION as its title, and UpdateProductLocation writes BINNO
            // into the product row.
            Helper.BINNO = BINNO;
            Helper.LOCATION = LOCATION;

            binding.txtBinLocation.setText("Location: " + LOCATION + "\nDescription: " + DESCRIPTION);
            binding.btnSubmit.setVisibility(View.VISIBLE);

        } catch (Exception e){
            // Both this activity's reference and the field on the shared ConnectionString instance
            // are cleared, and the exception message is appended to the toast.
            connection = null;
            connectionString.connection = null;
            Toast.makeText(BinLocations.this,"No record found against this QR code" + e.getMessage(),Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
