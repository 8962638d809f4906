<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>文印申请</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>文印申请</h1>
<form method="post" action="${ctx}/print/apply">
    <input type="hidden" name="status" value="1"/>
    部门 <select name="orgId"><option value=""></option><c:forEach var="o" items="${MYORGS}"><option value="${o.id}"><c:out value="${o.name}"/></option></c:forEach></select><br/>
    纸张 <select name="printPageId"><c:forEach var="p" items="${PAGES}"><option value="${p.id}"><c:out value="${PRINTTYPEMAP[p.type]}"/> ${p.page} ${p.isDoubleFace ? '双面' : '单面'} ${p.price}元</option></c:forEach></select><br/>
    用途 <select name="printUseId"><c:forEach var="u" items="${USES}"><option value="${u.id}"><c:out value="${u.name}"/></option></c:forEach></select><br/>
    使用时间 <input name="useDtm"/> (yyyy-MM-dd HH:mm)<br/>
    <button type="submit">提交</button>
</form>
</body></html>
