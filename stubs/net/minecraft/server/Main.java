// Stand-in for the hosts: starts the mod, then runs typed lines as a player.
package net.minecraft.server;

import com.minovia.mekahazardatlas.MekaHazardAtlas;
import com.minovia.mekahazardatlas.integration.MekaHazardAtlasJourneyMapPlugin;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Scanner;

import journeymap.api.v2.server.IServerAPI;

import mekanism.api.radiation.IRadiationManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class Main {
    public final CommandDispatcher dispatcher;
    private final IServerAPI journeyMap = new IServerAPI();
    private final ServerPlayer player = new ServerPlayer();

    public Main() {
        new MekaHazardAtlas();
        // Posts registration once here, while NeoForge fires it at server start and on each
        // reload.
        dispatcher = NeoForge.EVENT_BUS.post(new RegisterCommandsEvent()).getDispatcher();
    }

    public void loadJourneyMap() { new MekaHazardAtlasJourneyMapPlugin().initialize(journeyMap); }

    public int run(String line) throws CommandSyntaxException {
        String[] words = line.split(" ");
        int result = 1;
        if (words[0].equals("radiate")) {
            IRadiationManager.INSTANCE.sources.merge(new BlockPos(Integer.parseInt(words[1]),
                    Integer.parseInt(words[2]), Integer.parseInt(words[3])), Double.parseDouble(words[4]), Double::sum);
        } else if (line.equals("radiation off")) {
            IRadiationManager.INSTANCE.enabled = false;
        } else {
            result = dispatcher.execute(line, new CommandSourceStack(player));
        }
        System.out.println(journeyMap.describe(player));
        return result;
    }

    /**
     * Reads lines from standard input instead of starting Minecraft's dedicated server.
     */
    public static void main(String[] args) {
        Main server = new Main();
        server.loadJourneyMap();
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            try {
                server.run(input.nextLine());
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
