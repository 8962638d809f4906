/*
 * Checks the unit-information pages as the administrator. It reads the seeded values in the view
 * and the edit form, calls the JSON endpoints that list a code's child codes for the cascading
 * selects, and saves the form. It then checks that the saved codes are shown as names.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Platform setup, unit information (/oa/setup/unit-info): view, edit, and the cascading selects. */
public class SetupUnitInfoIT {

    @Test
    public void theAdministratorEditsTheUnitInformation() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/setup");
        assertTrue(admin.get("/oa/setup/unit-info").body().contains("<tr data-key=\"unit_name\"><th>单位名称</th><td>Elrinix School</td>"));
        String form = admin.get("/oa/setup/unit-info-mod").body();
        assertTrue(form.contains("name=\"unit_code\" value=\"000000\""));

        // the selects: children of a code; an unknown code has none
        assertTrue(admin.get("/oa/setup/getAreaCode/110000").body().contains("\"codeId\":\"110100\""));
        // Each endpoint answers a JSON array of child entries carrying codeId; 200 lists 211 and 1
        // lists 11.
        assertTrue(admin.get("/oa/setup/getBXLXCode/200").body().contains("\"codeId\":\"211\""));
        assertTrue(admin.get("/oa/setup/getCityCodeCode/1").body().contains("\"codeId\":\"11\""));
        assertEquals("[]", admin.get("/oa/setup/getAreaCode/999999").body());

        // Each select is posted as a parent-child pair joined by a hyphen. For example, unit_area
        // 110000-110100 is the top code followed by the child offered by getAreaCode/110000.
        admin.post("/oa/setup/unit-info", "formType", "unit", "unit_code", "000000", "unit_name", "Elrinix School",
                "unit_address", "1 School Road", "unit_area", "110000-110100", "unit_type", "200-211", "unit_city_type", "1-11");
        String shown = admin.get("/oa/setup/unit-info").body();
        assertTrue(shown, shown.contains("<tr data-key=\"unit_address\"><th>单位地址</th><td>1 School Road</td>"));
        // The view turns the pair into names: 110000-110100 appears as 北京市市辖区, with the two names
        // run together.
        assertTrue(shown.contains("<tr data-key=\"unit_area\"><th>行政区域</th><td>北京市市辖区</td>"));
        // The type and city-type pairs each show two names, with a space after each one, including
        // the last.
        assertTrue(shown.contains("<td>小学 小学 </td>") && shown.contains("<td>城镇 主城区 </td>"));
        // The edit form marks the saved child code as selected in its select.
        assertTrue(admin.get("/oa/setup/unit-info-mod").body().contains("<option value=\"110100\" selected>市辖区</option>"));
    }
}
