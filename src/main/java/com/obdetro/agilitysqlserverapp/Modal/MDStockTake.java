/*
 * Stock-take cycle entry; click is a boxed Boolean set to false, so it starts non-null.
 */
package com.obdetro.agilitysqlserverapp.Modal;

public class MDStockTake {

    public  String cycname;
    public  String take_no;
    public  String rundate;
    public Boolean click =false;


}
