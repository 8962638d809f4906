<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%-- where the file server sends an editor's picture upload: its FileInfo (FILEINFO_JSON) --%>
<!DOCTYPE html>
<html><body><pre id="file-info"><c:out value="${param.FILEINFO_JSON}"/></pre></body></html>
