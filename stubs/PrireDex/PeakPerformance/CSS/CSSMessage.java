// Stand-in for the CSS message bus: a message and the connection it came on.
package PrireDex.PeakPerformance.CSS;

import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class CSSMessage
{
    private String name;
    private boolean sync;
    private byte[] body;
    Socket socket;

    public CSSMessage(String name, boolean sync, String body, Socket socket)
    {
        this.name = name;
        this.sync = sync;
        this.socket = socket;
        setBody(body);
    }

    public String getName()
    {
        return name;
    }

    public boolean getSync()
    {
        return sync;
    }

    public String getStringBody()
    {
        return new String(body, StandardCharsets.UTF_8);
    }

    public void setBody(String body)
    {
        this.body = body.getBytes(StandardCharsets.UTF_8);
    }
}
