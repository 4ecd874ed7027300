// Stand-in for JourneyMap's annotation.
package journeymap.api.v2.common;

public @interface JourneyMapPlugin {
    String apiVersion();
}
