<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>日程</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>${empty schedule ? '新建' : '修改'}<c:out value="${typeName}"/></h1>
<%-- attachments: each new file's platform fileId is posted as appdeix --%>
<%@ include file="/WEB-INF/views/common/upload.jspf" %>
<form method="post" action="${ctx}/schedule/new-schedule">
    <c:if test="${not empty schedule}"><input type="hidden" name="id" value="${schedule.id}"/></c:if>
    <input type="hidden" name="type" value="${type}"/>
    标题 <input name="title" value="<c:out value="${schedule.title}"/>"/><br/>
    分类 <select name="category"><option value="">（无）</option><c:forEach var="t" items="${lists}"><option value="${t.id}" ${t.id == schedule.scheduleCategory.id ? 'selected' : ''}><c:out value="${t.name}"/></option></c:forEach></select><br/>
    开始 <input name="startTime" value="<fmt:formatDate value="${schedule.startTime}" pattern="yyyy-MM-dd HH:mm"/>"/> (yyyy-MM-dd HH:mm)<br/>
    结束 <input name="endTime" value="<fmt:formatDate value="${schedule.endTime}" pattern="yyyy-MM-dd HH:mm"/>"/><br/>
    <c:if test="${type == 1}">部门 <c:forEach var="o" items="${MY_ORGANIZATIONS}"><label><input type="checkbox" name="orgIds" value="${o.id}" ${empty schedule || fn:contains(schedule.orgId, ','+=o.id+=',') ? 'checked' : ''}/><c:out value="${o.name}"/></label> </c:forEach><br/></c:if>
    每周重复 <input type="checkbox" name="isWeek" value="1" ${not empty schedule.weekly ? 'checked' : ''}/><br/>
    内容 <textarea name="content"><c:out value="${schedule.content}"/></textarea><br/>
    <div id="appendix"></div>
    <button type="submit">保存</button>
</form>
<script>
function attachUploaded(file) {
    var i = document.createElement('input');
    i.type = 'hidden'; i.name = 'appdeix'; i.value = file.fileId;
    document.getElementById('appendix').appendChild(i);
    document.getElementById('appendix').appendChild(document.createTextNode(file.originalName + '.' + file.originalFormat + ' '));
}
</script>
</body></html>
