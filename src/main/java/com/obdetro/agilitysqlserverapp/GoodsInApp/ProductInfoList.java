/*
 * Holds one goods-in line as public fields filled once by the twelve-argument constructor. Each of
 * the twelve getters returns its field unchanged. Because the fields are public, callers can also
 * change them directly after construction.
 */
package com.obdetro.agilitysqlserverapp.GoodsInApp;

/**
 * One booked goods-in line: the row of as_rf_gin_dets it becomes, with the supplier and product
 * details shown while it is edited. A batch or expiry of " " means none.
 */
public class ProductInfoList {

    public String scan_no;
    public int ponum;
    public String delno;
    public String stkcode;
    public String casetype;
    public String batchno;
    public String expiry;
    /**
     * This is a boxed Double, but the constructor takes a primitive double, so a newly built
     * object never holds a null qty. Only a direct assignment can make it null.
     */
    public Double qty;
    public String ACNO;
    public String ACNAME;
    public String descrip;
    public String btch;

    public ProductInfoList(String scan_no, int ponum, String delno, String stkcode, String casetype, String batchno,
                           String expiry, double qty, String ACNO, String ACNAME, String descrip, String btch) {
        this.scan_no = scan_no;
        this.ponum = ponum;
        this.delno = delno;
        this.stkcode = stkcode;
        this.casetype = casetype;
        this.batchno = batchno;
        this.expiry = expiry;
        this.qty = qty;
        this.ACNO = ACNO;
        this.ACNAME = ACNAME;
        this.descrip = descrip;
        this.btch = btch;
    }

    public String getScan_no() {
        return scan_no;
    }

    public int getPonum() {
        return ponum;
    }

    public String getDelno() {
        return delno;
    }

    public String getStkcode() {
        return stkcode;
    }

    public String getCasetype() {
        return casetype;
    }

    public String getBatchno() {
        return batchno;
    }

    public String getExpiry() {
        return expiry;
    }

    public Double getQty() {
        return qty;
    }

    public String getACNO() {
        return ACNO;
    }

    public String getACNAME() {
        return ACNAME;
    }

    public String getDescrip() {
        return descrip;
    }

    public String getBtch() {
        return btch;
    }
}
