/*
 * Base for a named connector: subclasses supply setup, listener start and stop, item creation and
 * a queue-size text, while this class keeps a FIFO queue that putMessage fills and takeMessage
 * drains, waiting while it is empty. Its log lines carry the connector name.
 */
package PrireDex.PeakPerformance.Connectivity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import PrireDex.PeakPerformance.Trace;

public abstract class AbstractConnectivity
{
    private String name;
    /**
     * LinkedBlockingQueue built without a capacity, so add only fails past Integer.MAX_VALUE
     * items.
     */
    private BlockingQueue<AbstractQueueItem> queue = new LinkedBlockingQueue<>();

    public abstract void initialize(String config);
    public abstract void startListener() throws Exception;
    public abstract void stopListener() throws Exception;
    public abstract AbstractQueueItem createQueueItem();
    public abstract String getQueueSize();

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Returns whatever createQueueItem builds; nothing is put on the queue here.
     */
    public AbstractQueueItem getQueueItem()
    {
        return createQueueItem();
    }

    public void putMessage(AbstractQueueItem item)
    {
        queue.add(item);
    }

    public AbstractQueueItem takeMessage() throws InterruptedException
    {
        return queue.take();
    }

    public void writeLog(String className, String method, String message, short level)
    {
        Trace.writeLog(System.getProperty("MID"), "", "", name, "", "LOG", className, method, level, message);
    }
}
