<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<body>
<p>欢迎，<s:property value="username" />！</p>
</body>
</html>
