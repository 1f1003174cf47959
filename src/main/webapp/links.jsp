<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="sp" uri="http://melvenia.com/staticpage" %>
<html>
<body>
<p>/hello.jsp is published as <sp:staticlink>/hello.jsp</sp:staticlink></p>
<p>which was published from <sp:dynamiclink><sp:staticlink>/hello.jsp</sp:staticlink></sp:dynamiclink></p>
<p>a link not in the table stays <sp:dynamiclink>nosuch.shtml</sp:dynamiclink> and <sp:staticlink>/nosuch.jsp</sp:staticlink></p>
</body>
</html>
