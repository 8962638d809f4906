<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>网盘</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>网盘</h1>
<p id="space">已用 <span id="used-size">${USED_SIZE}</span> / <span id="total-size">${TOTAL_SIZE}</span> 字节 | <a href="${ctx}/disk/user-space-size-set">空间设置</a></p>
<p id="path"><a href="${ctx}/disk">根目录</a><c:forEach var="f" items="${FOLDERS}"> / <a href="${ctx}/disk?pid=${f.id}"><c:out value="${f.name}"/></a></c:forEach></p>
<p><a href="${ctx}/disk/folder-create?pid=${FOLDER_ID}">新建文件夹</a></p>
<%@ include file="/WEB-INF/views/common/upload.jspf" %>
<script>
function attachUploaded(file) {
    var body = new URLSearchParams({fileId: file.fileId, originalName: file.originalName, originalFormat: file.originalFormat, size: file.size});
    fetch('${ctx}/disk/upload/${FOLDER_ID}', {method: 'POST', body: body}).then(function () { location.reload(); });
}
</script>
<table id="disk" border="1">
    <tr><th>名称</th><th>大小</th><th>时间</th><th>操作</th></tr>
<c:forEach var="f" items="${MY_FOLDERS}">
    <tr id="folder-${f.id}"><td><a href="${ctx}/disk?pid=${f.id}"><c:out value="${f.name}"/></a></td><td></td><td></td>
        <td><form method="post" action="${ctx}/disk/rename"><input type="hidden" name="folderId" value="${f.id}"/><input name="name"/><button type="submit">重命名</button></form>
            <a href="${ctx}/disk/file-move?folderId=${f.id}">移动</a>
            <form method="post" action="${ctx}/disk/folder-delete/${f.id}"><input type="hidden" name="_method" value="DELETE"/><button type="submit">删除</button></form></td></tr>
</c:forEach>
<c:forEach var="f" items="${MY_FILES}">
    <tr id="file-${f.id}"><td class="file-<oa:diskFileType fileType="${f.fileType}"/>"><a href="/oa/file/file-view/${f.fileId}"><c:out value="${f.name}"/></a></td><td>${f.size}</td>
        <td><fmt:formatDate value="${f.createDtm}" pattern="yyyy-MM-dd HH:mm"/></td>
        <td><form method="post" action="${ctx}/disk/re-filename"><input type="hidden" name="fileId" value="${f.id}"/><input name="name"/><button type="submit">重命名</button></form>
            <a href="${ctx}/disk/file-move?fileId=${f.id}">移动</a>
            <form method="post" action="${ctx}/disk/delete/${f.id}"><input type="hidden" name="_method" value="DELETE"/><button type="submit">删除</button></form></td></tr>
</c:forEach>
</table>
</body></html>
