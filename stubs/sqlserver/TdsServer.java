// Stand-in for the shop's SQL Server, used by tests and by the demo start. NOT part of the app.
// A tiny TDS 7.1 server (just enough for the jTDS 1.3.1 driver with prepareSQL=0) that runs each SQL
// statement in an embedded in-memory H2 database (MODE=MSSQLServer) and sends the results back in TDS.
// Not a security boundary: any user/password is accepted; it listens on 127.0.0.1 only.
package sqlserver;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class TdsServer implements Closeable {
    /** acocmp1 holds the company list; acocmp2 is a second company. Lower-case, as the app writes them. */
    public static final String[] SCHEMAS = {"acocmp1", "acocmp2"};

    private static final int PACKET_SIZE = 4096;
    private static final byte[] COLLATION = {0x09, 0x04, (byte) 0xD0, 0x00, 0x34};
    private static final int MAX_NVARCHAR_BYTES = 8000;
    /** Session options jTDS (and SQL Server code) sends that H2 cannot parse: answered with a plain DONE (see transaction). */
    private static final Pattern IGNORED = Pattern.compile("(?is)\\s*(SET\\s+(TRANSACTION|IMPLICIT_TRANSACTIONS"
            + "|QUOTED_IDENTIFIER|TEXTSIZE|NOCOUNT|ANSI_\\w+|ARITHABORT|CONCAT_NULL_YIELDS_NULL|DATEFORMAT|DATEFIRST"
            + "|LANGUAGE|LOCK_TIMEOUT|XACT_ABORT)\\b.*|IF\\s+@@TRANCOUNT\\s*>\\s*0\\s+(COMMIT|ROLLBACK)\\b.*)");

    private final String url;
    private final Connection keeper;
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private volatile ServerSocket listener;
    private volatile boolean closed;

    /** A fresh, uniquely named in-memory H2 database with each of SCHEMAS created and schema.sql run in it. */
    public TdsServer() {
        url = "jdbc:h2:mem:tds_" + UUID.randomUUID().toString().replace("-", "")
                + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE;DB_CLOSE_DELAY=-1";
        try {
            keeper = DriverManager.getConnection(url, "sa", "");
            String ddl = readSchemaSql();
            try (Statement st = keeper.createStatement()) {
                for (String schema : SCHEMAS) {
                    st.execute("CREATE SCHEMA \"" + schema + "\"");
                    st.execute("SET SCHEMA \"" + schema + "\"");
                    if (ddl != null) org.h2.tools.RunScript.execute(keeper, new StringReader(ddl));
                }
                st.execute("SET SCHEMA PUBLIC");
            }
        } catch (SQLException e) {
            throw new IllegalStateException("SQL Server stand-in: cannot set up H2: " + e.getMessage(), e);
        }
    }

    /** Listens on 127.0.0.1; port 0 = any free port. Returns the bound port. */
    public int start(int port) throws IOException {
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        listener = ss;
        Thread t = new Thread(() -> {
            while (!closed) {
                try {
                    Socket s = ss.accept();
                    clients.add(s);
                    Thread c = new Thread(() -> serve(s), "tds-client-" + s.getPort());
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    if (ss.isClosed()) return;
                }
            }
        }, "tds-accept-" + ss.getLocalPort());
        t.setDaemon(true);
        t.start();
        return ss.getLocalPort();
    }

    /** A direct JDBC connection to the same H2 database (default schema PUBLIC). */
    public Connection h2() {
        try {
            return DriverManager.getConnection(url, "sa", "");
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a SQL script (a file path, or a classpath resource such as "/sqlserver/demo.sql" or "demo.sql"). */
    public void runScript(String resourceOrPath) {
        String sql = readText(resourceOrPath);
        if (sql == null) throw new IllegalArgumentException("SQL Server stand-in: script not found: " + resourceOrPath);
        try (Connection c = h2()) {
            org.h2.tools.RunScript.execute(c, new StringReader(sql));
        } catch (SQLException e) {
            throw new IllegalStateException("SQL Server stand-in: script " + resourceOrPath + " failed: " + e.getMessage(), e);
        }
    }

    /** Stops listening, closes client sockets and the database. */
    @Override
    public void close() {
        closed = true;
        try {
            if (listener != null) listener.close();
        } catch (IOException ignored) {
        }
        for (Socket s : clients) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        try (Statement st = keeper.createStatement()) {
            st.execute("SHUTDOWN");
        } catch (SQLException ignored) {
        }
        try {
            keeper.close();
        } catch (SQLException ignored) {
        }
    }

    /** args: [port (default 1433)] [script ...] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1433;
        TdsServer server = new TdsServer();
        int bound = server.start(port);
        for (int i = 1; i < args.length; i++) server.runScript(args[i]);
        System.out.println("SQL Server stand-in listening on 127.0.0.1:" + bound);
        Thread.sleep(Long.MAX_VALUE);
    }

    // ---------------------------------------------------------------- files

    private static String readSchemaSql() {
        String ddl = readText("/sqlserver/schema.sql");
        if (ddl == null) ddl = readText("stubs/sqlserver/schema.sql");
        if (ddl == null) System.err.println("SQL Server stand-in: sqlserver/schema.sql not found; schemas stay empty");
        return ddl;
    }

    private static String readText(String name) {
        try {
            Path p = Path.of(name);
            if (Files.isRegularFile(p)) return Files.readString(p, StandardCharsets.UTF_8);
            String res = name.startsWith("/") ? name : "/" + name;
            InputStream found = TdsServer.class.getResourceAsStream(res);
            if (found == null && !name.contains("/")) found = TdsServer.class.getResourceAsStream("/sqlserver/" + name);
            if (found == null) return null;
            try (InputStream in = found) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- one client connection

    private void serve(Socket socket) {
        try (socket; Connection db = h2()) {
            try (Statement st = db.createStatement()) {
                // Every session starts in the acocmp1 schema and stays there whatever database the
                // login names, whereas SQL Server opens the requested database and rejects the
                // login if that database does not exist.
                st.execute("SET SCHEMA \"" + SCHEMAS[0] + "\"");
            }
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            int[] type = new int[1];
            byte[] msg;
            while ((msg = readMessage(in, type)) != null) {
                Buf reply = new Buf();
                switch (type[0]) {
                    case 0x10 -> login(msg, reply);
                    case 0x01 -> batch(db, sqlText(msg), reply);
                    // The attention is acknowledged without cancelling anything, because each
                    // batch has already run to its end before the next message is read; SQL Server
                    // stops the running request.
                    case 0x06 -> reply.done(0x20, 0, 0); // attention: acknowledge
                    default -> {
                        // RPC requests, which SQL Server executes (stored-procedure calls and
                        // prepared statements), get error 50000 here, so only plain SQL batches
                        // work.
                        reply.error(50000, "SQL Server stand-in: TDS message type " + type[0] + " not supported (use prepareSQL=0)");
                        reply.done(0x02, 0, 0);
                    }
                }
                send(out, reply.toByteArray());
            }
        } catch (IOException | SQLException e) {
            // client went away or the database was closed: just drop the connection
        } finally {
            clients.remove(socket);
        }
    }

    /** Reads one message (joining packets until status 0x01); null at end of stream. */
    private static byte[] readMessage(DataInputStream in, int[] type) throws IOException {
        ByteArrayOutputStream msg = new ByteArrayOutputStream();
        byte[] header = new byte[8];
        while (true) {
            int first = in.read();
            if (first < 0) return null;
            header[0] = (byte) first;
            in.readFully(header, 1, 7);
            type[0] = header[0] & 0xFF;
            int length = ((header[2] & 0xFF) << 8) | (header[3] & 0xFF);
            byte[] payload = new byte[Math.max(0, length - 8)];
            in.readFully(payload);
            msg.write(payload);
            if ((header[1] & 0x01) != 0) return msg.toByteArray();
        }
    }

    private static void send(OutputStream out, byte[] payload) throws IOException {
        int chunk = PACKET_SIZE - 8, id = 1, pos = 0;
        do {
            int n = Math.min(chunk, payload.length - pos);
            boolean last = pos + n >= payload.length;
            byte[] packet = new byte[n + 8];
            packet[0] = 0x04;
            packet[1] = (byte) (last ? 0x01 : 0x00);
            packet[2] = (byte) ((n + 8) >> 8);
            packet[3] = (byte) (n + 8);
            // Every packet of every connection carries the same session id, unlike SQL Server,
            // which gives each session its own.
            packet[5] = 0x33; // spid
            packet[6] = (byte) id++;
            System.arraycopy(payload, pos, packet, 8, n);
            out.write(packet);
            pos += n;
        } while (pos < payload.length);
        out.flush();
    }

    private static void login(byte[] msg, Buf r) {
        String database = "master";
        if (msg.length >= 72) {
            int off = (msg[68] & 0xFF) | (msg[69] & 0xFF) << 8, len = (msg[70] & 0xFF) | (msg[71] & 0xFF) << 8;
            if (len > 0 && off + 2 * len <= msg.length) database = new String(msg, off, 2 * len, StandardCharsets.UTF_16LE);
        }
        Buf env = new Buf();
        // The database change simply echoes the name the client asked for; nothing is switched or
        // checked.
        env.b(1).bvarchar(database).bvarchar("master");
        r.b(0xE3).s(env.size()).bytes(env.toByteArray());
        r.b(0xE3).s(8).b(7).b(5).bytes(COLLATION).b(0);
        env = new Buf();
        // The packet size is fixed at 4096 whatever the client requested, while SQL Server takes
        // the size from the login request.
        env.b(4).bvarchar(String.valueOf(PACKET_SIZE)).bvarchar(String.valueOf(PACKET_SIZE));
        r.b(0xE3).s(env.size()).bytes(env.toByteArray());
        Buf ack = new Buf();
        ack.b(1).b(0x71).b(0).b(0).b(1).bvarchar("Microsoft SQL Server").b(8).b(0).b(0x07).b(0xF7);
        r.b(0xAD).s(ack.size()).bytes(ack.toByteArray());
        r.done(0, 0, 0);
    }

    private static String sqlText(byte[] msg) {
        int skip = 0;
        if (msg.length >= 4) { // TDS 7.2+ would put ALL_HEADERS first; 7.1 (jTDS's default) does not
            int headers = (msg[0] & 0xFF) | (msg[1] & 0xFF) << 8 | (msg[2] & 0xFF) << 16 | (msg[3] & 0xFF) << 24;
            if (headers >= 4 && headers < 1024 && headers <= msg.length) skip = headers;
        }
        return new String(msg, skip, msg.length - skip, StandardCharsets.UTF_16LE);
    }

    // ---------------------------------------------------------------- SQL

    private static void batch(Connection db, String text, Buf r) {
        List<String> statements;
        if (text.trim().toUpperCase(Locale.ROOT).startsWith("SELECT @@MAX_PRECISION")) {
            statements = new ArrayList<>(); // jTDS's 5-line start-up batch: one statement per line, no ';'
            for (String line : text.split("\\r?\\n")) if (!line.isBlank()) statements.add(line.trim());
        } else {
            statements = split(text);
        }
        if (statements.isEmpty()) r.done(0, 0, 0);
        for (int i = 0; i < statements.size(); i++) {
            run(db, statements.get(i), i < statements.size() - 1 ? 0x01 : 0, r);
        }
    }

    private static void run(Connection db, String sql, int more, Buf r) {
        String head = sql.trim().toUpperCase(Locale.ROOT);
        if (head.replaceAll("\\s+", " ").equals("SELECT @@MAX_PRECISION")) {
            r.b(0x81).s(1).s(0).s(0x01).b(0x26).b(4).bvarchar("");
            r.b(0xD1).b(4).i(38);
            r.done(0x10 | more, 0xC1, 1);
            return;
        }
        // Options matched by IGNORED have no effect here: DATEFORMAT and LOCK_TIMEOUT change
        // nothing, and after SET NOCOUNT ON later DONE tokens still carry row counts. SQL Server
        // applies them.
        if (IGNORED.matcher(sql).matches()) {
            transaction(db, head);
            r.done(more, 0, 0);
            return;
        }
        int cmd = head.startsWith("SELECT") || head.startsWith("WITH") ? 0xC1 : head.startsWith("INSERT") ? 0xC3
                : head.startsWith("DELETE") ? 0xC4 : head.startsWith("UPDATE") || head.startsWith("MERGE") ? 0xC5 : 0;
        int mark = r.size();
        try (Statement st = db.createStatement()) {
            if (st.execute(sql)) {
                try (ResultSet rs = st.getResultSet()) {
                    int rows = result(rs, r);
                    r.done(0x10 | more, 0xC1, rows);
                }
            } else {
                int count = st.getUpdateCount();
                r.done((cmd != 0 ? 0x10 : 0) | more, cmd, Math.max(count, 0));
            }
        } catch (SQLException e) {
            r.truncate(mark);
            r.error(errorNumber(e), e.getMessage());
            r.done(0x02 | more, cmd, 0);
        }
    }

    /** jTDS's autocommit off (implicit transactions on), commit, rollback and autocommit on, done in H2. */
    private static void transaction(Connection db, String head) {
        try {
            if (head.contains("ROLLBACK")) db.rollback();
            if (head.contains("COMMIT")) db.commit();
            if (head.contains("IMPLICIT_TRANSACTIONS ON")) db.setAutoCommit(false);
            if (head.contains("IMPLICIT_TRANSACTIONS OFF")) db.setAutoCommit(true);
        } catch (SQLException e) {
            // the session keeps its mode; the next statement reports any fault of the database
        }
    }

    /**
     * H2 codes outside this table all become 50000, whereas SQL Server reports a specific number
     * for each error.
     */
    private static int errorNumber(SQLException e) {
        return switch (e.getErrorCode()) {
            case 42102, 42103, 42104 -> 208; // invalid object name
            case 42122 -> 207;               // invalid column name
            case 42000, 42001 -> 102;        // syntax error
            case 23505 -> 2627;              // duplicate key
            case 23502 -> 515;               // NULL into NOT NULL column
            default -> 50000;
        };
    }

    /** Writes COLMETADATA and the ROW tokens; returns the row count. */
    private static int result(ResultSet rs, Buf r) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        int n = md.getColumnCount();
        char[] kind = new char[n + 1];
        for (int c = 1; c <= n; c++) {
            kind[c] = switch (md.getColumnType(c)) {
                case Types.INTEGER -> 'i';
                case Types.BIGINT -> 'l';
                case Types.SMALLINT, Types.TINYINT -> 's'; // H2's TINYINT is signed: sent as smallint
                case Types.BOOLEAN, Types.BIT -> 'b';
                // DECIMAL and NUMERIC columns are sent as 8-byte float, so values beyond about 15
                // significant digits lose precision; SQL Server sends its decimal types as exact
                // values.
                case Types.DOUBLE, Types.FLOAT, Types.REAL, Types.DECIMAL, Types.NUMERIC -> 'f';
                case Types.DATE, Types.TIMESTAMP, Types.TIMESTAMP_WITH_TIMEZONE -> 'd';
                case Types.TIME -> 't';
                case Types.TIME_WITH_TIMEZONE -> 'z';
                default -> 'v';
            };
        }
        List<Object[]> rows = new ArrayList<>();
        while (rs.next()) {
            Object[] row = new Object[n + 1];
            for (int c = 1; c <= n; c++) {
                row[c] = fetch(rs, c, kind[c]);
                if (kind[c] == 'v' && row[c] != null && ((String) row[c]).length() > MAX_NVARCHAR_BYTES / 2) {
                    kind[c] = 'n'; // longer than nvarchar(4000): send the column as NTEXT
                }
            }
            rows.add(row);
        }
        r.b(0x81).s(n);
        for (int c = 1; c <= n; c++) {
            r.s(0).s(md.isNullable(c) == ResultSetMetaData.columnNoNulls ? 0 : 0x01);
            switch (kind[c]) {
                case 'i' -> r.b(0x26).b(4);
                case 'l' -> r.b(0x26).b(8);
                case 's' -> r.b(0x26).b(2);
                case 'b' -> r.b(0x68).b(1);
                case 'f' -> r.b(0x6D).b(8);
                case 'd', 't', 'z' -> r.b(0x6F).b(8);
                case 'n' -> r.b(0x63).i(0x7FFFFFFF).bytes(COLLATION).s(0);
                default -> r.b(0xE7).s((int) Math.min((long) Math.max(md.getPrecision(c), 1) * 2, MAX_NVARCHAR_BYTES))
                        .bytes(COLLATION);
            }
            String name = md.getColumnLabel(c);
            r.bvarchar(name.length() > 128 ? name.substring(0, 128) : name);
        }
        for (Object[] row : rows) {
            r.b(0xD1);
            for (int c = 1; c <= n; c++) value(row[c], kind[c], r);
        }
        return rows.size();
    }

    private static Object fetch(ResultSet rs, int c, char kind) throws SQLException {
        Object v = switch (kind) {
            case 'i', 'l', 's' -> rs.getLong(c);
            case 'b' -> rs.getBoolean(c);
            case 'f' -> rs.getDouble(c);
            case 'd' -> rs.getObject(c, LocalDateTime.class);
            case 't' -> rs.getObject(c, LocalTime.class);
            case 'z' -> rs.getObject(c, OffsetTime.class);
            default -> rs.getString(c);
        };
        if (rs.wasNull() || v == null) return null;
        if (v instanceof LocalTime t) return LocalDate.of(1900, 1, 1).atTime(t); // SQL Server's datetime for a time
        // The offset is dropped and only the local time is kept.
        if (v instanceof OffsetTime t) return LocalDate.of(1900, 1, 1).atTime(t.toLocalTime());
        return v;
    }

    private static void value(Object v, char kind, Buf r) {
        if (v == null) {
            if (kind == 'v') r.s(0xFFFF); else r.b(0);
            return;
        }
        switch (kind) {
            case 'i', 'l', 's' -> {
                int size = kind == 'i' ? 4 : kind == 'l' ? 8 : 2;
                r.b(size);
                for (int k = 0; k < size; k++) r.b((int) ((Long) v >> (8 * k)));
            }
            case 'b' -> r.b(1).b((Boolean) v ? 1 : 0);
            case 'f' -> {
                long bits = Double.doubleToLongBits((Double) v);
                r.b(8).i((int) bits).i((int) (bits >>> 32));
            }
            case 'd', 't', 'z' -> {
                LocalDateTime t = (LocalDateTime) v;
                long days = ChronoUnit.DAYS.between(LocalDate.of(1900, 1, 1), t.toLocalDate());
                long ticks = Math.round(t.toLocalTime().toNanoOfDay() * 300.0 / 1_000_000_000L); // 1/300 s
                if (ticks >= 300L * 86400) { days++; ticks = 0; }
                r.b(8).i((int) days).i((int) ticks);
            }
            case 'n' -> { // NTEXT: text pointer (16 bytes), timestamp (8), 4-byte length, UTF-16LE
                byte[] bytes = ((String) v).getBytes(StandardCharsets.UTF_16LE);
                r.b(16).bytes(new byte[24]).i(bytes.length).bytes(bytes);
            }
            default -> {
                byte[] bytes = ((String) v).getBytes(StandardCharsets.UTF_16LE);
                r.s(bytes.length).bytes(bytes);
            }
        }
    }

    /**
     * Splits a batch at top-level ';' (outside quotes, brackets and comments).
     */
    static List<String> split(String sql) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        int i = 0, n = sql.length();
        while (i < n) {
            char ch = sql.charAt(i);
            char next = i + 1 < n ? sql.charAt(i + 1) : '\0';
            if (ch == '\'' || ch == '"' || ch == '[') {
                char close = ch == '[' ? ']' : ch;
                int j = i + 1;
                while (j < n) {
                    if (sql.charAt(j) == close) {
                        if (j + 1 < n && sql.charAt(j + 1) == close) j += 2; else break;
                    } else j++;
                }
                j = Math.min(j + 1, n);
                cur.append(sql, i, j);
                i = j;
            } else if (ch == '-' && next == '-') {
                int j = sql.indexOf('\n', i);
                j = j < 0 ? n : j;
                cur.append(sql, i, j);
                i = j;
            } else if (ch == '/' && next == '*') {
                int j = sql.indexOf("*/", i + 2);
                j = j < 0 ? n : j + 2;
                cur.append(sql, i, j);
                i = j;
            } else if (ch == ';') {
                if (!cur.toString().isBlank()) out.add(cur.toString().trim());
                cur.setLength(0);
                i++;
            } else {
                cur.append(ch);
                i++;
            }
        }
        if (!cur.toString().isBlank()) out.add(cur.toString().trim());
        return out;
    }

    // ---------------------------------------------------------------- little-endian token writer

    private static final class Buf extends ByteArrayOutputStream {
        Buf b(int v) { write(v); return this; }
        Buf s(int v) { write(v); write(v >> 8); return this; }
        Buf i(int v) { s(v); s(v >> 16); return this; }
        Buf bytes(byte[] v) { write(v, 0, v.length); return this; }
        Buf bvarchar(String v) { b(v.length()); return bytes(v.getBytes(StandardCharsets.UTF_16LE)); }
        void truncate(int size) { count = size; }

        void done(int status, int cmd, int rows) { b(0xFD).s(status).s(cmd).i(rows); }

        void error(int number, String message) {
            String msg = message == null ? "error" : message.length() > 4000 ? message.substring(0, 4000) : message;
            Buf t = new Buf();
            t.i(number).b(1).b(16).s(msg.length()).bytes(msg.getBytes(StandardCharsets.UTF_16LE))
                    .bvarchar("localhost").bvarchar("").s(1);
            b(0xAA).s(t.size()).bytes(t.toByteArray());
        }
    }
}
