<%--
  Stand-in for the larger application's sign-in, which is not part of this code: it ends the session
  and asks for an employee number; signing in puts a UserInfor (YGID, and the skin folder that the
  program ships as PFLJ) into the session under "UserInfor" and opens the work-plan list of bar 2,
  the bar of the work-plan module in src/main/sql/oa.sql. It checks no password.
--%>
<%@ page contentType="text/html;charset=gb2312" pageEncoding="UTF-8" import="com.ijipin.system.UserInfor" %>
<%
  String ygid = request.getParameter("YGID");
  if (ygid != null && ygid.matches("[1-9][0-9]{0,8}")) {
    UserInfor user = new UserInfor();
    user.setYGID(Integer.parseInt(ygid));
    user.setPFLJ("skin/");
    session.setAttribute("UserInfor", user);
    response.sendRedirect(request.getContextPath() + "/oa/scheme/day_list.jsp?second_barid=2");
    return;
  }
  session.invalidate();
%>
<html>
<head><meta http-equiv="Content-Type" content="text/html; charset=gb2312"><title>登录</title></head>
<body>
<form method="post" action="logout.jsp">
  员工编号 <input type="text" name="YGID" size="10"> <input type="submit" value="登录">
</form>
</body>
</html>
