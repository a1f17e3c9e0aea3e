/*
 * Depot record passed between stock-take steps; every field starts at an empty string or zero
 * rather than null, and the depot code is its Searchable title.
 */
package com.obdetro.agilitysqlserverapp.Modal;

import ir.mirrajabi.searchdialog.core.Searchable;

public class MDDepot implements Searchable {

    public  String depot="";
    public  String depotType="";
    public  float finYear=0;
    public  String scan_no="";
    public  String des="";
    public  String yedate="";
    public  int take_no=0;




    @Override
    public String getTitle() {
        return depot;
    }

}
