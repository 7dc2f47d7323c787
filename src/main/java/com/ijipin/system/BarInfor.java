package com.ijipin.system;

import java.io.Serializable;

/**
 * 栏目: one bar; kept in the session as "BarInfor".
 */
public class BarInfor implements Serializable {

    private int LMID;
    private String LMMC = ""; //栏目名称

    public int getLMID() { return LMID; }
    public void setLMID(int LMID) { this.LMID = LMID; }

    public String getLMMC() { return LMMC; }
    public void setLMMC(String LMMC) { this.LMMC = LMMC; }
}
