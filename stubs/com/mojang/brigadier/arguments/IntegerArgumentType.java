// Stand-in for Brigadier's integer argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.CommandContext;

public record IntegerArgumentType(int min, int max) {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }

    public static int getInteger(CommandContext context, String name) {
        return Integer.parseInt(context.arguments().get(name));
    }

    public boolean accepts(String word) {
        // Only bare digits up to nine long count as integers here.
        return word.matches("-?\\d{1,9}") && Integer.parseInt(word) >= min && Integer.parseInt(word) <= max;
    }
}
