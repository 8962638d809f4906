<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>修改考试</title></head>
<body>
<%@ include file="/WEB-INF/views/common/manager_menu.jspf" %>
<h1>修改考试</h1>
<form id="exam" onsubmit="post('${ctx}/manager/saveScExam', this, function (id) {
        if (id === 'false') { alert('保存失败'); } else { location = '${ctx}/manager/arrangeExamNext/' + id; } }); return false;">
    <input type="hidden" name="id" value="${scExam.id}"/>
    <input type="hidden" name="yearid" value="${scExam.jctb010205}"/><input type="hidden" name="termid" value="${scExam.jctb010206}"/>
    <input type="hidden" name="grade" value="${scExam.orgId}"/>
    <p>考试名称：<input name="name" value="<c:out value='${scExam.name}'/>"/></p>
    <p>考试类型：<select name="type"><c:forEach items="${examType}" var="t"><option value="${t.code}" <c:if test="${t.code == scExam.examType}">selected</c:if>>${t.description}</option></c:forEach></select></p>
    <p>年级：<sc:orgName parameter="${scExam.orgId}"/></p>
    <p>班级：<c:forEach items="${orgList}" var="o"><c:if test="${o.pid == scExam.orgId}"><label><input type="checkbox" name="clas" value="${o.id}" <c:if test="${orgmap[o.id]}">checked</c:if>/><c:out value="${o.name}"/></label> </c:if></c:forEach></p>
    <p>科目：<c:forEach items="${zxjx01List}" var="z"><label><input type="checkbox" name="subject" value="${z.jctb010403}" <c:if test="${zxjx01map[z.jctb010403]}">checked</c:if>/><c:out value="${z.jctb010404}"/></label> </c:forEach></p>
    <p>录入人员：<input name="inputPersonArr" value="<c:out value='${scExam.inputPerson}'/>"/>
        <c:forEach items="${DATA}" var="d"><span><c:out value="${d.name}"/></span> </c:forEach></p>
    <button type="submit">下一步</button>
</form>
<%@ include file="/WEB-INF/views/common/post.jspf" %>
</body></html>
