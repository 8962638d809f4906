/*
 * Checks that calCheckCode sums the character codes (here 0x317) and returns the last two hex
 * digits, "17".
 */
package com.elrinix.app.pspmsaoa.web.webservice;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CardWebServiceTest {

	@Test
	public void theCheckCodeIsTheLastTwoHexDigitsOfTheCharactersSum() {
		// '2'+'1'+'1'+'2'+'3'+'4'+'0'+'0'+'0'+'7'+'0'+'0'+'0'+'2'+'0'+'1' = 0x317
		assertEquals("17", CardWebService.calCheckCode("21" + "1234" + "0007" + "000201"));
	}
}
