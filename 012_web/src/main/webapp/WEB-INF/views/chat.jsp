<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>聊天</title></head>
<body>
<h1>聊天：<span id="cid"><c:out value="${cid}"/></span></h1>
<p>我：<span id="user"><c:out value="${user}"/></span> (<c:out value="${username}"/>)
<c:if test="${ctype == 0}">
  <c:choose>
    <c:when test="${isFriend}"><span id="is-friend">好友</span> <button type="button" onclick="friend('DELETE')">删除好友</button></c:when>
    <c:otherwise><button type="button" onclick="friend('POST')">加为好友</button></c:otherwise>
  </c:choose>
</c:if>
| <a href="${ctx}/im/tochatnotes/${fn:escapeXml(cid)}/${ctype}">聊天记录</a></p>

<%-- the unread messages (now marked read), then what arrives while the page is open --%>
<ul id="messages">
<c:forEach var="m" items="${messages}">
<li data-id="${ctype == 0 ? m.mid : m.id}" data-sender="${fn:escapeXml(m.send)}"><c:out value="${m.send}"/> <c:out value="${m.time}"/>: <span class="content"><c:out value="${m.content}"/></span></li>
</c:forEach>
</ul>

<form id="send" onsubmit="send(); return false;">
  <input name="content" size="60"/> <input type="submit" value="发送"/>
</form>

<script>
var ctx = '${ctx}', cid = '${fn:escapeXml(cid)}', ctype = '${fn:escapeXml(ctype)}', user = '${fn:escapeXml(user)}', pid = null;

function request(method, url, body, done) {
	var xhr = new XMLHttpRequest();
	xhr.open(method, ctx + url);
	xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
	xhr.onload = function () { if (done) done(JSON.parse(xhr.responseText)); };
	xhr.send(body);
}

function show(sender, time, content, id) {
	var li = document.createElement('li');
	li.setAttribute('data-id', id);
	li.setAttribute('data-sender', sender);
	li.appendChild(document.createTextNode(sender + ' ' + time + ': ' + content));
	document.getElementById('messages').appendChild(li);
}

function send() {
	var input = document.forms.send.content, content = input.value;
	request('POST', '/im/sendMsg', 'cid=' + encodeURIComponent(cid) + '&ctype=' + ctype + '&content=' + encodeURIComponent(content), function (r) {
		if (r.success) { show(user, '', content, ''); input.value = ''; } else { alert(r.msg); }
	});
}

function friend(method) {
	request('POST', '/im/friend/' + encodeURIComponent(cid), '_method=' + method, function (r) { if (r.success) location.reload(); else alert(r.msg); });
}

// pushlet: a person's messages come to this user's session; an organisation's to the sessions subscribed to its id
function listen() {
	request('GET', '/pushlet.srv?p_event=listen&p_id=' + encodeURIComponent(pid), null, function (events) {
		for (var i = 0; i < events.length; i++) {
			var e = events[i], message = e.message ? decodeURIComponent(e.message) : '';
			if (ctype == '0' && e.p_subject == 'sendMessage' && e.sender == cid) {
				show(e.sender, e.time, message, e.id);
				request('POST', '/im/updateMessage/' + e.id, null);
			} else if (ctype != '0' && e.p_subject == cid && e.sender != user) {
				show(e.sender, e.time, message, e.id);
				request('POST', '/im/updateMessageGroup/' + e.id, null);
			}
		}
	});
}
request('GET', '/pushlet.srv?p_event=join&p_subject=userStatus' + (ctype != '0' ? ',' + encodeURIComponent(cid) : ''), null, function (r) {
	pid = r.p_id;
	setInterval(listen, 2000);
});
// closing or leaving the page leaves its pushlet session, so that the next sign-in joins afresh (back again: join anew)
window.addEventListener('pagehide', function () { if (pid) navigator.sendBeacon(ctx + '/pushlet.srv?p_event=leave&p_id=' + encodeURIComponent(pid)); });
window.addEventListener('pageshow', function (e) { if (e.persisted) location.reload(); });
</script>
</body></html>
