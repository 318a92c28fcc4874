// Stand-in for the back end host: runs one CSSConnectivity, replying to each message with its text.
package PrireDex.PeakPerformance;

import java.nio.file.Files;
import java.nio.file.Paths;

import PrireDex.PeakPerformance.Connectivity.AbstractQueueItem;
import PrireDex.PeakPerformance.Connectivity.CSS.CSSConnectivity;

public class CSSHost
{
    public static void main(String[] args) throws Exception
    {
        CSSConnectivity connectivity = new CSSConnectivity();
        connectivity.setName(args[0]);
        connectivity.initialize(args.length > 1 ? new String(Files.readAllBytes(Paths.get(args[1])), "UTF-8") : null);
        connectivity.startListener();
        while (true)
        {
            AbstractQueueItem item = connectivity.takeMessage();
            item.reply(item.getObjectMessage());
        }
    }
}
