/*
 * Lets the user pick one product for the current depot's year-end stock take, then opens the
 * counting screen that suits it. A typed search of two or more characters, or a barcode scan, goes
 * to scanProduct, which resolves a barcode or stock code and passes the product on through
 * validateStock and validateStockChecks. From there a batch-tracked item has its batches listed by
 * batchTrackedItems and getBatchProductQty, a discontinued one is rejected, and any other goes to
 * checkNotTimberItem. The picked product and its batch list are kept in public static fields, and
 * the depot and year come from Helper.selectedDepot. Next runs selectTakeNoForCount to open the
 * quantity or batch screen, and Complete deletes the take header and returns to MainActivity.
 */
package com.obdetro.agilitysqlserverapp.InventoryApp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obdetro.agilitysqlserverapp.MainActivity;
import com.obdetro.agilitysqlserverapp.Modal.MDProduct;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;
import com.obdetro.agilitysqlserverapp.databinding.ActivityYearEndStockTakeProductSelectionBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class YearEndStockTakeProductSelection extends AppCompatActivity {
    /**
     * The current selection, replaced by a new MDProduct on each lookup. It is set to null when
     * stkhead has no row, when the item is discontinued, or after the quantity screen returns OK.
     * A timber item keeps it set, but its details text stays empty, so Next still refuses it.
     */
    public static MDProduct product;
    /**
     * Batches of a batch-tracked product that are not expired. Each call to batchTrackedItems
     * replaces the list, and its index positions are what getBatchProductQty writes into.
     */
    public static List<MDProduct> productList;

    ActivityYearEndStockTakeProductSelectionBinding binding;
    ConnectionString connectionString;
    /**
     * Reassigned from ConnectionString.connectServer before every query. Most catch blocks null
     * it, together with the shared ConnectionString.connection, after a failure.
     */
    Connection connection = null;
    SharedPreference preference;
    /**
     * Kept so that init can remove the previous watcher before adding a new one. Without this,
     * each resume would stack another watcher, and every edit would run the lookup once per
     * resume.
     */
    TextWatcher searchWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityYearEndStockTakeProductSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the header texts, listeners and keyboard focus are set again
        // after returning from the count screens; the search watcher is swapped, not added again.
        init();
    }

    /**
     * Needs Helper.selectedDepot to be set before this screen resumes, because the header texts
     * read its depot and des fields directly.
     */
    void init() {
        getSupportActionBar().hide();
        connectionString = ConnectionString.getInstance(this);
        preference = SharedPreference.getInstance(this);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.txtDepot.setText(Helper.selectedDepot.depot);
        binding.txtFinYear.setText(Helper.getInstance().getCurrentYear());
        binding.txtDescription.setText(Helper.selectedDepot.des);

        binding.txtSearch.removeTextChangedListener(searchWatcher);
        binding.txtSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The lookup runs after every edit once the text has two or more characters.
                // Typing "AB12" one character at a time runs three lookups, for "AB", "AB1" and
                // "AB12". Clearing the field with setText("") also fires this method, but with
                // length 0 it does nothing.
                if (editable.toString().length() >= 2) {
                    scanProduct(editable.toString());
                }
            }
        });

        binding.btnScanQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ZXing scanner reports back through onActivityResult with its own request
                // code, which is not 0, so its result falls into the scan branch there.
                IntentIntegrator iten = new IntentIntegrator(YearEndStockTakeProductSelection.this);
                iten.setOrientationLocked(false);
                iten.initiateScan();
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next is gated on the details text rather than on product. That text is filled
                // only when a lookup passes every check, and scanProduct clears it first.
                if (binding.txtProductDetails.getText().toString().isEmpty()) {
                    Toast.makeText(YearEndStockTakeProductSelection.this, "Please scan or search Product", Toast.LENGTH_SHORT).show();
                } else {
                    selectTakeNoForCount();
                }
            }
        });

        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeClick();
            }
        });


        // Focuses the search field and asks for the soft keyboard so that typing can start at
        // once. Any failure here is only logged.
        try {
            binding.txtSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.txtSearch, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the quantity screen started from selectTakeNoForCount. When it returns
        // OK, the selection is cleared for the next product; left with Back, nothing happens. Every
        // other result is treated as a barcode scan.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            product = null;
            binding.txtSearch.setText("");
            binding.txtProductDetails.setText("");
        } else if (requestCode != 0) {
            // parseActivityResult returns null when the request code is not the scanner's, which
            // leads to the "No record found" toast.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() != null) {
                    String id = result.getContents();
                    Log.e("======>", "id " + id.trim());
                    // The scanned text is passed on as scanned; trim is applied only to the logged
                    // copy.
                    scanProduct(id);
                } else
                    Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the company schema name is concatenated into the SQL; the code itself is bound twice,
     * so it can match either the barcode column or the stkcode column. Clearing the details text
     * first means a failed or rejected lookup leaves Next blocked.
     */
    void scanProduct(String qrCode) {
        try {
            binding.txtProductDetails.setText("");
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".as_barcodes where barcode = '" + qrCode + "' OR stkcode = '" + qrCode + "'");
            connection = ConnectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".as_barcodes where barcode = ? OR stkcode = ?");
            statement.setString(1, qrCode);
            statement.setString(2, qrCode);
            ResultSet resultSet = statement.executeQuery();

            product = new MDProduct();
            // When no barcode row matches, the input itself is used as the stock code. A stock
            // code typed directly therefore still reaches the stkhead check.
            if (!resultSet.isBeforeFirst()) {
                Log.e("======>", "no record found");
                product.stkCode = qrCode;
                validateStock();
            } else {
                // If several barcode rows match, each one overwrites the fields, so the last row
                // read wins.
                while (resultSet.next()) {
                    product.stkCode = resultSet.getString("stkcode");
                    product.matrixy = resultSet.getString("matrixy");
                    product.drilldown = resultSet.getInt("drilldown");
                    Log.e("======>", "" + resultSet.getInt("drilldown"));
                    Log.e("======>", "" + resultSet.getString("stkcode"));
                    Log.e("======>", "" + resultSet.getString("matrixy"));
                }
                validateStock();
            }
            resultSet.close();
            statement.close();
        } catch (Exception e) {
            connection = null;
            ConnectionString.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Fills the type, batch-tracking, discontinued and description fields from stkhead, then hands
     * over to validateStockChecks. It runs with whatever product scanProduct built.
     */
    void validateStock() {
        try {
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".stkhead where stkcode = '" + product.stkCode + "'");
            connection = ConnectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".stkhead where stkcode = ?");
            statement.setString(1, product.stkCode);
            ResultSet resultSet = statement.executeQuery();
            // An unknown stock code sets product to null without any message, and the details text
            // stays empty.
            if (!resultSet.isBeforeFirst()) {
                product = null;
            } else {
                while (resultSet.next()) {
                    product.scasetype = resultSet.getString("scasetype");
                    product.btchtrk = resultSet.getString("btchtrk");
                    product.discon = resultSet.getString("discon");
                    product.des1 = resultSet.getString("des1");
                    Log.e("======>", "" + resultSet.getString("scasetype"));
                    Log.e("======>", "" + resultSet.getString("btchtrk"));
                    Log.e("======>", "" + resultSet.getString("discon"));
                    Log.e("======>", "" + resultSet.getString("des1"));
                }
                validateStockChecks();
            }
            resultSet.close();
            statement.close();
        } catch (Exception e) {
            connection = null;
            ConnectionString.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    void validateStockChecks() {
        // Batch tracking is tested before the discontinued flag, so a batch-tracked item marked
        // discontinued still gets its batch listing. Both tests ignore case and treat null as not
        // "Y".
        if (product.btchtrk != null && product.btchtrk.equalsIgnoreCase("Y")) {
            batchTrackedItems();
        } else if (product.discon != null && product.discon.equalsIgnoreCase("Y")) {
            product = null;
            Toast.makeText(this, "This stock code is closed. Please seek assistance", Toast.LENGTH_SHORT).show();
        } else {
            checkNotTimberItem();
        }
    }

    /**
     * Unlike the other query methods, a failure here only shows a toast and does not reset the
     * connections.
     */
    void checkNotTimberItem() {

        try {
            Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".as_stocktype where stkcode = '" + product.stkCode + "'");
            connection = ConnectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".as_stocktype where stkcode = ?");
            statement.setString(1, product.stkCode);
            ResultSet resultSet = statement.executeQuery();
            // With no as_stocktype row the details text stays empty, so the product cannot go on
            // to counting.
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
            } else {
                while (resultSet.next()) {
                    product.stocktype = resultSet.getString("stocktype");
                    Log.e("======>", "1" + resultSet.getString("stocktype"));
                }
                // Stock type "V" is rejected by leaving the details empty. Any other value,
                // including null, shows the description and unlocks Next.
                if (product.stocktype != null && product.stocktype.equalsIgnoreCase("V")) {
                    Toast.makeText(this, "This is a timber stock code. Please use the main stock take program in Agility Pro to count this type of stock item", Toast.LENGTH_SHORT).show();
                } else {
                    binding.txtProductDetails.setText(product.des1);
                    Log.e("======>", "1" + product.des1);
                }

            }
            resultSet.close();
            statement.close();
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Opens the count screen for the current product. The query only has to return a row; the take
     * number itself comes from preferences.
     */
    void selectTakeNoForCount() {
        try {
            Log.e("======>", "Select max(take_no),max(yedate) from " + Helper.SELECTED_COMPANY + ".as_yetake_hdr where depot = '" + Helper.selectedDepot.depot + "' AND stocktype = 'S' AND finyear = " + Helper.selectedDepot.finYear + " AND take_no < 999");
            connection = ConnectionString.connectServer();
            // Because max has no GROUP BY, the query returns one row even when no header matches,
            // with both values NULL. In that case the "No record found" branch is not taken. The
            // finyear value is concatenated into the SQL, while depot is bound.
            PreparedStatement statement = connection.prepareStatement("Select max(take_no) as take_no, max(yedate) as yedate from " + Helper.SELECTED_COMPANY + ".as_yetake_hdr where depot = ? AND stocktype = 'S' AND finyear = " + Helper.selectedDepot.finYear + " AND take_no < 999");
            statement.setString(1, Helper.selectedDepot.depot);
            ResultSet resultSet = statement.executeQuery();
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
            } else {
                int take_no = 0;
                while (resultSet.next()) {
                    // The take number comes from preferences, not from the query result
                    take_no = Integer.parseInt(preference.getString("take_no"));
                    resultSet.getString("yedate");
                    Log.e("==New Take_no==>", "" + take_no);
                    Log.e("======>", "" + resultSet.getString("yedate"));
                }
                Helper.selectedDepot.take_no = take_no;

                binding.txtProductDetails.setText("");
                // A "N" item opens InventoryQuantity with request code 0, so returning OK clears
                // the selection in onActivityResult. A "Y" item opens InventoryBatch without a
                // result, so the search is cleared here instead. A null btchtrk throws and is
                // reported by the catch, and any other value opens nothing.
                if (product != null && product.btchtrk.equalsIgnoreCase("N")) {
                    Intent intent = new Intent(this, InventoryQuantity.class);
                    startActivityForResult(intent, 0);

                } else if (product != null && product.btchtrk.equalsIgnoreCase("Y")) {
                    binding.txtSearch.setText("");
                    Intent intent = new Intent(this, InventoryBatch.class);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            connection = null;
            ConnectionString.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    void batchTrackedItems() {
        try {
            Log.e("======>", "Select batchno,expire,sum(qtyrem) as qtyrem from " + Helper.SELECTED_COMPANY + ".stkdet where depot = '" + Helper.selectedDepot.depot + "' AND stocktype = 'S' AND stkcode = '" + product.stkCode + "' group by batchno,expire having sum(qtyrem) > 0 order by batchno,expire");
            // Per batch, adds the quantity still in stock to what earlier takes of this financial
            // year have already counted in this depot. UNION ALL keeps both sources' rows, even equal
            // ones, and the outer query sums them per batchno/expire. Parameters bind in text order:
            // 1 is depot, 2 and 3 are the stock code, 4 is depot again.
            String query = "select batch.batchno, batch.expire, sum(batch.qty) as qtyrem from (Select batchno,expire,sum(qtyrem) as qty from " + Helper.SELECTED_COMPANY + ".stkdet where depot = ? and stocktype = 'S' and stkcode = ? group by batchno,expire having sum(qtyrem) > 0 union all Select batchno, expire, sum(tk_count) from " + Helper.SELECTED_COMPANY + ".as_YETAKEBTCH where finyear =" + Helper.selectedDepot.finYear + " and stocktype = 'S' and take_no <> 999and stkcode = ? and depot = ? group by batchno,expire) as batch group by batch.batchno, batch.expire";
            Log.e("===batch query==>", query);

            // The list is replaced before connecting, so if anything fails it is left empty rather
            // than holding the previous product's batches.
            productList = new ArrayList<>();
            connection = ConnectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, Helper.selectedDepot.depot);
            statement.setString(2, product.stkCode);
            statement.setString(3, product.stkCode);
            statement.setString(4, Helper.selectedDepot.depot);
            ResultSet resultSet = statement.executeQuery();
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
            } else {
                while (resultSet.next()) {
                    // This local variable hides the static product, which is why the description
                    // below is read through the class name.
                    MDProduct product = new MDProduct();
                    product.qtyrem = resultSet.getFloat("qtyrem");
                    product.batchno = resultSet.getString("batchno");
                    product.expire = resultSet.getString("expire");

                    // Only the text before the first space is passed to checkBatchExpiry, so a
                    // date followed by a time is checked by its date part alone. Batches whose
                    // expire is null or empty are always kept, and dated ones are kept only when
                    // the check returns true.
                    if (product.expire != null && !product.expire.isEmpty()) {
                        String[] str = product.expire.split(" ");
                        if (str.length > 0) {
                            boolean notExpired = Helper.getInstance().checkBatchExpiry(str[0]);
                            if (notExpired) {
                                productList.add(product);
                            }
                        }
                    } else {
                        productList.add(product);
                    }
                    Log.e("======>", "" + resultSet.getFloat("qtyrem"));
                    Log.e("======>", "" + resultSet.getString("batchno"));
                    Log.e("======>", "" + resultSet.getString("expire"));
                }
                // The description is shown, unlocking Next, even if every batch was filtered out
                // as expired.
                binding.txtProductDetails.setText(YearEndStockTakeProductSelection.product.des1);

                // Runs one further query per kept batch, and the index ties each result back to
                // its list entry.
                for (int i = 0; i < productList.size(); i++) {
                    getBatchProductQty(productList.get(i).batchno, i);
                }
            }
            resultSet.close();
            statement.close();
        } catch (Exception e) {
            connection = null;
            ConnectionString.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Adds up tk_count for one batch over all takes except 999 in the current year, then stores it
     * as alreadyCount at position pos. The sum always returns one row. When nothing matches it is
     * NULL, and getInt turns that into 0.
     */
    void getBatchProductQty(String batchno, int pos) {
        try {
            Log.e("======>", "Select sum(tk_count) as tk_count from " + Helper.SELECTED_COMPANY + ".as_YETAKEBTCH where depot = '" + Helper.selectedDepot.depot + "' AND stocktype = 'S' AND stkcode = '" + product.stkCode + "' AND take_no <> 999 AND finyear = " + Helper.selectedDepot.finYear + " AND batchno = '" + batchno + "'");
            connection = ConnectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("Select sum(tk_count) as tk_count from " + Helper.SELECTED_COMPANY + ".as_YETAKEBTCH where depot = ? AND stocktype = 'S' AND stkcode = ? AND take_no <> 999 AND finyear = " + Helper.selectedDepot.finYear + " AND batchno = ?");
            statement.setString(1, Helper.selectedDepot.depot);
            statement.setString(2, product.stkCode);
            statement.setString(3, batchno);
            ResultSet resultSet = statement.executeQuery();
            if (!resultSet.isBeforeFirst()) {
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
            } else {
                while (resultSet.next()) {
                    productList.get(pos).alreadyCount = resultSet.getInt("tk_count");
                    Log.e("====tk_count==>", "" + resultSet.getInt("tk_count"));
                }
            }
            resultSet.close();
            statement.close();
        } catch (Exception e) {
            connection = null;
            ConnectionString.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation first; only "Yes" runs stockTakeComplete, and "No" just closes the
     * dialog.
     */
    void completeClick() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Confirm stock take for " + Helper.selectedDepot.des + " is now complete?");
        alertDialogBuilder.setTitle("Alert!");
        alertDialogBuilder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            stockTakeComplete();
                        }
                    });
        alertDialogBuilder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        alertDialogBuilder.show();
    }

    /**
     * Deletes the as_rfstktake_hdr row for the depot's scan_no and logs how many rows were
     * affected. If the delete fails, the user stays on this screen with a toast, and the stored
     * take number is kept.
     */
    void stockTakeComplete() {
        try {
            Log.e("======>", "delete from " + Helper.SELECTED_COMPANY + ".as_rfstktake_hdr where scan_no = '" + Helper.selectedDepot.scan_no + "'");
            connection = ConnectionString.connectServer();
            PreparedStatement statement = connection.prepareStatement("delete from " + Helper.SELECTED_COMPANY + ".as_rfstktake_hdr where scan_no = ?");
            statement.setString(1, String.valueOf(Helper.selectedDepot.scan_no));
            int resultSet = statement.executeUpdate();
            Log.e("======>", "stockTakeComplete updated successfully " + resultSet);
            // Empties the stored take number so that the next take does not reuse it.
            if (preference.getString("take_no") != "") {
                preference.putString("take_no", "");
            }
            // finishAffinity closes this activity and the ones below it in the task, so Back
            // cannot return to the finished take.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finishAffinity();

        } catch (Exception e) {
            connection = null;
            ConnectionString.connection = null;
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
