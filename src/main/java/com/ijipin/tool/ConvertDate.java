package com.ijipin.tool;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期转换.
 */
public class ConvertDate {

    /** The date in the pattern's form; "" for no date. */
    public String dateToString(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    /** The date as yyyy-MM-dd. */
    public String dateToYMD(Date date) {
        return dateToString(date, "yyyy-MM-dd");
    }

    /** The same time one day later. */
    public Date nextDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, 1);
        return c.getTime();
    }
}
