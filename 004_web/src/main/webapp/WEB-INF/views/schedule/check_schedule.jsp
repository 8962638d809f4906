<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>查看日程</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1><c:out value="${typeName}"/>：<span id="title"><c:out value="${schedule.title}"/></span></h1>
<p>创建人 <c:out value="${userId}"/> | 分类 <c:out value="${schedule.scheduleCategory.name}"/> | ${schedule.isComplete ? '已完成' : '未完成'}</p>
<p><fmt:formatDate value="${schedule.startTime}" pattern="yyyy-MM-dd HH:mm"/> ~ <fmt:formatDate value="${schedule.endTime}" pattern="yyyy-MM-dd HH:mm"/></p>
<div id="content"><c:out value="${schedule.content}"/></div>
<p><a href="${ctx}/schedule/mod/${schedule.id}">修改</a> | <a href="${ctx}/schedule?type=${type}">返回</a></p>
</body></html>
