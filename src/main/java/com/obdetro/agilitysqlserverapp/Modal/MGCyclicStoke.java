/*
 * Declares a class with no fields or methods, only the implicit default constructor.
 */
package com.obdetro.agilitysqlserverapp.Modal;

public class MGCyclicStoke {
}
