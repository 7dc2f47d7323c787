package com.ijipin.tool;

/**
 * 系统信息: the texts that the pages show.
 */
public class Message {

    /** 页面标题 */
    public static final String COMPANY_NAME = "办公自动化系统";
}
