<%@ page contentType="text/html;charset=UTF-8" isELIgnored="true" import="org.zenravik.nbf.oputil.OpResult" %>
<%@ taglib prefix="j" uri="http://melvenia.com/jwcf" %>
<html>
<body>
<j:panel datasource="request:entities" clazz="Table" params="head=编号;姓名;地址;电话;操作;提示">
	<j:panelitem clazz="Tr">`%id``%name``%address``%phone`<td><a href="demoDelete.action?id=`id`">删除</a></td>`%id@-re`</j:panelitem>
</j:panel>
<%= OpResult.getInstance(request).alertJs() %>
</body>
</html>
