/*
 * Checks the work-plan list and form pages over HTTP against the running application. They must
 * turn away visitors without a session, show only the signed-in employee's plans under the bar and
 * its tabs, keep search and paging in bounds, and fill the form for adding, viewing and updating.
 * Module rows 92 and 93 are added for this class and removed after it, together with every
 * bar_manager row.
 */
package org.apache.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The work-plan list and form pages, as web.xml maps them. */
public class DayListIT extends PageTest {

    @BeforeClass
    public static void tabs() throws Exception {
        sql("delete from module where SXID in (92, 93)");
        // The test expects 93 to show only to a manager of bar 2, and 92 to show to everyone ahead
        // of the plan list's own tab.
        sql("insert into module values (92, '工作总结', 'oa/scheme/summarize_list.jsp', 2, 0, 0), (93, '计划审核', 'oa/scheme/check_list.jsp', 2, 2, 1)");
    }

    @AfterClass
    public static void noTabs() throws Exception {
        sql("delete from module where SXID in (92, 93)");
        // Done here as well as in the test's finally, so that module 91 is open to everyone once
        // the class ends.
        sql("update module set SXGLBJ = 0 where SXID = 91");
        sql("delete from bar_manager");
    }

    @Test
    public void nobodySignedInIsSentToLogout() throws Exception {
        // A fresh client has no session cookie, so there is no UserInfor and both pages redirect.
        for (String page : new String[] {"day_list.jsp", "day_update.jsp?ACTION=ADD"}) {
            get("oa/scheme/" + page);
            assertEquals(302, last.statusCode());
            assertTrue(location().endsWith("/logout.jsp"));
        }
    }

    @Test
    public void listShowsTheBarItsTabsAndOnlyOwnPlans() throws Exception {
        signIn(11);
        assertTrue(get("oa/scheme/day_list.jsp?second_barid=2").contains("没有数据"));
        addPlan(11, "周会", 2, "带上报告");
        addPlan(12, "别人的计划", 0, "");
        addPlan(11, "<s>旧</s>", 0, "<u>注</u>");
        String list = get("oa/scheme/day_list.jsp?second_barid=2");
        assertTrue(list.contains("<b>办公自动化</b>--><b>个人办公</b>"));
        // The 工作总结 tab must come before the highlighted 个人工作计划 tab that links to this list.
        assertTrue(list.indexOf("工作总结") > 0 && list.indexOf("工作总结") < list.indexOf("#B0CDFC;\">\r\n             \r\n             <a href=\"../../oa/scheme/day_list.jsp\">个人工作计划"));
        assertFalse(list.contains("计划审核"));
        assertTrue(list.contains("周会&nbsp;") && list.contains("已完成&nbsp;") && list.contains("带上报告&nbsp;"));
        assertTrue(list.contains("&lt;s&gt;旧&lt;/s&gt;&nbsp;") && list.contains("&lt;u&gt;注&lt;/u&gt;&nbsp;"));
        assertTrue(list.contains("2026-12-20 09:30:00&nbsp;") && list.contains("2026-12-16 08:00:00&nbsp;"));
        assertTrue(list.contains("ACTION=VIEW&KEY=") && list.contains("ACTION=UPDATE&KEY="));
        assertFalse(list.contains("别人的计划") || list.contains("没有数据"));
        // Without second_barid the page still names 个人办公, the bar from the earlier request.
        assertTrue(get("oa/scheme/day_list.jsp").contains("<b>个人办公</b>"));
    }

    @Test
    public void managersOnlyModuleTurnsAwayOthers() throws Exception {
        sql("update module set SXGLBJ = 1 where SXID = 91");
        sql("insert into bar_manager values (14, 2)");
        try {
            signIn(13);
            String refused = "alert('您不是管理人员，不能访问本页面');";
            assertTrue(get("oa/scheme/day_list.jsp?second_barid=2").contains(refused));
            // connections() counts the database's open connections, so four refused form requests
            // may leave at most one more open than before.
            int open = connections();
            for (int i = 0; i < 4; i++)
                assertTrue(get("oa/scheme/day_update.jsp?ACTION=ADD").contains(refused));
            assertTrue(connections() - open <= 1);
            signIn(14);
            String list = get("oa/scheme/day_list.jsp?second_barid=2");
            assertFalse(list.contains(refused));
            assertTrue(list.contains("计划审核") && list.contains("没有数据"));
        } finally {
            sql("update module set SXGLBJ = 0 where SXID = 91");
        }
    }

