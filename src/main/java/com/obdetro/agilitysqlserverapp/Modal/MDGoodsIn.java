/*
 * Plain holder for one goods-in line plus a mutable selection flag; it has only the default
 * constructor, so callers set fields directly.
 */
package com.obdetro.agilitysqlserverapp.Modal;

public class MDGoodsIn {
    public  String ACNO;
    public  String ACNAME;
    public  String stkCode;
    public  double shipqty;
    public  int ponum;
    public  String ordate;
    public  String deliveryNote;
    public  String des;
    public  double qty;
    public  String receipttype;

    public boolean isSelect;

}
