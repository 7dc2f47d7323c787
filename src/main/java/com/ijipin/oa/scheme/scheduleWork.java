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

    /** 新增: stores a new plan of employee GZYG. */
    public int add(scheduleWorkInfo info) throws SQLException {
        return execute("insert into schedule_work (GZYG, GZSJ, GZSW, GZZT, GZNG, GZBZ) values (?, ?, ?, ?, ?, ?)",
                info.getGZYG(), info.getGZSJ(), info.getGZSW(), info.getGZZT(), info.getGZNG(), info.getGZBZ());
    }

    /** 修改: changes plan GZID when it is employee GZYG's; the count of plans changed. */
    public int update(scheduleWorkInfo info) throws SQLException {
        return execute("update schedule_work set GZSJ = ?, GZSW = ?, GZZT = ?, GZBZ = ? where GZID = ? and GZYG = ?",
                info.getGZSJ(), info.getGZSW(), info.getGZZT(), info.getGZBZ(), info.getGZID(), info.getGZYG());
    }

    /** 删除: removes plan gzid when it is employee gzyg's; the count of plans removed. */
    public int delete(int gzid, int gzyg) throws SQLException {
        return execute("delete from schedule_work where GZID = ? and GZYG = ?", gzid, gzyg);
    }
}
