package com.ijipin.tool;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 参数转换: request parameters as the pages read them.
 */
public class Convert {

    private static final Charset GBK = Charset.forName("GBK");

    /** "0" for a missing or empty value, else the value. */
    public static String toZeroStr(String s) {
        return s == null || s.equals("") ? "0" : s;
    }

    /** "" for a missing value, else the ISO-8859-1 decoded value read again as the GBK text it was sent as. */
    public static String toGBK(String s) {
        return s == null ? "" : new String(s.getBytes(StandardCharsets.ISO_8859_1), GBK);
    }
}
