// Stand-in for the CSS message bus: its message callback.
package PrireDex.PeakPerformance.CSS;

public interface ICSSEvent
{
    void onMessage(CSSMessage message);
}
