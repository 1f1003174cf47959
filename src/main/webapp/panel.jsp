<%@ page contentType="text/html;charset=UTF-8" isELIgnored="true" %>
<%@ taglib prefix="j" uri="http://melvenia.com/jwcf" %>
<html>
<body>
<h3>用户（每页2条）</h3>
<j:panel datasource="ddds:users" clazz="Table" pagesize="2" pageindex="${param.p}" params="head=序号;编号;账号;姓名;加入时间;有效">
	<j:pagestrip type="header" linkurl="panel.jsp?p=" prefix="<div class='strip'>" suffix="</div>" />
	<j:panelitem clazz="Tr" type="first" cssstyle="font-weight:bold">`%_oi``%siteuserid``%siteuseraccount``%siteusertruename``%siteuseraddtime@yyyy-MM-dd``%siteuservalid`</j:panelitem>
	<j:panelitem clazz="Tr">`%_oi``%siteuserid``%siteuseraccount``%siteusertruename``%siteuseraddtime@yyyy-MM-dd``%siteuservalid`</j:panelitem>
	<j:pagestrip type="footer" linkurl="panel.jsp?p=" prefix="<div class='strip'>" suffix="</div>" />
</j:panel>

<h3>空数据</h3>
<% request.setAttribute("nobody", new java.util.ArrayList<Object>()); %>
<j:panel datasource="request:nobody">
	<j:panelitem clazz="Pattern" type="zero">暂无数据</j:panelitem>
</j:panel>

<h3>按级别选择的项目</h3>
<j:panel datasource="ddds:users" clazz="Ul">
	<j:macropanelitem>
		<j:panelitem clazz="Li" testvalue="siteuserlevel" testexp="i(0,1)">`siteuseraccount`：新用户</j:panelitem>
		<j:panelitem clazz="Li" testvalue="siteuserlevel" testexp="i(2,)">`siteuseraccount`：老用户</j:panelitem>
	</j:macropanelitem>
</j:panel>

<h3>交替的宏项</h3>
<j:panel datasource="ddds:users" clazz="Ul">
	<j:macropanelitem>
		<j:panelitem clazz="Li" testvalue="siteuserid" testexp="i(1,)">`siteuseraccount`：单行</j:panelitem>
	</j:macropanelitem>
	<j:macropanelitem>
		<j:panelitem clazz="Li" testvalue="siteuserid" testexp="i(1,)">`siteuseraccount`：双行</j:panelitem>
	</j:macropanelitem>
</j:panel>

<h3>参数</h3>
<j:patternpanel datasource="$param"><p>Hello `name`</p></j:patternpanel>

<h3>今天</h3>
<p><j:fastusing pattern="dt`x" /></p>

<form method="post" action="panel.jsp"><input type="submit" value="<j:buttonnaming key="save" />" /></form>
<j:execute method="post">
	<j:sql>update siteuser set siteuservalid=siteuservalid+1 where siteuserid=1</j:sql>
	<j:success><p>保存成功</p></j:success>
	<j:failure />
</j:execute>
</body>
</html>
