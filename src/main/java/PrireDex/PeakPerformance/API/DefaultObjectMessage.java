/*
 * Concrete, unchanged form of the abstract message so it can be instantiated.
 */
package PrireDex.PeakPerformance.API;

public class DefaultObjectMessage extends AbstractObjectMessage
{
}
