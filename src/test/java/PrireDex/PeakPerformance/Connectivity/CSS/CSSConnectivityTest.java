/*
 * Runs the connector over a loopback socket: send configures and starts it, writes raw lines and
 * returns a reader for replies, which each test checks after taking queued items.
 */
package PrireDex.PeakPerformance.Connectivity.CSS;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;

import org.junit.Test;

import PrireDex.PeakPerformance.Connectivity.AbstractQueueItem;

public class CSSConnectivityTest
{
    private CSSConnectivity connectivity = new CSSConnectivity();

    private BufferedReader send(String name, String config, int port, String lines) throws Exception
    {
        connectivity.setName(name);
        connectivity.initialize(config);
        connectivity.startListener();
        Socket socket = new Socket("127.0.0.1", port);
        socket.getOutputStream().write(lines.getBytes());
        return new BufferedReader(new InputStreamReader(socket.getInputStream()));
    }

    /**
     * The timeout fails the test rather than hanging if takeMessage or readLine never returns.
     */
    @Test(timeout = 10000)
    public void inlineSetUpQueuesAndRepliesToSync() throws Exception
    {
        // Only the PAY lines should queue; the ORDER line is expected to be dropped.
        BufferedReader in = send("PAYS", "<custom subjectName=\"PAY\"><config port=\"7611\"/></custom>", 7611,
                "ORDER true other\nPAY false async\nPAY true sync\n");
        AbstractQueueItem async = connectivity.takeMessage();
        assertEquals("async", async.getObjectMessage().getMessage());
        // Shape only: ten digit-or-dash characters, a space, eight digit-or-colon characters, a
        // dot, three digits.
        assertTrue(((String) async.getObjectMessage().getData("connectivityTime")).matches("[-\\d]{10} [:\\d]{8}\\.\\d{3}"));
        async.reply(async.getObjectMessage());
        CSSQueueItem sync = (CSSQueueItem) connectivity.takeMessage();
        // The async reply and this null reply must write nothing, or readLine would see a line
        // before done.
        sync.reply((String) null);
        sync.reply("done");
        assertEquals("done", in.readLine());
        // Queue size text is name=count, zero once both items are taken.
        assertEquals("PAYS=0", connectivity.getQueueSize());
        connectivity.stopListener();
    }

    @Test(timeout = 10000)
    public void globalSetUpQueues() throws Exception
    {
        // With null config the test expects the connector still to listen on 7500 and accept
        // subject ORDER.
        BufferedReader in = send("CSS1", null, 7500, "ORDER true hi\n");
        AbstractQueueItem item = connectivity.takeMessage();
        item.reply(item.getObjectMessage());
        assertEquals("hi", in.readLine());
        connectivity.stopListener();
    }
}
