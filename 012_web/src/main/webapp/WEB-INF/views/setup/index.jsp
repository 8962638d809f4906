<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>平台设置</title></head>
<body>
<h1>平台设置</h1>
<p><a href="${ctx}/">桌面</a></p>
<ul id="setup-areas">
  <li><a href="${ctx}/setup/unit-info">单位信息</a></li>
  <li><a href="${ctx}/setup/unit-history">历史沿革</a></li>
  <li><a href="${ctx}/setup/campus">校区</a></li>
  <li><a href="${ctx}/setup/year-term">学年学期</a> (<a href="${ctx}/setup/term">学期</a>)</li>
  <li><a href="${ctx}/setup/course">课程</a></li>
  <li><a href="${ctx}/setup/textbook">教材</a></li>
  <li><a href="${ctx}/setup/role">角色</a></li>
  <li><a href="${ctx}/setup/app-manage">应用</a></li>
  <li><a href="${ctx}/setup/permission/0">权限</a></li>
  <li><a href="${ctx}/setup/setting-code">教育标准代码</a></li>
  <li><a href="${ctx}/setup/storage">存储</a></li>
  <li><a href="${ctx}/setup/login-record">登录记录</a></li>
  <li><a href="${ctx}/setup/system">系统</a></li>
</ul>
</body></html>
