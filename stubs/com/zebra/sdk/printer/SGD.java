// Stand-in for the Zebra Link-OS SDK's SGD (com.zebra.sdk.printer.SGD): only the member this app calls,
// written from how the app calls it; not the real library.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

import java.nio.charset.StandardCharsets;

public class SGD {

    private SGD() {
    }

    /**
     * Sends the Set-Get-Do command {@code ! U1 setvar "setting" "value"} (CR LF ended) over the connection,
     * which must be open; with the stand-in connection the line lands in the printer folder's output file.
     */
    public static void SET(String setting, String value, Connection connection) throws ConnectionException {
        if (connection == null) {
            throw new ConnectionException("No connection");
        }
        String command = "! U1 setvar \"" + setting + "\" \"" + value + "\"\r\n";
        connection.write(command.getBytes(StandardCharsets.UTF_8));
    }
}
