// Stand-in for JourneyMap's points.
package journeymap.api.v2.server.overlay;

import java.util.List;

public record OverlayPoints(List<Long> points) {}
