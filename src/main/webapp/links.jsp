<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="sp" uri="http://melvenia.com/staticpage" %>
<html>
<body>
<p>/hello.jsp is published as <sp:staticlink>/hello.jsp</sp:staticlink></p>
<p>which was published from <sp:dynamiclink><sp:staticlink>/hello.jsp</sp:staticlink></sp:dynamiclink></p>
</body>
</html>
