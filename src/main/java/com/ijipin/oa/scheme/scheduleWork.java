package com.ijipin.oa.scheme;

import com.ijipin.database.DataBase;
import com.ijipin.database.DataConn;
import com.ijipin.tool.ConvertDate;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 个人工作计划表: the work plans.
 */
public class scheduleWork extends DataBase {

    private static final String DATETIME = "yyyy-MM-dd HH:mm:ss";

    public scheduleWork(DataConn conn) {
        super(conn, "schedule_work", "GZID");
    }

    protected Object toInfor(ResultSet rs) throws SQLException {
        ConvertDate convert = new ConvertDate();
        scheduleWorkInfo info = new scheduleWorkInfo();
        info.setGZID(rs.getInt("GZID"));
        info.setGZYG(rs.getInt("GZYG"));
        info.setGZSJ(convert.dateToString(rs.getTimestamp("GZSJ"), DATETIME));
        info.setGZSW(rs.getString("GZSW"));
        info.setGZZT(rs.getInt("GZZT"));
        info.setGZNG(convert.dateToString(rs.getTimestamp("GZNG"), DATETIME));
        info.setGZBZ(rs.getString("GZBZ"));
        return info;
    }
}
