/*
 * Counts the batches of one batch-tracked product for a year-end take. It reads the chosen depot,
 * year, user and product from the static state of Helper and YearEndStockTakeProductSelection, and
 * lets extra batches be added through a dialog. On Next, saveBatchCounts sums the counted batches
 * and inserts one batch row for each. It then finds the take's highest line number and inserts the
 * summed line after it. Finally it finishes with RESULT_OK.
 */
package com.obdetro.agilitysqlserverapp.InventoryApp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obdetro.agilitysqlserverapp.Modal.MDProduct;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.adapters.AdapterInventoryBatch;
import com.obdetro.agilitysqlserverapp.databinding.ActivityInventoryBatchBinding;
import com.obdetro.agilitysqlserverapp.databinding.ItemInventoryBatchBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Year-end count of a batch-tracked product: one count per batch of
 * YearEndStockTakeProductSelection.productList (plus batches added here), saved to as_YETAKEBTCH,
 * and their total saved as one as_yetakedets line as InventoryQuantity writes it.
 */
public class InventoryBatch extends AppCompatActivity {

	ActivityInventoryBatchBinding binding;
	ConnectionString connectionString;
	Connection connection = null;
	AdapterInventoryBatch adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityInventoryBatchBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		init();
	}

	void init() {

		getSupportActionBar().hide();
		connectionString = ConnectionString.getInstance(this);

		binding.imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		// Helper.selectedDepot and YearEndStockTakeProductSelection.product must be set before
		// this screen opens, because they are dereferenced here without checks.
		binding.txtDepot.setText(Helper.selectedDepot.depot);
		binding.txtFinYear.setText(Helper.getInstance().getCurrentYear());
		binding.txtDescription.setText(Helper.selectedDepot.des);
		binding.txtProduct.setText(YearEndStockTakeProductSelection.product.stkCode);
		binding.txtProductDescription.setText(YearEndStockTakeProductSelection.product.des1);
		binding.txtUnit.setText(YearEndStockTakeProductSelection.product.scasetype);

		// The rows write the typed counts straight into qtyCount of the productList entries.
		adapter = new AdapterInventoryBatch(YearEndStockTakeProductSelection.productList, this);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.recyclerView.setAdapter(adapter);

		binding.btnNew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showNewBatchDialog();
			}
		});

		binding.btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only batches with non-blank count text are saved, so a partial count is allowed.
				// For example, counts "5", "" and "12" save two batches.
				List<MDProduct> counted = new ArrayList<>();
				for (MDProduct batch : adapter.getProductList()) {
					if (batch.qtyCount != null && !batch.qtyCount.trim().isEmpty()) {
						counted.add(batch);
					}
				}
				if (counted.isEmpty()) {
					// When nothing is counted, every row is flagged as required and the list is
					// redrawn so the rows can show it.
					for (MDProduct batch : adapter.getProductList()) {
						batch.isRequired = true;
					}
					adapter.notifyDataSetChanged();
					Toast.makeText(InventoryBatch.this, "Please enter quantity", Toast.LENGTH_SHORT).show();
				} else {
					saveBatchCounts(counted);
				}
			}
		});
	}

	void showNewBatchDialog() {
		Dialog dialog = new Dialog(this, R.style.AlertDialogTheme);
		ItemInventoryBatchBinding dialogBinding = ItemInventoryBatchBinding.inflate(getLayoutInflater());
		dialog.setContentView(dialogBinding.getRoot());

		dialogBinding.txtExpiryDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.getInstance().showCalendar(InventoryBatch.this, dialogBinding.txtExpiryDate, true);
			}
		});

		dialogBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The batch number and the count are required, and the expiry is optional. The
				// count text is not parsed here; saveBatchCounts parses it.
				String batchNo = dialogBinding.txtBatchNo.getText().toString().trim();
				String count = dialogBinding.txtCount.getText().toString().trim();
				if (batchNo.isEmpty()) {
					dialogBinding.txtBatchNo.setError("Required*");
					Toast.makeText(InventoryBatch.this, "Please enter batch number", Toast.LENGTH_SHORT).show();
				} else if (count.isEmpty()) {
					dialogBinding.txtCount.setError("Required*");
					Toast.makeText(InventoryBatch.this, "Please enter quantity", Toast.LENGTH_SHORT).show();
				} else {
					MDProduct batch = new MDProduct();
					batch.batchno = batchNo;
					String expire = dialogBinding.txtExpiryDate.getText().toString();
					// A batch without an expiry date is stored with a NULL expire.
					batch.expire = expire.isEmpty() ? null : expire;
					batch.qtyCount = count;
					// The new batch is appended at the end of the adapter's list, so its index is
					// size minus one. It reaches the database only when Next saves it.
					adapter.getProductList().add(batch);
					adapter.notifyItemInserted(adapter.getProductList().size() - 1);
					dialog.dismiss();
				}
			}
		});

		dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Writes one as_YETAKEBTCH row per counted batch, then the total as the next line of the take in
	 * as_yetakedets, and returns to the product search.
	 */
	void saveBatchCounts(List<MDProduct> counted) {
		try {
			// The total is worked out before any insert, so a count that is not an integer throws
			// on parsing and reaches the catch before any row is written. For example, counts "5"
			// and "12" give a total of 17.
			int total = 0;
			for (MDProduct batch : counted) {
				total += Integer.parseInt(batch.qtyCount.trim());
			}

			connection = ConnectionString.connectServer();
			// One timestamp is shared by every batch row and by the summed line of this save.
			String dateTime = Helper.getInstance().getCurrentDateTime();

			String batchQuery = "Insert into " + Helper.SELECTED_COMPANY + ".as_YETAKEBTCH (finyear, depot, stocktype, take_no, stkcode, batchno, expire, tk_count, rec_by, rec_date) " +
					"Values (?, ?, 'S', ?, ?, ?, ?, ?, ?, ?)";
			Log.e("======>", batchQuery);
			// The batch insert is prepared once and its nine parameters are rebound for each
			// counted batch.
			PreparedStatement batchStmt = connection.prepareStatement(batchQuery);
			for (MDProduct batch : counted) {
				// Each batch row is keyed by the financial year, depot, take number and the
				// selected product's stock code.
				batchStmt.setDouble(1, Helper.selectedDepot.finYear);
				batchStmt.setString(2, Helper.selectedDepot.depot);
				batchStmt.setInt(3, Helper.selectedDepot.take_no);
				batchStmt.setString(4, YearEndStockTakeProductSelection.product.stkCode);
				batchStmt.setString(5, batch.batchno);
				batchStmt.setString(6, batch.expire);
				batchStmt.setInt(7, Integer.parseInt(batch.qtyCount.trim()));
				batchStmt.setString(8, Helper.user.USERID);
				batchStmt.setString(9, dateTime);
				int inserted = batchStmt.executeUpdate();
				Log.e("======>", "batch " + batch.batchno + " inserted " + inserted);
			}

			// Next line number of this take, as InventoryQuantity numbers its lines.
			PreparedStatement lineStmt = connection.prepareStatement("Select max(line_no) as line_no from " + Helper.SELECTED_COMPANY + ".as_yetakedets where depot = ? AND stocktype = 'S' AND finyear = ? AND take_no = ?");
			lineStmt.setString(1, Helper.selectedDepot.depot);
			lineStmt.setDouble(2, Helper.selectedDepot.finYear);
			lineStmt.setInt(3, Helper.selectedDepot.take_no);
			ResultSet rs = lineStmt.executeQuery();
			int line_no = 0;
			while (rs.next()) {
				line_no = rs.getInt("line_no");
			}
			line_no = line_no + 1;

			// Rec_ind is always 1 and Barcode is always NULL. Tk_count is the summed batch total,
			// not a single batch count.
			PreparedStatement detsStmt = connection.prepareStatement("Insert into " + Helper.SELECTED_COMPANY + ".as_yetakedets (finyear, depot, stocktype, take_no, Rec_by, Rec_ind, Line_no, Barcode, Stkcode, Tk_count, REC_DATE, DES) " +
					"Values (?, ?, 'S', ?, ?, 1, ?, null, ?, ?, ?, ?)");
			detsStmt.setDouble(1, Helper.selectedDepot.finYear);
			detsStmt.setString(2, Helper.selectedDepot.depot);
			detsStmt.setInt(3, Helper.selectedDepot.take_no);
			detsStmt.setString(4, Helper.user.USERID);
			detsStmt.setInt(5, line_no);
			detsStmt.setString(6, YearEndStockTakeProductSelection.product.stkCode);
			detsStmt.setInt(7, total);
			detsStmt.setString(8, dateTime);
			detsStmt.setString(9, YearEndStockTakeProductSelection.product.des1);
			// The row count returned by executeUpdate is only logged, not checked.
			int resultSet = detsStmt.executeUpdate();

			Log.e("======>", "saveBatchCounts updated successfully " + resultSet);
			Intent returnIntent = new Intent();
			// RESULT_OK tells the calling screen that the count was saved before this one closes.
			setResult(Activity.RESULT_OK, returnIntent);
			finish();

		} catch (Exception ex) {
			// After any failure, both connection references are cleared and the error message is
			// shown. The screen stays open with the counts as entered.
			ConnectionString.connection = null;
			connection = null;
			Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}
}
