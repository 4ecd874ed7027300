// Stand-in for Minecraft's command source: a player, or the console if null.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player) {
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required here");
        }
        return player;
    }

    /**
     * Prints to standard output, ignoring broadcast; Minecraft messages the source and may tell
     * operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        System.out.println(message.get().text());
    }

    public void sendFailure(Component message) {
        System.out.println("Failed: " + message.text());
    }
}
