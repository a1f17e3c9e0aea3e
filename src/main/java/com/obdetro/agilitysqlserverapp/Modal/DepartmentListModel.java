/*
 * Holds a department name and number with a click flag left false; being Serializable, it can be
 * written with standard Java serialization.
 */
package com.obdetro.agilitysqlserverapp.Modal;

import java.io.Serializable;

public class DepartmentListModel implements Serializable {
    public   String depname;
    public   int depno;
    public boolean click;

    public DepartmentListModel(String depname, int depno) {

        this.depname = depname;
        this.depno = depno;
    }


}
