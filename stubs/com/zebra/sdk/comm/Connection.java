// Stand-in for the Zebra Link-OS SDK's Connection interface (com.zebra.sdk.comm.Connection): only the
// members this app calls, written from how the app calls them; not the real library.
package com.zebra.sdk.comm;

/** A link to a printer. Here a printer is a folder (see {@link BluetoothConnection}). */
public interface Connection {

    /** Opens the link; throws when no printer can be reached. */
    void open() throws ConnectionException;

    /** True between a successful {@link #open()} and {@link #close()}. */
    boolean isConnected();

    void close() throws ConnectionException;

    /** Sends raw bytes (ZPL, SGD commands) to the printer; the link must be open. */
    void write(byte[] data) throws ConnectionException;
}
