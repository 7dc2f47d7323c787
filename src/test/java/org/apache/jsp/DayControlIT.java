/*
 * Posts to day_control.jsp as the form and the list do, then reads day_list.jsp and day_update.jsp
 * to see what was stored. Each test signs in its own employee, and signing in clears that
 * employee's plans, so tests don't see each other's rows.
 */
package org.apache.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Saving and deleting plans through day_control.jsp, as the form and the list post to it. */
public class DayControlIT extends PageTest {

    private String add(String event, String remark) throws Exception {
        // GZYG and GZID are sent but have no effect on add: the page takes the employee from the
        // session, and the insert leaves the key to the database. Page 2 only comes back in the
        // redirect.
        return post("oa/scheme/day_control.jsp", "GZSJ", "2026-12-21 10:30:00", "GZSW", event, "GZZT", "0",
                "GZNG", "2026-12-16 09:00:00", "GZBZ", remark, "GZID", "0", "GZYG", "0", "page", "2", "ACTION", "ADD");
    }

    private String keyOf(String event) throws Exception {
        // The greedy (?s).* makes the match pick the last row whose event cell equals event, and
        // the group keeps that row's C_ID value; with no such row the whole page comes back
        // unchanged.
        return get("oa/scheme/day_list.jsp").replaceAll("(?s).*name=\"C_ID\" value=\"(\\d+)\">\\s*</td>\\s*<td valign=\"top\">\\d+&nbsp;</td>\\s*<td valign=\"top\">" + event + "&nbsp;.*", "$1");
    }

    @Test
    public void addStoresThePlanOfTheSignedInEmployee() throws Exception {
        signIn(21);
        add("周会", "<b>报告</b>");
        assertEquals(302, last.statusCode());
        assertTrue(location().endsWith("/oa/scheme/day_list.jsp?page=2"));
        String list = get("oa/scheme/day_list.jsp");
        assertTrue(list.contains("周会&nbsp;") && list.contains("2026-12-21 10:30:00&nbsp;") && list.contains("拟稿&nbsp;"));
        // The remark was stored with its tags escaped, so the list shows them as text rather than
        // as bold.
        assertTrue(list.contains("&lt;b&gt;报告&lt;/b&gt;&nbsp;"));
        String form = get("oa/scheme/day_update.jsp?ACTION=UPDATE&KEY=" + keyOf("周会"));
        assertTrue(form.contains("name=\"GZBZ\" >&lt;b&gt;报告&lt;/b&gt;</textArea>"));
    }

    @Test
    public void updateChangesStateAndEvent() throws Exception {
        signIn(22);
        add("周会", "");
        post("oa/scheme/day_control.jsp", "GZSJ", "2026-12-22 08:00:00", "GZSW", "月会", "GZZT", "2",
                "GZNG", "2026-12-16 09:00:00", "GZBZ", "", "GZID", keyOf("周会"), "GZYG", "22", "page", "0", "ACTION", "UPDATE");
        String list = get("oa/scheme/day_list.jsp");
        assertTrue(list.contains("月会&nbsp;") && list.contains("已完成&nbsp;") && list.contains("2026-12-22 08:00:00&nbsp;"));
        assertFalse(list.contains("周会"));
    }

    @Test
    public void deleteRemovesTheCheckedPlans() throws Exception {
        signIn(23);
        add("one", "");
        add("two", "");
        add("three", "");
        // The page acts on ACTION=DELETE from the query string, not on the empty ACTION in the
        // body; one and three go, and two stays.
        post("oa/scheme/day_control.jsp?ACTION=DELETE", "ACTION", "", "page", "0", "C_ID", keyOf("one"), "C_ID", keyOf("three"));
        String list = get("oa/scheme/day_list.jsp");
        assertEquals(1, count(list, "name=\"C_ID\""));
        assertTrue(list.contains("two&nbsp;"));
    }

    @Test
    public void anotherEmployeesPlanIsLeftAlone() throws Exception {
        signIn(24);
        add("mine", "");
        String key = keyOf("mine");
        signIn(25);
        post("oa/scheme/day_control.jsp", "GZSJ", "2026-12-22 08:00:00", "GZSW", "theirs", "GZZT", "3",
                "GZNG", "2026-12-16 09:00:00", "GZBZ", "", "GZID", key, "GZYG", "24", "page", "0", "ACTION", "UPDATE");
        post("oa/scheme/day_control.jsp?ACTION=DELETE", "C_ID", key);
        // Posting logout.jsp switches back to employee 24 without signIn, which would delete 24's
        // plans; the plan must be unchanged, still state 0.
        post("logout.jsp", "YGID", "24");
        String list = get("oa/scheme/day_list.jsp");
        assertTrue(list.contains("mine&nbsp;") && list.contains("拟稿&nbsp;"));
    }
}
