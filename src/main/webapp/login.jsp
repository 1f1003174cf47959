<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="nbf" uri="http://zenravik.org/nbf" %>
<html>
<head>
<title>登录</title>
<script type="text/javascript" src="js/river.js"></script>
</head>
<body>
<form id="loginForm" name="loginForm" action="login.action" method="post">
	登录名 <input type="text" name="username" id="username" /><br />
	登录密码 <input type="password" name="password" id="password" /><br />
	<input type="submit" value="登录" />
</form>
<nbf:bean clazz="com.demo.Login" form="loginForm">
	<nbf:validate input="username" />
	<nbf:validate input="password" />
</nbf:bean>
</body>
</html>
