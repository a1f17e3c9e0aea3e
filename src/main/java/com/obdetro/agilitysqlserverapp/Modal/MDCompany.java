/*
 * Company row whose description, COMPDES, is returned as the title required by the search dialog's
 * Searchable interface.
 */
package com.obdetro.agilitysqlserverapp.Modal;

import ir.mirrajabi.searchdialog.core.Searchable;

public class MDCompany implements Searchable {

    public String AOOWNER;
    public  String COMPDES;
    public  String ACTIVEFLAG;

    @Override
    public String getTitle() {
        return COMPDES;
    }
}
