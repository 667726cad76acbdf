/*
 * Checks StringUtil under Robolectric: StringToLong returns 0 for empty or non-numeric input,
 * isPureDigital rejects null, and hideAccountStaticWord keeps the first three and last four digits
 * of an eleven-digit number and masks the four between.
 */
package com.privetix.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void parsesNumbersAndMasksPhones() {
        assertEquals(42L, StringUtil.StringToLong("42"));
        assertEquals(0L, StringUtil.StringToLong(""));
        // A mixed string gives 0, not a partial number such as 4.
        assertEquals(0L, StringUtil.StringToLong("4x2"));
        assertTrue(StringUtil.isPureDigital("2024"));
        assertFalse(StringUtil.isPureDigital(null));
        assertEquals("138****5678", StringUtil.hideAccountStaticWord("13812345678"));
    }
}
