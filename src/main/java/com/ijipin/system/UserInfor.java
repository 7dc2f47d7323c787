package com.ijipin.system;

import java.io.Serializable;

/**
 * 登录者信息: the signed-in employee, kept in the session as "UserInfor".
 */
public class UserInfor implements Serializable {

    private int YGID;         //员工id
    private String PFLJ = ""; //皮肤路径: the skin folder, ending in "/"

    public int getYGID() { return YGID; }
    public void setYGID(int YGID) { this.YGID = YGID; }

    public String getPFLJ() { return PFLJ; }
    public void setPFLJ(String PFLJ) { this.PFLJ = PFLJ; }
}
