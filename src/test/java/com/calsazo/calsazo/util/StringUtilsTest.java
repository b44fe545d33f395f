/*
 * Checks StringUtils formatting on fixed inputs and edge values: minute-and-second durations,
 * record timers, phone masking only for complete numbers, and ages in years and months from a
 * yyyy-MM-dd birthday counted back from today.
 */
package com.calsazo.calsazo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The texts the screens show: durations, record timers, masked phone numbers, ages.
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void durationsAndTimers() {
        assertEquals("02:05", StringUtils.formatDuration(125));
        // 42.6 seconds shows as 00:43, so the fraction is not simply dropped.
        assertEquals("00:43", StringUtils.formatDuration(42.6f));
        // formatTime has no leading zero on the minutes: 300 seconds is 5:00.
        assertEquals("5:00", StringUtils.formatTime(300));
        // A negative duration is expected to show as zero.
        assertEquals("00:00", StringUtils.formatDuration(-3));
    }

    @Test
    public void phoneIsMaskedOnlyWhenComplete() {
        assertEquals("138****5678", StringUtils.formatPhone("13812345678"));
        // Seven digits is not a complete number, so it comes back unmasked.
        assertEquals("1381234", StringUtils.formatPhone("1381234"));
    }

    @Test
    public void ageFromBirthday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar birthday = Calendar.getInstance();
        // The birthday is taken back from the current date, so the expected "3岁2个月" holds on
        // whatever day the test runs.
        birthday.add(Calendar.YEAR, -3);
        birthday.add(Calendar.MONTH, -2);
        assertEquals("3岁2个月", StringUtils.formatAge(format.format(birthday.getTime())));
        Calendar future = Calendar.getInstance();
        future.add(Calendar.MONTH, 1);
        // A birthday in the future and a text that is not a date both give an empty string.
        assertEquals("", StringUtils.formatAge(format.format(future.getTime())));
        assertEquals("", StringUtils.formatAge("unknown"));
    }
}
