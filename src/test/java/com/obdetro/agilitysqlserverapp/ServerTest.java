package com.obdetro.agilitysqlserverapp;

import android.content.Context;

import com.obdetro.agilitysqlserverapp.SQLServer.ConnectionString;
import com.obdetro.agilitysqlserverapp.Utilis.SharedPreference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sqlserver.TdsServer;

/**
 * Starts the SQL Server stand-in on a free port and points the app at it, as the connect screen would.
 */
public abstract class ServerTest {

    protected TdsServer server;
    protected Connection db;
    protected int port;

    @Before
    public void startServer() throws Exception {
        // The static preference cache is cleared by reflection so the app cannot reuse the
        // previous test's instance.
        Field prefs = SharedPreference.class.getDeclaredField("appPrefrences");
        prefs.setAccessible(true);
        prefs.set(null, null);
        server = new TdsServer();
        // Port 0 lets the server take a free port; the port it returns is what the app is given
        // below.
        port = server.start(0);
        db = server.h2();
        // Cleared before configuring so the app connects to this test's server and not to the last
        // one.
        ConnectionString.connection = null;
        Context context = RuntimeEnvironment.getApplication();
        ConnectionString.getInstance(context);
        ConnectionString.connectionConfig("127.0.0.1", String.valueOf(port));
    }

    @After
    public void stopServer() throws Exception {
        // Closed and nulled so the next test opens its own connection.
        if (ConnectionString.connection != null) {
            ConnectionString.connection.close();
            ConnectionString.connection = null;
        }
        db.close();
        server.close();
    }

    protected void sql(String... statements) throws Exception {
        try (Statement statement = db.createStatement()) {
            for (String s : statements) {
                statement.execute(s);
            }
        }
    }

    /** Wraps the app's shared connection so that each statement the app opens on it is listed. */
    protected List<Statement> recordStatements() {
        Connection real = ConnectionString.connectServer();
        List<Statement> opened = new CopyOnWriteArrayList<>();
        // Every call is forwarded to the real connection. Only results that are statements are
        // recorded.
        ConnectionString.connection = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Connection.class}, (proxy, method, args) -> {
            Object result = method.invoke(real, args);
            if (result instanceof Statement) {
                opened.add((Statement) result);
            }
            return result;
        });
        return opened;
    }

    /** Some statements were opened, and each of them is closed again. */
    protected static void assertAllClosed(List<Statement> opened) throws SQLException {
        // An empty list would pass the loop, so at least one statement is required.
        assertFalse(opened.isEmpty());
        for (Statement statement : opened) {
            assertTrue(statement.isClosed());
        }
    }

    /** The first column of the first row, as a string (null when there is no row). */
    protected String value(String query) throws Exception {
        try (Statement statement = db.createStatement(); ResultSet rs = statement.executeQuery(query)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
