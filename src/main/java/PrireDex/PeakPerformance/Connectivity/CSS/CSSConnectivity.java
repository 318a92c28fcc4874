/*
 * Connects a CSS receiver to the connectivity framework. initialize takes the subject name and CSS
 * settings either from a supplied XML string or from the framework's config for this
 * connectivity's name, then creates and initializes the receiver. startListener opens the receiver
 * on that subject with this object as the listener. onMessage turns each message into a queue item
 * that keeps the receiver and message for a later reply, plus a DefaultObjectMessage with the body
 * and an arrival timestamp, and passes it to putMessage. initialize must run first, because the
 * receiver used by every other method is created there.
 */
package PrireDex.PeakPerformance.Connectivity.CSS;

import PrireDex.PeakPerformance.API.DefaultObjectMessage;
import PrireDex.PeakPerformance.CSS.CSSConfiguration;
import PrireDex.PeakPerformance.CSS.CSSMessage;
import PrireDex.PeakPerformance.CSS.CSSReceiver;
import PrireDex.PeakPerformance.CSS.ICSSEvent;
import PrireDex.PeakPerformance.Connectivity.AbstractConnectivity;
import PrireDex.PeakPerformance.Connectivity.AbstractQueueItem;
import PrireDex.PeakPerformance.Framework.Config.ConnectivityConfig;
import PrireDex.PeakPerformance.Framework.Config.PeakPerformanceConfig;
import PrireDex.PeakPerformance.Utility.DateHandler;
import PrireDex.PeakPerformance.Utility.Xml.XmlReader;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CSSConnectivity extends AbstractConnectivity implements ICSSEvent
{
    private CSSReceiver receiver = null;
    private String      subjectName;

    /*
     * (non-Javadoc)
     * @see PrireDex.PeakPerformance.Connectivity.AbstractConnectivity#initialize(java.lang.String)
     */
    public void initialize(String config)
    {
        XmlReader reader;
        Node node;

        if (config != null)
        {
            reader = new XmlReader(config);
            node = reader.getNode("/custom");
            subjectName = reader.getAttribute("subjectName");
            // Only the nested config element is turned back into XML text and given to the shared
            // CSSConfiguration singleton to parse.
            node = reader.getNode(node, "config");
            CSSConfiguration.getInstance().parse(XmlReader.toString((Element) node));
        }
        else
        {
            // With no XML string, the SUBJECT and CUSTOM entries of the config registered under
            // this connectivity's name supply the same two values.
            ConnectivityConfig connConfig = PeakPerformanceConfig.getInstance().getConnectivityConfig(getName());
            this.subjectName = connConfig.get("SUBJECT");
            CSSConfiguration.getInstance().parse(connConfig.get("CUSTOM"));
        }

        // The receiver is created only after CSSConfiguration has been parsed in either branch.
        receiver = new CSSReceiver();
        receiver.init();
        writeLog("CSSConnectivity", "initialize", ("initilized " + this.getName()), (short) 10);
    }

    /*
     * (non-Javadoc)
     * @see PrireDex.PeakPerformance.Connectivity.AbstractConnectivity#startListener()
     */
    public void startListener() throws Exception
    {
        // Passing this registers the object as the listener, so onMessage handles the messages
        // that arrive.
        receiver.open(this.subjectName, this);
    }

    /*
     * (non-Javadoc)
     * @see PrireDex.PeakPerformance.Connectivity.AbstractConnectivity#stopListener()
     */
    public void stopListener() throws Exception
    {
        receiver.close();
    }

    /*
     * (non-Javadoc)
     * @see PrireDex.PeakPerformance.Connectivity.AbstractConnectivity#createQueueItem()
     */
    public AbstractQueueItem createQueueItem()
    {
        return new CSSQueueItem();
    }

    /*
     * (non-Javadoc)
     * @see PrireDex.PeakPerformance.Connectivity.AbstractConnectivity#getQueueSize()
     */
    public String getQueueSize()
    {
        // Always reports zero pending items, for example a connectivity named CSS1 yields
        // "CSS1=0".
        return this.getName() + "=0";
    }

    /**
     * callback method from CSSReceiver
     * @param message: CSSMessage
     */
    public void onMessage(CSSMessage message)
    {
        writeLog("CSSConnectivity", "onMessage", message.getStringBody(), (short) 30);

        // The cast assumes the item is a CSSQueueItem like the ones createQueueItem builds; any
        // other item type would throw ClassCastException.
        CSSQueueItem item = (CSSQueueItem) this.getQueueItem();
        // The item keeps the receiver and the original message so a later reply goes back through
        // the same receiver.
        item.setCssReceiver(this.receiver);
        item.setCssMessage(message);

        DefaultObjectMessage objectMessage = new DefaultObjectMessage();
        objectMessage.setMessage(message.getStringBody());
        // The arrival time, with milliseconds, is stored under connectivityTime next to the
        // message text.
        objectMessage.setData("connectivityTime", DateHandler.getDateString("yyyy-MM-dd HH:mm:ss.SSS"));

        item.setObjectMessage(objectMessage);
        this.putMessage(item);
    }

}
