/*
 * Shows a batch-tracking screen for the depot and description passed in the intent, with a list of
 * batch entries bound to StockBatchTrackItemAdapter. The New button opens a dialog that checks
 * batch number, expiry date and count before closing with a success message, and the Cancel button
 * opens a confirmation that closes with a completion message. The back arrow is the only control
 * that finishes the activity directly.
 */
package com.obdetro.agilitysqlserverapp.StokeTables;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Modal.MDStockBatchTrack;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.adapters.StockBatchTrackItemAdapter;
import com.obdetro.agilitysqlserverapp.databinding.ActivityStockTableBatchTrackItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StockTableBatchTrackItemActivity extends AppCompatActivity {
    private ActivityStockTableBatchTrackItemBinding binding;
    private String userDepot;
    private String userDescription;
    StockBatchTrackItemAdapter stockBatchTrackItemAdapter;
    Dialog dialog;
    Dialog dialogComplete;
    /**
     * The same list instance is handed to the adapter in initCode.
     */
    private List<MDStockBatchTrack> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockTableBatchTrackItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        //Functions
        initCode();
        clicks();
    }

    void showBatchAddDialog() {
        // Each call builds a new Dialog from the layout, so values typed in an earlier opening do
        // not carry over.
        dialog = new Dialog(this, R.style.AlertDialogTheme);
        dialog.setContentView(R.layout.dialog_batch_add);

        LinearLayout btnCancel = dialog.findViewById(R.id.btnCancel);
        LinearLayout btnConfirm = dialog.findViewById(R.id.btnConfirm);
        EditText etBatchNumber = dialog.findViewById(R.id.etBatchNumber);
        EditText etExpiryDate = dialog.findViewById(R.id.etExpiryDate);
        EditText etCount = dialog.findViewById(R.id.etCount);

        // Checks batch number, expiry date, then count, stopping at the first empty field; only
        // the expiry field also gets focus and an inline error, and a fully filled form closes
        // with a success toast.
        btnConfirm.setOnClickListener(view -> {

            String batchNum = etBatchNumber.getText().toString();
            String expiryDate = etExpiryDate.getText().toString();
            String count = etCount.getText().toString();
            if (batchNum.isEmpty()) {
                Toast.makeText(this, "Enter Batch Number!", Toast.LENGTH_SHORT).show();
            } else if (expiryDate.isEmpty()) {
                etExpiryDate.requestFocus();
                etExpiryDate.setError("Enter Expiry Date!");
                Toast.makeText(this, "Enter Expiry Date!", Toast.LENGTH_SHORT).show();
            } else if (count.isEmpty()) {
                Toast.makeText(this, "Enter Batch Count!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Batch Added Success!", Toast.LENGTH_SHORT).show();
                dialog.cancel();
            }

        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        // A tap outside does not close the dialog, leaving its two buttons to do so.
        dialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void showBatchCompleteDialog() {
        // Built anew on each call, like the add dialog.
        dialogComplete = new Dialog(this, R.style.AlertDialogTheme);
        dialogComplete.setContentView(R.layout.dialog_batch_complete);

        LinearLayout btnCancel = dialogComplete.findViewById(R.id.btnCancel);
        LinearLayout btnConfirm = dialogComplete.findViewById(R.id.btnConfirm);

        btnConfirm.setOnClickListener(view -> {
            dialogComplete.cancel();
            Toast.makeText(this, "Batch Completed!", Toast.LENGTH_SHORT).show();
        });

        btnCancel.setOnClickListener(view -> dialogComplete.dismiss());
        dialogComplete.show();
        dialogComplete.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(dialogComplete.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void clicks() {
        binding.imgBack.setOnClickListener(view -> finish());

        binding.linearNewBtn.setOnClickListener(view -> showBatchAddDialog());

        // Cancel here asks to complete the batch instead of finishing the activity.
        binding.linearCancel.setOnClickListener(view -> {
            showBatchCompleteDialog();
        });

    }

    private void initCode() {
        // Both extras are read without a null check on getExtras, so the launching screen has to
        // supply them.
        userDepot = getIntent().getExtras().getString("userDepot");
        userDescription = getIntent().getExtras().getString("userDescription");
        binding.etDescription.setText(userDescription);
        // The depot is shown with a fixed label prefix, e.g. D1 becomes "Depot : D1".
        binding.tvUserDepot.setText("Depot : " + userDepot);
        stockBatchTrackItemAdapter = new StockBatchTrackItemAdapter(this, list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(stockBatchTrackItemAdapter);
    }
}
