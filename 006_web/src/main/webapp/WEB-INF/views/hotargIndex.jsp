<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>教研组</title></head>
<body>
<%@ include file="/WEB-INF/views/common/jyzz_menu.jspf" %>
<h1>教研组 <c:out value="${uid}"/></h1>
<c:forEach items="${groups}" var="g">
    <h2><c:out value="${g.name}"/></h2>
    <p><c:forEach items="${gmap[g.id]}" var="t"><span class="teacher"><c:out value="${t.jctb020101}"/></span> </c:forEach></p>
</c:forEach>
<c:forEach items="${subjects}" var="s">
    <h2><c:out value="${s.jctb010404}"/></h2>
    <p><c:forEach items="${smap[s.jctb010403]}" var="t"><span class="teacher"><c:out value="${t.jctb020101}"/></span> </c:forEach></p>
</c:forEach>
</body></html>
