// Stand-in for Minecraft's command nodes.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.IntegerArgumentType;

public final class Commands {
    /**
     * Returns a node, not Minecraft's argument builder.
     */
    public static Node literal(String name) { return new Node(name, null); }
    public static Node argument(String name, IntegerArgumentType type) { return new Node(name, type); }
}
