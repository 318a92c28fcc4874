/*
 * Ties a received CSS message to the receiver it came from, so a processed result can be sent
 * back. The connectivity sets both fields right after it gets the item. Each reply overload writes
 * the reply text into that same message as its body and sends it through the receiver, but only
 * for messages marked synchronous. Errors are written to both logs and not rethrown, so callers
 * get no sign that a reply failed.
 */
package PrireDex.PeakPerformance.Connectivity.CSS;

import PrireDex.PeakPerformance.API.AbstractObjectMessage;
import PrireDex.PeakPerformance.CSS.CSSMessage;
import PrireDex.PeakPerformance.CSS.CSSReceiver;
import PrireDex.PeakPerformance.Connectivity.AbstractQueueItem;
import PrireDex.PeakPerformance.Trace;
import PrireDex.PeakPerformance.Utility.StringHandler;

public class CSSQueueItem extends AbstractQueueItem
{
    private CSSReceiver cssReceiver;
    private CSSMessage cssMessage;

    public CSSQueueItem()
    {
        super();
        // Both fields stay null until setCssMessage and setCssReceiver are called, so they must be
        // set before reply.
        cssReceiver = null;
        cssMessage = null;
    }
    
    public void reply(String message)
    {
        try {
            // Asynchronous messages get no reply, and the method returns without sending or
            // logging.
            if (cssMessage.getSync())
            {
                // The incoming message object is reused for the reply, so its original body is
                // overwritten.
                cssMessage.setBody(message);
                cssReceiver.reply(cssMessage);
                
        		// The trace entry is keyed by the MID system property and the message's name.
        		Trace.writeLog(System.getProperty("MID"),"", "", this.cssMessage.getName(), "", "INFO", "CSSQueueItem", "reply", (short) 10,
        				"REPLY SUCCESS");

            }
		} 
        catch (Exception e){
			// Errors from sending are written to the log and the trace and then swallowed.
			writeLog("CSSQueueItem", "reply", StringHandler.getStackTrace(e), (short) 10);
			Trace.writeLog(System.getProperty("MID"), "", "", this.cssMessage.getName(), "", "EXCEPTION", "CSSQueueItem, WorkflowManager", "reply", (short) 10,
                    "EXCEPTION : " + StringHandler.getStackTrace(e));  
		}
    }
    
    public void reply(AbstractObjectMessage message)
    {
        try {
            if (cssMessage.getSync())
            {
                // Works like the String overload, using the object message's text as the body.
                cssMessage.setBody(message.getMessage());
                cssReceiver.reply(cssMessage);
                
        		Trace.writeLog(System.getProperty("MID"),"", "", this.cssMessage.getName(), "", "INFO", "CSSQueueItem", "reply", (short) 10,
        				"REPLY SUCCESS");

            }
		} 
        catch (Exception e){
			writeLog("CSSQueueItem", "reply", StringHandler.getStackTrace(e), (short) 10);
			Trace.writeLog(System.getProperty("MID"), "", "", this.cssMessage.getName(), "", "EXCEPTION", "CSSQueueItem, WorkflowManager", "reply", (short) 10,
                    "EXCEPTION : " + StringHandler.getStackTrace(e));  
		}
    }

    /**
     * @param cssMessage the cssMessage to set
     */
    public void setCssMessage(CSSMessage cssMessage)
    {
        this.cssMessage = cssMessage;
    }

    /**
     * @param cssReceiver the cssReceiver to set
     */
    public void setCssReceiver(CSSReceiver cssReceiver)
    {
        this.cssReceiver = cssReceiver;
    }
}
