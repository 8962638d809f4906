<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>成绩管理</title></head>
<body>
<h1>请选择身份</h1>
<ul id="roles">
    <c:if test="${isRKLS or isInput}"><li><a href="${ctx}/teacher/enterTPExams">成绩录入</a></li></c:if>
    <c:if test="${isBZR}"><li><a href="${ctx}/homeroom/searchScoreByBzr">班主任</a></li></c:if>
    <c:if test="${isJYZZ}"><li><a href="${ctx}/headOfTAndRGroup">教研组长</a></li></c:if>
    <c:if test="${manager}"><li><a href="${ctx}/manager/arrangeExam">考试管理</a></li></c:if>
</ul>
<c:if test="${count == 0}"><p id="no-role">您没有成绩管理的权限。</p></c:if>
</body></html>
