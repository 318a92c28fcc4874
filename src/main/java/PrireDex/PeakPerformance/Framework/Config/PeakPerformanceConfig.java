/*
 * Singleton that loads one properties file at class initialization and gives per-connector views
 * of it.
 */
package PrireDex.PeakPerformance.Framework.Config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PeakPerformanceConfig
{
    private static final PeakPerformanceConfig instance = new PeakPerformanceConfig();
    private Properties properties = new Properties();

    private PeakPerformanceConfig()
    {
        // Path is system property connectivity.config or else connectivity.properties in the
        // working directory; a read failure aborts class initialization, so the first getInstance
        // throws ExceptionInInitializerError.
        try (InputStream in = new FileInputStream(System.getProperty("connectivity.config", "connectivity.properties")))
        {
            properties.load(in);
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public static PeakPerformanceConfig getInstance()
    {
        return instance;
    }

    public ConnectivityConfig getConnectivityConfig(String name)
    {
        return new ConnectivityConfig(name, properties);
    }
}
