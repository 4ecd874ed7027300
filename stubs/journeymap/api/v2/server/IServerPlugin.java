// Stand-in for JourneyMap's plugin.
package journeymap.api.v2.server;

public interface IServerPlugin {
    void initialize(IServerAPI serverApi);

    String getModId();
}
