/*
 * Shows a dialog for changing the selling price of the product held in LabelsPrinting.product and
 * previews the margin a price would give. Cost is the per-case quantity times the current buy
 * price, and the old margin compares the net price with that cost. As a new price is typed, the
 * margin is recomputed from it. OK asks for confirmation, then replaces the stored price through
 * SQLHelper and reloads the gross and net prices into the shared product object.
 */
package com.obdetro.agilitysqlserverapp.LabelsApp;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.Utilis.SQLHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;

public class LabelChangePrice {

    LabelProductInformation productInfo = LabelsPrinting.product;
    SQLHelper SQL = new SQLHelper();

    public void showChangePriceDialog(Context activity, String StockCode) {

        Dialog dialog = new Dialog(activity, R.style.AlertDialogTheme);
        dialog.setContentView(R.layout.dialog_label_change_price);

        EditText txtOldPrice = dialog.findViewById(R.id.txtOldPriece);
        EditText txtOldPriceMargin = dialog.findViewById(R.id.txtOldPrieceMargin);
        EditText txtNewPrice = dialog.findViewById(R.id.txtNewPrice);
        EditText txtNewPriceMargin = dialog.findViewById(R.id.txtNewPriceMargin);
        TextView textToChange = dialog.findViewById(R.id.textToChange);

        if (!productInfo.NETorGROSS) {
            textToChange.setText("New Price (Ex. VAT)");
        } else {
            textToChange.setText("New Price (Inc. VAT)");
        }


        // Cost of one case; for example 6 units at a buy price of 5.00 cost 30.00.
        double costPrice = productInfo.perCaseQuantity * productInfo.currentBuyPrice;

        // A point as decimal separator whatever the device's locale, so Double.parseDouble reads
        // the formatted figures back.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        txtOldPrice.setText("" + df.format(costPrice));

        String netPriceText = df.format(productInfo.NETPrice);

        // Margin as a share of the net price, using the two-decimal figures: a net price of 40.00
        // against a cost of 30.00 gives (40 − 30) / 40 × 100 = 25.00.
        double oldMargin = ((Double.parseDouble(netPriceText) -
                Double.parseDouble(txtOldPrice.getText().toString()))
                / Double.parseDouble(netPriceText)) * 100;

        txtOldPriceMargin.setText("" + df.format(oldMargin));

        txtNewPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the entry at 18 characters; the filter is set again on each change.
                txtNewPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                String text = s.toString();
                // More than two digits after the point drops the last character, so "12.345"
                // becomes "12.34", and setText runs this watcher again with the shorter text.
                if (text.contains(".") && text.substring(text.indexOf(".") + 1).length() > 2) {
                    txtNewPrice.setText(text.substring(0, text.length() - 1));
                    txtNewPrice.setSelection(txtNewPrice.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The margin is worked out only from two characters on; a single character or an
                // empty box clears it.
                if (s.toString().length() > 1) {

                    double newPrice;

                    // A leading point gets a zero in front, so ".5" is read as 0.5.
                    if (String.valueOf(s.toString().charAt(0)).equals(".")) {
                        String floatingPointHandler = "0" + s;
                        newPrice = Double.parseDouble(floatingPointHandler);
                    } else {
                        newPrice = Double.parseDouble(s.toString());
                    }

                    // A gross price has its VAT taken off first, as insertNewPrice does (54.00 at
                    // 20% is 45.00). WEEE charges are taken off the net price before the margin is
                    // worked out. For example, 45.00 − 5.00 = 40.00 against a cost of 30.00 gives 25.00.
                    if (productInfo.NETorGROSS) newPrice = newPrice / (1 + (productInfo.VATRatePercent / 100.0));
                    double priceWithoutWEEECharges = newPrice - productInfo.WEEECharges;

                    DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    String formattedPriceWithoutWEEECharges = decimalFormat.format(priceWithoutWEEECharges);

                    // The old cost is read back from its formatted text, so both figures carry two
                    // decimals.
                    double newMargin = ((Double.parseDouble(formattedPriceWithoutWEEECharges) -
                            Double.parseDouble(txtOldPrice.getText().toString())) /
                            Double.parseDouble(formattedPriceWithoutWEEECharges)) * 100;

                    txtNewPriceMargin.setText(decimalFormat.format(newMargin));

                } else {
                    txtNewPriceMargin.setText("");
                }

            }
        });

        LinearLayout btnCancel = dialog.findViewById(R.id.btnCancel);
        LinearLayout btnOk = dialog.findViewById(R.id.btnOk);

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnOk.setOnClickListener(v -> {

            // An empty price is refused; otherwise this dialog closes and the confirmation shows
            // the typed price and the previewed margin.
            if (txtNewPrice.getText().toString().isEmpty()) {
                txtNewPrice.setError("Required*");
            } else {
                dialog.dismiss();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setMessage("Changing the Price to " + txtNewPrice.getText().toString()
                        + " will result in a Margin on sale of " + txtNewPriceMargin.getText().toString() + "." + "\n" + "\n" + "Do you wish to confirm change?");
                alertDialogBuilder.setTitle("Alert!");
                alertDialogBuilder.setPositiveButton("Yes", (dialogInterface, which) -> {
                    // The price goes to insertNewPrice as typed. The old price row is deleted
                    // first using productInfo.StockCode, while the insert and reload use the
                    // StockCode argument.
                    double newPrice = Double.parseDouble(txtNewPrice.getText().toString());
                    SQL.deleteOldPrice(activity, productInfo.StockCode, productInfo.caseType);
                    SQL.insertNewPrice(activity, newPrice, StockCode, productInfo.caseType);
                    Toast.makeText(activity, "Done! Price for product " + StockCode + " has been updated!", Toast.LENGTH_LONG).show();
                    // Gross and net are read back from the database so the shared product object
                    // matches what is stored before VATCheck runs.
                    productInfo.GROSSPrice = SQL.getGrossPrice(activity, StockCode, productInfo.caseType);
                    productInfo.NETPrice = SQL.getNetPrice(activity, StockCode, productInfo.caseType);
                    LabelsViewItem.VATCheck();
                });
                alertDialogBuilder.setNegativeButton("No", (dialogInterface, which) -> dialogInterface.dismiss());
                alertDialogBuilder.show();
            }

        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

}
