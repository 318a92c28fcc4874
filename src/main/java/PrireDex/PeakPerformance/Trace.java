/*
 * Prints one log record to standard output as ten fields joined by |, with the level written as
 * its number.
 */
package PrireDex.PeakPerformance;

public class Trace
{
    public static void writeLog(String mid, String id1, String id2, String name, String key, String type,
            String className, String method, short level, String message)
    {
        System.out.println(String.join("|", mid, id1, id2, name, key, type, className, method,
                String.valueOf(level), message));
    }
}
