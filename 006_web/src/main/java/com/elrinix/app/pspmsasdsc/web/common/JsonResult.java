/*
 * Holds an Ajax outcome in BaseResult's success and msg fields, which each setter overwrites
 * together; getResult writes them as JSON.
 */
package com.elrinix.app.pspmsasdsc.web.common;

import com.alibaba.fastjson.JSONObject;

/***
 * Ajax 操作结果
 * <p>getResult() is the response body: {"success":true|false,"msg":"..."}.
 *
 */
public class JsonResult extends BaseResult {
	private static final long serialVersionUID = 1L;

	//成功，附消息
	public void setSuccess(String msg) {
		setSuccess(true);
		setMsg(msg);
	}

	//失败，附消息
	public void setFaild(String msg) {
		setSuccess(false);
		setMsg(msg);
	}

	@Override
	public String getResult() {
		// The ordered constructor keeps insertion order, so success always precedes msg.
		JSONObject json = new JSONObject(true);
		json.put("success", success);
		json.put("msg", msg);
		return json.toJSONString();
	}
}
