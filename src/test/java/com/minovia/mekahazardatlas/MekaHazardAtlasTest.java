/*
 * Drives the mod's command through one shared server stub, checking the return code and the
 * printed text, which ends with the player's JourneyMap overlay listing after every line. The
 * tests depend on each other, since the server, the output buffer and the radiation sources are
 * all static.
 */
package com.minovia.mekahazardatlas;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// Ordered: JourneyMap loads after the first test, and radiation is shared.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
final class MekaHazardAtlasTest {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static final Main SERVER = new Main();

    private static String run(String line, int result) throws Exception {
        System.setOut(new PrintStream(OUT));
        // Drops the previous call's text so the result holds only this line's output.
        OUT.reset();
        assertEquals(result, SERVER.run(line));
        return OUT.toString();
    }

    @Test
    @Order(1)
    void waitsForJourneyMap() throws Exception {
        assertEquals("Failed: Meka Hazard Atlas is still waiting for JourneyMap.\nmap:\n",
                run("mekahazardatlas clear", 0));
        SERVER.loadJourneyMap();
    }

    @Test
    @Order(2)
    void scanSortsChunksIntoBands() throws Exception {
        assertEquals("0 hazardous chunks within 6 chunks at Y 64.\nmap:\n", run("mekahazardatlas scan", 0));
        run("radiate -8 64 24 0.001", 1);
        // Radius 1 around chunk 0,0 covers chunks -1 to 1 on both axes, nine in all, each listed
        // by its polygon's first point; the chunk at -16,16, which holds the source at -8,24, is
        // the only extreme one.
        assertEquals("9 hazardous chunks within 1 chunks at Y 64.\nmap:"
                + "\nradiation-low Radiation: caution #F5D547 -16,-16 0,-16 16,-16 16,0 16,16"
                + "\nradiation-medium Radiation: dangerous #FF8A3D -16,0 0,0 0,16"
                + "\nradiation-high Radiation: extreme #E53935 -16,16\n", run("mekahazardatlas scan 1", 1));
        // A source with no player, as on the console, must make the command throw.
        assertThrows(CommandSyntaxException.class,
                () -> SERVER.dispatcher.execute("mekahazardatlas scan", new CommandSourceStack(null)));
    }

    @Test
    @Order(3)
    void clearAndDisabledRadiationEmptyTheMap() throws Exception {
        run("mekahazardatlas scan 1", 1);
        assertEquals("Radiation map cleared.\nmap:\n", run("mekahazardatlas clear", 1));
        run("mekahazardatlas scan 1", 1);
        run("radiation off", 1);
        assertEquals("Failed: Radiation is disabled.\nmap:\n", run("mekahazardatlas scan", 0));
    }
}
