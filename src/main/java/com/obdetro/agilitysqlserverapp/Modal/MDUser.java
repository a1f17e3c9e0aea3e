/*
 * User record holding id, first name, surname and group id.
 */
package com.obdetro.agilitysqlserverapp.Modal;

public class MDUser {

    public  String USERID;
    public  String Fname;
    public  String Surname;
    public  String GROUPID;


}
