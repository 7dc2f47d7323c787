/*
 * Renders an HTML list page of the logged-in user's scheduled work records, with search, paging, a
 * delete form and a row of module tabs. _jspService first requires a UserInfor in the session. It
 * then resolves the bar id from the request or the session's BarInfor, and uses one DataConn to
 * load that bar's names, the user's manager right and its module list before closing it. A second
 * DataConn serves the module access check and the paged scheduleWork query, whose filter always
 * starts with the user's own id. htmlEncode and jsEncode escape values before they are echoed into
 * HTML or a JavaScript string, and the catch and finally blocks pass errors to the page context
 * and close any open connection.
 */
package org.apache.jsp;

import com.ijipin.database.DataBase;
import com.ijipin.database.DataConn;
import com.ijipin.database.PageInfor;
import com.ijipin.oa.scheme.scheduleWork;
import com.ijipin.oa.scheme.scheduleWorkInfo;
import com.ijipin.property.Module;
import com.ijipin.property.ModuleInfor;
import com.ijipin.system.Bar;
import com.ijipin.system.BarInfor;
import com.ijipin.system.Right;
import com.ijipin.system.UserInfor;
import com.ijipin.tool.Convert;
import com.ijipin.tool.Message;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class day_0005flist$jsp extends HttpJspBase {


    
  /**
   * Static, so the empty _jspx_init runs once per loaded class; the flag is checked again inside
   * the synchronized block so two first requests arriving together do not both run it.
   */
  static private boolean _jspx_inited = false;

  public final void _jspx_init() throws JspException {
  }

  /**
   * Replaces the five HTML-special characters one at a time so values can sit in element text or
   * double-quoted attributes; null gives an empty string, so callers never print the word null.
   * Example: a"<b becomes a&quot;&lt;b.
   */
  private static String htmlEncode(String s) {
    if (s == null) return "";
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Keeps only ASCII letters and digits and writes every other char as a backslash-u escape, so
   * the result cannot end the single-quoted JavaScript string it is printed into. A char is at
   * most 0xFFFF, so the hex part never needs more than four digits.
   */
  private static String jsEncode(String s) {
    if (s == null) return "";
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
        sb.append(c);
      } else {
        // toHexString gives lowercase digits with no leading zeros, which the loop below pads: '-'
        // is 0x2d, so "2d" gets two zeros and a-b is written as a, backslash-u 002d, b.
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        for (int j = hex.length(); j < 4; j++) sb.append('0');
        sb.append(hex);
      }
    }
    return sb.toString();
  }

  /**
   * Each request works on its own locals; state between requests lives only in the static init
   * flag and the session attributes UserInfor and BarInfor.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    // Declared outside the try so the finally block can close whichever connection is still open
    // when the page ends or fails.
    DataConn cnn = null;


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
      // Set before the page context hands out its writer, because the response charset has to be
      // fixed before the writer exists.
      response.setContentType("text/html;charset=gb2312");
      // No error page, session enabled, an 8192-char buffer and auto-flush; that buffer is what
      // the catch block clears if an error happens before anything is flushed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");

    // Kept as text here; it is parsed into pageNo later and echoed, escaped, into the hidden page
    // fields.
    String d_page = Convert.toZeroStr(request.getParameter("page"));
    //--以下为查询变量----------
    String d_searchField = Convert.toGBK(request.getParameter("searchField"));
    String d_searchKey   = Convert.toGBK(request.getParameter("searchKey"));
    // Not used for any decision on this page; it is only echoed back into the hidden ACTION
    // fields.
    String d_for_Action  = Convert.toGBK(request.getParameter("ACTION"));
    //--以下为页面控制变量-----
    //--顺序字段名称--
    String d_sortField   = Convert.toGBK(request.getParameter("sortField"));
    //--顺序 ASC 或 DESC--
    String d_sortOrder   = Convert.toGBK(request.getParameter("sortOrder"));

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");

    Bar bar;
    Right right;
    BarInfor barInfor = null;
    String upBarName="";       //上级栏目名称
    String thisBarName="";     //当前栏目名称
    boolean isBarManager  =false;
    int barID = 0;
    Iterator buttonModuleIterator = null;
    Iterator modList = null;
    int modID = 0;
    Bar barCur = null;
    //得到用户信息
    UserInfor userInfor = (UserInfor)session.getAttribute("UserInfor");

    String d_contextPath = request.getContextPath();
    String d_serverName = request.getServerName();
    String d_serverPort = Integer.toString(request.getServerPort());
    // A missing user, or one whose YGID is 0, is redirected to logout.jsp; the whole page body
    // sits in the else branch, so nothing else is written for such a request.
    if (userInfor == null || userInfor.getYGID() == 0) {
      response.sendRedirect( d_contextPath +"/logout.jsp");
    }else{
      // A non-numeric second_barid makes parseInt throw, and the Throwable handler at the end
      // passes that to the page context.
      barID = Integer.parseInt(Convert.toZeroStr(request.getParameter("second_barid")));
      barInfor = (BarInfor)session.getAttribute("BarInfor");
      // Term by term this reduces to: no bar id in the request (barID 0) and a session BarInfor
      // with a nonzero LMID. Example: no second_barid and session LMID 12 gives barID 12;
      // second_barid=5 keeps 5 whatever the session holds.
      if ((barInfor == null || barInfor.getLMID() == 0 || barInfor.getLMID() != barID || barID == 0) && barInfor != null && barInfor.getLMID() != 0 && barID == 0)
        barID = barInfor.getLMID();
      /////得到当前栏目信息/////
      if(barID!=0)
      {
        // This connection serves only the bar, right and module lookups and is closed before the
        // page body; another one is opened later for the list.
        cnn = new DataConn();
        bar = new Bar(cnn);
        barCur = bar;
        // The fresh BarInfor replaces the session copy only when found, so a later request without
        // second_barid falls back to this bar through the check above.
        barInfor = (BarInfor)bar.getInfor(barID);
        if (barInfor != null) {
          session.setAttribute("BarInfor",barInfor);
          upBarName = bar.getParentBarName(barID);
          thisBarName = barInfor.getLMMC();
        }
        //栏目管理员判断
        right = new Right(cnn);
        // isBarManager later decides both whether a manager-only module page may open and which
        // tabs are drawn.
        isBarManager = right.isBarManager(userInfor.getYGID(), barID);
        Module module = new Module(cnn);
        // Module rows whose SXLM equals this bar, ordered by SXSX; modList is reused for the work
        // records further down, so the tab loop must run before that reassignment.
        modList = module.getList(  "SXLM=" + barID + " order by SXSX" ).iterator();
        // Closed but not nulled; cnn is assigned a new connection before the page body, so the
        // finally block only sees the later one.
        cnn.close();
      }

      out.write("\r\n");
      out.write("\r\n\r\n");
 
    ///////////////
    //命令行参数//
    /////////////
    modID = 91; //个人工作计划
    // Passed through unchanged into the add URL and the hidden type fields; it does not change the
    // query.
    String type        = Convert.toZeroStr( request.getParameter( "type" ) );
    String basePath    = "../../";                                            //定义基它路径
    // Prefix for the stylesheet and the paging images, built from the user's PFLJ value relative
    // to this page.
    String relPath     = "../" + userInfor.getPFLJ();
    String myPage      = "day_list.jsp"; //定义本页的地址
    // Each pair is a column name and its label; the array feeds the search drop-down and is also
    // the list that decides whether searchField may enter the SQL filter.
    String[][] queryFields = {
      {"GZSJ","计划开始时间"},
      {"GZSW","事件"},
      {"GZNG","拟稿时间"},
      {"GZBZ","备注"}
    };
    int queryFieldsLen = queryFields.length;
    // Stays 1 when the page parameter does not parse.
    int pageNo       = 1;
    int recNum       = 0;
    int recCount     = 0;
    int pageCount    = 0;
    int currentPage    = 0;
    int row_color    = 0;
    //////////////////
    //设置页面控制参数
    //////////////////
    int window_height=120;         //弹出窗口高度
    // Every list query starts from this clause, so only records whose GZYG equals the logged-in
    // user's YGID are listed; search terms are appended with and.
    String con_str_where = " GZYG = " + userInfor.getYGID(); //所有的操作都要满足这个条件
    String con_str_key   = "GZID";    //所要编辑记录的关键字
    /////////////////////
    //设置样式控制参数//
    ////////////////////
    int list_type = 1; //0:使用一个表格横向显示多个记录,1:多行纵向显示一个记录

    /////////////////////
    //设定查询对应的文件//
    /////////////////////
    String myPage_update  = "day_update.jsp"; //新增记录所使用的文件,查看,修改记录所使用的文件和此文件在同一子目录下面
    String myPage_show   = "day_update.jsp"; //查看记录所使用的文件，也就是修改记录的页面
    String myPage_control = "day_control.jsp";//控制程序所在的文件
    int data_modID = 91;
    DataBase data;
    ///////////////
    //判断是否有访问权限//
    ///////////////
    cnn = new DataConn();

    // The module row for modID carries the SXGLBJ flag; when it is 1, only a manager of the
    // current bar gets past the check below.
    ModuleInfor this_module = (ModuleInfor)(new Module(cnn).getInfor(modID));
    if( this_module.getSXGLBJ( ) == 1 && !isBarManager )
    {
      // The connection is closed before the early return, and the response is just a script that
      // alerts and moves the browser to logout.jsp, so no list data is sent.
      try{cnn.close();} catch(Exception ex){}
      out.println( "<Script language='JavaScript'>" );
      out.println( "alert('您不是管理人员，不能访问本页面');" );
      out.println( "document.location.href='"+ basePath+"logout.jsp'" );
      out.println( "</Script>" );
      // Returning inside the try still runs the finally block, which releases the page context and
      // calls close on cnn again inside its own try.
      return;
    }

      // No-cache meta tags make the browser reload the list instead of showing a stale copy.
      out.write("\r\n<head>\r\n<META HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\">\r\n<META HTTP-EQUIV=\"Cache-Control\" CONTENT=\"no-cache\">\r\n<META HTTP-EQUIV=\"Expires\" CONTENT=\"0\">\r\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=gb2312\">\r\n<title>");
      out.print(Message.COMPANY_NAME);
      out.write("</title>\r\n<link href=\"");
      out.print(relPath);
      out.write("css.css\" rel=\"stylesheet\" type=\"text/css\">\r\n</head>\r\n\r\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\r\n");
      // Parent bar name and current bar name; both stay empty strings when no bar was resolved.
      out.write("<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n  <tr class=\"main_title\">\r\n    <td height=\"23\">&nbsp;&nbsp;<b>");
      out.print(upBarName);
      out.write("</b>--><b>");
      out.print(thisBarName);
      out.write("</b></td>\r\n  </tr>\r\n</table>");
      out.write("\r\n<table class=\"tab_back\">\r\n  <tr>\r\n    <td>\r\n      <table border=0 cellpadding=0 cellspacing=0 height=25>\r\n        <tr align=middle>\r\n          <td width=5>&nbsp;</td>\r\n          ");

              // l_tab counts only the tabs actually drawn, so the first visible tab gets the
              // tab_left cell even if hidden modules precede it; modList is null when barID was 0,
              // and then no tabs appear.
              int l_tab = 0;
              ModuleInfor moduleInfor = null;
              while(modList != null && modList.hasNext())
              {
                moduleInfor = (ModuleInfor)modList.next();
                // Manager-only modules are hidden from users who do not manage this bar.
                if((moduleInfor.getSXGLBJ( ) == 1 && !isBarManager))
                  continue;
                l_tab ++;

      out.write("\r\n          ");
      if (l_tab == 1){
      out.write("\r\n          <td class=\"tab_left\">&nbsp;</td>\r\n          ");
    }else{
      out.write("\r\n          <td class=\"tab_middle\">&nbsp;</td>\r\n          ");
    }
      out.write("\r\n          <td class=\"tab_on\" valign=\"bottom\">\r\n             ");
// The tab for this page's own module (SXID equal to modID) is wrapped in a highlighted span,
// opened here and closed after the link.
if(moduleInfor.getSXID()==modID) { 
      out.write("\r\n             <span style=\"background-color: #B0CDFC;\">\r\n             ");
 } 
      out.write("\r\n             <a href=\"");
      out.print( basePath + moduleInfor.getSXLJ());
      out.write("\">");
      out.print( moduleInfor.getSXMC());
      out.write("</a>\r\n             ");
if(moduleInfor.getSXID()==modID) { 
      out.write("\r\n             </span>\r\n             ");
 } 
      out.write("\r\n          </td>\r\n          ");

            }
 
      out.write("\r\n          <td class=\"tab_right\" valign=\"bottom\">&nbsp;</td>\r\n        </tr>\r\n      </table>\r\n    </td>\r\n  </tr>\r\n</table>\r\n");
      out.write("\r\n");
// Search is applied only when a key is given and the chosen field matches a queryFields name
// ignoring case; single quotes in the key are doubled for the SQL literal. Example: field GZSW and
// key O'Neil add and GZSW like '%O''Neil%'.
if(!d_searchKey.equalsIgnoreCase("")) {
      // only listed query fields may be used as column names
      boolean validField = false;
      for( int i = 0; i < queryFieldsLen; i ++)
        if (queryFields[i][0].equalsIgnoreCase(d_searchField))
          validField = true;
      if (validField)
        con_str_where = con_str_where + " and " + d_searchField + " like '%" + d_searchKey.replace("'", "''") + "%'";
    }
    // A missing or non-numeric page is ignored by the empty catch, leaving pageNo at 1.
    try {
      pageNo = Integer.parseInt(d_page);
    }
    catch( Exception ex ) {
    }

    String sql = null;
    String link_str = null;   //连接参数变量
    // scheduleWork is used through the DataBase type: getList receives the user filter, the key
    // column GZID, list_type and the page number, and its rows are iterated below.
    data = new scheduleWork(cnn);
    scheduleWorkInfo dataInfor = new scheduleWorkInfo();
    modList = data.getList(  con_str_where,con_str_key,list_type, pageNo ).iterator();
    // Record count, page count and current page are read from the same object right after getList;
    // currentPage, not pageNo, drives the paging links and the search form's action.
    PageInfor pageInfor = data.getPageInfor();
    recCount = pageInfor.getRecordCount();
    pageCount =pageInfor.getPageCount();
    currentPage = pageInfor.getCurrentPage();
      out.write("\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n<tr class=\"toptr2\">\r\n<td>\r\n  <table width=\"100%\" border=0 cellpadding=3 cellspacing=0 class=\"msglistcntrl\" id=\"msglistcntrl\">\r\n    <form name=\"form2\"  action=\"");
      out.print(myPage);
      // Add calls goUrl, which posts formPage so the current search and page values travel along;
      // type is jsEncode'd because it lands inside a JavaScript string literal.
      out.write("\"  method=\"post\">\r\n      <tr>\r\n        <td width=\"5\" align=\"center\" nowrap>\r\n          <input type=\"button\" class=\"buttonAdd\" onclick=\"javaScript:goUrl('");
      out.print(myPage_update);
      out.write("?ACTION=ADD&type=");
      out.print( jsEncode(type));
      // Delete posts formList, with every checked C_ID box, to the control page, and only after
      // the confirm dialog is accepted.
      out.write("');\"  name=\"B2\">\r\n        </td>\r\n        <td width=\"5\" align=\"center\" nowrap>\r\n          <input type=\"button\" class=\"buttonDel\" onclick=\"javaScript:goFormUrlConfirm(formList,'");
      out.print(myPage_control);
      out.write("?ACTION=DELETE','相关资料将一同删除，是否继续？');\"  name=\"B2\">\r\n        </td>\r\n        <td align=\"left\" nowrap>");
      out.write("<select name=\"searchField\" size=\"1\" class=\"search\" id=\"searchField\">\r\n  <option  value=\"\">--查找--</option>\r\n  ");
 // The option whose value matches the current searchField is marked selected, so the drop-down
 // keeps its state after a search.
 for( int i = 0; i < queryFieldsLen; i ++){
      out.write("\r\n  <option ");
if(d_searchField.equalsIgnoreCase(queryFields[i][0])){
      out.write(" selected ");
}
      out.write(" value=\"");
      out.print( queryFields[i][0]);
      out.write("\">");
      out.print(queryFields[i][1]);
      out.write("</option>\r\n  ");
 } 
      out.write("\r\n</select>\r\n<input name=\"searchKey\" type=\"text\" class=\"search\" id=\"searchKey\"  value=\"");
      // The key is echoed back HTML-escaped; maxlength 12 only limits what the browser sends.
      out.print(htmlEncode(d_searchKey));
      // CheckSearch refuses an empty field or key in the browser, then posts the form to this page
      // with the current page number in the query string.
      out.write("\"  maxlength=\"12\">\r\n<input type=\"button\" class=\"buttonSearch\"  onclick=\"CheckSearch(this.form)\"  value=\"\" name=\"B2\">\r\n\r\n<script language=\"Javascript\">\r\n    // 查询\r\n    function  CheckSearch(theForm)\r\n    {\r\n        if (theForm.searchField.value == \"\")\r\n        {\r\n            alert (\"请选择查询字段！\");\r\n            theForm.searchField.focus();\r\n            return false;\r\n        }\r\n        if (theForm.searchKey.value == \"\")\r\n        {\r\n            alert (\"请输入查询内容！\");\r\n            theForm.searchKey.focus();\r\n            return false;\r\n        }\r\n        theForm.action=\"");
      out.print(myPage);
      out.write("?page=");
      out.print(currentPage);
      out.write("\";\r\n        theForm.target=\"_self\";\r\n        theForm.submit();\r\n    }\r\n</script>\r\n\r\n");
      // formList carries hidden copies of type, search, page and ACTION, so the view and update
      // links, which post this form, pass the list state on to the edit page.
      out.write("</td>\r\n        <td align=\"right\" nowrap>&nbsp;</td>\r\n      </tr>\r\n    </form>\r\n  </table>\r\n</td>\r\n</tr>\r\n</table>\r\n\r\n<table width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"0\" bgcolor=\"#D4D0C8\">\r\n<form name=\"formList\"  action=\"");
      out.print(myPage);
      out.write("\"  method=\"post\">\r\n<tr class=\"toptr\">\r\n  <input type=\"hidden\" name=\"type\" value=\"");
      out.print(htmlEncode(type));
      out.write("\">\r\n  ");
      out.write("<!--查询信息-->\r\n<input type=\"hidden\" name=\"searchField\" value=\"");
      out.print( htmlEncode(d_searchField));
      out.write("\">\r\n<input type=\"hidden\" name=\"searchKey\" value=\"");
      out.print( htmlEncode(d_searchKey) );
      out.write("\">\r\n<!--分页信息-->\r\n<input type=\"hidden\" name=\"page\" value=\"");
      out.print( htmlEncode(d_page));
      out.write("\">\r\n<!--动作信息-->\r\n<input type=\"hidden\" name=\"ACTION\" value=\"");
      out.print( htmlEncode(d_for_Action) );
      // CheckAll copies the header checkbox state to every other element of the form, which
      // includes the row C_ID boxes.
      out.write("\">\r\n\r\n<script language=\"Javascript\">\r\n    function  goUrl(url) {\r\n        document.formPage.action = url;\r\n        document.formPage.submit();\r\n    }\r\n\r\n    function goUrlConfirm(url,msg) {\r\n        if (confirm(msg)) {\r\n            document.formPage.action = url;\r\n            document.formPage.submit();\r\n        } else {\r\n            ////////////需要在这里加入控制光标形状的代码\r\n        }\r\n    }\r\n\r\n    function  goFormUrl(theForm, url) {\r\n        theForm.action = url;\r\n        theForm.submit();\r\n    }\r\n\r\n    function goFormUrlConfirm(theForm, url, msg) {\r\n        if (confirm(msg)) {\r\n            theForm.action = url;\r\n            theForm.submit();\r\n        } else {\r\n            ////////////需要在这里加入控制光标形状的代码\r\n        }\r\n    }\r\n    // 全选\r\n    function CheckAll(theForm) {\r\n       for (var i=0;i<theForm.elements.length;i++) {\r\n           var e = theForm.elements[i];\r\n           if (e.name != \"checkall\") {\r\n               e.checked = theForm.checkall.checked;\r\n           }\r\n       }\r\n    }\r\n    //打开新窗口的函数\r\n    function toUrl(url) {\r\n        if  (window.closed)\r\n                window.open(url,\"\",\"width=600,height=500,top=\"+(screen.availHeight-500)/2+\",left=\"+(screen.availWidth-600)/2,resizable=true,scrollbars=true,menubar=true);\r\n        else\r\n        {\r\n                window.close();\r\n                window.open(url,\"\",\"width=600,height=500,top=\"+(screen.availHeight-500)/2+\",left=\"+(screen.availWidth-600)/2,resizable=true,scrollbars=true,menubar=true);\r\n        }\r\n\r\n    }\r\n</script>\r\n");
      out.write("\r\n  <td width=\"5\" align=\"center\">\r\n    <input type=\"checkbox\" name=\"checkall\" value=\"1\" onclick=\"CheckAll(this.form)\">\r\n  </td>\r\n  <td width=\"30\">编号</td>\r\n  <td width=\"30%\">事件</td>\r\n  <td>计划开始日期</td>\r\n  <td>拟稿日期</td>\r\n  <td width=\"60\">事件状态</td>\r\n  <td width=\"20%\">备注</td>\r\n  <td width=\"40\">操作</td>\r\n</tr>\r\n");
 
      int tempRecNum = recNum;
      int browse_num = 0;
      int manual_num = 0;
      int manage_num = 0;
      String ZT_Str = "";
      String GZBZ = "";
      int GZZT= 0;
      String gz_state[] = {"拟稿","部分完成","已完成","已取消"};
      int cycle_type = 0;
      String cycleState = "";
      String gzsj = "";
      // From here modList holds the work records returned by getList, not the module list.
      while(modList.hasNext())
      {
        dataInfor = (scheduleWorkInfo)modList.next();
        // recNum starts at 0 on every request, so the number column counts 1, 2, 3 within the
        // current page rather than across pages.
        recNum       = recNum + 1;
        int GZID = dataInfor.getGZID();
        int GZYG    = dataInfor.getGZYG();
        gzsj  = dataInfor.getGZSJ();
        String GZSW = dataInfor.getGZSW();
        GZZT       = dataInfor.getGZZT();
        String GZNG = dataInfor.getGZNG();
        GZBZ       = dataInfor.getGZBZ();
 
        // Maps any status outside the label table to index 0, so a GZZT of 7 or -1 shows the first
        // label instead of throwing ArrayIndexOutOfBoundsException.
        if (GZZT < 0 || GZZT >= gz_state.length)
          GZZT = 0;

      out.write("\r\n<tr class=\"toptr3\" onMouseOver=\"javascript:this.style.background= '#ECF2FC'\" onMouseOut=\"javascript:this.style.background = '#FFFFFF'\">\r\n  <td  valign=\"top\" align=\"center\" width=\"5\">\r\n    <input type=\"checkbox\" name=\"C_ID\" value=\"");
      out.print(GZID);
      out.write("\">\r\n  </td>\r\n  <td valign=\"top\">");
      out.print(recNum);
      out.write("&nbsp;</td>\r\n  <td valign=\"top\">");
      // Stored entities are decoded before escaping so they are not escaped twice: a&lt;b becomes
      // a<b and is printed as a&lt;b, not a&amp;lt;b.
      out.print(htmlEncode(GZSW.replaceAll("&lt;","<").replaceAll("&gt;",">")));
      out.write("&nbsp;</td>\r\n  <td valign=\"top\">");
      out.print(gzsj);
      out.write("&nbsp;</td>\r\n  <td valign=\"top\">");
      out.print(GZNG);
      out.write("&nbsp;</td>\r\n  <td valign=\"top\">");
      out.print(gz_state[GZZT]);
      out.write("&nbsp;</td>\r\n  <td valign=\"top\">");
      // Same decode-then-escape step as for GZSW.
      out.print(htmlEncode(GZBZ.replaceAll("&lt;","<").replaceAll("&gt;",">")));
      // View and update both open myPage_show by posting formList; they differ only in ACTION, and
      // KEY is the record's GZID.
      out.write("&nbsp;</td>\r\n  <td>\r\n    <a  href=\"javaScript:goFormUrl(formList,'");
      out.print(myPage_show);
      out.write("?ACTION=VIEW&KEY=");
      out.print(GZID);
      out.write("');\">查看</a>\r\n    <a  href=\"javaScript:goFormUrl(formList,'");
      out.print(myPage_show);
      out.write("?ACTION=UPDATE&KEY=");
      out.print(GZID);
      out.write("');\">修改</a>\r\n  </td>\r\n</tr>\r\n\r\n");
 
        // row_color counts the rows written and stays 0 when the page has no records, which
        // selects the empty-row message below.
        row_color = row_color + 1;
      }

      out.write("\r\n ");
if(row_color == 0){
      out.write("\r\n<tr  class=\"toptr3\"><td colspan=\"20\" align=\"center\">没有数据</td></tr>\r\n");
}
      // form1 is the paging form; both its page field and the Page_top links post it back to this
      // page.
      out.write("\r\n</form>\r\n</table>\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n<tr class=\"toptr2\">\r\n<td>\r\n  <table width=\"100%\" border=0 cellpadding=3 cellspacing=0 class=\"msglistcntrl\" id=\"msglistcntrl\">\r\n    <form name=\"form1\"  action=\"");
      out.print(myPage);
      out.write("\"  method=\"post\">\r\n      <input type=\"hidden\" name=\"type\" value=\"");
      out.print(htmlEncode(type));
      out.write("\">\r\n      <tr>\r\n        <td align=\"right\" nowrap>");
      out.write("            第");
      out.print(currentPage);
      out.write("页/共");
      out.print( pageCount);
      out.write("页\r\n            ");
 // First and previous are links only past page 1, next and last only before the final page;
 // otherwise plain images are drawn. Example: page 1 of 1 draws four plain images, while page 2 of
 // 3 links to pages 1, 1, 3 and 3.
 if(currentPage>1){ 
      out.write("\r\n              <a href=\"javaScript:Page_top('");
      out.print(myPage);
      out.write("?page=1');\"><img src=\"");
      out.print( relPath);
      out.write("common/page_first.gif\" alt=\"首页\" border=\"0\"></a>\r\n              <a href=\"javaScript:Page_top('");
      out.print(myPage);
      out.write("?page=");
      out.print(currentPage-1);
      out.write("');\"><img src=\"");
      out.print(relPath);
      out.write("common/page_prio.gif\" alt=\"前一页\" border=\"0\"></a>\r\n            ");
 }else{ 
      out.write("\r\n              <img src=\"");
      out.print(relPath);
      out.write("common/page_first.gif\" alt=\"首页\" border=\"0\">\r\n              <img src=\"");
      out.print(relPath);
      out.write("common/page_prio.gif\" alt=\"前一页\" border=\"0\">\r\n            ");
 } 
      out.write("\r\n            ");
 if(currentPage<pageCount){ 
      out.write("\r\n              <a href=\"javaScript:Page_top('");
      out.print(myPage);
      out.write("?page=");
      out.print(currentPage + 1);
      out.write("');\"><img src=\"");
      out.print(relPath);
      out.write("common/page_next.gif\" alt=\"后一页\" border=\"0\"></a>\r\n              <a href=\"javaScript:Page_top('");
      out.print(myPage);
      out.write("?page=");
      out.print(pageCount);
      out.write("');\"><img src=\"");
      out.print(relPath);
      out.write("common/page_last.gif\" alt=\"尾页\" border=\"0\"></a>&nbsp;\r\n            ");
 }else{ 
      out.write("\r\n              <img src=\"");
      out.print(relPath);
      out.write("common/page_next.gif\" alt=\"后一页\" border=\"0\">\r\n              <img src=\"");
      out.print(relPath);
      out.write("common/page_last.gif\" alt=\"尾页\" border=\"0\">\r\n            ");
 } 
      // The jump field starts at currentPage and posts as the page parameter; maxlength 3 lets the
      // browser send at most three digits.
      out.write("\r\n              转<input type=text class=\"tex2\" size=3 name=\"page\" onMouseOver=\"this.focus()\" onFocus=\"this.select()\"  value=\"");
      out.print(currentPage);
      out.write("\" maxlength=3>\r\n              页<input type=\"submit\" value=\"\" name=\"B1\" class=\"buttonGo\">\r\n\r\n<script language=\"Javascript\">\r\n// 分页\r\nfunction  Page_top(url)\r\n{\r\n     form1.action = url;\r\n     form1.target = \"_self\";\r\n     form1.submit();\r\n}\r\n</script>\r\n");
      out.write("</td>\r\n      </tr>\r\n    </form>\r\n  </table>\r\n</td>\r\n</tr>\r\n</table>\r\n");
      // formPage repeats the hidden state fields; goUrl and goUrlConfirm post this form, which the
      // add button relies on.
      out.write("<form name=\"formPage\" method=\"post\">\r\n");
      out.write("<!--查询信息-->\r\n<input type=\"hidden\" name=\"searchField\" value=\"");
      out.print( htmlEncode(d_searchField));
      out.write("\">\r\n<input type=\"hidden\" name=\"searchKey\" value=\"");
      out.print( htmlEncode(d_searchKey) );
      out.write("\">\r\n<!--分页信息-->\r\n<input type=\"hidden\" name=\"page\" value=\"");
      out.print( htmlEncode(d_page));
      out.write("\">\r\n<!--动作信息-->\r\n<input type=\"hidden\" name=\"ACTION\" value=\"");
      out.print( htmlEncode(d_for_Action) );
      out.write("\">\r\n\r\n<script language=\"Javascript\">\r\n    function  goUrl(url) {\r\n        document.formPage.action = url;\r\n        document.formPage.submit();\r\n    }\r\n\r\n    function goUrlConfirm(url,msg) {\r\n        if (confirm(msg)) {\r\n            document.formPage.action = url;\r\n            document.formPage.submit();\r\n        } else {\r\n            ////////////需要在这里加入控制光标形状的代码\r\n        }\r\n    }\r\n\r\n    function  goFormUrl(theForm, url) {\r\n        theForm.action = url;\r\n        theForm.submit();\r\n    }\r\n\r\n    function goFormUrlConfirm(theForm, url, msg) {\r\n        if (confirm(msg)) {\r\n            theForm.action = url;\r\n            theForm.submit();\r\n        } else {\r\n            ////////////需要在这里加入控制光标形状的代码\r\n        }\r\n    }\r\n    // 全选\r\n    function CheckAll(theForm) {\r\n       for (var i=0;i<theForm.elements.length;i++) {\r\n           var e = theForm.elements[i];\r\n           if (e.name != \"checkall\") {\r\n               e.checked = theForm.checkall.checked;\r\n           }\r\n       }\r\n    }\r\n    //打开新窗口的函数\r\n    function toUrl(url) {\r\n        if  (window.closed)\r\n                window.open(url,\"\",\"width=600,height=500,top=\"+(screen.availHeight-500)/2+\",left=\"+(screen.availWidth-600)/2,resizable=true,scrollbars=true,menubar=true);\r\n        else\r\n        {\r\n                window.close();\r\n                window.open(url,\"\",\"width=600,height=500,top=\"+(screen.availHeight-500)/2+\",left=\"+(screen.availWidth-600)/2,resizable=true,scrollbars=true,menubar=true);\r\n        }\r\n\r\n    }\r\n</script>\r\n");
      // The calendar iframe's name and id embed the basePath-relative script path, and it starts
      // off-screen at left -500px.
      out.write("\r\n</form>\r\n<iframe width=168 height=190 name=\"gToday:normal:");
      out.print(basePath);
      out.write("share/calendar/agenda.js\" id=\"gToday:normal:");
      out.print(basePath);
      out.write("share/calendar/agenda.js\" src=\"");
      out.print( basePath);
      // These helpers open the department and user selection windows, passing the target field
      // names in the query string.
      out.write("share/calendar/ipopeng.htm\" scrolling=\"no\" frameborder=\"0\" style=\"border:2px ridge; visibility:visible; z-index:999; position:absolute; left:-500px; top:0px;\">\r\n</iframe>\r\n<script language=\"javascript\">\r\n\r\n/////////////弹出部门选者\r\nfunction Win_DepartmentSelect(obj_name) {\r\n    var url = \"");
      out.print(basePath);
      out.write("share/select/win_department_name_mult.jsp?obj_name=\" + obj_name;\r\n    userWin = window.open(url ,'','left=120,top=120, scrollbars=no,resizable=no,status=yes,width=280,height=380');\r\n}\r\n////////////人员选者\r\nfunction Win_UserSelect_Mult(obj_id, obj_name) {\r\n    var url = \"");
      out.print(basePath);
      out.write("share/select/win_user_mult.jsp?obj_name=\" + obj_name+ \"&obj_id=\" + obj_id;\r\n    userWin = window.open(url ,'','left=120,top=120, scrollbars=no,resizable=no,status=no,width=280,height=380');\r\n}\r\n</script>\r\n\r\n");
      out.write("\r\n");
 // Nulling cnn after closing keeps the finally block from closing it a second time on the normal
 // path.
 if(cnn!=null) {  try{cnn.close();cnn=null;} catch(Exception ex){}} 
      out.write("\r\n</body>\r\n</html>\r\n\r\n\r\n");
    }
  } catch (Throwable t) {
    // Buffered output not yet flushed is discarded so the error page is not mixed with partial
    // list HTML; with auto-flush, anything already sent stays sent.
    if (out != null && out.getBufferSize() != 0)
      out.clearBuffer();
    if (pageContext != null) pageContext.handlePageException(t);
  } finally {
    // Runs after normal completion, the early return and errors alike, closing a remaining
    // connection and releasing the page context.
    if (cnn != null) { try { cnn.close(); } catch (Exception ex) {} }
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
  }
}
