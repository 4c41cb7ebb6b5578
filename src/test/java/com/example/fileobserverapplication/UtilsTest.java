/*
 * Pins the size and date formats with worked values.
 */
package com.example.fileobserverapplication;

import static org.junit.Assert.assertEquals;

import com.example.fileobserverapplication.utils.Utils;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class UtilsTest {
    @Test
    public void sizeTextPicksTheUnit() {
        assertEquals("512 B", Utils.INSTANCE.convertIntoDataSize(512L));
        assertEquals("1.5 KB", Utils.INSTANCE.convertIntoDataSize(1536L));
        // 2,411,725 B is 2355.2 KB, at least 1024, so it becomes 2.3 MB.
        assertEquals("2.3 MB", Utils.INSTANCE.convertIntoDataSize(2_411_725L));
        assertEquals("1.1 GB", Utils.INSTANCE.convertIntoDataSize(1_181_116_006L));
    }

    @Test
    public void dateTextIsDayMonthYear() {
        // Built in the default time zone, the same zone the formatter uses, so the day stays the
        // 5th.
        long time = new GregorianCalendar(2024, Calendar.MARCH, 5, 12, 0).getTimeInMillis();
        assertEquals("05-03-2024", Utils.INSTANCE.parseDateToddMMyyyy(time));
    }
}
