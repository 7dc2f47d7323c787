package com.ijipin.property;

/**
 * 模块: one module, shown as a tab of its bar.
 */
public class ModuleInfor {

    private int SXID;
    private String SXMC = ""; //模块名称
    private String SXLJ = ""; //链接, from the context root
    private int SXGLBJ;       //1: 只有栏目管理员可以访问

    public int getSXID() { return SXID; }
    public void setSXID(int SXID) { this.SXID = SXID; }

    public String getSXMC() { return SXMC; }
    public void setSXMC(String SXMC) { this.SXMC = SXMC; }

    public String getSXLJ() { return SXLJ; }
    public void setSXLJ(String SXLJ) { this.SXLJ = SXLJ; }

    public int getSXGLBJ() { return SXGLBJ; }
    public void setSXGLBJ(int SXGLBJ) { this.SXGLBJ = SXGLBJ; }
}
