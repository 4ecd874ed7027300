// Stand-in for Minecraft's text, translated from the mod's lang file.
package net.minecraft.network.chat;

import java.util.Scanner;

public record Component(String text) {
    private static final String LANG = new Scanner(Component.class.getResourceAsStream(
            "/assets/mekahazardatlas/lang/en_us.json"), "UTF-8").useDelimiter("\\Z").next();

    public static Component literal(String text) { return new Component(text); }

    public static Component translatable(String key, Object... args) {
        // A missing key throws here; Minecraft shows the key itself.
        return new Component(String.format(LANG.split("\"" + key + "\": \"")[1].split("\"")[0], args));
    }
}
