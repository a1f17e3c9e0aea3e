/*
 * Holds one location and bin number pair, with a click flag the constructor leaves false.
 */
package com.obdetro.agilitysqlserverapp.Modal;

public class BinnoLocationModel {
    public   String location;
    public   String binno;
    public boolean click;

    public BinnoLocationModel(String location, String binno) {

        this.location = location;
        this.binno = binno;
    }
}
