<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>考试列表</title></head>
<body>
<%@ include file="/WEB-INF/views/common/manager_menu.jspf" %>
<h1>考试列表</h1>
<form method="get" action="${ctx}/manager/examList">
    <c:set var="selYear" value="${YEAR}"/><c:set var="selTerm" value="${TERM}"/>
    <%@ include file="/WEB-INF/views/common/termyear_select.jspf" %>
    <button type="submit">查询</button>
</form>
<table id="exams" border="1">
    <tr><th>考试名称</th><th>类型</th><th>年级</th><th>设置完成</th><th>操作</th></tr>
    <c:forEach items="${scList}" var="e">
        <tr class="exam" data-id="${e.id}">
            <td><a href="${ctx}/manager/showExam/${e.id}"><c:out value="${e.name}"/></a></td>
            <td>${sCExamTypemap[e.examType]}</td>
            <td><sc:orgName parameter="${e.orgId}"/></td>
            <td>${e.isPerfect ? '是' : '否'}</td>
            <td><a href="${ctx}/manager/modArrangeExam/${e.id}">修改</a> <a href="${ctx}/manager/arrangeExamNext/${e.id}">科目设置</a>
                <a href="#" onclick="if (confirm('删除该考试？')) post('${ctx}/manager/deleteExam', 'id=${e.id}', function () { location.reload(); }); return false;">删除</a></td>
        </tr>
    </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/post.jspf" %>
</body></html>
