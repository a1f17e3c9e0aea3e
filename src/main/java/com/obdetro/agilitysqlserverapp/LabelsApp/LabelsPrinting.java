/*
 * Lets the user find a product by typing or scanning a code, then either open its detail screen or
 * print a price label for it. Typed text of three or more characters, or a scanned code, is looked
 * up through SQLHelper as a stock code and as a barcode or QR code. A hit builds a
 * LabelProductInformation in the static product field and shows the Done and Print buttons.
 * LabelsViewItem reads that static product when it opens. The NET/GROSS switch, saved under the
 * "preference" key, chooses which price goes on the label. Printing opens PrintFormatLabel when
 * About.templateChoice is null, and otherwise sends the label straight to the printer on a worker
 * thread.
 */
package com.obdetro.agilitysqlserverapp.LabelsApp;

import static android.Manifest.permission.ACCESS_MEDIA_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obdetro.agilitysqlserverapp.About;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.PrinterHelper;
import com.obdetro.agilitysqlserverapp.Utilis.SQLHelper;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;
import com.obdetro.agilitysqlserverapp.databinding.ActivityLabelsPrintingBinding;

public class LabelsPrinting extends AppCompatActivity {
    /**
     * Static so LabelsViewItem can read the loaded product in its init. It is null until a lookup
     * succeeds, and it is set back to null when the search text is cleared or a scan returns no
     * result.
     */
    public static LabelProductInformation product;
    public Credentials cd;
    SharedPreference preference;
    SQLHelper SQL;
    ConnectionString connectionString;
    String serialNumber;
    ActivityLabelsPrintingBinding binding;
    /**
     * Filled asynchronously by the Firebase listeners in onCreate with the values stored under
     * "accessKey" and "secretKey". Both stay null until the first callback arrives.
     */
    String ac;
    String sc;
    boolean added = false;
    /**
     * Tells whether product holds a looked-up item. The text watcher, the Done button and
     * setNetOrGross all check it before touching product.
     */
    boolean doesInstanceOfProductExist = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLabelsPrintingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = database.getReference("accessKey");
        DatabaseReference myRef = database.getReference("secretKey");
        // addValueEventListener keeps the listener registered, so ac is refreshed whenever the
        // stored value changes, not just once. A cancelled read leaves it unchanged.
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                ac = snapshot.getValue(String.class);
            }
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                sc = snapshot.getValue(String.class);
            }
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        cd = new Credentials(ac, sc);

        init();
    }
    public void onPermission()
    {
        // On Android 10 (Q) and later, ACCESS_MEDIA_LOCATION is requested as well. On both paths
        // the request is made only when write-storage access is not yet granted. The request is
        // asynchronous, so init continues before the user answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{    READ_EXTERNAL_STORAGE,
                                WRITE_EXTERNAL_STORAGE,
                                CAMERA,
                                ACCESS_MEDIA_LOCATION},
                        0);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                CAMERA,
                                READ_EXTERNAL_STORAGE,
                                WRITE_EXTERNAL_STORAGE
                        },
                        0);
            }
        }
    }
    /**
     * Wires up every control on the screen. It runs once from onCreate after the binding is set,
     * and keeps Done and Print hidden until a product is found.
     */
    void init() {
        PackageManager pm = this.getPackageManager();
        SQL = new SQLHelper();
        getSupportActionBar().hide();
        preference = SharedPreference.getInstance(this);
        connectionString = ConnectionString.getInstance(this);
        binding.btnDone.setVisibility(View.GONE);
        binding.btnPrintNow.setVisibility(View.GONE);
        onPermission();
        added = false;
        binding.imgBack.setOnClickListener(v -> {

            this.finish();
        });
        serialNumber = SQL.getSerialNumber(this);

        // The switch starts from the saved choice. Only a click calls setNetOrGross, so this
        // setChecked does not touch any product.
        binding.simpleSwitch.setChecked(preference.getBoolean("preference"));
        binding.simpleSwitch.setOnClickListener(view -> {
            setNetOrGross(binding.simpleSwitch.isChecked());
        });
        binding.txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Lookups start at three characters. The stock code is tried first and the barcode
                // or QR code second. The typed text itself, not the returned value, is passed to
                // LabelProductInformation together with the matching mode. A miss on both leaves
                // any earlier product and the buttons as they were.
                if(editable.toString().length()>2)
                {
                    String returnValue = SQL.getStockCodeByStockCode(LabelsPrinting.this, editable.toString());
                    if (!returnValue.isEmpty() && !returnValue.equals(null)) {
                        //StockCode is accurate
                        product = new LabelProductInformation(LabelsPrinting.this, editable.toString(), "StockCode");
                        doesInstanceOfProductExist = true;
                        binding.txtProductName.setText(product.description);
                        binding.btnDone.setVisibility(View.VISIBLE);
                        binding.btnPrintNow.setVisibility(View.VISIBLE);
                    }
                    else {
                        // StockCode is inaccurate
                        returnValue = SQL.getStockCodeByQRCode(LabelsPrinting.this, editable.toString());
                        if (!returnValue.isEmpty() && !returnValue.equals(null))
                        {
                            product = new LabelProductInformation(LabelsPrinting.this, editable.toString(), "Barcode");
                            doesInstanceOfProductExist = true;
                            binding.txtProductName.setText(product.description);
                            binding.btnDone.setVisibility(View.VISIBLE);
                            binding.btnPrintNow.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else
                {
                    // Cutting the text below two characters drops the loaded product and hides the
                    // buttons. A text of exactly two characters matches neither branch, so nothing
                    // changes.
                    if(editable.toString().length()<2 && doesInstanceOfProductExist)
                    {
                        product = null;
                        doesInstanceOfProductExist = false;
                        binding.txtProductName.setText("");
                        binding.btnDone.setVisibility(View.GONE);
                        binding.btnPrintNow.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The scan result comes back through onActivityResult. Without any camera, the scanner is
        // not started.
        binding.btnScanQr.setOnClickListener(v -> {
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                IntentIntegrator intents = new IntentIntegrator(this);
                intents.setOrientationLocked(false);
                intents.initiateScan();
            } else {
                Toast.makeText(this, "Sorry, we couldn't find a camera", Toast.LENGTH_LONG).show();
            }
        });
        binding.btnDone.setOnClickListener(v -> {
            // LabelsViewItem reads LabelsPrinting.product in its init, so it is opened only while
            // the flag says a product is loaded.
            if (!doesInstanceOfProductExist) {
                Toast.makeText(this, "Sorry, but we couldn't find any item with that Barcode / Stock code!", Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(this, LabelsViewItem.class);
                this.startActivity(intent);
            }
        });
        binding.btnPrintNow.setOnClickListener(v -> {
            String productPrice;
            // NETorGROSS false picks the net price and true the gross one. Double.toString turns
            // 12.5 into "12.5" and 3.0 into "3.0", and that text is what reaches the label.
            if(!product.NETorGROSS)
            {
                productPrice = Double.toString(product.NETPrice);
            }
            else
                productPrice = Double.toString(product.GROSSPrice);

                // With no template chosen yet, the price goes to PrintFormatLabel as the "price1"
                // extra. startActivity returns before the new screen is created, so
                // printOrSettingsMode is already true when that screen starts.
                if(About.templateChoice==null)
                {
                    Intent intent = new Intent(this, PrintFormatLabel.class);
                    intent.putExtra("price1", productPrice);
                    this.startActivity(intent);
                    About.printOrSettingsMode = true;
                }

                else {
                    Toast.makeText(this, "Processing print request", Toast.LENGTH_SHORT).show();
                    // The worker thread gets its own Looper so that PrinterHelper can create
                    // handlers on it. The looper is quit once the label is sent, so Looper.loop()
                    // only delivers what is already posted and the thread then ends.
                    new Thread(() -> {
                        Looper.prepare(); //necessary to create handler
                        PrinterHelper.labelToPrinter(About.printerMacAddress , productPrice, About.templateChoice , this);
                        Looper.myLooper().quitSafely();
                        Looper.loop();
                    }).start();
                    // The flag is cleared before the search box is emptied, so the watcher's reset
                    // branch is skipped. These lines hide the result by hand, and product stays
                    // assigned until the next lookup.
                    doesInstanceOfProductExist = false;
                    binding.txtSearch.setText("");
                    binding.txtProductName.setText("");
                    binding.btnDone.setVisibility(View.GONE);
                    binding.btnPrintNow.setVisibility(View.GONE);
                }
            }
        );
    }
    /**
     * True means gross (VAT included), false means net. The choice is saved and, if a product is
     * loaded, applied to it at once.
     */
    private void setNetOrGross(boolean gross) {
        if (!gross)
        {
            // The change reaches product only while one is loaded. Either way the choice is saved
            // for later sessions.
            if(doesInstanceOfProductExist)
            {
                product.NETorGROSS = false;
            }
            preference.putBoolean("preference", false);
            binding.simpleSwitch.setChecked(false);
        }
        else
        {
            if(doesInstanceOfProductExist)
            {
                product.NETorGROSS = true;
            }
            preference.putBoolean("preference", true);
            binding.simpleSwitch.setChecked(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A cancelled scan or any other non-OK result is ignored and leaves the screen as it was.
        if (resultCode != Activity.RESULT_OK) return;
        if (result != null) {

            String searchByResult = result.getContents();
            // One trailing and one leading asterisk are removed before the lookup, so "*AB12*"
            // becomes "AB12". A lone asterisk on just one side is still removed.
            if (searchByResult.endsWith("*")) {
                searchByResult = searchByResult.substring(0, searchByResult.length() - 1);
            }
            if (searchByResult.startsWith("*")) {
                searchByResult = searchByResult.substring(1);
            }
            // Scanned codes are tried as a barcode or QR code first and as a stock code second,
            // the reverse of the typed path. In both cases the returned stock code, not the
            // scanned text, builds the product.
            String returnValue = SQL.getStockCodeByQRCode(this, searchByResult);
            if (!returnValue.isEmpty() && !returnValue.equals(null))
            {
                product = new LabelProductInformation(this, returnValue, "StockCode");
                doesInstanceOfProductExist = true;
                binding.txtProductName.setText(product.description);
                // Putting the raw scan into the search box fires the TextWatcher. The watcher
                // repeats its own lookup on that text, asterisks included, and may build product
                // again.
                binding.txtSearch.setText(result.getContents());
                binding.btnDone.setVisibility(View.VISIBLE);
                binding.btnPrintNow.setVisibility(View.VISIBLE);
            }
            else
                { returnValue = SQL.getStockCodeByStockCode(this, searchByResult);
                if (returnValue.isEmpty() || returnValue.equals(null))
                {
                    Toast.makeText(this, "No record of that item found!", Toast.LENGTH_SHORT).show();
                }
                else
                    {
                    product = new LabelProductInformation(this, returnValue, "StockCode");
                    doesInstanceOfProductExist = true;
                    binding.txtProductName.setText(product.description);
                    binding.txtSearch.setText(result.getContents());
                    binding.btnDone.setVisibility(View.VISIBLE);
                    binding.btnPrintNow.setVisibility(View.VISIBLE);
                }
            }
        }
        else
        {
            // parseActivityResult returns null when the request code is not the scanner's. In that
            // case the loaded product is cleared and the buttons are hidden.
            product = null;
            doesInstanceOfProductExist = false;
            binding.txtProductName.setText("");
            Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
            binding.btnDone.setVisibility(View.GONE);
            binding.btnPrintNow.setVisibility(View.GONE);
        }
    }
}
