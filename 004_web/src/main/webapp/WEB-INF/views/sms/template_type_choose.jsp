<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>选择短信模板</title></head>
<body>
<h1><c:out value="${templateType.templateName}"/></h1>
<ul id="templates">
<c:forEach var="t" items="${smsTemplates}"><li id="template-${t.smsTemplateId}"><c:out value="${t.templateContent}"/></li></c:forEach>
</ul>
</body></html>
