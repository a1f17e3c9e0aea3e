// Stand-in for the Zebra Link-OS SDK's ConnectionException (com.zebra.sdk.comm.ConnectionException): a plain
// checked exception, written from how this app catches it; not the real library.
package com.zebra.sdk.comm;

/** Thrown when the printer can't be reached, or the link is used while closed. */
public class ConnectionException extends Exception {

    private static final long serialVersionUID = 1L;

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
