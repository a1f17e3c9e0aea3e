/*
 * Mutable product record shared by several screens: stock levels and supplier data, location and
 * bin, pick-line data, batch details and counting state. Each constructor fills only a small
 * subset and leaves the rest at Java defaults, so no field outside that subset can be assumed to
 * be set.
 */
package com.obdetro.agilitysqlserverapp.Modal;

public class MDProduct {

    public String stkCode;
    public String des1;
    public String discon;
    /**
     * Barcode and case type start as empty strings rather than null.
     */
    public String barcode = "";
    public String bcase_type = "";

    public double collectionQty;
    public double qtyAvailable;
    public double qtyOnOrder;
    public double qtyExpected;
    public String nextExpected;
    public String prefSupplierAcno;
    public String prefSupplierName;
    public int drilldown;


    public String stocktype;


    public double totStock;
    public String matrixx;
    public String matrixy;
    public String location;
    public String bin;
    public float qtyrem;
    public String btchtrk;




    public float QTY;
    public String CASETYPE;
    public int LINENO;
    public String picked;
    /**
     * Counting fields start at zero or an empty string, so counting code sees those values rather
     * than null on a new instance.
     */
    public int alreadyCount = 0;
    public int newCount = 0;
    public String qtyCount = "";
    public int isNewRecord = 0;
    public String case_type = "";
    public String expire;
    public String batchno;
    public String scasetype;
    public boolean isRequired;


    public MDProduct() {

    }

    public MDProduct(String stkCode, String des1, String discon) {
        this.stkCode = stkCode;
        this.des1 = des1;
        this.discon = discon;
    }

    /**
     * Sets stock code, description, case type and quantity only; LINENO stays 0 and picked stays
     * null.
     */
    public MDProduct(String stkCode, String des1, String CASETYPE, float QTY) {
        this.stkCode = stkCode;
        this.des1 = des1;
        this.QTY = QTY;
        this.CASETYPE = CASETYPE;
    }


    /**
     * Same as the four-argument form, with the line number and picked value added.
     */
    public MDProduct(String stkCode, String des1, String CASETYPE, float QTY, int LINENO, String picked) {
        this.stkCode = stkCode;
        this.des1 = des1;
        this.QTY = QTY;
        this.CASETYPE = CASETYPE;
        this.LINENO = LINENO;
        this.picked = picked;
    }
}
