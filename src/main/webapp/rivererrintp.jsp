<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<body>
<p><%= request.getAttribute("river_intrceptor_validate_fail") %></p>
<a href="login.jsp">返回</a>
</body>
</html>
