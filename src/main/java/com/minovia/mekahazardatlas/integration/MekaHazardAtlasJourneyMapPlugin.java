/*
 * Lets a player see Mekanism radiation on JourneyMap: the scan command samples chunks in a square
 * around the player and draws chunk outlines in three severity tiers, and the clear command
 * removes them. JourneyMap passes its server API to initialize, which also stores the plugin in a
 * static field. The static command handlers read that field and refuse to run until both it and
 * the API are set. Each scan first clears this mod's overlays for the player, then sorts hazardous
 * chunks into three lists, and each non-empty list becomes one polygon overlay.
 */
package com.minovia.mekahazardatlas.integration;

import com.minovia.mekahazardatlas.MekaHazardAtlas;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import journeymap.api.v2.client.display.Context;
import journeymap.api.v2.common.JourneyMapPlugin;
import journeymap.api.v2.server.IServerAPI;
import journeymap.api.v2.server.IServerPlugin;
import journeymap.api.v2.server.overlay.OverlayPoints;
import journeymap.api.v2.server.overlay.OverlayPolygon;
import journeymap.api.v2.server.overlay.OverlayShapeProps;
import journeymap.api.v2.server.overlay.ServerPolygon;

import mekanism.api.radiation.IRadiationManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@JourneyMapPlugin(apiVersion = "2.0.0")
public final class MekaHazardAtlasJourneyMapPlugin implements IServerPlugin {
    /**
     * Half-width of the scan square in chunks when no radius is given, so 6 samples a 13 by 13
     * chunk area.
     */
    private static final int DEFAULT_RADIUS = 6;

    /**
     * Written by initialize and read by the command handlers; volatile so the write is visible to
     * those reads.
     */
    private static volatile MekaHazardAtlasJourneyMapPlugin instance;

    /**
     * Null until initialize runs, and scan, clear and show all dereference it, which is why both
     * static entry points check it first.
     */
    private IServerAPI api;

    @Override
    public void initialize(IServerAPI serverApi) {
        this.api = serverApi;
        instance = this;
    }

    @Override
    public String getModId() {
        return MekaHazardAtlas.MOD_ID;
    }

    public static void registerCommands(RegisterCommandsEvent event) {
        // Brigadier rejects radius_chunks outside 1 to 12 before execution, so scan never sees a
        // radius below 1 or above 12.
        event.getDispatcher().register(Commands.literal(MekaHazardAtlas.MOD_ID)
                .then(Commands.literal("scan")
                        .executes(context -> scanRegistered(context.getSource(), DEFAULT_RADIUS))
                        .then(Commands.argument("radius_chunks", IntegerArgumentType.integer(1, 12))
                                .executes(context -> scanRegistered(
                                        context.getSource(),
                                        IntegerArgumentType.getInteger(context, "radius_chunks")))))
                .then(Commands.literal("clear")
                        .executes(context -> clearRegistered(context.getSource()))));
    }

    private static int scanRegistered(CommandSourceStack source, int radius) throws CommandSyntaxException {
        // The field is read once into a local so the null check and the call use the same object.
        MekaHazardAtlasJourneyMapPlugin plugin = instance;
        if (plugin == null || plugin.api == null) {
            source.sendFailure(Component.literal("Meka Hazard Atlas is still waiting for JourneyMap."));
            return 0;
        }
        return plugin.scan(source, radius);
    }

    private static int clearRegistered(CommandSourceStack source) throws CommandSyntaxException {
        MekaHazardAtlasJourneyMapPlugin plugin = instance;
        if (plugin == null || plugin.api == null) {
            source.sendFailure(Component.literal("Meka Hazard Atlas is still waiting for JourneyMap."));
            return 0;
        }
        return plugin.clear(source);
    }

