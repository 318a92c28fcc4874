/*
 * Read-only view of shared properties for one connector: with name PAYS, get("port") reads key
 * PAYS.port, or null if absent.
 */
package PrireDex.PeakPerformance.Framework.Config;

import java.util.Properties;

public class ConnectivityConfig
{
    private String name;
    private Properties properties;

    ConnectivityConfig(String name, Properties properties)
    {
        this.name = name;
        this.properties = properties;
    }

    public String get(String key)
    {
        return properties.getProperty(name + "." + key);
    }
}
