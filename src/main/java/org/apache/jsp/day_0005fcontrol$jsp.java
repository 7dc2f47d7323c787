/*
 * Handles posts from the work-plan form and list: it decodes ACTION, then adds, updates or deletes
 * plans through scheduleWork and redirects to day_list.jsp with the page it came from. The
 * employee is always taken from the session's UserInfor, never from the request, so every
 * statement is bound to that YGID. One DataConn serves the request and is closed before the
 * redirect.
 */
package org.apache.jsp;

import com.ijipin.database.DataConn;
import com.ijipin.oa.scheme.scheduleWork;
import com.ijipin.oa.scheme.scheduleWorkInfo;
import com.ijipin.system.UserInfor;
import com.ijipin.tool.Convert;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class day_0005fcontrol$jsp extends HttpJspBase {

  static private boolean _jspx_inited = false;

  public final void _jspx_init() throws JspException {
  }

  //事件和备注里的 < > 存为 &lt; &gt;，列表和修改页面显示前再换回来
  private static String toStored(String s) {
    // Only < and > are rewritten, so a<b> becomes a&lt;b&gt;; the event and the remark, the two
    // free-text fields, pass through here.
    return s.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;

    try {
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=gb2312");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      session = pageContext.getSession();

    // A missing page becomes "0", which is only echoed into the redirect, so the list page decides
    // what that page number means.
    String d_page = Convert.toZeroStr(request.getParameter("page"));
    // A missing ACTION becomes "", which matches no branch, so such a request only redirects.
    String d_for_Action  = Convert.toGBK(request.getParameter("ACTION"));
    //得到用户信息
    UserInfor userInfor = (UserInfor)session.getAttribute("UserInfor");
    String d_contextPath = request.getContextPath();
    if (userInfor == null || userInfor.getYGID() == 0) {
      response.sendRedirect( d_contextPath +"/logout.jsp");
      return;
    }
    String myPage = "day_list.jsp"; //操作完成后回到列表
    DataConn cnn = new DataConn();
    try {
      scheduleWork data = new scheduleWork(cnn);
      if (d_for_Action.equals("DELETE")) {
        String[] c_id = request.getParameterValues("C_ID");
        // A post with no checked boxes has no C_ID values, so the null test ends the loop at once;
        // an empty box value becomes key 0.
        for (int i = 0; c_id != null && i < c_id.length; i++)
          data.delete(Integer.parseInt(Convert.toZeroStr(c_id[i])), userInfor.getYGID());
      } else if (d_for_Action.equals("ADD") || d_for_Action.equals("UPDATE")) {
        scheduleWorkInfo dataInfor = new scheduleWorkInfo();
        dataInfor.setGZID(Integer.parseInt(Convert.toZeroStr(request.getParameter("GZID"))));
        dataInfor.setGZYG(userInfor.getYGID()); //所有的操作都要满足这个条件: GZYG = 登录者
        dataInfor.setGZSJ(Convert.toGBK(request.getParameter("GZSJ")));
        dataInfor.setGZSW(toStored(Convert.toGBK(request.getParameter("GZSW"))));
        dataInfor.setGZZT(Integer.parseInt(Convert.toZeroStr(request.getParameter("GZZT"))));
        dataInfor.setGZNG(Convert.toGBK(request.getParameter("GZNG")));
        dataInfor.setGZBZ(toStored(Convert.toGBK(request.getParameter("GZBZ"))));
        if (d_for_Action.equals("ADD"))
          data.add(dataInfor);
        else
          data.update(dataInfor);
      }
    } finally {
      cnn.close();
    }
    response.sendRedirect(myPage + "?page=" + d_page);

  } catch (Throwable t) {
    // A non-numeric GZID, GZZT or C_ID throws from parseInt and ends up here after the inner
    // finally has closed the connection, so no redirect is sent.
    if (pageContext != null) pageContext.handlePageException(t);
  } finally {
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
  }
}
