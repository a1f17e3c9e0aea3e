package com.obdetro.agilitysqlserverapp.StockInformationApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obdetro.agilitysqlserverapp.Modal.MDProduct;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.Utilis.SQLHelper;
import com.obdetro.agilitysqlserverapp.databinding.ActivityStockInfoPostLoginBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;

/**
 * Stock information: finds one product by stock code or barcode, typed or scanned, and shows its
 * stock, prices, purchase orders and preferred supplier. btnBack returns to the search for the
 * next product.
 */
public class StockInfoPostLogin extends AppCompatActivity {

    ActivityStockInfoPostLoginBinding binding;
    ConnectionString connectionString;
    Connection connection = null;
    MDProduct product;
    /**
     * These are set by loadProduct, already formatted, and shown by showProduct.
     */
    String salePrice, buyPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockInfoPostLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    void init() {
        getSupportActionBar().hide();
        // This sets the preference that connectServer reads, so it must run before any
        // findProduct.
        connectionString = ConnectionString.getInstance(this);
        showSearch();

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearch();
            }
        });

        binding.btnScanQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentIntegrator iten = new IntentIntegrator(StockInfoPostLogin.this);
                iten.setOrientationLocked(false);
                // The scan result arrives in onActivityResult.
                iten.initiateScan();
            }
        });

        binding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed, so text of only spaces counts as empty.
                String code = binding.txtSearch.getText().toString().trim();
                if (code.isEmpty()) {
                    binding.txtSearch.setError("Required*");
                    Toast.makeText(StockInfoPostLogin.this, "Please enter a stock code or barcode", Toast.LENGTH_SHORT).show();
                } else {
                    findProduct(code);
                }
            }
        });
    }

    /**
     * Clears the last product and shows the search again, with layoutProduct gone.
     */
    void showSearch() {
        // product stays null until a lookup succeeds.
        product = null;
        binding.txtSearch.setText("");
        binding.layoutProduct.setVisibility(View.GONE);
        binding.layoutSearch.setVisibility(View.VISIBLE);
        binding.btnDone.setVisibility(View.VISIBLE);
        binding.txtSearch.requestFocus();
    }

    /**
     * The code is tried as a stock code in stkhead first, then as a barcode in as_barcodes (the
     * order LabelsPrinting uses for typed text).
     */
    void findProduct(String code) {
        try {
            // connectServer returns null when it cannot connect. The prepareStatement call below
            // then throws, and the catch reports it.
            connection = ConnectionString.connectServer();
            String stkCode = "";
            String barcode = "";
            // Only the code is bound as a parameter. SELECTED_COMPANY is joined into the SQL as
            // the schema prefix.
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".stkhead where stkcode = ?");
            statement.setString(1, code);
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next()) {
                // The stored stkcode, not the typed text, is used as the key for every later
                // query.
                stkCode = resultSet.getString("stkcode");
                // One of the product's barcodes; with several, the last row read is shown.
                statement = connection.prepareStatement("Select barcode from " + Helper.SELECTED_COMPANY + ".as_barcodes where stkcode = ?");
                statement.setString(1, stkCode);
                resultSet = statement.executeQuery();
                while (resultSet.next()) {
                    barcode = resultSet.getString("barcode");
                }
            } else {
                statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".as_barcodes where barcode = ?");
                statement.setString(1, code);
                resultSet = statement.executeQuery();
                // With several matching rows, the last one read wins.
                while (resultSet.next()) {
                    stkCode = resultSet.getString("stkcode");
                    barcode = resultSet.getString("barcode");
                }
            }

            // An empty stkCode means that neither lookup matched.
            if (stkCode.isEmpty()) {
                Toast.makeText(StockInfoPostLogin.this, "No record of that item found!", Toast.LENGTH_SHORT).show();
                return;
            }
            // loadProduct assigns product only after all its queries succeed, so a failure never
            // shows a half-filled product.
            loadProduct(stkCode, barcode);
            showProduct();

        } catch (Exception e) {
            // Clearing the shared connection makes the next connectServer call reconnect instead
            // of reusing a broken one.
            ConnectionString.connection = null;
            connection = null;
            // Concatenation turns a null message into the text "null".
            Toast.makeText(StockInfoPostLogin.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Reads every figure the screen shows for one stock code into product, salePrice and buyPrice.
     */
    void loadProduct(String stkCode, String barcode) throws Exception {
        // For example, 3.5 shows as "3.50".
        DecimalFormat df = new DecimalFormat("0.00");
        MDProduct found = new MDProduct();
        found.stkCode = stkCode;
        found.barcode = barcode;

        PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".stkhead where stkcode = ?");
        statement.setString(1, stkCode);
        ResultSet resultSet = statement.executeQuery();
        // The stkcode was just found, so normally one row. If several come back, the last one is
        // kept.
        while (resultSet.next()) {
            found.des1 = resultSet.getString("des1");
            found.scasetype = resultSet.getString("scasetype");
        }

        // Total stock is the stock remaining in every depot. The schema holds no reserved or
        // allocated quantity, so all of it counts as available.
        statement = connection.prepareStatement("Select sum(qtyrem) as qtyrem from " + Helper.SELECTED_COMPANY + ".stkdet where stocktype = 'S' AND stkcode = ?");
        statement.setString(1, stkCode);
        resultSet = statement.executeQuery();
        while (resultSet.next()) {
            // A sum over no rows is NULL, and getDouble reads NULL as 0, so a product with no
            // stock shows 0.
            found.totStock = resultSet.getDouble("qtyrem");
        }
        found.qtyAvailable = found.totStock;

        // Sale price: band 1 gross price of the sale case.
        salePrice = df.format(new SQLHelper().getGrossPrice(this, stkCode, found.scasetype));

        // Buy price and the case it is for, from as_currentbuyprice as SQLHelper.getProductBuyPrice
        // reads it (the last row read wins).
        buyPrice = "";
        statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".as_currentbuyprice where stkcode = ?");
        statement.setString(1, stkCode);
        resultSet = statement.executeQuery();
        while (resultSet.next()) {
            buyPrice = df.format(resultSet.getDouble("buyprice"));
            found.bcase_type = resultSet.getString("casetype");
        }

        // Open purchase orders (pohead.status 'O'): on order is everything ordered on their lines,
        // expected is what is still to come (ordered less received), each in the line's case type.
        statement = connection.prepareStatement("Select sum(d.qty) as qtyonorder, sum(d.qty - isnull(d.shipqty, 0)) as qtyexpected from "
                + Helper.SELECTED_COMPANY + ".podet d join " + Helper.SELECTED_COMPANY + ".pohead h on h.ponum = d.ponum where h.status = 'O' AND d.stkcode = ?");
        statement.setString(1, stkCode);
        resultSet = statement.executeQuery();
        while (resultSet.next()) {
            // Without open order lines both sums are NULL and read as 0.
            found.qtyOnOrder = resultSet.getDouble("qtyonorder");
            found.qtyExpected = resultSet.getDouble("qtyexpected");
        }

        // Next expected: the earliest due date of an open line that still has quantity to come.
        statement = connection.prepareStatement("Select min(d.duedate) as duedate from " + Helper.SELECTED_COMPANY + ".podet d join "
                + Helper.SELECTED_COMPANY + ".pohead h on h.ponum = d.ponum where h.status = 'O' AND d.stkcode = ? AND d.qty > isnull(d.shipqty, 0)");
        statement.setString(1, stkCode);
        resultSet = statement.executeQuery();
        found.nextExpected = "";
        while (resultSet.next()) {
            // min over no rows is NULL, which leaves nextExpected empty.
            String duedate = resultSet.getString("duedate");
            // Only the date part of "yyyy-MM-dd HH:mm:ss.S" is shown.
            found.nextExpected = duedate == null ? "" : duedate.split(" ")[0];
        }

        // stkhead has no supplier column, so the preferred supplier is the one on the product's
        // latest purchase order, open or closed.
        statement = connection.prepareStatement("Select top 1 h.acno, h.acname from " + Helper.SELECTED_COMPANY + ".pohead h join "
                + Helper.SELECTED_COMPANY + ".podet d on d.ponum = h.ponum where d.stkcode = ? order by h.ordate desc, h.ponum desc");
        statement.setString(1, stkCode);
        resultSet = statement.executeQuery();
        found.prefSupplierAcno = "";
        found.prefSupplierName = "";
        // top 1 returns at most one row. With no purchase orders, both fields stay empty.
        while (resultSet.next()) {
            found.prefSupplierAcno = resultSet.getString("acno");
            found.prefSupplierName = resultSet.getString("acname");
        }

        // This is assigned last, so the fields filled above appear together or not at all.
        product = found;
    }

    void showProduct() {
        // 12.0 shows as "12", 2.5 as "2.5" and 1.234 as "1.23".
        DecimalFormat qty = new DecimalFormat("0.##");
        binding.txtProductName.setText(product.des1);
        binding.txtSTKCode.setText(product.stkCode);
        binding.txtProduct.setText(product.barcode);
        binding.txtSaleCase.setText(product.scasetype);
        binding.txtSalePrice.setText(salePrice);
        binding.txtBuyCase.setText(product.bcase_type);
        binding.txtBuyPrice.setText(buyPrice);
        binding.txtTotalStock.setText(qty.format(product.totStock));
        binding.txtQtyAvailable.setText(qty.format(product.qtyAvailable));
        binding.txtQtyOnOrder.setText(qty.format(product.qtyOnOrder));
        binding.txtQtyExpected.setText(qty.format(product.qtyExpected));
        binding.txtNextExpected.setText(product.nextExpected);
        binding.txtSuppAcno.setText(product.prefSupplierAcno);
        binding.txtSuppAcname.setText(product.prefSupplierName);

        binding.layoutSearch.setVisibility(View.GONE);
        binding.btnDone.setVisibility(View.GONE);
        binding.layoutProduct.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan leaves the search as it was.
        if (resultCode != Activity.RESULT_OK) return;
        // Returns null for a result that is not from the scanner.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            String code = result.getContents();
            // Scanned codes may be wrapped in asterisks, as in LabelsPrinting: "*12345*" is "12345".
            if (code.endsWith("*")) {
                code = code.substring(0, code.length() - 1);
            }
            if (code.startsWith("*")) {
                code = code.substring(1);
            }
            binding.txtSearch.setText(code);
            findProduct(code);
        } else {
            Toast.makeText(StockInfoPostLogin.this, "Unable to find this product", Toast.LENGTH_SHORT).show();
        }
    }
}
