/*
 * Mod entry point whose constructor adds the plugin's command registration to the NeoForge event
 * bus, so the scan and clear commands get registered.
 */
package com.minovia.mekahazardatlas;

import com.minovia.mekahazardatlas.integration.MekaHazardAtlasJourneyMapPlugin;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(MekaHazardAtlas.MOD_ID)
public final class MekaHazardAtlas {
    public static final String MOD_ID = "mekahazardatlas";

    public MekaHazardAtlas() {
        NeoForge.EVENT_BUS.addListener(MekaHazardAtlasJourneyMapPlugin::registerCommands);
    }
}
