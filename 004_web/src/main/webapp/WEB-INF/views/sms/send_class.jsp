<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>发短信给班级家长</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>发短信给班级家长</h1>
<%@ include file="/WEB-INF/views/sms/links.jspf" %>
<p>先<a href="${ctx}/sms/class-select" target="_blank">选择班级</a>（班级编号），再选一类模板为每个学生的家长写短信：</p>
<form method="get" action="${ctx}/sms/template-type-choose-class">
    班级编号 <input name="classId"/>
    模板类型 <select name="id"><c:forEach var="t" items="${smsTemplateTypes}"><option value="${t.smsTemplateTypeId}"><c:out value="${t.templateName}"/></option></c:forEach></select>
    <button type="submit">下一步</button>
</form>
</body></html>
