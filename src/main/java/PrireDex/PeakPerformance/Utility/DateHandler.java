/*
 * Formats the current time by a SimpleDateFormat pattern; an invalid pattern throws
 * IllegalArgumentException.
 */
package PrireDex.PeakPerformance.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHandler
{
    public static String getDateString(String pattern)
    {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
