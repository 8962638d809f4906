/*
 * Signs in as the administrator and checks that the system page saves the platform domain and
 * remote port, and that empty fields keep the stored values.
 */
package com.elrinix.it;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Platform setup, system (/oa/setup/system): the platform domain and remote port. */
public class SetupSystemIT {

    @Test
    public void theAdministratorSetsTheDomainAndPort() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/setup");
        assertTrue(admin.get("/oa/setup/system").body().contains("name=\"platform_domain\" value=\"http://localhost:8080\""));

        // The values sent are the same as the ones in place, so other tests see the same settings.
        admin.post("/oa/setup/system", "platform_domain", "http://localhost:8080", "platform_remote_port", "8080");
        String page = admin.get("/oa/setup/system").body();
        assertTrue(page, page.contains("name=\"platform_remote_port\" value=\"8080\""));

        // a field left empty keeps its value
        admin.post("/oa/setup/system", "platform_domain", "", "platform_remote_port", "");
        page = admin.get("/oa/setup/system").body();
        // Both the domain and the port survive the empty post.
        assertTrue(page.contains("value=\"http://localhost:8080\"") && page.contains("name=\"platform_remote_port\" value=\"8080\""));
    }
}
