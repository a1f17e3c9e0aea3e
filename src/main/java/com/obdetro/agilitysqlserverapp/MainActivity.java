/*
 * Serves as the app's start menu. init() gives each app card a click listener that opens Login
 * with that card's app name, and the About button opens the settings screen.
 */
package com.obdetro.agilitysqlserverapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obdetro.agilitysqlserverapp.Auth.Login;
import com.obdetro.agilitysqlserverapp.Utilis.Constants;
import com.obdetro.agilitysqlserverapp.databinding.ActivityMainBinding;

/**
 * The main menu: each app card opens the login for that app; About opens the settings.
 */
public class MainActivity extends AppCompatActivity {

    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    void init() {
        getSupportActionBar().hide();
        // The constant passed here travels as the Constants.APP_NAME extra, so each card opens the
        // same Login screen for a different app.
        openLoginOnClick(binding.cardGoodsIn, Constants.GOODS_IN);
        openLoginOnClick(binding.cardViewInventory, Constants.INVENTORY);
        openLoginOnClick(binding.cardLabels, Constants.LABELS);
        openLoginOnClick(binding.cardProductLocations, Constants.LOCATION);
        openLoginOnClick(binding.cardPurchasing, Constants.PURCHASING);
        openLoginOnClick(binding.cardStockInformation, Constants.STOCK_INFORMATION);
        openLoginOnClick(binding.cardCustomerCollection, Constants.CUSTOMER_COLLECTION);

        // About is started without extras, and MainActivity is not finished, so it stays
        // underneath.
        binding.btnAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, About.class));
            }
        });
    }

    /**
     * The listener captures appName, so each card keeps its own value; a fresh Intent is built on
     * every click.
     */
    void openLoginOnClick(View card, String appName) {
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Login.class);
                intent.putExtra(Constants.APP_NAME, appName);
                startActivity(intent);
            }
        });
    }
}
