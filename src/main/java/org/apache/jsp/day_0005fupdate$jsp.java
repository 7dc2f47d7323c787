/*
 * Renders the add, view and update form for one record handled by scheduleWork, inside a servlet
 * that extends HttpJspBase. _jspService first requires a logged-in UserInfor in the session. It
 * then resolves the current bar from the second_barid parameter or the session's BarInfor, and
 * loads the bar path, the manager flag and the bar's module tabs through one DataConn. A second
 * DataConn checks access to module modID, loads the record named by KEY when ACTION is VIEW or
 * UPDATE, and writes an HTML form that posts to day_control.jsp. The finally block closes the
 * connection and releases the page context on every exit path.
 */
package org.apache.jsp;

import com.ijipin.database.DataConn;
import com.ijipin.oa.scheme.scheduleWork;
import com.ijipin.oa.scheme.scheduleWorkInfo;
import com.ijipin.property.Module;
import com.ijipin.property.ModuleInfor;
import com.ijipin.system.Bar;
import com.ijipin.system.BarInfor;
import com.ijipin.system.Right;
import com.ijipin.system.UserInfor;
import com.ijipin.tool.Convert;
import com.ijipin.tool.ConvertDate;
import com.ijipin.tool.Message;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class day_0005fupdate$jsp extends org.apache.jasper.runtime.HttpJspBase
    {

    /**
     * Set to true once _jspx_init has run, by the check at the start of _jspService; it is static,
     * so one flag is shared by every instance of this class.
     */
    static private boolean _jspx_inited = false;

    /**
     * Called at most once, from the double-checked block in _jspService; its body is empty, so
     * that block only flips _jspx_inited.
     */
    public final void _jspx_init() throws org.apache.jasper.runtime.JspException
    {
    }

    // Escapes a request value before it is written back into an HTML attribute
    private static String escapeHtml(String value) {
        // A null value stays null, and JspWriter.print then writes the text "null" for it.
        if (value == null) {
            return null;
        }
        // The ampersand is replaced first so the entities added by the later replacements are not
        // escaped again: "<a>" becomes "&lt;a&gt;", not "&amp;lt;a&amp;gt;". Both quote kinds are
        // encoded, so the result can sit in a double- or single-quoted attribute or inside a
        // textarea.
        return value.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;")
                .replaceAll("\"", "&quot;").replaceAll("'", "&#39;");
    }


    /**
     * Handles every request to this page; the locals start as null so the catch and finally blocks
     * can test what was created before a failure.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws IOException, ServletException {
        JspFactory           factory  = null;
        PageContext          pageContext = null;
        HttpSession          session  = null;
        ServletContext       application = null;
        ServletConfig        config  = null;
        JspWriter            out     = null;
        DataConn             conn    = null;


        try {
            if (!_jspx_inited) {
                synchronized(this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            factory = JspFactory.getDefaultFactory();
            // The content type is set before getPageContext and getOut so the writer encodes the
            // page as gb2312, matching the meta tag written later.
            response.setContentType("text/html;charset=gb2312");
            // Asks for a session and an 8192-byte buffer with autoflush; that buffer is what lets
            // the catch block clear partly written output.
            pageContext = factory.getPageContext(this, request, response, "", true, 8192, true);
            application = pageContext.getServletContext();
            config      = pageContext.getServletConfig();
            session     = pageContext.getSession();
            out         = pageContext.getOut();

      out.write("\r\n\r\n\r\n\r\n\r\n\r\n");

    String page = Convert.toZeroStr(request.getParameter("page"));
    String searchField = Convert.toGBK(request.getParameter("searchField"));
    String searchKey = Convert.toGBK(request.getParameter("searchKey"));
    // ACTION drives the form mode: ADD hides the status row and the convert button, VIEW makes the
    // text areas read-only and drops the save button, and VIEW or UPDATE load the stored record.
    String ACTION = Convert.toGBK(request.getParameter("ACTION"));
    String sortField = Convert.toGBK(request.getParameter("sortField"));
    String sortOrder = Convert.toGBK(request.getParameter("sortOrder"));

      out.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");

    Bar              objBar           = null;
    BarInfor         objBarInfor      = null;
    Module           objModule        = null;
    ModuleInfor      objModuleInfor   = null;
    Right            objRight         = null;
    // Stays null unless a bar is resolved below; the tab loop tests it before use.
    Iterator         itList           = null;

    //管理员标识
    boolean flagManager=false;
    int toolbar=0;
    String BarParent = "";
    String BarChild  = "";

    /**
     * 获取登录者信息：UserInfor登录标识符
     * 判断是否登录
     */
    UserInfor objUserInfor = (UserInfor)session.getAttribute("UserInfor");
    String logPath = request.getContextPath();
    String logServer = request.getServerName();
    String logPort = Integer.toString(request.getServerPort());

    // With no UserInfor in the session, or a YGID of 0, the browser is redirected to logout.jsp
    // and the method returns; the finally block still releases the page context.
    if (objUserInfor == null
        ||objUserInfor.getYGID() == 0)
    {
        response.sendRedirect(logPath+"/logout.jsp");
    	return;
    }
    // parseInt throws on a non-numeric second_barid, and the catch block passes that to
    // handlePageException.
    int ParentBarID = Integer.parseInt(Convert.toZeroStr(request.getParameter("second_barid")));

    /**
     * 获取二级栏目的信息
     */
    BarInfor objRequestBarInfor=(BarInfor)session.getAttribute("BarInfor");
    // Checked case by case, this condition is true only when ParentBarID is 0 and the session
    // holds a BarInfor with a nonzero LMID, so an explicit second_barid always wins and the stored
    // bar is only a fallback. Example: no parameter and a stored LMID of 7 gives ParentBarID 7.
    if ( ((objRequestBarInfor==null||objRequestBarInfor.getLMID()==0||objRequestBarInfor.getLMID()!=ParentBarID)
          ||ParentBarID==0)
        && objRequestBarInfor!=null&&objRequestBarInfor.getLMID()!=0
        && ParentBarID==0)
           ParentBarID = objRequestBarInfor.getLMID();
    // With no bar from either source, BarParent and BarChild stay empty, flagManager stays false
    // and itList stays null, so no tabs are drawn.
    if (ParentBarID!=0)
    {
      /**
       * 获取数据库连接
       */
       conn = new DataConn();
       objBar = new Bar(conn);
       objBarInfor =(BarInfor)objBar.getInfor(ParentBarID);
       if (objBarInfor!=null)
       {
            // Stores the resolved bar so that a later request without second_barid falls back to
            // it through the check above.
            session.setAttribute("BarInfor", objBarInfor);
            //栏目路径的显示
            BarParent =  objBar.getParentBarName(ParentBarID);
            BarChild = objBarInfor.getLMMC();
       }
       //获得管理员信息，存放在值flagManager 里面
      objRight = new Right(conn);
       // flagManager becomes true only when Right.isBarManager reports that this user manages this
       // bar; it decides both the module check below and which tabs are drawn.
       flagManager = objRight.isBarManager(objUserInfor.getYGID(),ParentBarID);
      //获取Module内容:
      objModule = new Module(conn);
      // The filter is built from an int, and the modules come back ordered by SXSX, which fixes
      // the left-to-right tab order.
      String strWhere = "SXLM=" + ParentBarID + " order by SXSX";
      List lstModuleInfor = objModule.getList(strWhere);
      itList = lstModuleInfor.iterator();
      // This first connection is closed here, before the tabs are rendered from itList; a new
      // DataConn is opened below for the rest of the page.
      conn.close();
    }

      out.write("\r\n\r\n\r\n");

    DataConn        oa_conn = null;
    scheduleWork    oa_scheme = null;
    scheduleWorkInfo oa_info = null;
    //模块ID接头
    String moduleID = Convert.toZeroStr(request.getParameter("type"));
    //根目录
    String basePath="../../";
    // relPath prefixes css.css, so the stylesheet comes from a folder named by the user's PFLJ
    // value.
    String relPath="../" + objUserInfor.getPFLJ();
    String updateURL="day_update.jsp";
    // width fills the spacer cell between each label and its field.
    int width = 5;

    String actionURL = "day_control.jsp";

    // conn now holds a fresh DataConn; it is closed after the form is written, and in finally on
    // the paths that skip that close.
    conn = new DataConn();
    int modID = 91; //个人工作计划
    objModule = new Module(conn);
    // If the module with id modID has SXGLBJ equal to 1 and the user does not manage this bar, the
    // page writes only a script that alerts and sends the browser to logout.jsp, and no form is
    // rendered.
    if(((ModuleInfor)objModule.getInfor(modID)).getSXGLBJ()==1&&(!flagManager))
    {
      out.println
        ("<Script language='JavaScript'>");
      out.println
        ("alert('您不是管理人员，不能访问本页面');");
      out.println
        ("document.location.href='"+basePath+"logout.jsp'");
      out.println
        ("</Script>");
    }
    else
    {
    oa_scheme = new scheduleWork(conn);

    //属性
    int   gzid = 0; //工作id
    int   gzyg = 0; //工作员工
    String  gzsj = ""; //开始时间
    String  gzsw = ""; //事务
    int   gzzt = 0; //计划状态
    String  gzng = ""; //拟稿时间
    String  gzbz = ""; //备注
    //变量
    String state_readonly="";
    String state_hide="";
    String state_datetime="拟稿时间";
  if(ACTION.equals("ADD"))
    {
        state_hide   ="style='display:none'";
        state_datetime = "当前时间";
  }
  if(ACTION.equals("VIEW")){state_readonly="readonly";}
    String EntityID = Convert.toZeroStr(request.getParameter("KEY"));
    // VIEW and UPDATE load the record named by KEY; a non-numeric KEY throws in parseInt and goes
    // to the catch block.
    if(ACTION.equals("VIEW") || ACTION.equals("UPDATE"))
    {
      oa_info = (scheduleWorkInfo )oa_scheme.getInfor(Integer.parseInt(EntityID));
      // The fields are filled only when the record exists and its GZYG equals the logged-in YGID;
      // otherwise gzid stays 0 and every field stays empty, so another user's record shows as a
      // blank form.
      if (oa_info!=null && oa_info.getGZYG()==objUserInfor.getYGID())
      {
        gzid=oa_info.getGZID();
        gzyg=oa_info.getGZYG();
        gzsj=oa_info.getGZSJ();
        gzsw=oa_info.getGZSW();
        gzzt=oa_info.getGZZT();
        gzng=oa_info.getGZNG();
        gzbz=oa_info.getGZBZ();
      }
    }
    else
    {
      ConvertDate   objCon  = new ConvertDate();
      gzng = objCon.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss");
      gzsj = objCon.dateToYMD(objCon.nextDay(new Date()));
    }

    // Stored text keeps < and > as &lt; and &gt;; they are turned back here and escapeHtml
    // re-encodes the whole text on output, so a stored "a&lt;b" shows as "a<b" in the text area
    // rather than as the raw entity.
    String  gzswText = gzsw.replaceAll("&lt;","<");
        gzswText = gzswText.replaceAll("&gt;",">");
    String  gzbzText = gzbz.replaceAll("&lt;","<");
        gzbzText = gzbzText.replaceAll("&gt;",">");

      out.write("\r\n<html>\r\n<head>\r\n<META HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\">\r\n<META HTTP-EQUIV=\"Cache-Control\" CONTENT=\"no-cache\">\r\n<META HTTP-EQUIV=\"Expires\" CONTENT=\"0\">\r\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=gb2312\">\r\n<title>");
      out.print( Message.COMPANY_NAME );
      out.write("</title>\r\n");
      out.write("<link href=\"");
      out.print(relPath);
      out.write("css.css\" rel=\"stylesheet\" type=\"text/css\">\r\n</head>\r\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\r\n");
      out.write("<form name=\"form\" method=\"post\" action=\"");
      out.print(actionURL);
      out.write("\" onsubmit=\"javaScript:return check_validate(this);\">\r\n");
      out.write("<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n  <tr class=\"main_title\">\r\n    <td height=\"23\">&nbsp;&nbsp;<b>");
      out.print(BarParent);
      out.write("</b>--><b>");
      out.print(BarChild);
      out.write("</b></td>\r\n  </tr>\r\n</table>");
      out.write("\r\n<table class=\"tab_back\">\r\n  <tr>\r\n    <td>\r\n      <table border=0 cellpadding=0 cellspacing=0 height=25>\r\n        <tr align=middle>\r\n          <td width=5>&nbsp;</td>\r\n          ");

Object itTab = null;
int lastI=0;
// Draws one tab per module row, skipping rows with SXGLBJ 1 for non-managers; lastI counts only
// drawn tabs, so the first visible tab gets tab_left and the rest get tab_middle even when earlier
// rows were skipped.
while(itList!=null&&itList.hasNext())
{
		    objModuleInfor = (ModuleInfor)itList.next();
        if (objModuleInfor.getSXGLBJ()==1&&(flagManager!=true))
				{
					  continue;
				}

				lastI++;
      out.write("\r\n          ");
if (lastI==1) {
      out.write("\r\n          <td class=\"tab_left\">&nbsp;</td>\r\n          ");
} else {
      out.write("\r\n          <td class=\"tab_middle\">&nbsp;</td>\r\n          ");
}
      out.write("\r\n          <td class=\"tab_on\" valign=\"bottom\">\r\n             ");
// The tab whose SXID equals modID is wrapped in a highlighted span, marking this page's own
// module.
if (objModuleInfor.getSXID()==modID){
      out.write("\r\n             <span style=\"background-color: #B0CDFC;\">\r\n             ");
}
      out.write("\r\n             <a href=\"");
      out.print(basePath+objModuleInfor.getSXLJ());
      out.write("\">");
      out.print(objModuleInfor.getSXMC());
      out.write("</a>\r\n             ");
if (objModuleInfor.getSXID()==modID){
      out.write("\r\n             </span>\r\n             ");
}
      out.write("\r\n          </td>\r\n          ");
}
      out.write("\r\n          <td class=\"tab_right\" valign=\"bottom\">&nbsp;</td>\r\n        </tr>\r\n      </table>\r\n    </td>\r\n  </tr>\r\n</table>\r\n");
      out.write("\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n<tr class=\"toptr2\">\r\n  <td>\r\n    <table width=\"100%\" border=0 cellpadding=3 cellspacing=1 >\r\n      <tr>\r\n        ");
 // Outside VIEW, the convert and save buttons are written; in ADD the convert cell carries
 // state_hide, so it stays hidden while gzid is still 0.
 if(!ACTION.equals("VIEW")){ 
      out.write("\r\n          <td width=\"6%\" ");
      out.print(state_hide);
      out.write(">\r\n              <input type=\"button\" name=\"btnstate\" value=\"转为总结\" class=\"sbttn\" onClick=\"javaScript:exchageAction('");
      out.print(gzid);
      out.write("');\">\r\n          </td>\r\n          <td width=\"5%\"><input type=\"submit\" name=\"subSave\" value=\"\" class=\"buttonSave\"></td>\r\n        ");
 } 
      out.write("\r\n        <td width=\"5%\"><input type=\"reset\" name=\"btnAdd3\" value=\"\" class=\"buttonReset\" ></td>\r\n        <td width=\"3%\"><input type=\"button\" name=\"btnAdd\" value=\"\" class=\"buttonBack\"  onClick=\"javaScript:history.go(-1);\"></td>\r\n        <td width=\"87%\">&nbsp;</td>\r\n      </tr>\r\n    </table>\r\n  </td>\r\n</tr>\r\n</table>\r\n<br>\r\n<table border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\r\n<tr>\r\n  <td width=\"30%\" align=\"right\">计划工作时间</td><td width=\"");
      out.print(width);
      out.write("\">&nbsp;</td>\r\n  <td><input type=\"text\" name=\"GZSJ\" value=\"");
      out.print(escapeHtml(gzsj));
      out.write("\" class=\"tex3\" style=\"WIDTH:130pt\"  maxlength=\"50\" readOnly>\r\n    <a href=\"javascript:void(0)\" onclick=\"javascript:gfPop.fPopCalendar(document.form.GZSJ);return false;\" HIDEFOCUS>\r\n   <img name=\"pop1\" align=\"absbottom\" src=\"");
      out.print(basePath);
      out.write("share/calendar/calbtn.gif\" width=\"34\" height=\"22\" border=\"0\" alt=\"\" ></a>\r\n");
 
		  String tmpHour = ""; 
		  // selHour and selMinute read characters 11-12 and 14-15 of gzsj, which expects a
		  // "yyyy-MM-dd HH:mm" layout: a value ending in " 14:35:00" selects 14 and 35. A value
		  // shorter than 16 characters, such as a date alone, defaults to 12 and 00.
		  String selHour = gzsj.length() >= 16 ? gzsj.substring(11,13) : "12";
		  String selMinute = gzsj.length() >= 16 ? gzsj.substring(14,16) : "00";
	   
      out.write("     <select name=\"beginHour\" class=\"search\" style=\"width:40\">\r\n");
// Hours 00 to 23 are zero-padded so they compare equal to the two-character selHour.
for(int i=0;i<24;i++){
		if(i<10){
	 	 tmpHour = "0"+Integer.toString(i);
		}else{
	 	 tmpHour = Integer.toString(i);
		}
      out.write("\r\n     <option value=");
      out.print(tmpHour);
      out.write(" ");
      out.print( tmpHour.equals(selHour) ? "selected" : "" );
      out.write(" >");
      out.print(tmpHour);
      out.write("&nbsp;</option>\r\n");
}
      out.write("\r\n    </select><font color=\"red\">小时</font>\r\n   <select name=\"beginMinute\" class=\"search\"  style=\"width:40\" >\r\n");
 tmpHour = ""; 
	// Minutes step by 5, so a stored minute such as 37 matches no option and the browser shows the
	// first one, 00.
	for(int i=0;i<60;i=i+5){
		if(i<10){
	 	 	tmpHour = "0"+Integer.toString(i);
		}else{
	 	 	tmpHour = Integer.toString(i);
		}
    
      out.write("\r\n    <option value=");
      out.print(tmpHour );
      out.print( tmpHour.equals(selMinute) ? " selected" : "" );
      out.write(">");
      out.print(tmpHour);
      out.write("&nbsp;</option>\r\n");
}
      out.write("\r\n   </select><font color=\"red\">分钟</font>\r\n  </td></tr>\r\n <tr>\r\n  <td width=\"30%\" align=\"right\">");
      out.print(state_datetime);
      out.write("</td><td width=\"");
      out.print(width);
      out.write("\">&nbsp;</td>\r\n  <td><input type=\"text\" name=\"GZNG\"  value=\"");
      out.print(escapeHtml(gzng));
      out.write("\" class=\"tex3\"  maxlength=\"50\" readOnly></td></tr>");
      out.write("\r\n <tr ");
      out.print(state_hide);
      out.write(">\r\n  <td width=\"30%\" align=\"right\">状态<td width=\"");
      out.print(width);
      out.write("\">&nbsp;</td>\r\n  <td>\r\n       <select type=\"select-one\" name=\"GZZT\" style=\"WIDTH:80pt\">\r\n          <option value='0' selected>稿拟</option>\r\n");
 // In ADD only the 0 status option is written; other modes add options 1 to 3 and mark the one
 // equal to gzzt.
 if(!ACTION.equals("ADD")){
      out.write("\r\n          <option value='1' ");
 if(gzzt == 1){out.print("selected");}else{out.print("");} 
      out.write(" >部分完成</option>\r\n          <option value='2'  ");
 if(gzzt == 2){out.print("selected");}else{out.print("");};
      out.write("  >已完成</option>\r\n          <option value='3'  ");
 if(gzzt == 3){out.print("selected");}else{out.print("");};
      out.write("  >已取消</option>\r\n");
 } 
      out.write("\r\n      </select>\r\n   </td>\r\n</tr>\r\n<tr>\r\n  <td width=\"30%\" align=\"right\">事件</td><td width=\"");
      out.print(width);
      out.write("\">&nbsp;</td>\r\n  <td><textArea style=\"WIDTH:300pt;HEIGHT:80pt\" name=\"GZSW\" ");
      out.print(state_readonly);
      out.write(">");
      out.print(escapeHtml(gzswText));
      out.write("</textArea></td></tr>");
      out.write("\r\n<tr>\r\n  <td width=\"30%\" align=\"right\">备注</td><td width=\"");
      out.print(width);
      out.write("\">&nbsp;</td>\r\n  <td><textArea style=\"WIDTH:300pt;HEIGHT:60pt\" name=\"GZBZ\" ");
      out.print(state_readonly);
      out.write(">");
      out.print(escapeHtml(gzbzText));
      // GZID and GZYG are ints written as they are; the other hidden fields echo request
      // parameters through escapeHtml, so the posted form carries the list's search, page and
      // action state on to actionURL.
      out.write("</textArea></td></tr>\r\n</table>\r\n\r\n<br>\r\n<input type=\"hidden\" name=\"GZID\"  value=\"");
      out.print(gzid);
      out.write("\"/>\r\n<input type=\"hidden\" name=\"GZYG\" value=\"");
      out.print(gzyg);
      out.write("\"/>\r\n<input type=\"hidden\" name=\"type\" value=\"");
      out.print(escapeHtml(moduleID));
      out.write("\">\r\n");
      out.write("<!--查询信息-->\r\n<input type=\"hidden\" name=\"searchField\" value=\"");
      out.print(escapeHtml(searchField));
      out.write("\">\r\n<input type=\"hidden\" name=\"searchKey\" value=\"");
      out.print(escapeHtml(searchKey));
      out.write("\">\r\n<!--分页信息-->\r\n<input type=\"hidden\" name=\"page\" value=\"");
      out.print(escapeHtml(page));
      out.write("\">\r\n<!--动作信息-->\r\n<input type=\"hidden\" name=\"ACTION\" value=\"");
      out.print(escapeHtml(ACTION));
      out.write("\">\r\n\r\n<script language=\"Javascript\">\r\n    function  goUrl(url) {\r\n        document.formPage.action = url;\r\n        document.formPage.submit();\r\n    }\r\n\r\n    function goUrlConfirm(url,msg) {\r\n        if (confirm(msg)) {\r\n            document.formPage.action = url;\r\n            document.formPage.submit();\r\n        } else {\r\n            ////////////需要在这里加入控制光标形状的代码\r\n        }\r\n    }\r\n\r\n    function  goFormUrl(theForm, url) {\r\n        theForm.action = url;\r\n        theForm.submit();\r\n    }\r\n\r\n    function goFormUrlConfirm(theForm, url, msg) {\r\n        if (confirm(msg)) {\r\n            theForm.action = url;\r\n            theForm.submit();\r\n        } else {\r\n            ////////////需要在这里加入控制光标形状的代码\r\n        }\r\n    }\r\n    // 全选\r\n    function CheckAll(theForm) {\r\n       for (var i=0;i<theForm.elements.length;i++) {\r\n           var e = theForm.elements[i];\r\n           if (e.name != \"checkall\") {\r\n               e.checked = theForm.checkall.checked;\r\n           }\r\n       }\r\n    }\r\n    //打开新窗口的函数\r\n    function toUrl(url) {\r\n        if  (window.closed)\r\n                window.open(url,\"\",\"width=600,height=500,top=\"+(screen.availHeight-500)/2+\",left=\"+(screen.availWidth-600)/2,resizable=true,scrollbars=true,menubar=true);\r\n        else\r\n        {\r\n                window.close();\r\n                window.open(url,\"\",\"width=600,height=500,top=\"+(screen.availHeight-500)/2+\",left=\"+(screen.availWidth-600)/2,resizable=true,scrollbars=true,menubar=true);\r\n        }\r\n\r\n    }\r\n</script>\r\n");
      out.write("\r\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n<tr class=\"toptr2\">\r\n  <td>\r\n    <table width=\"100%\" border=0 cellpadding=3 cellspacing=1 >\r\n      <tr>\r\n        ");
 if(!ACTION.equals("VIEW")){ 
      out.write("\r\n          <td width=\"6%\" ");
      out.print(state_hide);
      out.write(">\r\n              <input type=\"button\" name=\"btnstate\" value=\"转为总结\" class=\"sbttn\" onClick=\"javaScript:exchageAction('");
      out.print(gzid);
      out.write("');\">\r\n          </td>\r\n          <td width=\"5%\"><input type=\"submit\" name=\"subSave\" value=\"\" class=\"buttonSave\"></td>\r\n        ");
 } 
      out.write("\r\n          <td width=\"5%\"><input type=\"reset\" name=\"btnAdd3\" value=\"\" class=\"buttonReset\" ></td>\r\n          <td width=\"3%\"><input type=\"button\" name=\"btnAdd\" value=\"\" class=\"buttonBack\"  onClick=\"javaScript:history.go(-1);\"></td>\r\n          <td width=\"87%\">&nbsp;</td>\r\n      </tr>\r\n    </table>\r\n  </td>\r\n</tr>\r\n</table>\r\n\r\n</form>\r\n");
 // Closes the second connection once the form body is written; the close in finally runs again on
 // every path, and both closes swallow exceptions.
 if (conn!=null){try{conn.close();}catch(Exception ex){}} 
      out.write("\r\n<iframe width=168 height=190 name=\"gToday:normal:");
      out.print(basePath);
      out.write("share/calendar/agenda.js\" id=\"gToday:normal:");
      out.print(basePath);
      out.write("share/calendar/agenda.js\" src=\"");
      out.print(basePath);
      out.write("share/calendar/ipopeng.htm\" scrolling=\"no\" frameborder=\"0\" style=\"border:2px ridge; visibility:visible; z-index:999; position:absolute; left:-500px; top:0px;\">\r\n</iframe>\r\n");
      out.write("<Script Language=\"javaScript\" src=\"");
      out.print(basePath);
      // The client check rebuilds GZSJ from its first ten characters plus the chosen hour, minute
      // and ":00". It then compares GZSJ with GZNG as plain strings, which orders them correctly
      // only while both use the same zero-padded date-time layout. On failure GZSJ is cut back to
      // the date alone.
      out.write("share/js/util.js\"></Script>\r\n<Script Language=\"javaScript\">\r\n  function  check_validate(theForm) {\r\n      if (isSpace(theForm.GZSJ.value)) {\r\n          alert(\"请填写计划开始时间\");\r\n          theForm.GZSJ.focus();\r\n          return false;\r\n      }\r\n      if (isSpace(theForm.GZSW.value)) {\r\n          alert(\"请填写事件\");\r\n          theForm.GZSW.focus();\r\n          return false;\r\n      }\r\n      theForm.GZSJ.value = theForm.GZSJ.value.substring(0,10) + \" \"\r\n                 + theForm.beginHour.value + \":\"\r\n                 + theForm.beginMinute.value + \":00\";\r\n      if (theForm.GZSJ.value < theForm.GZNG.value) {\r\n          alert(\"计划开始时间不能先于拟稿时间\");\r\n          theForm.GZSJ.value = theForm.GZSJ.value.substring(0,10);\r\n          theForm.GZSJ.focus();\r\n          return false;\r\n      }\r\n      DisableAll(theForm);\r\n      return true;\r\n  }\r\n  function exchageAction(sKey){\r\n    if(!confirm(\"确定要转为工作总结吗?\")){\r\n       return false;\r\n    }\r\n    window.location.replace(\"scheme_to_summarize.jsp?KEY=\" + sKey);\r\n    DisableAll(document.form);\r\n    return true;\r\n  }\r\n</Script>\r\n</body>\r\n</html>");
    }

    } catch (Throwable t) {
      // Output already buffered is dropped so the error page does not follow half a form.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if (conn != null) { try { conn.close(); } catch (Exception ex) {} }
      // Returns the page context to the factory on every exit, including the early return after
      // the logout redirect.
      if (factory != null) factory.releasePageContext(pageContext);
    }
  }
}
