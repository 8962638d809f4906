<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>子分类</title></head>
<body>
<h1>${empty CLASSIFICATION ? '添加' : '修改'}子分类</h1>
<c:set var="cid" value="${empty CLASSIFICATION ? requestScope['org.springframework.web.servlet.HandlerMapping.uriTemplateVariables'].classificationId : CLASSIFICATION.classificationId}"/>
<form method="post" action="${ctx}/message/<c:choose><c:when test="${empty CLASSIFICATION}">sub-classification-add/${cid}</c:when><c:otherwise>sub-classification/${CLASSIFICATION.id}</c:otherwise></c:choose>">
    <c:if test="${not empty CLASSIFICATION}"><input type="hidden" name="classificationId" value="${CLASSIFICATION.classificationId}"/></c:if>
    名称 <input name="name" value="<c:out value="${CLASSIFICATION.name}"/>"/><br/>
    上级 <select name="pid"><option value="0">（无）</option>
        <c:forEach var="r" items="${ROOT_CLASSIFICATIONS}"><option value="${r.id}" ${r.id == CLASSIFICATION.pid ? 'selected' : ''}><c:out value="${r.name}"/></option></c:forEach></select><br/>
    排序 <input name="sort" value="${DEFAULT_SORT}"/><br/>
    <button type="submit">保存</button>
</form>
</body></html>
