<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>文印印刷</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>文印印刷</h1>
<%@ include file="/WEB-INF/views/print/record.jspf" %>
<form method="post" action="${ctx}/print/printing/${PRINT_INFO.id}">
    <c:forEach var="p" items="${AllPRINTPAGE}"><c:out value="${PRINTTYPEMAP[p.type]}"/> ${p.page} ${p.isDoubleFace ? '双面' : '单面'} <input name="page${p.id}" size="4"/> 张<br/></c:forEach>
    备注 <textarea name="printUserNote"></textarea><br/>
    <button type="submit">印刷完成</button>
</form>
</body></html>
