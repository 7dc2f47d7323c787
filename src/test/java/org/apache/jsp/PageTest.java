/*
 * Gives each test an HTTP client whose cookie store keeps one session; it reads page text as GBK
 * and encodes form values as GBK. It also runs SQL directly through DataConn for setup and checks.
 * get and post both leave the response in last, which location and the status assertions read.
 * sql, connections and addPlan each open and close their own connection.
 */
package org.apache.jsp;

import com.ijipin.database.DataConn;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.Charset;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Drives the pages in the running container as a browser does: one session, GBK forms. */
abstract class PageTest {

    static final Charset GBK = Charset.forName("GBK");
    /**
     * The application's base URL, ending in "/", from the app.url system property; each path is
     * appended as it stands.
     */
    static final String APP = System.getProperty("app.url", "http://localhost:8080/");

    final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    HttpResponse<byte[]> last;

    /** The page's text; the response stays in last. */
    String get(String path) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(APP + path)).GET());
    }

    /** Posts name=value pairs, encoded as the gb2312 pages' browsers send them. */
    String post(String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2)
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], GBK));
        return send(HttpRequest.newBuilder(URI.create(APP + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())));
    }

    private String send(HttpRequest.Builder request) throws Exception {
        last = browser.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
        return new String(last.body(), GBK);
    }

    String location() {
        // Empty when the last response had no Location header.
        return last.headers().firstValue("Location").orElse("");
    }

    /** Signs in through the sign-in stand-in, with no plans of this employee left from before. */
    void signIn(int ygid) throws Exception {
        // The plans are removed directly in the database first, so the employee starts with none.
        sql("delete from schedule_work where GZYG = ?", ygid);
        post("logout.jsp", "YGID", String.valueOf(ygid));
    }

    static void sql(String sql, Object... values) throws SQLException {
        DataConn cnn = new DataConn();
        try (PreparedStatement ps = cnn.getConnection().prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++)
                ps.setObject(i + 1, values[i]);
            ps.executeUpdate();
        } finally {
            cnn.close();
        }
    }

    /** The database's open connections, this one's included. */
    static int connections() throws SQLException {
        DataConn cnn = new DataConn();
        // MySQL reports this status as a name and value row, and the value is the second column.
        try (ResultSet rs = cnn.getConnection().createStatement().executeQuery("show status like 'Threads_connected'")) {
            rs.next();
            return rs.getInt(2);
        } finally {
            cnn.close();
        }
    }

    static void addPlan(int ygid, String event, int state, String remark) throws SQLException {
        // Every plan gets the same start and draft times, which the list and form tests look for.
        sql("insert into schedule_work (GZYG, GZSJ, GZSW, GZZT, GZNG, GZBZ) values (?, '2026-12-20 09:30:00', ?, ?, '2026-12-16 08:00:00', ?)",
                ygid, event, state, remark);
    }

    static int count(String text, String part) {
        // The -1 limit keeps trailing empty pieces, so the number of pieces minus one is the
        // number of occurrences: "aXbX" split on X gives a, b and "", so 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
