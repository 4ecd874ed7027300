// Stand-in for NeoForge's event.
package net.neoforged.neoforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.neoforged.bus.api.Event;

/**
 * Lacks NeoForge's command selection and build context.
 */
public final class RegisterCommandsEvent extends Event {
    private final CommandDispatcher dispatcher = new CommandDispatcher();

    public CommandDispatcher getDispatcher() { return dispatcher; }
}
