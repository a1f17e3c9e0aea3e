/*
 * Reads and writes an SQL Server company database for the label-printing and pricing screens by
 * building SQL text and running it over a connection from ConnectionString.connectServer(). Each
 * database method stores a new connection in the static connection field before running its SQL.
 * The typed readers queryReturnString, queryReturnDouble, queryReturnInt and queryReturnBool keep
 * the last row's column value and fall back to "", 0 or false, while queryReturnArray hands back
 * the open result set. The get… lookups build a query against the schema named by
 * Helper.SELECTED_COMPANY and delegate to one of those readers. Price writes take their currency,
 * VAT rate and net/gross mode from the LabelProductInformation captured when the helper is
 * constructed.
 */
package com.obdetro.agilitysqlserverapp.Utilis;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.obdetro.agilitysqlserverapp.LabelsApp.LabelProductInformation;
import com.obdetro.agilitysqlserverapp.LabelsApp.LabelsPrinting;
import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SQLHelper {

    /**
     * Static, so every SQLHelper instance shares the last connection opened; each database method
     * overwrites it with a new connectServer() result, and every catch block resets it to null.
     */
    public static Connection connection;
    /**
     * Captured once when the helper is constructed; if LabelsPrinting.product is later replaced,
     * this helper keeps reading defaultCurrency, NETorGROSS and VATRatePercent from the object it
     * saw at construction.
     */
    LabelProductInformation product = LabelsPrinting.product;

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Removes the band 1, stock type 'S' price row for this stock code, case type and the
     * product's default currency, which are the same key columns that insertNewPrice fills, so
     * running this first replaces the existing price row.
     */
    public void deleteOldPrice(Context activity,String StockCode, String CaseType)
    {
        try {
            String queryDelete = "Delete from " + Helper.SELECTED_COMPANY +".stkprice where band = 1 AND stocktype = 'S' AND stkcode = '"+escape(StockCode)+"' AND casetype = '"+escape(CaseType)+"' AND ccycode = '"+escape(String.valueOf(product.defaultCurrency))+"'";
            connection = ConnectionString.connectServer();
            Statement statement = connection.createStatement();
            statement.executeUpdate(queryDelete);
            statement.close();
        } catch (Exception e) {
            connection = null;
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores newPrice as the band 1 price and derives the other price from the product's VAT rate;
     * NETorGROSS decides whether newPrice is the net or the gross figure.
     */
    public void insertNewPrice(Context activity,double newPrice, String StockCode, String CaseType)
    {
        try {
            // A point as decimal separator whatever the device's locale, as SQL needs it
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String queryGross = "";
            // Net entry: newPrice goes into netprice and gross is net × (1 + VAT/100), rounded to
            // two places, e.g. 10 at 20% gives grossprice 12.00 with pricedfrom 'G'. newPrice
            // itself is appended through Double's toString, e.g. 10.0.
            if (product.NETorGROSS == false){
                 queryGross = "Insert into " + Helper.SELECTED_COMPANY +".stkprice(stkcode,band,netprice,grossprice,minordqty,stocktype,casetype,pricedfrom,ccycode,webnett,webgross,compare_mult,nodiscount)" +
                        " Values ( '"+escape(StockCode)+"', 1, "+newPrice+", "+df.format(newPrice * (1 + (product.VATRatePercent/100.0)))+", 0,'S', '"+escape(CaseType)+"', 'G', '"+escape(String.valueOf(product.defaultCurrency))+"', null, null, null, null)";
            }
            // Gross entry: newPrice goes into grossprice and net is gross ÷ (1 + VAT/100), e.g. 12
            // at 20% gives netprice 10.00 with pricedfrom 'N'. Together with the branch above,
            // both true and false produce a statement.
            if (product.NETorGROSS == true){
                 queryGross = "Insert into " + Helper.SELECTED_COMPANY+".stkprice(stkcode,band,netprice,grossprice,minordqty,stocktype,casetype,pricedfrom,ccycode,webnett,webgross,compare_mult,nodiscount)" +
                        " Values ( '"+escape(StockCode)+"', 1, "+df.format((newPrice / (1 + (product.VATRatePercent/100.0))))+", "+newPrice+", 0,'S', '"+escape(CaseType)+"', 'N', '"+escape(String.valueOf(product.defaultCurrency))+"', null, null, null, null)";
            }

            connection = ConnectionString.connectServer();
            Statement statement = connection.createStatement();
            statement.executeUpdate(queryGross);
            statement.close();
        } catch (Exception e) {
            connection = null;
            Log.e("====>",String.valueOf(e));
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Runs a SELECT and returns the named column from the last row read, so a single-row result
     * gives its value and a multi-row result gives the final row's. No rows or any exception gives
     * ""; a SQL NULL in the column comes back as null from getString.
     */
    public String queryReturnString(Context activity, String query, String columnName){
        String stringToReturn = "";
        try {
            connection = ConnectionString.connectServer();
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            if (resultSet.isBeforeFirst() == false){
                stringToReturn = "";
            }
            while (resultSet.next()) {
                stringToReturn = resultSet.getString(columnName);
            }
            resultSet.close();
            statement.close();
        } catch (Exception e) {
            connection = null;
            Log.e("======>",query+"==="+e.getMessage());
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            stringToReturn = "";
        }
        // Clears the shared field on both the success and the failure path.
        connection = null;
        return stringToReturn;
    }

    /**
     * Same last-row pattern as queryReturnString but read with getDouble. No rows, an error, or a
     * SQL NULL (which getDouble maps to 0) all yield 0.0, so callers see the same value for a real
     * zero and a missing row.
     */
    public Double queryReturnDouble(Context activity, String query, String columnName){
        double doubleToReturn = 0.0;
        try {
            connection = ConnectionString.connectServer();
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            if (resultSet.isBeforeFirst() == false){
                doubleToReturn = 0.0;
            }
            while (resultSet.next()) {
                doubleToReturn = resultSet.getDouble(columnName);
            }
            resultSet.close();
            statement.close();
        } catch (Exception e) {
            connection = null;
            Log.e("======>",query+"==="+e.getMessage());
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            doubleToReturn = 0.0;
        }
        connection = null;
        return doubleToReturn;
    }

    /**
     * Same last-row pattern read with getInt, logging each row's value. An empty result returns 0
     * at once from the branch below, before the connection field is cleared at the end; errors
     * also give 0.
     */
    public int queryReturnInt(Context activity, String query, String columnName){
        int intToReturn = 0;
        try {
            connection = ConnectionString.connectServer();
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            if (resultSet.isBeforeFirst() == false){
                statement.close();
                return 0;
            }
            while (resultSet.next()) {
                intToReturn = resultSet.getInt(columnName);
                Log.e("======>",String.valueOf(intToReturn));
            }
            resultSet.close();
            statement.close();
        } catch (Exception e) {
            connection = null;
            Log.e("======>",query+"==="+e.getMessage());
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        connection = null;
        return intToReturn;
    }

    /**
     * Same pattern read with getBoolean: no row, an error or a SQL NULL all give false, which is
     * what makes priceChangePermissionCheck deny access when no screen-access row exists.
     */
    public boolean queryReturnBool(Context activity, String query, String columnName){
        boolean boolToReturn = false;
        try {
            connection = ConnectionString.connectServer();
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            if (resultSet.isBeforeFirst() == false){
                statement.close();
                return false;
            }
            while (resultSet.next()) {
                boolToReturn = resultSet.getBoolean(columnName);
            }
            resultSet.close();
            statement.close();
        } catch (Exception e) {
            connection = null;
            Log.e("======>",query+"==="+e.getMessage());
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        connection = null;
        return boolToReturn;
    }

    /**
     * Returns the ResultSet positioned before its first row for the caller to iterate and close.
     * The statement stays open because closing a JDBC Statement also closes its ResultSet. Returns
     * null when the query yields no rows, and also when executeQuery throws, so callers must check
     * for null.
     */
    public ResultSet queryReturnArray(Context activity, String query){
        ResultSet resultSet = null;
        try {
            connection = ConnectionString.connectServer();
            Statement statement = connection.createStatement();
            resultSet = statement.executeQuery(query);
            if (resultSet.isBeforeFirst() == false){
                statement.close();
                return null;
            }
        } catch (Exception e) {
            connection = null;
            Log.e("======>",query+"==="+e.getMessage());
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // Only the shared field is cleared; the returned result set keeps reading through the
        // connection object it was created on.
        connection = null;
        return resultSet;
    }


    /**
     * True only when the gf_screenaccess row for the logged-in user's group and screen
     * 'app_pricing_chg' has a true Access column.
     */
    public boolean priceChangePermissionCheck(Context activity){
        String query = "Select * from " + Helper.SELECTED_COMPANY +".gf_screenaccess where Group_ID = '"+escape(String.valueOf(Helper.user.GROUPID))+"' AND ScreenName = 'app_pricing_chg'";
        return queryReturnBool(activity, query, "Access");
    }

    /**
     * Buy price for the stock code from as_currentbuyprice, or 0.0 when there is none.
     */
    public double getProductBuyPrice(Context activity,String stockCode){
        String query = "Select * from " + Helper.SELECTED_COMPANY + ".as_currentbuyprice where stkcode = '"+escape(stockCode)+"'";
        return queryReturnDouble(activity,query, "buyprice");
    }

    /**
     * Joins stkvat to vatrates on vatrate, so the percentage comes from the rate row for the given
     * country; 0.0 if the stock code has no rate for that country.
     */
    public double getProductVatPercentage(Context activity,String StockCode, String defaultCountry){
        String query = "Select * from " + Helper.SELECTED_COMPANY + ".stkvat s, "+Helper.SELECTED_COMPANY+".vatrates v where s.vatrate = v.vatrate AND v.country = '"+escape(defaultCountry)+"' AND stkcode = '"+escape(StockCode)+"'";
        return queryReturnDouble(activity,query, "vatpercent");
    }

    /**
     * Units per case for a case description, or 0.0 if stkcase has no such description.
     */
    public double getPerCaseQty(Context activity, String caseType){
        String query = "Select * from " + Helper.SELECTED_COMPANY + ".stkcase where casedes = '"+escape(caseType)+"'";
        return queryReturnDouble(activity,query, "caseqty");
    }

    public String getEnvStockType(Context activity,String StockCode){
        String query = "Select envtype from " + Helper.SELECTED_COMPANY + ".as_stocktype  where stkcode = '"+escape(StockCode)+"'";
        return queryReturnString(activity,query,"envtype");

    }

    public double getEnvRate(Context activity, String envType){
        // getdate() is the SQL Server clock, so only a rate whose start_dt to end_dt range covers
        // the server's current time matches; if none does, the result is 0.0.
        String query = "Select rate from " + Helper.SELECTED_COMPANY + ".as_envrate  where type = '"+escape(envType)+"' AND getdate() between start_dt and end_dt";
        return queryReturnDouble(activity, query, "rate");
    }

    /**
     * Reads the same band 1, stock type 'S' row that deleteOldPrice and insertNewPrice manage but
     * without the currency filter, so when rows exist in several currencies the last one read
     * wins.
     */
    public double getGrossPrice(Context activity, String StockCode, String CaseType){
        String query = "Select grossPrice from " + Helper.SELECTED_COMPANY + ".stkprice where stkcode = '"+escape(StockCode)+"' AND casetype = '"+escape(CaseType)+"' AND band = 1 AND stocktype = 'S'";
        return queryReturnDouble(activity, query, "grossPrice");
    }

    /**
     * Net counterpart of getGrossPrice, with the same row selection.
     */
    public double getNetPrice(Context activity, String StockCode, String CaseType){
        String query = "Select netPrice from " + Helper.SELECTED_COMPANY + ".stkprice where stkcode = '"+escape(StockCode)+"' AND casetype = '"+escape(CaseType)+"' AND band = 1 AND stocktype = 'S'";
        return queryReturnDouble(activity, query, "netPrice");
    }

    /**
     * Returns the code only if a stkhead row exists for it and "" otherwise, so it works as an
     * existence check.
     */
    public String getStockCodeByStockCode(Context activity,String StockCode){
        String query = "Select * from " + Helper.SELECTED_COMPANY + ".stkhead where stkcode = '"+escape(StockCode)+"'";
        return queryReturnString(activity, query, "stkcode");
    }

    /**
     * Maps a scanned code to its stock code through as_barcodes, giving "" when the code is
     * unknown.
     */
    public String getStockCodeByQRCode(Context activity,String qrCode){
        String query = "Select * from " + Helper.SELECTED_COMPANY + ".as_barcodes where barcode = '"+escape(qrCode)+"'";
        return queryReturnString(activity, query, "stkcode");
    }

    /**
     * Like the other sysparam readers below, takes the value from the last row the query returns.
     */
    public String getSerialNumber(Context activity){
        String query = "Select serialno from " + Helper.SELECTED_COMPANY + ".sysparam";
        return queryReturnString(activity, query, "serialno");
    }

    /**
     * Counts queue rows that match every label field. The barcode is wrapped in asterisks to match
     * how addItemToQueue stores it, and price is appended as Double text, e.g. 2.5.
     */
    public int getCountOfItemInQueue(Context activity,String StockCode,String Barcode,String description,String CaseType,Double price){
        String query = "select count(*) as count from " + Helper.SELECTED_COMPANY + ".as_bcode_que where barcode = '*"+escape(Barcode)+"*' and stkcode = '"
                +escape(StockCode)+"' and des = '"+escape(description)+"' and casetype = '"+escape(CaseType)+"' and price = "+price;
        return queryReturnInt(activity, query, "count");
    }


    /**
     * Inserts the same label row IterationNumber times through one statement, so five copies
     * become five rows, each with qty 1.00. A count of 0 or less inserts nothing but still shows
     * the "Done" toast with that count.
     */
    public void addItemToQueue(Context activity,int IterationNumber,String StockCode,String Barcode,String description,String CaseType,Double price){

        String query = "Insert into " + Helper.SELECTED_COMPANY + ".as_bcode_que(barcode,stkcode,des,casetype,price,print_flag,qty,curr_sign,type,printnow, emc, compare, compare_price, matrixx, matrixy) " +
                "values('*"+escape(Barcode)+"*','"+escape(StockCode)+"','"+escape(description)+"','"+escape(CaseType)+"',"+price+",0,1.00,'1', 1,0, null, null, null, null, null)";

        try {
            connection = ConnectionString.connectServer();
            Statement statement = connection.createStatement();
            for (int i = 0; i < IterationNumber; i++) {
                statement.executeUpdate(query);
            }
            statement.close();
            connection = null;
            Toast.makeText(activity, "Done! Added product to Queue ["+IterationNumber+"] times!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            connection = null;
            // Shows a fixed message here instead of the exception text that the other methods
            // display.
            Toast.makeText(activity, "Sorry! We couldn't add that item to the queue!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * All as_barcodes rows for this barcode as an open ResultSet, or null when there are none; the
     * caller iterates and closes it.
     */
    public ResultSet initialiseLabelProductInfoByBarcode(Context activity, String barcode){
        String query = "Select * from " + Helper.SELECTED_COMPANY + ".as_barcodes where barcode = '"+escape(barcode)+"'";
        return queryReturnArray(activity, query);
    }

    public String getDefaultCountry(Context activity){
        String query = "Select COUNTRY from " + Helper.SELECTED_COMPANY + ".sysparam";
        return queryReturnString(activity, query, "COUNTRY");
    }

    public String getDefaultCurrency(Context activity){
        String query = "Select defccy from " + Helper.SELECTED_COMPANY + ".sysparam";
        return queryReturnString(activity, query, "defccy");
    }

    public String getDefaultDepot(Context activity){
        String query = "Select defacdepot from " + Helper.SELECTED_COMPANY + ".sysparam";
        return queryReturnString(activity, query, "defacdepot");
    }


    /**
     * Like the barcode lookup but keyed on stock code, so a stock code with several barcodes
     * yields several rows.
     */
    public ResultSet initialiseLabelProductInfoByStockCode(Context activity, String stockCode){
        String query = "Select * from " + Helper.SELECTED_COMPANY + ".as_barcodes where stkcode = '"+escape(stockCode)+"'";
        return queryReturnArray(activity, query);
    }

    /**
     * Active band 1 promotion prices for a stock code, case type and depot, returned as an open
     * ResultSet, or null when none match.
     */
    public ResultSet promotionLabelProductInfo(Context activity, String StockCode, String CaseType, String DefaultDepot){
        // Adding one day to end_dt keeps a promotion live through its final day: with end_dt at
        // midnight, 15:00 that day is past end_dt but still before end_dt + 1.
        String query = "Select h.start_dt, h.end_dt as end_dt, d.gross_prom as gross_prom from "+ Helper.SELECTED_COMPANY +".as_prpricedets d,"+ Helper.SELECTED_COMPANY +".as_prpricehdr h where " +
                "h.description = d.DESCRIPTION and h.webind in (0,2) and h.custype in ('**ALL**','CASH') and d.band = 1 AND getdate() between h.start_dt and dateadd(D,1,h.end_dt) and h.susp_flag = 2" +
                " AND stkcode = '"+escape(StockCode)+"' AND casetype = '"+escape(CaseType)+"' AND h.depot = '" + escape(DefaultDepot) + "'";
        return queryReturnArray(activity, query);
    }
}
