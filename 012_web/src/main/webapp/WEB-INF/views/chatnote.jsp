<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>聊天记录</title></head>
<body>
<h1>聊天记录</h1>
<p>共 <span id="total-record">${pageModel.totalRecord}</span> 条</p>
<ul id="messages">
<c:forEach var="m" items="${messages}">
<li data-id="${ctype == 0 ? m.mid : m.id}" data-sender="${fn:escapeXml(m.send)}"<c:if test="${m.send == user}"> class="mine"</c:if>><c:out value="${m.send}"/> <c:out value="${m.time}"/>: <span class="content"><c:out value="${m.content}"/></span></li>
</c:forEach>
</ul>
<form method="get" action="${ctx}/im/tochatnotes/${fn:escapeXml(cid)}/${ctype}">
  <label>第 <input name="currentIndex" value="${pageModel.currentIndex}" size="3"/> 页</label> <input type="submit" value="转到"/>
</form>
<p><a href="${ctx}/im/tochat/${fn:escapeXml(cid)}/${ctype}">返回聊天</a></p>
</body></html>
