// Stand-in for JourneyMap's contexts.
package journeymap.api.v2.client.display;

public interface Context {
    enum UI {}
    enum MapType {}
}
