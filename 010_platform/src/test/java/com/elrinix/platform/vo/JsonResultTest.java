/*
 * Checks the JSON text JsonResult.toString() produces: "success" comes before "msg", a missing
 * message is written as null, and quotes, backslashes and HTML in the message still give parsable
 * JSON. It also checks the static toString(Object).
 */
package com.elrinix.platform.vo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The JSON text that @ResponseBody handlers return from toString().
 */
public class JsonResultTest {

    @Test
    public void successAndFailureGiveBooleanAndMessage() {
        JsonResult result = new JsonResult();
        // setSuccess sets success to true together with the message.
        result.setSuccess("保存成功");
        assertEquals("{\"success\":true,\"msg\":\"保存成功\"}", result.toString());

        // On the same object, setFaild replaces both the flag and the message.
        result.setFaild("保存失败");
        assertEquals("{\"success\":false,\"msg\":\"保存失败\"}", result.toString());

        // Both constructors without a message still write the "msg" key, with the value null.
        assertEquals("{\"success\":true,\"msg\":null}", new JsonResult(true).toString());
        assertEquals("{\"success\":true,\"msg\":null}", new JsonResult().toString());
    }

    /**
     * Messages carry exception text and HTML; the output must stay valid JSON.
     */
    @Test
    public void messageIsEscaped() {
        JsonResult result = new JsonResult();
        String msg = "导入失败：<br/>column \"name\" \\ missing";
        // The exception text does not appear in msg; only the given message does.
        result.setFaild(msg, new IllegalStateException("test"));
        // Parsing the text back checks that it is valid JSON without fixing a particular escaping
        // style.
        JSONObject parsed = JSON.parseObject(result.toString());
        assertEquals(msg, parsed.getString("msg"));
        assertEquals(Boolean.FALSE, parsed.getBoolean("success"));
    }

    @Test
    public void staticToStringWritesAnyValueAsJson() {
        // A number is written bare and a string in quotes.
        assertEquals("5", JsonResult.toString(5));
        assertEquals("\"a\"", JsonResult.toString("a"));
    }
}
