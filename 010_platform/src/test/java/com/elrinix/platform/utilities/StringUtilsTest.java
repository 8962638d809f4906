package com.elrinix.platform.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Rules of StringUtils that queries and request handling rely on.
 */
public class StringUtilsTest {

    /**
     * Only null and "" are empty: callers trim themselves where blanks must count as empty.
     */
    @Test
    public void isEmptyMeansNullOrZeroLengthWithoutTrimming() {
        assertTrue(StringUtils.isEmpty((String) null));
        assertTrue(StringUtils.isEmpty(""));
        assertFalse(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.isEmpty(new StringBuffer()));
        assertTrue(StringUtils.isEmpty(new String[0]));
        assertFalse(StringUtils.isEmpty(new String[] {""}));
    }

    /**
     * The result is pasted into HQL "in (...)", so it must hold numbers and commas only.
     */
    @Test
    public void arrayLongUtilJoinsIdsForAnInClause() {
        assertEquals("3,15,7", StringUtils.ArrayLongUtil(new Long[] {3L, 15L, 7L}));
        assertEquals("3,7", StringUtils.ArrayLongUtil(new Long[] {3L, null, 7L}));
        assertEquals("", StringUtils.ArrayLongUtil(null));
    }
}
