<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>新建文件夹</title></head>
<body>
<h1>新建文件夹</h1>
<form method="post" action="${ctx}/disk/folder-create" onsubmit="this.pid.value = this.querySelector('input[name=pick]:checked').value">
    名称 <input name="name"/><input type="hidden" name="pid" value="<c:out value="${empty param.pid ? 0 : param.pid}"/>"/><br/>
    位置 <%@ include file="/WEB-INF/views/disk/tree.jspf" %>
    <button type="submit">创建</button>
</form>
</body></html>
