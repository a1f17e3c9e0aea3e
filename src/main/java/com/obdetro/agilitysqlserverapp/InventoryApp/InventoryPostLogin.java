/*
 * Lets the user pick a depot for an inventory or purchasing session, reading from the selected
 * company's tables over JDBC directly on the activity's thread. onCreate reads the depotType extra
 * and calls init, which wires the buttons and starts getDefacDepot. That method sets the static
 * selectedDepot from sysparam, getDepotTypes fills in its type, and for type M getAllMainDeport
 * loads every depot of that type into depotList for the search dialog. Submit hands the chosen
 * depot, year and scan number to PurchasingAppActivity. A separate chain, checkEndOfYearExist then
 * checkContinuingExistingScan, copies selectedDepot into Helper.selectedDepot and routes to a
 * location or product screen before finishing.
 */
package com.obdetro.agilitysqlserverapp.InventoryApp;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obdetro.agilitysqlserverapp.Modal.MDDepot;
import com.obdetro.agilitysqlserverapp.PurchasingInApp.PurchasingAppActivity;
import com.obdetro.agilitysqlserverapp.R;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.Helper;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;
import com.obdetro.agilitysqlserverapp.databinding.ActivityInventoryPostLoginBinding;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class InventoryPostLogin extends AppCompatActivity {

	ActivityInventoryPostLoginBinding binding;
	private String depotType;
	SharedPreference preference;
	ConnectionString connectionString;
	/**
	 * Replaced by each query method with the result of ConnectionString.connectServer(); this
	 * class never closes it.
	 */
	Connection connection = null;
	/**
	 * Rows offered by showDepotPopUp; built by getDefacDepot and replaced by getAllMainDeport when
	 * the default depot has type M.
	 */
	List<MDDepot> depotList;
	/**
	 * Static, so the current choice outlives this activity instance. Query methods fill its type,
	 * year, scan number and description in place, while picking from the dialog swaps in a
	 * different object.
	 */
	public static MDDepot selectedDepot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityInventoryPostLoginBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		depotType = getIntent().getStringExtra("depotType");
		init();
	}

	void init() {

		getSupportActionBar().hide();
		preference = SharedPreference.getInstance(this);
		connectionString = ConnectionString.getInstance(this);

		// Only "InventoryDepot" and "PurchasingDepot" change the title; any other value keeps the
		// layout's own text.
		if (depotType.equals("InventoryDepot")) {
			binding.tvTitle.setText("Inventory");
		} else if (depotType.equals("PurchasingDepot")) {
			binding.tvTitle.setText("Purchasing");
		}

		binding.imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		binding.txtDepot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDepotPopUp();
			}
		});
		binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes selectedDepot's fields as extras; finYear and scan_no are written only by
				// checkEndOfYearExist and checkContinuingExistingScan.
				Intent intent = new Intent(InventoryPostLogin.this, PurchasingAppActivity.class);

				intent.putExtra("dataDepot", selectedDepot.depot);
				intent.putExtra("dataFinYear", selectedDepot.finYear);
				intent.putExtra("dataScanNumber", selectedDepot.scan_no);

				startActivity(intent);
			}
		});
		// The database lookups run synchronously during onCreate, so the depot field and list are
		// filled before the screen first shows.
		getDefacDepot();
	}

	void getDefacDepot() {
		try {
			Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".sysparam ");
			connection = ConnectionString.connectServer();
			Statement stmt = connection.createStatement();

			// Reads the defacdepot column from every sysparam row in the schema named by
			// Helper.SELECTED_COMPANY.
			ResultSet rs = stmt.executeQuery("Select * from " + Helper.SELECTED_COMPANY + ".sysparam");

			depotList = new ArrayList<>();

			// isBeforeFirst is false only when the result set has no rows, so this branch means
			// the query returned nothing.
			if (!rs.isBeforeFirst()) {
				Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
			} else {
				while (rs.next()) {
					Log.e("======>", "" + rs.getString("defacdepot"));

					String depot = rs.getString("defacdepot");

					MDDepot obj = new MDDepot();
					obj.depot = depot;
					// Each row overwrites selectedDepot, so with two sysparam rows the second
					// row's depot becomes the selection while depotList holds both.
					selectedDepot = obj;

					depotList.add(obj);
				}
				// Reached only after at least one row was read, so selectedDepot is non-null in
				// getDepotTypes.
				getDepotTypes();
			}
			rs.close();
			stmt.close();

		} catch (Exception ex) {
			Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}

	void getDepotTypes() {
		try {
			Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".depots where depot = " + selectedDepot.depot);
			connection = ConnectionString.connectServer();
			PreparedStatement stmt = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".depots where depot = ?");
			stmt.setString(1, selectedDepot.depot);

			ResultSet rs = stmt.executeQuery();

			if (!rs.isBeforeFirst()) {
				Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
			} else {
				while (rs.next()) {
					// If several depots rows match, the last one decides the type.
					selectedDepot.depotType = rs.getString("type");
					Log.e("======>", "" + rs.getString("type"));
				}

				binding.txtDepot.setText(selectedDepot.depot);
				// Type M loads the dialog's list of depots of that type. Any other type locks the
				// field to the default depot by disabling it, so its click never opens
				// showDepotPopUp.
				if (selectedDepot.depotType.equalsIgnoreCase("M")) {
					getAllMainDeport();
				}else {
					binding.txtDepot.setBackgroundResource(R.drawable.edittext_background_disable);
					binding.txtDepot.setEnabled(false);
				}

			}
			rs.close();
			stmt.close();

		} catch (Exception ex) {
			Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}

	void getAllMainDeport() {
		try {
			Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".depots where type = " + selectedDepot.depotType);
			connection = ConnectionString.connectServer();
			// Selects every depot sharing selectedDepot's type, so for type M the dialog lists all
			// M depots, the default included.
			PreparedStatement stmt = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".depots where type = ?");
			stmt.setString(1, selectedDepot.depotType);

			ResultSet rs = stmt.executeQuery();

			// Replaces the sysparam-based list; if this query returns no rows the dialog will be
			// empty.
			depotList = new ArrayList<>();

			if (!rs.isBeforeFirst()) {
				Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
			} else {
				while (rs.next()) {
					Log.e("======>", "" + rs.getString("depot"));

					String depot = rs.getString("depot");
					String depotType = rs.getString("type");

					// These objects carry only depot and type; year, scan number and description
					// stay unset until later steps fill them on whichever one is chosen.
					MDDepot obj = new MDDepot();
					obj.depot = depot;
					obj.depotType = depotType;
					depotList.add(obj);
				}
			}
			rs.close();
			stmt.close();

		} catch (Exception ex) {
			Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}

	void showDepotPopUp() {
		SimpleSearchDialogCompat dialog = new SimpleSearchDialogCompat(this, "Select Depot",
				"Search...", null, (ArrayList) depotList, new SearchResultListener<MDDepot>() {
			@Override
			public void onSelected(BaseSearchDialogCompat dialog, MDDepot item, int position) {

				// Replaces the static selection with the list row, so fields set earlier on the
				// default depot object are no longer on selectedDepot.
				selectedDepot = item;
				binding.txtDepot.setText(selectedDepot.depot);
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	void checkEndOfYearExist() {
		try {
			Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".as_yetake_hdr where depot = '" + selectedDepot.depot + "' AND stocktype = 'S' and merged_by is null AND applied_by is null AND TAKE_NO='999'");
			connection = ConnectionString.connectServer();
			// Looks for the selected depot's header with take number 999 and stock type S that is
			// neither merged nor applied.
			PreparedStatement stmt = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".as_yetake_hdr where depot = ? AND stocktype = 'S' and merged_by is null AND applied_by is null AND TAKE_NO='999'");
			stmt.setString(1, selectedDepot.depot);

			ResultSet rs = stmt.executeQuery();

			// No such header means no open year end, and the screen closes without going further.
			if (!rs.isBeforeFirst()) {
				Toast.makeText(this, "No open Year End", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				while (rs.next()) {
					float finYear = rs.getFloat("finyear");
					// If several headers match, the last row's finyear is kept.
					selectedDepot.finYear = finYear;
					Log.e("======>", "" + finYear);
				}
				checkContinuingExistingScan();
			}

		} catch (Exception ex) {
			Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}

	void checkContinuingExistingScan() {
		try {
			// The device's ANDROID_ID serves as the scan number, so an existing stock take header
			// is matched per depot, year and device.
			String scan_no = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			selectedDepot.scan_no = scan_no;
			Log.e("======>", "Select * from " + Helper.SELECTED_COMPANY + ".as_rfstktake_hdr where depot = '" + selectedDepot.depot
					+ "' AND stocktype = 'S' AND finyear = " + selectedDepot.finYear + " AND scan_no = '" + selectedDepot.scan_no + "'");

			connection = ConnectionString.connectServer();
			PreparedStatement stmt = connection.prepareStatement("Select * from " + Helper.SELECTED_COMPANY + ".as_rfstktake_hdr where depot = ? AND stocktype = 'S' AND finyear = "
					+ selectedDepot.finYear + " AND scan_no = ?");
			stmt.setString(1, selectedDepot.depot);
			stmt.setString(2, selectedDepot.scan_no);

			ResultSet rs = stmt.executeQuery();

			// No header for this device starts a new take at location selection. Otherwise the
			// take resumes at product selection, using the header's des1 as the description. Both
			// paths publish selectedDepot through Helper.selectedDepot, which the following
			// screens read, and finish this one.
			if (!rs.isBeforeFirst()) {
				Helper.selectedDepot = selectedDepot;
				Intent intent = new Intent(InventoryPostLogin.this, YearEndStockTakeSelectLocation.class);
				startActivity(intent);
				finish();
			} else {
				while (rs.next()) {
					selectedDepot.des = rs.getString("des1");
					selectedDepot.des = rs.getString("des1");
					Log.e("======>", "" + rs.getString("des1"));
				}

				Helper.selectedDepot = selectedDepot;
				Toast.makeText(InventoryPostLogin.this, "Continuing stock take for " + selectedDepot.des, Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(InventoryPostLogin.this, YearEndStockTakeProductSelection.class);
				startActivity(intent);
				finish();
			}

		} catch (Exception ex) {
			Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}
}
