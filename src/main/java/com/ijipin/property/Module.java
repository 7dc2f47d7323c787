/*
 * Reads rows of the module table into ModuleInfor objects, keyed by SXID; listing and lookup come
 * from DataBase, and this class adds no queries of its own.
 */
package com.ijipin.property;

import com.ijipin.database.DataBase;
import com.ijipin.database.DataConn;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 模块表: the modules of the bars.
 */
public class Module extends DataBase {

    public Module(DataConn conn) {
        super(conn, "module", "SXID");
    }

    protected Object toInfor(ResultSet rs) throws SQLException {
        ModuleInfor info = new ModuleInfor();
        info.setSXID(rs.getInt("SXID"));
        info.setSXMC(rs.getString("SXMC"));
        info.setSXLJ(rs.getString("SXLJ"));
        info.setSXGLBJ(rs.getInt("SXGLBJ"));
        return info;
    }
}
