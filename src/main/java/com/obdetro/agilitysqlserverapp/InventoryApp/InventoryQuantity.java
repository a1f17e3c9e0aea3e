/*
 * Records one counted quantity for the product chosen on the product-selection screen and writes
 * it as a new as_yetakedets line. init fills read-only fields from Helper.selectedDepot and the
 * static YearEndStockTakeProductSelection.product, wires the minus, plus and Next buttons, opens
 * the keyboard on the count field and shows the quantity already counted in other takes. Next runs
 * getMaxLineNumber, which passes the next free line number to insertStockCount. A successful
 * insert returns RESULT_OK and closes the screen, while each catch block resets the shared
 * connection before showing the error.
 */
package com.obdetro.agilitysqlserverapp.InventoryApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.databinding.ActivityInventoryQuantityBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class InventoryQuantity extends AppCompatActivity {

	ActivityInventoryQuantityBinding binding;
	ConnectionString connectionString;
	/**
	 * Overwritten by each query; on failure it is closed and nulled together with
	 * ConnectionString.connection.
	 */
	Connection connection = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityInventoryQuantityBinding.inflate(getLayoutInflater());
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

		binding.txtDepot.setText(Helper.selectedDepot.depot);
		// The year shown comes from Helper's current year, not from selectedDepot.finYear, which
		// is the value the queries use.
		binding.txtFinYear.setText(Helper.getInstance().getCurrentYear());
		binding.txtDescription.setText(Helper.selectedDepot.des);
		binding.txtProduct.setText(YearEndStockTakeProductSelection.product.stkCode);
		binding.txtProductDescription.setText(YearEndStockTakeProductSelection.product.des1);
		binding.txtUnit.setText(YearEndStockTakeProductSelection.product.scasetype);


		binding.btnLow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty field counts as 0 before stepping, so minus on an empty field gives -1;
				// no lower bound is applied.
				if (binding.txtCountStock.getText().toString().isEmpty()) {
					binding.txtCountStock.setText("0");
				}
				int total = Integer.parseInt(binding.txtCountStock.getText().toString());
				total--;
				binding.txtCountStock.setText("" + total);
			}
		});

		binding.btnHigh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same empty-as-0 rule, so plus on an empty field gives 1.
				if (binding.txtCountStock.getText().toString().isEmpty()) {
					binding.txtCountStock.setText("0");
				}
				int total = Integer.parseInt(binding.txtCountStock.getText().toString());
				total++;
				binding.txtCountStock.setText("" + total);
			}
		});

		binding.btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only emptiness is checked here; the text is parsed as an int later, in
				// insertStockCount.
				if (binding.txtCountStock.getText().toString().isEmpty()) {
					binding.txtCountStock.setError("Required*");
					Toast.makeText(InventoryQuantity.this, "Please enter quantity", Toast.LENGTH_SHORT).show();
				} else {
					getMaxLineNumber();
				}
			}
		});

		try {
			binding.txtCountStock.requestFocus();
			binding.txtCountStock.postDelayed(new Runnable() {
				@Override
				public void run() {
					// This code will always run on the UI thread, therefore is safe to modify UI elements.
					InputMethodManager keyboard = (InputMethodManager) InventoryQuantity.this
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					keyboard.showSoftInput(binding.txtCountStock, InputMethodManager.SHOW_IMPLICIT);
				}
			}, 500);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Runs synchronously at the end of init, after the listeners and the keyboard request are
		// set up.
		getItemCountFromDB();
	}

	void getItemCountFromDB() {
		try {
			Log.e("======>", "Select sum(tk_count) as tk_count  from " + Helper.SELECTED_COMPANY + ".as_YETAKEDETS where depot = '" + Helper.selectedDepot.depot + "' AND stocktype = 'S' AND finyear = " + Helper.selectedDepot.finYear + " AND take_no <> 999 AND stkcode = '" + YearEndStockTakeProductSelection.product.stkCode + "'");


			connection = ConnectionString.connectServer();
			// Sums tk_count over every take except 999 for this depot, year and product, so rows
			// under take number 999 are left out of the figure shown.
			PreparedStatement stmt = connection.prepareStatement("Select sum(tk_count) as tk_count  from " + Helper.SELECTED_COMPANY + ".as_YETAKEDETS where depot = ? AND stocktype = 'S' AND finyear = " + Helper.selectedDepot.finYear + " AND take_no <> 999 AND stkcode = ?");
			stmt.setString(1, Helper.selectedDepot.depot);
			stmt.setString(2, YearEndStockTakeProductSelection.product.stkCode);

			ResultSet rs = stmt.executeQuery();


			// SUM returns one row even when nothing matches; getInt reads its SQL NULL as 0, so a
			// product never counted shows 0.
			if (rs.isBeforeFirst()) {
				int tk_count = 0;
				while (rs.next()) {
					tk_count = rs.getInt("tk_count");
					Log.e("======>", "" + rs.getInt("tk_count"));
				}
				binding.txtAlreadyCount.setText("" + tk_count);
			}
			rs.close();
			stmt.close();

		} catch (Exception ex) {
			// Closing and clearing the shared connection means the next connectServer call does not
			// reuse one that may have failed.
			try { connection.close(); } catch (Exception ignored) { }
			ConnectionString.connection = null;
			connection = null;
			Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}

	void getMaxLineNumber() {
		try {
			Log.e("======>", "Select max(line_no) as line_no from " + Helper.SELECTED_COMPANY + ".as_yetakedets where depot = '" + Helper.selectedDepot.depot
					+ "' AND stocktype = 'S' AND finyear = " + Helper.selectedDepot.finYear + " AND take_no = " + Helper.selectedDepot.take_no);

			connection = ConnectionString.connectServer();
			// Depot is bound as a parameter, while finYear and take_no from Helper.selectedDepot
			// are concatenated into the SQL text.
			PreparedStatement stmt = connection.prepareStatement("Select max(line_no) as line_no from " + Helper.SELECTED_COMPANY + ".as_yetakedets where depot = ?"
					+ " AND stocktype = 'S' AND finyear = " + Helper.selectedDepot.finYear + " AND take_no = " + Helper.selectedDepot.take_no);
			stmt.setString(1, Helper.selectedDepot.depot);

			ResultSet rs = stmt.executeQuery();


			// MAX always yields one row, so the empty branch is not expected; when the take has no
			// lines yet, its NULL reads as 0.
			if (!rs.isBeforeFirst()) {
				Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
			} else {

				int line_no = 0;
				while (rs.next()) {
					line_no = rs.getInt("line_no");
					Log.e("======>", "" + rs.getInt("line_no"));
				}
				rs.close();
				stmt.close();

				line_no = line_no + 1;
				insertStockCount(line_no);
			}

		} catch (Exception ex) {
			try { connection.close(); } catch (Exception ignored) { }
			ConnectionString.connection = null;
			connection = null;
			Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}

	void insertStockCount(int line_no) {
		try {
			String query = "";
			String productDes = YearEndStockTakeProductSelection.product.des1;
			// A product stocktype of D, in any case, selects the insert that also fills Matrixx
			// and Matrixy; a null stocktype takes the plain insert.
			boolean isDrilldown = YearEndStockTakeProductSelection.product.stocktype != null && YearEndStockTakeProductSelection.product.stocktype.equalsIgnoreCase("D");
			if (isDrilldown) {
				// Placeholders in order are depot, the Rec_by user id, stkcode, then matrix x,
				// matrix y and description. Rec_ind is 1 and Barcode is null. Count, line number,
				// year, take number and timestamp are spliced into the text.
				query = "Insert into " + Helper.SELECTED_COMPANY + ".as_yetakedets" + "(finyear,depot,stocktype,take_no,Rec_by, Rec_ind, Line_no, Barcode, Stkcode, Tk_count, Matrixx, Matrixy, REC_DATE, DES) " +
						"Values (" + Helper.selectedDepot.finYear + ",?,'S'," + Helper.selectedDepot.take_no + ",?, 1, " + line_no + ", null, ?," +
						Integer.parseInt(binding.txtCountStock.getText().toString()) + ", ?, ?, '" +
						Helper.getInstance().getCurrentDateTime() +
						"', ?  )";
			} else {
				// The plain insert has four placeholders, with the description fourth.
				query = "Insert into " + Helper.SELECTED_COMPANY + ".as_yetakedets" + "(finyear,depot,stocktype,take_no,Rec_by, Rec_ind, Line_no, Barcode, Stkcode, Tk_count, REC_DATE, DES) " +
						"Values (" + Helper.selectedDepot.finYear + ",?,'S'," + Helper.selectedDepot.take_no + ",?, 1, " + line_no + ", null, ?," +
						Integer.parseInt(binding.txtCountStock.getText().toString()) + ", '" +
						Helper.getInstance().getCurrentDateTime() +
						"', ? )";

			}

			Log.e("======>", query);
			connection = ConnectionString.connectServer();
			PreparedStatement stmt = connection.prepareStatement(query);
			stmt.setString(1, Helper.selectedDepot.depot);
			// Rec_by records Helper.user.USERID.
			stmt.setString(2, Helper.user.USERID);
			stmt.setString(3, YearEndStockTakeProductSelection.product.stkCode);
			if (isDrilldown) {
				// Matrixx receives the product's drilldown value and Matrixy its matrixy, both
				// bound as strings.
				stmt.setString(4, String.valueOf(YearEndStockTakeProductSelection.product.drilldown));
				stmt.setString(5, String.valueOf(YearEndStockTakeProductSelection.product.matrixy));
				stmt.setString(6, productDes);
			} else {
				stmt.setString(4, productDes);
			}

			int resultSet = stmt.executeUpdate();
			stmt.close();

			Log.e("======>", "insertStockCount updated successfully " + resultSet);
			// RESULT_OK with an empty intent tells a caller that started this screen for a result
			// that a line was saved; on any failure the screen stays open showing the error.
			Intent returnIntent = new Intent();
			setResult(Activity.RESULT_OK, returnIntent);
			finish();

		} catch (Exception ex) {
			try { connection.close(); } catch (Exception ignored) { }
			ConnectionString.connection = null;
			connection = null;
			Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}
}
