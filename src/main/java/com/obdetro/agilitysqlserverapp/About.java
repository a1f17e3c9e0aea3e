/*
 * Lets the user view and change the server address and port used for the SQL Server connection,
 * shows a fixed version text, and opens the label format screen. init copies the saved ip and port
 * from SharedPreference into the fields. On confirm, values left unchanged just close the screen.
 * Changed values are validated, passed to ConnectionString.connectionConfig, and a new connection
 * is tried. A successful connection starts MainActivity and clears the activities beneath it.
 */
package com.obdetro.agilitysqlserverapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obdetro.agilitysqlserverapp.LabelsApp.PrintFormatLabel;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;
import com.obdetro.agilitysqlserverapp.databinding.ActivityAboutBinding;

import java.sql.Connection;

public class About extends AppCompatActivity {

    ActivityAboutBinding binding;
    Connection connection = null;
    public static byte[] configLabel = new byte[0];
    ConnectionString connectionString;
    SharedPreference preference;

    /**
     * ipAddress and portAddress keep the values loaded in init, so connectBtnClick can tell
     * whether the user edited either field.
     */
    String ipAddress = "";
    String portAddress = "";

    public static String printerMacAddress = "LABEL_PRINTER_MAC_ADDRESS";
    public static String templateChoice;
    /**
     * Static flag that the label settings button sets to false before it starts PrintFormatLabel.
     * Because it is static, the value is shared by every instance in the process.
     */
    public static boolean printOrSettingsMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();

    }

    void init() {
        getSupportActionBar().hide();
        connectionString = ConnectionString.getInstance(this);
        preference = SharedPreference.getInstance(this);
        ipAddress = preference.getString("ip");
        portAddress = preference.getString("port");

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectBtnClick();
            }
        });

        binding.etServer.setText(ipAddress);
        binding.etPrnPort.setText(portAddress);
        binding.txtVersion.setText("16.0.0");

        binding.btnLabelSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printOrSettingsMode = false;
                Intent intent = new Intent(About.this, PrintFormatLabel.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Both fields are checked rather than stopping at the first failure, so each empty field gets
     * its own error marker. Only emptiness is tested, so a field holding just spaces passes.
     */
    boolean checkValidation() {
        boolean isValidation = true;
        if (binding.etServer.getText().toString().isEmpty()) {
            isValidation = false;
            binding.etServer.setError("*");
        }

        if (binding.etPrnPort.getText().toString().isEmpty()) {
            isValidation = false;
            binding.etPrnPort.setError("*");
        }

        return isValidation;
    }

    void connectBtnClick() {

        if (binding.etServer.getText().toString().equalsIgnoreCase(ipAddress) && binding.etPrnPort.getText().toString().equalsIgnoreCase(portAddress)) {
            finish();
        } else {
            if (checkValidation()) {
                ConnectionString.connectionConfig(binding.etServer.getText().toString(), binding.etPrnPort.getText().toString());
                // The shared static connection is cleared before connectServer is called with the
                // new configuration. A null result from connectServer counts as failure and leaves
                // the user on this screen.
                ConnectionString.connection = null;
                connection = ConnectionString.connectServer();
                if (connection != null) {
                    Toast.makeText(this, "Connected successfully", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, MainActivity.class));
                    // finishAffinity closes this activity and those below it in the task, so
                    // MainActivity becomes the only screen left.
                    finishAffinity();
                } else {
                    Toast.makeText(this, "Error in Connecting", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please fill required field", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
