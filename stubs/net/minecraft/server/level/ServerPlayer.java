// Stand-in for Minecraft's player: connected, at 0 64 0 of the overworld.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;

public final class ServerPlayer {
    public final Listener connection = new Listener(new Connection(true));

    public BlockPos blockPosition() { return new BlockPos(0, 64, 0); }
    public ChunkPos chunkPosition() { return new ChunkPos(blockPosition().x() >> 4, blockPosition().z() >> 4); }
    /**
     * A fresh record per call, unlike Minecraft's single shared level.
     */
    public ServerLevel level() { return new ServerLevel("overworld"); }
    public record Listener(Connection getConnection) {}
    public record Connection(boolean isConnected) {}
    public record ServerLevel(String dimension) {}
}
