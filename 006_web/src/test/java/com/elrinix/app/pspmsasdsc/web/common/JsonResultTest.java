package com.elrinix.app.pspmsasdsc.web.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The body the settings and statistics pages read: success first, then the message, the last call deciding. */
public class JsonResultTest {

    @Test
    public void aFailureAfterSuccessIsReportedAsFailure() {
        JsonResult jr = new JsonResult();
        jr.setSuccess("saved");
        assertEquals("{\"success\":true,\"msg\":\"saved\"}", jr.getResult());
        jr.setFaild("term weights not saved");
        assertEquals("{\"success\":false,\"msg\":\"term weights not saved\"}", jr.getResult());
    }
}
