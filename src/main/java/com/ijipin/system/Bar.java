package com.ijipin.system;

import com.ijipin.database.DataBase;
import com.ijipin.database.DataConn;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 栏目表: the bars; LMSJ is a bar's parent bar.
 */
public class Bar extends DataBase {

    public Bar(DataConn conn) {
        super(conn, "bar", "LMID");
    }

    protected Object toInfor(ResultSet rs) throws SQLException {
        BarInfor info = new BarInfor();
        info.setLMID(rs.getInt("LMID"));
        info.setLMMC(rs.getString("LMMC"));
        return info;
    }

    /** 上级栏目名称: the name of the bar's parent bar, "" when it has none. */
    public String getParentBarName(int barID) throws SQLException {
        try (PreparedStatement ps = conn.getConnection().prepareStatement(
                "select p.LMMC from bar b join bar p on p.LMID = b.LMSJ where b.LMID = ?")) {
            ps.setInt(1, barID);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : "";
            }
        }
    }
}
