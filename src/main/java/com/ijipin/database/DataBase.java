package com.ijipin.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据表基类: what the table classes share. A subclass names its table and key
 * and turns a row into its Info object.
 */
public abstract class DataBase {

    /** 每页记录数 */
    public static final int PAGE_SIZE = 15;

    protected DataConn conn;
    private String table;
    private String keyField;
    private PageInfor pageInfor;

    protected DataBase(DataConn conn, String table, String keyField) {
        this.conn = conn;
        this.table = table;
        this.keyField = keyField;
    }

    /** Turns the current row into its Info object. */
    protected abstract Object toInfor(ResultSet rs) throws SQLException;

    /** The row whose key is id, or null. */
    public Object getInfor(int id) throws SQLException {
        List list = query("select * from " + table + " where " + keyField + " = ?", id);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The rows that the where-clause picks (it may end in an order by). */
    public List getList(String where) throws SQLException {
        return query("select * from " + table + " where " + where);
    }

    /**
     * One page of the rows that the where-clause picks, newest key first; getPageInfor() tells
     * which page it is. listType is the page's display style and does not change the rows.
     */
    public List getList(String where, String key, int listType, int pageNo) throws SQLException {
        pageInfor = new PageInfor(count(where), PAGE_SIZE, pageNo);
        return query("select * from " + table + " where " + where + " order by " + key + " desc limit ?, ?",
                (pageInfor.getCurrentPage() - 1) * PAGE_SIZE, PAGE_SIZE);
    }

    /** The paging of the last paged list. */
    public PageInfor getPageInfor() {
        return pageInfor;
    }

    /** Runs an insert, update or delete with its values as parameters; the count of rows it changed. */
    protected int execute(String sql, Object... values) throws SQLException {
        try (PreparedStatement ps = prepare(sql, values)) {
            return ps.executeUpdate();
        }
    }

    private List query(String sql, Object... values) throws SQLException {
        List list = new ArrayList();
        try (PreparedStatement ps = prepare(sql, values); ResultSet rs = ps.executeQuery()) {
            while (rs.next())
                list.add(toInfor(rs));
        }
        return list;
    }

    private int count(String where) throws SQLException {
        try (PreparedStatement ps = prepare("select count(*) from " + table + " where " + where);
             ResultSet rs = ps.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        }
    }

    private PreparedStatement prepare(String sql, Object... values) throws SQLException {
        PreparedStatement ps = conn.getConnection().prepareStatement(sql);
        for (int i = 0; i < values.length; i++)
            ps.setObject(i + 1, values[i]);
        return ps;
    }
}
