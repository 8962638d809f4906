<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>工资项目</title></head>
<body>
<h1>${empty LaborageTemplate ? '添加' : '修改'}工资项目</h1>
<%-- sent asking for JSON: the same URL without that answers with this page --%>
<form id="template-edit" method="post" onsubmit="return send(this)" action="${ctx}/laborage/template-edit/${requestScope['org.springframework.web.servlet.HandlerMapping.uriTemplateVariables'].pid}">
    <c:if test="${not empty LaborageTemplate}"><input type="hidden" name="templateId" value="${LaborageTemplate.id}"/></c:if>
    名称 <input name="name" value="<c:out value="${LaborageTemplate.name}"/>"/><br/>
    排序 <input name="sort" value="${DEFAULT_SORT}"/><br/>
    <button type="submit">保存</button>
</form>
<p id="result"></p>
<script>
function send(form) {
    fetch(form.action, {method: 'POST', headers: {'Accept': 'application/json'}, body: new URLSearchParams(new FormData(form))})
        .then(function (r) { return r.json(); }).then(function (jr) { document.getElementById('result').textContent = jr.msg; });
    return false;
}
</script>
</body></html>
