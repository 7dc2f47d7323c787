/*
 * Opens one JDBC connection per instance from the url, user and password in db.properties. That
 * file is read from the classpath once and then shared by every instance. The caller uses
 * getConnection and must call close when done.
 */
package com.ijipin.database;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * 数据库连接: a JDBC connection to the database that db.properties on the classpath names.
 */
public class DataConn {

    private static Properties settings;

    private Connection conn;

    public DataConn() throws SQLException {
        Properties p = getSettings();
        conn = DriverManager.getConnection(p.getProperty("url"), p.getProperty("user"), p.getProperty("password"));
    }

    private static synchronized Properties getSettings() throws SQLException {
        if (settings == null) {
            Properties p = new Properties();
            try (InputStream in = DataConn.class.getResourceAsStream("/db.properties")) {
                // getResourceAsStream gives null rather than throwing when the file is absent, so
                // that case becomes an SQLException like a read failure.
                if (in == null)
                    throw new SQLException("db.properties is not on the classpath");
                p.load(in);
            } catch (IOException ex) {
                throw new SQLException("db.properties cannot be read", ex);
            }
            settings = p;
        }
        return settings;
    }

    public Connection getConnection() {
        return conn;
    }

    public void close() throws SQLException {
        if (conn != null) {
            conn.close();
            conn = null;
        }
    }
}
