/*
 * Print format entry whose name is returned as its Searchable title.
 */
package com.obdetro.agilitysqlserverapp.Modal;

import ir.mirrajabi.searchdialog.core.Searchable;

public class MDPrintFormat implements Searchable {

    public  String name;



    @Override
    public String getTitle() {
        return name;
    }

}