    @Test
    public void searchNarrowsTheListByListedFieldsOnly() throws Exception {
        signIn(15);
        addPlan(15, "周会", 0, "it's");
        addPlan(15, "月报", 0, "");
        // A listed field narrows by its text: 周 in GZSW finds only 周会, it's in GZBZ finds its plan
        // with the quote taken as text, and x' or '1'='1 finds nothing.
        assertEquals(1, count(post("oa/scheme/day_list.jsp?page=1", "searchField", "GZSW", "searchKey", "周"), "name=\"C_ID\""));
        assertEquals(1, count(post("oa/scheme/day_list.jsp", "searchField", "GZBZ", "searchKey", "it's"), "name=\"C_ID\""));
        assertEquals(0, count(post("oa/scheme/day_list.jsp", "searchField", "GZBZ", "searchKey", "x' or '1'='1"), "name=\"C_ID\""));
        // A count of 2 requires that an unlisted field leaves the search off: both of employee
        // 15's plans show, and none of the other employees' plans that GZYG>0 would bring in.
        assertEquals(2, count(post("oa/scheme/day_list.jsp", "searchField", "GZYG>0 or GZSW", "searchKey", "周"), "name=\"C_ID\""));
    }

    @Test
    public void pagingStaysWithinThePages() throws Exception {
        signIn(16);
        // 16 plans at 15 per page give (16 + 15 - 1) / 15 = 2 pages; newest keys come first, so
        // plan1! alone is on page 2. The ! keeps plan1 from matching plan10 to plan16.
        for (int i = 1; i <= 16; i++)
            addPlan(16, "plan" + i + "!", 0, "");
        String first = get("oa/scheme/day_list.jsp");
        assertTrue(first.contains("第1页/共2页") && first.contains("?page=2'"));
        assertEquals(15, count(first, "name=\"C_ID\""));
        assertFalse(first.contains("plan1!"));
        String second = get("oa/scheme/day_list.jsp?page=2");
        assertTrue(second.contains("第2页/共2页") && second.contains("plan1!"));
        assertEquals(1, count(second, "name=\"C_ID\""));
        // page=9 lies past the last page, so it is clamped to page 2.
        assertTrue(get("oa/scheme/day_list.jsp?page=9").contains("第2页/共2页"));
    }

    @Test
    public void formPageAddsViewsAndUpdates() throws Exception {
        signIn(17);
        String add = get("oa/scheme/day_update.jsp?ACTION=ADD");
        LocalDate today = LocalDate.now();
        // The add form is prefilled with today plus a time as the draft time, and tomorrow as the
        // start date.
        assertTrue(add.contains("name=\"GZNG\"  value=\"" + today + " ") && add.contains("name=\"GZSJ\" value=\"" + today.plusDays(1) + "\""));
        assertTrue(add.contains("<option value=12 selected >"));
        assertTrue(add.contains("<tr style='display:none'>\r\n  <td width=\"30%\" align=\"right\">状态"));
        addPlan(17, "季度总结", 1, "");
        String key = get("oa/scheme/day_list.jsp").replaceAll("(?s).*ACTION=VIEW&KEY=(\\d+).*", "$1");
        String view = get("oa/scheme/day_update.jsp?ACTION=VIEW&KEY=" + key);
        assertTrue(view.contains("name=\"GZSW\" readonly>季度总结</textArea>"));
        assertFalse(view.contains("buttonSave"));
        String update = get("oa/scheme/day_update.jsp?ACTION=UPDATE&KEY=" + key);
        assertTrue(update.contains("name=\"GZSW\" >季度总结</textArea>") && update.contains("buttonSave"));
        assertTrue(update.contains("<option value='1' selected >部分完成"));
        // 09 and 30 are the hour and minute of addPlan's start time, 09:30.
        assertTrue(update.contains("<option value=09 selected >") && update.contains("<option value=30 selected>"));
        // Switches to employee 18 without clearing anything; 17's plan must not show to them.
        post("logout.jsp", "YGID", "18");
        assertFalse(get("oa/scheme/day_update.jsp?ACTION=VIEW&KEY=" + key).contains("季度总结"));
    }
}
