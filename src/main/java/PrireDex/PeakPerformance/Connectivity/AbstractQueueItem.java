/*
 * Wraps one message held in a connector queue; subclasses define how reply answers it. Its log
 * lines leave the connector-name field empty.
 */
package PrireDex.PeakPerformance.Connectivity;

import PrireDex.PeakPerformance.API.AbstractObjectMessage;
import PrireDex.PeakPerformance.Trace;

public abstract class AbstractQueueItem
{
    /**
     * Null until setObjectMessage is called.
     */
    private AbstractObjectMessage objectMessage;

    public abstract void reply(AbstractObjectMessage message);

    public AbstractObjectMessage getObjectMessage()
    {
        return objectMessage;
    }

    public void setObjectMessage(AbstractObjectMessage objectMessage)
    {
        this.objectMessage = objectMessage;
    }

    public void writeLog(String className, String method, String message, short level)
    {
        Trace.writeLog(System.getProperty("MID"), "", "", "", "", "LOG", className, method, level, message);
    }
}
