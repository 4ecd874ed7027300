// Stand-in for JourneyMap's server API, keeping each player's shapes per mod.
package journeymap.api.v2.server;

import java.util.LinkedHashMap;
import java.util.Map;

import journeymap.api.v2.server.overlay.ServerPolygon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

public final class IServerAPI {
    private final Map<ServerPlayer, Map<String, ServerPolygon>> shapes = new LinkedHashMap<>();

    public IServerAPI getOverlayApi() { return this; }

    public void show(ServerPlayer player, String modId, ServerPolygon[] polygons) {
        for (ServerPolygon polygon : polygons) {
            shapes.computeIfAbsent(player, key -> new LinkedHashMap<>()).put(modId + "/" + polygon.id(), polygon);
        }
    }

    public void clearAll(ServerPlayer player, String modId) {
        shapes.getOrDefault(player, Map.of()).keySet().removeIf(key -> key.startsWith(modId + "/"));
    }

    public String describe(ServerPlayer player) {
        StringBuilder map = new StringBuilder("map:");
        for (ServerPolygon shape : shapes.getOrDefault(player, Map.of()).values()) {
            map.append(String.format("\n%s %s #%06X", shape.id(), shape.props().title(), shape.props().fillColor()));
            shape.polygons().forEach(square -> {
                BlockPos corner = BlockPos.of(square.outerArea().points().get(0));
                map.append(" " + corner.x() + "," + corner.z());
            });
        }
        return map.toString();
    }
}
