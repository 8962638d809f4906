package com.elrinix.platform.vo;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 描述： Ajax 操作结果
 * <p>Handlers return toString() as the response body, e.g.
 * {"success":true,"msg":"保存成功"}. success is a JSON boolean (true until marked failed), and msg is always present
 * (null until set).
 */
public class JsonResult implements Serializable {
    /**
     * Kept fixed so serialized results stay readable while fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LogManager.getLogger(JsonResult.class);

    /**
     * 执行是否成功
     */
    private boolean success = true;

    /**
     * 结果消息
     */
    private String msg;

    public JsonResult() {
    }

    public JsonResult(boolean success) {
        this.success = success;
    }

    /**
     * Marks the result successful with this message.
     */
    public void setSuccess(String msg) {
        this.success = true;
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Marks the result failed with this message.
     */
    public void setFaild(String msg) {
        this.success = false;
        this.msg = msg;
    }

    /**
     * Marks the result failed with this message, and logs the exception. The exception's own
     * message is not shown to the client.
     */
    public void setFaild(String msg, Exception e) {
        setFaild(msg);
        logger.error(msg, e);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Same value as getMsg(): the text recorded as the "user_operating_result" of an action log,
     * which other handlers fill from getMsg().
     */
    public String getResult() {
        return msg;
    }

    /**
     * The JSON text: {"success":true|false,"msg":"..."}.
     */
    @Override
    public String toString() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("success", success);
        map.put("msg", msg);
        return JSON.toJSONString(map, SerializerFeature.WriteMapNullValue);
    }

    /**
     * Any value as JSON text, e.g. 5 gives "5" and a String is quoted.
     */
    public static String toString(Object obj) {
        return JSON.toJSONString(obj);
    }
}
