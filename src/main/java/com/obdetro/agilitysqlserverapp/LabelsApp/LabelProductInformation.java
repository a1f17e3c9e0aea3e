package com.obdetro.agilitysqlserverapp.LabelsApp;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.obdetro.agilitysqlserverapp.Utilis.SQLHelper;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Label data for one product. The first lookup runs in the constructor; prices, VAT, promotion and
 * WEEE values are filled in on a background thread, which the constructor waits for.
 */
public class LabelProductInformation {
    public String StockCode;
    public String description;
    public String matrixY;
    public String matrixX;
    public String barcode;
    public String caseType;
    public double currentBuyPrice = 0;
    public double promotionalPrice = 0;
    public double GROSSPrice = 0;
    public double NETPrice = 0;
    public double VATRatePercent = 0;
    public double envRate = 0;
    public String envType = "";
    double perCaseQuantity = 0;
    public String defaultCurrency = "";
    public String defaultDepot = "";
    public String defaultCountry = "";
    public double WEEECharges = 0;
    public String promotionStartDate = "";
    public String promotionEndDate = "";
    public boolean NETorGROSS = false;

    SQLHelper SQL = new SQLHelper();
    SharedPreference preference = new SharedPreference();

    public LabelProductInformation(Context activity, String StockCodeScanned, String Mode) {

        try {
            constructorWithSQLException(activity, Mode, StockCodeScanned);

            Log.e("======>", "Completed construction");

            // Chooses whether gross prices (true) or net prices (false) are used for labels and
            // the queue.
            NETorGROSS = preference.getBoolean("preference");

            Log.e("======>", "preference set");
            gatherStockInformationInThread(activity);
        } catch (SQLException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void constructorWithSQLException(Context activity, String Mode, String StockCodeScanned) throws SQLException {
        ResultSet initialInfo;

        // Mode "Barcode" looks the product up by barcode; any other value uses the stock code. A
        // null Mode throws.
        if (Mode.equals("Barcode")) {
            Log.e("=====>", "Initialising Barcode");
            initialInfo = SQL.initialiseLabelProductInfoByBarcode(activity, StockCodeScanned);
            Log.e("=====>", "Barcode initialised");
        } else {
            initialInfo = SQL.initialiseLabelProductInfoByStockCode(activity, StockCodeScanned);
        }

        // With no match the fields stay null, and with several matches the last row wins.
        while (initialInfo.next()) {
            Log.e("=====>", "Assigning values");
            StockCode = initialInfo.getString("stkcode");
            description = initialInfo.getString("description");
            caseType = initialInfo.getString("case_type");
            matrixY = initialInfo.getString("matrixy");
            matrixX = initialInfo.getString("matrixx");
            barcode = initialInfo.getString("barcode");
        }
        initialInfo.getStatement().close();
    }

    private void gatherStockInformationInThread(Context activity) throws InterruptedException {
        Thread loader = new Thread(() -> {
            try {
                // A looper is prepared because SQLHelper calls on this thread may need one, for
                // example to show toasts. It is quit before loop(), so loop() only delivers what
                // is already queued and the thread ends; a failure is shown as SQLHelper does.
                Looper.prepare();
                gatherStockInformationMethodsAndAssignments(activity);
                Looper.myLooper().quitSafely();
                Looper.loop();
            } catch (Exception e) {
                Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        loader.start();
        loader.join();
    }

    private void gatherStockInformationMethodsAndAssignments(Context activity) throws SQLException {
        GROSSPrice = SQL.getGrossPrice(activity, StockCode, caseType);
        NETPrice = SQL.getNetPrice(activity, StockCode, caseType);
        currentBuyPrice = SQL.getProductBuyPrice(activity, StockCode);
        // perCaseQuantity has to be loaded before WEEECharges is worked out below.
        perCaseQuantity = SQL.getPerCaseQty(activity, caseType);

        defaultCountry = SQL.getDefaultCountry(activity);
        // Needs defaultCountry, which is loaded on the line above.
        VATRatePercent = SQL.getProductVatPercentage(activity, StockCode, defaultCountry);
        defaultCurrency = SQL.getDefaultCurrency(activity);
        defaultDepot = SQL.getDefaultDepot(activity);

        // Needs defaultDepot. If several promotions match, the last row read wins; with none,
        // SQLHelper returns null.
        ResultSet promoParamInfo = SQL.promotionLabelProductInfo(activity, StockCode, caseType, defaultDepot);
        while (promoParamInfo != null && promoParamInfo.next()) {
            promotionalPrice = promoParamInfo.getDouble("gross_prom");
            promotionStartDate = promoParamInfo.getString("start_dt");
            promotionEndDate = promoParamInfo.getString("end_dt");
        }
        if (promoParamInfo != null) promoParamInfo.getStatement().close();

        envType = SQL.getEnvStockType(activity, StockCode);
        envRate = SQL.getEnvRate(activity, envType);
        // Needs envRate, so computed only after it has been loaded
        WEEECharges = envRate * perCaseQuantity;
    }

}
