/*
 * Shows the product that LabelsPrinting last loaded and offers printing, queueing, price change
 * and photo capture for it. init copies LabelsPrinting.product into the static productInfo and
 * fills the fields from it. VATCheck chooses the net or gross price, and hidePromoFieldsIfNull
 * hides the promotion rows when there is no promotion. Print sends the price text shown on screen,
 * either to PrintFormatLabel or straight to the printer. Each of the five image views starts the
 * camera with its own request code. onActivityResult then shows the returned bitmap, saves it
 * through FileHelper, and records its path and an exists flag in static fields.
 */
package com.obdetro.agilitysqlserverapp.LabelsApp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.obdetro.agilitysqlserverapp.About;
import com.obdetro.agilitysqlserverapp.MainActivity;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.Utilis.FileHelper;
import com.obdetro.agilitysqlserverapp.Utilis.PrinterHelper;
import com.obdetro.agilitysqlserverapp.Utilis.SQLHelper;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;
import com.obdetro.agilitysqlserverapp.databinding.ActivityLabelsViewItemBinding;

public class LabelsViewItem extends AppCompatActivity {
    MainActivity Main = new MainActivity();
    SharedPreference preference;
    SQLHelper SQL = new SQLHelper();
    LabelChangePrice ChangePrice = new LabelChangePrice();
    LabelAddToQueue Queue = new LabelAddToQueue();
    /**
     * Public static, so these outlive this activity. Each flag and path is set only by
     * onActivityResult and is never reset here, so values carry over to the next item opened.
     */
    public static boolean primaryImageExists;
    public static boolean subImage1Exists;
    public static boolean subImage2Exists;
    public static boolean subImage3Exists;
    public static boolean subImage4Exists;
    public static String primaryImage;
    public static String subImage1;
    public static String subImage2;
    public static String subImage3;
    /**
     * The other paths start null, but subImage4 starts with a non-null name.
     */
    public static String subImage4 = "SampleImage";
    /**
     * Static so the static VATCheck can reach the views. Each onCreate replaces it with the newest
     * screen's binding.
     */
    static ActivityLabelsViewItemBinding binding;
    private int CameraInteger;
    FileHelper File;
    public static LabelProductInformation productInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLabelsViewItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Users without price-change permission never see the Change Price button. The check runs
        // before init sets that button's listener.
        if (!SQL.priceChangePermissionCheck(this)) binding.buttonChangePrice.setVisibility(View.GONE);
        init();
    }
    void init() {
        // Requires LabelsPrinting.product to be non-null, since every field below is read from it.
        // LabelsPrinting opens this screen only while a product is loaded.
        productInfo = LabelsPrinting.product;
        PackageManager pm = this.getPackageManager();
        initImageViews();
        getSupportActionBar().hide();
        preference = SharedPreference.getInstance(this);
        binding.stockCodeField.setText(productInfo.StockCode);
        binding.descriptionField.setText(productInfo.description);
        binding.barCodeField.setText(productInfo.barcode);
        VATCheck();
        binding.unitField.setText(productInfo.caseType);
        hidePromoFieldsIfNull();
        binding.buttonPrint.setOnClickListener(v ->
        {
            // The label price is the trimmed text in stockPriceField as VATCheck set it, so it
            // matches the net or gross value shown. Unlike LabelsPrinting, this screen stays as it
            // is after printing.
            if(About.templateChoice==null) {
                Intent intent = new Intent(this, PrintFormatLabel.class);
                String price = binding.stockPriceField.getText().toString().trim();
                intent.putExtra("price1", price);
                this.startActivity(intent);
                About.printOrSettingsMode= true;
            }
            else {
                Toast.makeText(this, "Processing print request", Toast.LENGTH_SHORT).show();
                new Thread(() -> {
                    Looper.prepare(); //necessary to create handler
                    PrinterHelper.labelToPrinter(About.printerMacAddress, binding.stockPriceField.getText().toString().trim(), About.templateChoice, this);
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }).start();
            }
                }
        );
        binding.buttonAddToQueue.setOnClickListener(v -> Queue.showSendToQueueDialog(this));
        // The price dialog gets the stock code from the on-screen field, which init filled from
        // productInfo.
        binding.buttonChangePrice.setOnClickListener(v -> ChangePrice.showChangePriceDialog(this, binding.stockCodeField.getText().toString()));
        binding.backButton.setOnClickListener(v -> this.finish());
        binding.primaryImage.setOnClickListener(view -> {
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                // CameraInteger records which image slot the capture is for; the result handler
                // switches on requestCode, which holds the same value and, unlike the field,
                // survives the activity being recreated while the camera is open.
                CameraInteger = 1;
                // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT makes the camera app return a small
                // thumbnail bitmap in the result's "data" extra, which onActivityResult reads.
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(camera, 1);
            } else Toast.makeText(this, "Sorry, we couldn't find a camera", Toast.LENGTH_LONG).show();
        });
        binding.subImageOne.setOnClickListener(view -> {
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                CameraInteger = 2;
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(camera, 2);
            } else Toast.makeText(this, "Sorry, we couldn't find a camera", Toast.LENGTH_LONG).show();
        });
        binding.subImageTwo.setOnClickListener(view -> {
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                CameraInteger = 3;
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(camera, 3);
            } else Toast.makeText(this, "Sorry, we couldn't find a camera", Toast.LENGTH_LONG).show();
        });
        binding.subImageThree.setOnClickListener(view -> {
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                CameraInteger = 4;
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(camera, 4);
            } else Toast.makeText(this, "Sorry, we couldn't find a camera", Toast.LENGTH_LONG).show();
        });
        binding.subImageFour.setOnClickListener(view -> {
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                CameraInteger = 5;
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(camera, 5);
            } else Toast.makeText(this, "Sorry, we couldn't find a camera", Toast.LENGTH_LONG).show();
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or one with no result intent, leaves the image slot and its flag
        // unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Request codes 1 to 5 map to the primary image and sub images one to four. Each slot
        // shows its bitmap with Glide, saves it under its own fixed file name, and records the
        // returned path and an exists flag. Any other request code matches no case and does
        // nothing.
        switch (requestCode)
        {
            case 1:
                {
                    Bitmap bitmap = data.getExtras().getParcelable("data");
                    Glide.with(LabelsViewItem.this).load(bitmap).into(binding.primaryImage);
                    // createDirectoryAndSaveFile is static, so the never-assigned File is not read.
                    primaryImage = File.createDirectoryAndSaveFile(bitmap, "primary.jpeg");
                    primaryImageExists = true;
                    break;
                }
            case 2:
                {
                Bitmap bitmap = data.getExtras().getParcelable("data");
                Glide.with(LabelsViewItem.this).load(bitmap).into(binding.subImageOne);
                subImage1 = File.createDirectoryAndSaveFile(bitmap, "sImage1.jpeg");
                subImage1Exists = true;
                break;
                }
            case 3:
                {
                Bitmap bitmap = data.getExtras().getParcelable("data");
                Glide.with(LabelsViewItem.this).load(bitmap).into(binding.subImageTwo);
                subImage2 = File.createDirectoryAndSaveFile(bitmap, "sImage2.jpeg");
                subImage2Exists = true;
                break;
                }
            case 4:
                {
                Bitmap bitmap = data.getExtras().getParcelable("data");
                Glide.with(LabelsViewItem.this).load(bitmap).into(binding.subImageThree);
                subImage3 = File.createDirectoryAndSaveFile(bitmap, "sImage3.jpeg");
                subImage3Exists = true;
                break;
                }
            case 5:
                {Bitmap bitmap = data.getExtras().getParcelable("data");
                Glide.with(LabelsViewItem.this).load(bitmap).into(binding.subImageFour);
                subImage4 = File.createDirectoryAndSaveFile(bitmap, "sImage4.jpeg");
                subImage4Exists = true;
                break;
                }
        }
    }
    private void initImageViews() {
        // Every slot shows the placeholder drawable until a photo is taken. The static paths and
        // flags are not touched here.
        Glide.with(LabelsViewItem.this).load(R.drawable.placeholder).into(binding.primaryImage);
        Glide.with(LabelsViewItem.this).load(R.drawable.placeholder).into(binding.subImageOne);
        Glide.with(LabelsViewItem.this).load(R.drawable.placeholder).into(binding.subImageTwo);
        Glide.with(LabelsViewItem.this).load(R.drawable.placeholder).into(binding.subImageThree);
        Glide.with(LabelsViewItem.this).load(R.drawable.placeholder).into(binding.subImageFour);
    }
    private void hidePromoFieldsIfNull()
    {
        // Only a promotional price of exactly 0.0 hides the six promotion views. Any other value
        // shows as text, so 4.99 becomes "4.99", and the start and end dates are written as they
        // come.
        if(productInfo.promotionalPrice == 0.0)
        {
            binding.promotionalPriceField.setVisibility(View.GONE);
            binding.promotionalPriceTag.setVisibility(View.GONE);
            binding.promotionStartField.setVisibility(View.GONE);
            binding.promotionStartTag.setVisibility(View.GONE);
            binding.promotionEndField.setVisibility(View.GONE);
            binding.promotionEndTag.setVisibility(View.GONE);
        } else
        {
            binding.promotionalPriceField.setText(Double.toString(productInfo.promotionalPrice));
            binding.promotionStartField.setText(productInfo.promotionStartDate);
            binding.promotionEndField.setText(productInfo.promotionEndDate);
        }
    }
    /**
     * Static, so it works on the static binding and productInfo of the most recently created
     * screen. NETorGROSS false shows the net price with an "Ex. VAT" tag, and true shows the gross
     * price with "Inc. VAT". A NETPrice of 10.0 shows as "10.0".
     */
    public static void VATCheck() {
        if (!productInfo.NETorGROSS) {
            binding.stockPriceTag.setText("Price\n(Ex. VAT)");
            binding.stockPriceField.setText(Double.toString(productInfo.NETPrice));
        } else {
            binding.stockPriceTag.setText("Price\n(Inc. VAT)");
            binding.stockPriceField.setText(Double.toString(productInfo.GROSSPrice));
        }
        // setTextSize(float) takes scaled pixels, so the tag is 13 sp whichever branch ran.
        binding.stockPriceTag.setTextSize(13);
    }
}
