// Stand-in for JourneyMap's shape.
package journeymap.api.v2.server.overlay;

import java.util.List;

public record ServerPolygon(String id, String dimension, List<OverlayPolygon> polygons, OverlayShapeProps props) {}
