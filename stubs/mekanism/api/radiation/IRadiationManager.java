// Stand-in for Mekanism's radiation: sources in Sv/h over squared distance.
package mekanism.api.radiation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

public final class IRadiationManager {
    public static final IRadiationManager INSTANCE = new IRadiationManager();

    public final Map<BlockPos, Double> sources = new HashMap<>();
    /**
     * A plain field here, where Mekanism reads radiation on or off from its config.
     */
    public boolean enabled = true;

    public boolean isRadiationEnabled() { return enabled; }
    public double minRadiationMagnitude() { return 1.0E-7; }

    public double getRadiationLevel(ServerPlayer.ServerLevel level, BlockPos pos) {
        return sources.entrySet().stream().mapToDouble(source -> source.getValue() / Math.max(1,
                Math.pow(source.getKey().x() - pos.x(), 2) + Math.pow(source.getKey().y() - pos.y(), 2)
                + Math.pow(source.getKey().z() - pos.z(), 2))).sum();
    }
}
