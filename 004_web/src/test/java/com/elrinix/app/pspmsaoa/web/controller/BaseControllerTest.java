/*
 * Tests BaseController's module lookup by path and its timestamp binding.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elrinix.platform.common.constants.AppIdConstants;

import java.sql.Timestamp;

import org.junit.Test;
import org.springframework.beans.TypeMismatchException;
import org.springframework.web.bind.WebDataBinder;

public class BaseControllerTest {

	@Test
	public void theAppIsTheFirstPartOfThePath() {
		assertEquals(AppIdConstants.LEAVE, BaseController.getAppId("/leave"));
		assertEquals(AppIdConstants.OVERTIME, BaseController.getAppId("/overtime/apply/3"));
		assertNull(BaseController.getAppId("/"));
		// A segment that only begins with a module name does not match.
		assertNull(BaseController.getAppId("/leaves"));
	}

	@Test(expected = TypeMismatchException.class)
	public void timesAreMinutesAndEmptyIsNone() {
		WebDataBinder binder = new WebDataBinder(null);
		// An empty anonymous subclass, because BaseController is abstract.
		new BaseController() {
		}.initBinder(binder);
		assertEquals(Timestamp.valueOf("2026-12-01 08:30:00"), binder.convertIfNecessary("2026-12-01 08:30", Timestamp.class));
		assertNull(binder.convertIfNecessary("", Timestamp.class));
		// Only this call should throw: a failed assert above raises AssertionError, which the
		// expected exception does not accept.
		binder.convertIfNecessary("2026-12-01", Timestamp.class);
	}
}
