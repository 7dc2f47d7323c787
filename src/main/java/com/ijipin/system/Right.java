/*
 * Answers permission questions from the bar_manager table over a connection that the caller owns
 * and closes.
 */
package com.ijipin.system;

import com.ijipin.database.DataConn;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 权限: who manages which bar.
 */
public class Right {

    private DataConn conn;

    public Right(DataConn conn) {
        this.conn = conn;
    }

    /** 栏目管理员判断: whether employee ygid manages bar barID. */
    public boolean isBarManager(int ygid, int barID) throws SQLException {
        try (PreparedStatement ps = conn.getConnection().prepareStatement(
                "select 1 from bar_manager where YGID = ? and LMID = ?")) {
            ps.setInt(1, ygid);
            ps.setInt(2, barID);
            try (ResultSet rs = ps.executeQuery()) {
                // Any matching row means yes, so duplicate rows change nothing; no row means the
                // employee does not manage the bar.
                return rs.next();
            }
        }
    }
}
