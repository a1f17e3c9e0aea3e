/*
 * Shows a dialog for adding copies of the current product's label to the print queue. The price
 * sent with each entry is the gross price when NETorGROSS is set and the net price otherwise. The
 * count already queued for the same stock code, barcode, description, case type and price is
 * fetched from SQLHelper and shown when it is not zero. Plus and minus buttons choose the number
 * of copies, and Confirm passes that number to SQLHelper.addItemToQueue and closes the dialog.
 */
package com.obdetro.agilitysqlserverapp.LabelsApp;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.Utilis.SQLHelper;

import java.util.Objects;

public class LabelAddToQueue {

    /**
     * Read once when this object is made, so it keeps the product that LabelsPrinting.product held
     * at that moment.
     */
    LabelProductInformation productInfo = LabelsPrinting.product;
    SQLHelper SQL = new SQLHelper();
    /**
     * Kept between showings of the dialog and reset to 1 only on Confirm, so after Cancel the next
     * dialog from the same object starts at the amount left.
     */
    int iterationAmount = 1;
    int currentAmountInQueue = 0;

    public void showSendToQueueDialog(Context activity) {

        Dialog dialog = new Dialog(activity, R.style.AlertDialogTheme);
        dialog.setContentView(R.layout.dialog_label_add_to_queue);

        Double priceForBarcodeQueue;
        if (productInfo.NETorGROSS) {
            priceForBarcodeQueue = productInfo.GROSSPrice;
        } else {
            priceForBarcodeQueue = productInfo.NETPrice;
        }

        currentAmountInQueue = SQL.getCountOfItemInQueue(activity, productInfo.StockCode, productInfo.barcode,
                productInfo.description, productInfo.caseType, priceForBarcodeQueue);

        Log.e("====>", String.valueOf(currentAmountInQueue));

        LinearLayout buttonCancel = dialog.findViewById(R.id.buttonCancel);
        LinearLayout buttonConfirm = dialog.findViewById(R.id.buttonConfirm);
        LinearLayout buttonMinusAmount = dialog.findViewById(R.id.buttonMinusAmount);
        LinearLayout buttonPlusAmount = dialog.findViewById(R.id.buttonPlusAmount);
        TextView quantityTag = dialog.findViewById(R.id.quantityAmountTag);
        TextView currentAmountInQueueTag = dialog.findViewById(R.id.currentAmountInQueueTag);
        quantityTag.setText(Integer.toString(iterationAmount));

        // A zero count hides the line rather than showing "Current Amount in Queue : 0".
        if (currentAmountInQueue == 0) {
            currentAmountInQueueTag.setVisibility(View.GONE);
        } else {
            currentAmountInQueueTag.setText("Current Amount in Queue : " + currentAmountInQueue);
        }

        buttonCancel.setOnClickListener(v -> dialog.dismiss());

        buttonMinusAmount.setOnClickListener(v -> {
            // Keeps the amount at 1 or more, and the plus button below caps it at 99.
            if (iterationAmount <= 1) {
                Toast.makeText(activity, "Sorry! You can't add negative amounts to the Queue!", Toast.LENGTH_LONG).show();
            } else {
                iterationAmount = iterationAmount - 1;
                quantityTag.setText(Integer.toString(iterationAmount));
            }
        });

        buttonPlusAmount.setOnClickListener(v -> {
            if (iterationAmount >= 99) {
                Toast.makeText(activity, "Sorry! You can't add that many labels to the Queue!", Toast.LENGTH_LONG).show();
            } else {
                iterationAmount = iterationAmount + 1;
                quantityTag.setText(Integer.toString(iterationAmount));
            }
        });

        buttonConfirm.setOnClickListener(v -> {
            SQL.addItemToQueue(activity, iterationAmount, productInfo.StockCode, productInfo.barcode,
                    productInfo.description, productInfo.caseType, priceForBarcodeQueue);
            iterationAmount = 1;
            dialog.dismiss();
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
