package com.elrinix.platform.utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The conversions services apply to request parameters.
 */
public class ConverterUtilsTest {

    /**
     * convertToInteger never throws: empty or bad text gives null.
     */
    @Test
    public void convertToIntegerGivesNullForEmptyOrBadText() {
        assertEquals(Integer.valueOf(42), ConverterUtils.convertToInteger("42"));
        assertNull(ConverterUtils.convertToInteger(""));
        assertNull(ConverterUtils.convertToInteger("4x"));
    }

    /**
     * convertToLong gives null for empty text but lets bad text fail.
     */
    @Test(expected = NumberFormatException.class)
    public void convertToLongRejectsBadText() {
        assertEquals(Long.valueOf(9000000000L), ConverterUtils.convertToLong("9000000000"));
        assertNull(ConverterUtils.convertToLong(null));
        ConverterUtils.convertToLong("12a");
    }

    /**
     * A missing request array (getParameterValues gives null) becomes an empty array, not null.
     */
    @Test
    public void convertionToLongArrTurnsNullIntoEmptyArray() {
        assertArrayEquals(new Long[] {1L, 22L}, ConverterUtils.convertionToLongArr(new String[] {"1", "22"}));
        assertArrayEquals(new Long[0], ConverterUtils.convertionToLongArr(null));
    }
}
