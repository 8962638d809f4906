/*
 * Tests UserFactory's mapping of imported column values onto a Jctb0201 user, read back through
 * getEntity.
 */
package com.elrinix.application.dataimport.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;

import org.junit.Test;

public class UserFactoryTest {

	@Test
	public void theUserTypeIsReadFromItsDescription() {
		UserFactory factory = new UserFactory();
		factory.setValue("usertype", UserType.PARENT.getDescription());
		assertEquals(UserType.PARENT.getCode(), ((Jctb0201) factory.getEntity()).getUserType());
		// clear resets the entity, so an unknown description then leaves the type null.
		factory.clear();
		factory.setValue("usertype", "其他");
		assertNull(((Jctb0201) factory.getEntity()).getUserType());
	}

	@Test
	public void aNumericOrganizationIdLosesItsDecimals() {
		UserFactory factory = new UserFactory();
		// Spreadsheet numbers read as "12.0", so the factory stores "12".
		factory.setValue("zxxs010113", "12.0");
		assertEquals("12", ((Jctb0201) factory.getEntity()).getZxxs010113());
	}
}
