// Stand-in for the CSS message bus: takes lines "SUBJECT SYNC BODY" on a loopback port.
package PrireDex.PeakPerformance.CSS;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class CSSReceiver
{
    private int port;
    private ServerSocket server;

    public void init()
    {
        port = CSSConfiguration.getInstance().getPort();
    }

    public void open(String subject, ICSSEvent event) throws IOException
    {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        listen(subject, event);
    }

    private void listen(String subject, ICSSEvent event)
    {
        new Thread(() -> {
            try (Socket socket = server.accept();
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)))
            {
                listen(subject, event);
                for (String line; (line = in.readLine()) != null;)
                {
                    String[] fields = line.split(" ", 3);
                    if (fields.length == 3 && fields[0].equals(subject))
                    {
                        event.onMessage(new CSSMessage(subject, Boolean.parseBoolean(fields[1]), fields[2], socket));
                    }
                }
            }
            catch (IOException e)
            {
                // closed
            }
        }).start();
    }

    public void close() throws IOException
    {
        server.close();
    }

    public void reply(CSSMessage message) throws IOException
    {
        message.socket.getOutputStream().write((message.getStringBody() + "\n").getBytes(StandardCharsets.UTF_8));
    }
}
