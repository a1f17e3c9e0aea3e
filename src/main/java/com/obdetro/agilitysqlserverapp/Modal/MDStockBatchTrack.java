/*
 * Batch-tracking record holding expiry date, batch number and both counts, all as strings.
 */
package com.obdetro.agilitysqlserverapp.Modal;

public class MDStockBatchTrack {

    public  String expiry_date;
    public  String batch_no;
    public  String count;
    public  String already_counted;

}