    private int scan(CommandSourceStack source, int radius) throws CommandSyntaxException {
        // Throws CommandSyntaxException when the source is not a player, for example the server
        // console.
        ServerPlayer player = source.getPlayerOrException();
        if (!player.connection.getConnection().isConnected()) {
            source.sendFailure(Component.literal("Meka Hazard Atlas requires a connected player."));
            return 0;
        }

        IRadiationManager radiation = IRadiationManager.INSTANCE;
        // Clearing runs before the enabled check, so a scan while radiation is disabled still
        // removes earlier overlays.
        api.getOverlayApi().clearAll(player, MekaHazardAtlas.MOD_ID);
        if (!radiation.isRadiationEnabled()) {
            source.sendFailure(Component.translatable("command.mekahazardatlas.disabled"));
            return 0;
        }

        List<OverlayPolygon> low = new ArrayList<>();
        List<OverlayPolygon> medium = new ArrayList<>();
        List<OverlayPolygon> high = new ArrayList<>();
        ChunkPos origin = player.chunkPosition();
        int y = player.blockPosition().getY();
        // Chunks below the threshold are skipped, at least 10 times it is medium and at least 1000
        // times it is high; with a threshold of 0.1, readings of 0.5, 1.0 and 100 land in low,
        // medium and high.
        double threshold = radiation.minRadiationMagnitude();

        // Sample each chunk's centre at the player's height and bucket it by multiples of the minimum magnitude
        for (int dz = -radius; dz <= radius; dz++) {
            for (int dx = -radius; dx <= radius; dx++) {
                int chunkX = origin.x + dx;
                int chunkZ = origin.z + dz;
                // Shifting by 4 gives the chunk's first block and +8 its centre, so chunk -1 spans
                // blocks -16 to -1 and is sampled at -8.
                BlockPos sample = new BlockPos((chunkX << 4) + 8, y, (chunkZ << 4) + 8);
                double magnitude = radiation.getRadiationLevel(player.level(), sample);
                if (magnitude < threshold) {
                    continue;
                }
                // The outline is drawn at the player's height, the same height used for sampling.
                OverlayPolygon polygon = chunkPolygon(chunkX, chunkZ, y);
                if (magnitude >= threshold * 1000.0) {
                    high.add(polygon);
                } else if (magnitude >= threshold * 10.0) {
                    medium.add(polygon);
                } else {
                    low.add(polygon);
                }
            }
        }

        show(player, "low", low, 0xF5D547, "Radiation: caution");
        show(player, "medium", medium, 0xFF8A3D, "Radiation: dangerous");
        show(player, "high", high, 0xE53935, "Radiation: extreme");

        // Counts chunks across all tiers, not overlays, and it feeds both the message and the
        // result.
        int found = low.size() + medium.size() + high.size();
        source.sendSuccess(() -> Component.translatable(
                "command.mekahazardatlas.scanned",
                found,
                radius,
                y), false);
        // The command result is 1 only when at least one hazardous chunk was found, and 0
        // otherwise.
        return found == 0 ? 0 : 1;
    }

    private int clear(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        if (!player.connection.getConnection().isConnected()) {
            source.sendFailure(Component.literal("Meka Hazard Atlas requires a connected player."));
            return 0;
        }
        api.getOverlayApi().clearAll(player, MekaHazardAtlas.MOD_ID);
        source.sendSuccess(() -> Component.translatable("command.mekahazardatlas.cleared"), false);
        // Returns 1 even when the player had no overlays to clear.
        return 1;
    }

    private void show(
        ServerPlayer player,
        String id,
        List<OverlayPolygon> polygons,
        int color,
        String title
    ) {
        // An empty tier sends nothing, so a scan never creates an empty overlay.
        if (polygons.isEmpty()) {
            return;
        }
        // All polygons in a tier share this style, and passing every Context.UI and
        // Context.MapType value offers the overlay in all UI contexts and map types.
        OverlayShapeProps style = new OverlayShapeProps(
            color,
            0.32F,
            color,
            1.25F,
            0.95F,
            1000,
            2,
            16384,
            EnumSet.allOf(Context.UI.class),
            EnumSet.allOf(Context.MapType.class),
            null,
            title);
        // The overlay id is "radiation-" plus the tier, it is tied to the player's current
        // dimension, and it is grouped under the mod id that clearAll uses.
        api.getOverlayApi().show(
                player,
                MekaHazardAtlas.MOD_ID,
            new ServerPolygon[]{new ServerPolygon("radiation-" + id, player.level().dimension(), polygons, style)});
    }

    /**
     * Builds a square over the whole chunk with corners at minX and minX + 16, so chunk (2, 3)
     * runs from x 32 to 48 and from z 48 to 64. Each corner is packed with BlockPos.asLong at the
     * same height y.
     */
    private static OverlayPolygon chunkPolygon(int chunkX, int chunkZ, int y) {
        int minX = chunkX << 4;
        int minZ = chunkZ << 4;
        return new OverlayPolygon(new OverlayPoints(List.of(
                BlockPos.asLong(minX, y, minZ),
                BlockPos.asLong(minX + 16, y, minZ),
                BlockPos.asLong(minX + 16, y, minZ + 16),
                BlockPos.asLong(minX, y, minZ + 16))), null);
    }
}
