<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>签到时间设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>签到时间设置</h1>
<form method="post" action="${ctx}/attendance/time-setting">
    签到时间 <input name="signInTime" value="<c:out value="${signInTime}"/>"/> (HH:mm)
    签退时间 <input name="signOutTime" value="<c:out value="${signOutTime}"/>"/> (HH:mm)
    <button type="submit">保存</button>
</form>
</body></html>
