/*
 * Holds one row of schedule_work as scheduleWork reads it and as the control page fills it from
 * the form, with both date columns carried as formatted text.
 */
package com.ijipin.oa.scheme;

/**
 * 个人工作计划: one work plan.
 */
public class scheduleWorkInfo {

    private int GZID;       //工作id
    private int GZYG;       //工作员工
    private String GZSJ = ""; //计划开始时间 yyyy-MM-dd HH:mm:ss
    private String GZSW = ""; //事件
    private int GZZT;       //状态: 0 拟稿, 1 部分完成, 2 已完成, 3 已取消
    /**
     * scheduleWork.add writes this, but update leaves the stored value alone, because its
     * statement sets only GZSJ, GZSW, GZZT and GZBZ.
     */
    private String GZNG = ""; //拟稿时间
    private String GZBZ = ""; //备注

    public int getGZID() { return GZID; }
    public void setGZID(int GZID) { this.GZID = GZID; }

    public int getGZYG() { return GZYG; }
    public void setGZYG(int GZYG) { this.GZYG = GZYG; }

    public String getGZSJ() { return GZSJ; }
    public void setGZSJ(String GZSJ) { this.GZSJ = GZSJ; }

    public String getGZSW() { return GZSW; }
    public void setGZSW(String GZSW) { this.GZSW = GZSW; }

    public int getGZZT() { return GZZT; }
    public void setGZZT(int GZZT) { this.GZZT = GZZT; }

    public String getGZNG() { return GZNG; }
    public void setGZNG(String GZNG) { this.GZNG = GZNG; }

    public String getGZBZ() { return GZBZ; }
    public void setGZBZ(String GZBZ) { this.GZBZ = GZBZ; }
}
