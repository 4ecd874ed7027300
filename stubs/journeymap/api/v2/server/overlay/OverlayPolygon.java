// Stand-in for JourneyMap's polygon.
package journeymap.api.v2.server.overlay;

import java.util.List;

public record OverlayPolygon(OverlayPoints outerArea, List<OverlayPoints> holes) {}
