/*
 * Connection setup screen. It prefills ip and port from SharedPreference, checks that neither is
 * empty, removes spaces from both, and passes them to ConnectionString before calling
 * connectServer. On success it opens MainActivity and closes every activity beneath it. It also
 * drives a barcode scanner by broadcast: pressing the scan button sends a start trigger and
 * releasing it sends a stop trigger. Scan results that arrive through onNewIntent are added to the
 * top of a text view, so the newest read shows first.
 */
package com.obdetro.agilitysqlserverapp.Auth;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.obdetro.agilitysqlserverapp.MainActivity;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;
import com.obdetro.agilitysqlserverapp.databinding.ActivityIPAddressPortConnectionBinding;

import java.sql.Connection;

public class IPAddressPortConnection extends AppCompatActivity {
    ActivityIPAddressPortConnectionBinding binding;
    Connection connection = null;

    ConnectionString connectionString;
    SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIPAddressPortConnectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    void init() {
        // Any exception during setup is printed and then ignored, for example a
        // NullPointerException when there is no action bar. The button listeners below are still
        // attached.
        try {
            getSupportActionBar().hide();
            connectionString = ConnectionString.getInstance(this);
            sharedPreference = SharedPreference.getInstance(this);
            binding.txtIpAddress.setText(sharedPreference.getString("ip"));
            binding.txtPortNumber.setText(sharedPreference.getString("port"));
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET}, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectBtnClick();
            }
        });

        //Scanner setup
        binding.btnScan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down and up return true to consume the touch, so the button keeps getting the
                // matching up event after a down. Other actions, such as move or cancel, fall
                // through and return false.
                switch (event.getAction())  {
                    case MotionEvent.ACTION_DOWN:
                        Intent i = new Intent();
                        i.setAction("com.darryncampbell.datawedge.java.ACTION");
                        i.putExtra("com.symbol.datawedge.api.SOFT_SCAN_TRIGGER", "START_SCANNING");
                        sendBroadcast(i);
                        return true;

                    case MotionEvent.ACTION_UP:
                        i = new Intent();
                        i.setAction("com.darryncampbell.datawedge.java.ACTION");
                        i.putExtra("com.symbol.datawedge.api.SOFT_SCAN_TRIGGER", "STOP_SCANNING");
                        sendBroadcast(i);
                        return true;
                }
                return false;
            }
        });

    }

    /**
     * Receives scan data and prepends it to the scan result view.
     */
    @Override
    protected void onNewIntent(Intent i)
    {
        super.onNewIntent(i);
        // Both extras are read with keys taken from string resources. A missing extra comes back
        // as null and is shown as the text "null".
        String decodedData     = i.getStringExtra(getResources().getString(R.string.datawedge_intent_key_data));
        String decodedLabelType = i.getStringExtra(getResources().getString(R.string.datawedge_intent_key_label_type));
        // New results go before the old text. For example, data "12345" with type "EAN13" puts
        // "12345 [EAN13]" followed by a blank line above the earlier results.
        binding.txtScanResult.setText(decodedData + " [" + decodedLabelType + "]\n\n"+ binding.txtScanResult.getText().toString());
    }

    /**
     * Marks every empty field, not just the first one. Only emptiness is tested here, before any
     * spaces are removed.
     */
    boolean checkValidation() {
        boolean isValidation = true;
        if (binding.txtIpAddress.getText().toString().isEmpty()) {
            isValidation = false;
            binding.txtIpAddress.setError("*");
        }
        if (binding.txtPortNumber.getText().toString().isEmpty()) {
            isValidation = false;
            binding.txtPortNumber.setError("*");
        }
        return isValidation;
    }

    void connectBtnClick() {

        if (checkValidation()) {
            ConnectionString.connectionConfig(
                    binding.txtIpAddress.getText().toString().replace(" ", ""),
                    binding.txtPortNumber.getText().toString().replace(" ", ""));
            // Unlike About, ConnectionString.connection is not reset before this call. A null
            // return counts as failure and shows the error toast.
            connection = ConnectionString.connectServer();
            if (connection != null) {
                Toast.makeText(this, "Connected successfully", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, MainActivity.class));
                finishAffinity();
            } else {
                Toast.makeText(this, "Error in Connecting", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please fill required field", Toast.LENGTH_SHORT).show();
        }

    }
}
