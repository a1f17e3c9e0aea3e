package com.obdetro.agilitysqlserverapp.SQLServer;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Keeps the one connection to the shop's SQL Server (jTDS). The server's address and port are the
 * ones saved under "ip" and "port"; connectServer() returns null when it cannot connect.
 */
public class ConnectionString {

    static final String DATABASE = "agility";
    static final String USER = "agility";
    static final String PASSWORD = "agility";

    public static Connection connection;

    private static ConnectionString connectionString;
    private static SharedPreference preference;

    public static ConnectionString getInstance(Context context) {
        if (connectionString == null) {
            connectionString = new ConnectionString();
        }
        // preference is set on every call. connectionConfig and connectServer need getInstance to
        // have run first.
        preference = SharedPreference.getInstance(context);
        return connectionString;
    }

    public static void connectionConfig(String ip, String port) {
        preference.putString("ip", ip);
        preference.putString("port", port);
    }

    public static Connection connectServer() {
        // Once open, the one Connection is reused. Callers set connection to null after a failure
        // to force a reconnect.
        if (connection != null) {
            return connection;
        }
        // The screens query on the UI thread, as PrintFormatLabel allows it.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        try {
            // Loading the jTDS driver lets DriverManager resolve the jdbc:jtds URL.
            Class.forName("net.sourceforge.jtds.jdbc.Driver");
            connection = DriverManager.getConnection("jdbc:jtds:sqlserver://" + preference.getString("ip") + ":"
                    + preference.getString("port") + "/" + DATABASE + ";user=" + USER + ";password=" + PASSWORD
                    + ";prepareSQL=0;loginTimeout=5");
        } catch (Exception e) {
            Log.e("ConnectionString", "connectServer", e);
            connection = null;
        }
        return connection;
    }
}
