/*
 * Pairs a category description with its mancode; the click flag starts false.
 */
package com.obdetro.agilitysqlserverapp.Modal;

public class ProductCategoryModel {
    public String des;
    public String mancode;
    public boolean click;

    public ProductCategoryModel(String des, String mancode) {
        this.des=des;
        this.mancode=mancode;
    }
}
