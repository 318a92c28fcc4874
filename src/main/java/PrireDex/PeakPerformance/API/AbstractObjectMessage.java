/*
 * Holds a text message plus a string-keyed map of extra values of any type.
 */
package PrireDex.PeakPerformance.API;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractObjectMessage
{
    private String message;
    private Map<String, Object> data = new HashMap<>();

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * Gives null for a key never set; setData on a key already used replaces its value.
     */
    public Object getData(String key)
    {
        return data.get(key);
    }

    public void setData(String key, Object value)
    {
        data.put(key, value);
    }
}
