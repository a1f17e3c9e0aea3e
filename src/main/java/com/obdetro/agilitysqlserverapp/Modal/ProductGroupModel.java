/*
 * Pairs a stkcat code with a description, plus a click flag starting false.
 */
package com.obdetro.agilitysqlserverapp.Modal;

public class ProductGroupModel {
    public String stkcat,des;
    public boolean click;

    public ProductGroupModel(String stkcat, String des) {
        this.stkcat=stkcat;
        this.des=des;
    }
}
