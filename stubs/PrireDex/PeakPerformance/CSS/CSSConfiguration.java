// Stand-in for the CSS message bus: its port setting.
package PrireDex.PeakPerformance.CSS;

import PrireDex.PeakPerformance.Utility.Xml.XmlReader;

public class CSSConfiguration
{
    private static final CSSConfiguration instance = new CSSConfiguration();
    private int port;

    public static CSSConfiguration getInstance()
    {
        return instance;
    }

    public void parse(String config)
    {
        XmlReader reader = new XmlReader(config);
        reader.getNode("/config");
        port = Integer.parseInt(reader.getAttribute("port"));
    }

    public int getPort()
    {
        return port;
    }
}
