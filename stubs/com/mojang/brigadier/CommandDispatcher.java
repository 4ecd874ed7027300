// Stand-in for Brigadier's dispatcher and nodes.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;

public final class CommandDispatcher {
    private final Node root = new Node(null, null);

    public void register(Node node) { root.then(node); }

    public int execute(String line, CommandSourceStack source) throws CommandSyntaxException {
        Node node = root;
        Map<String, String> arguments = new HashMap<>();
        for (String word : line.split(" ")) {
            // Unlike Brigadier, which parses every branch and keeps the best match, this takes the
            // first child that fits each space-separated word.
            node = node.children.stream().filter(child -> child.type == null ? child.name.equals(word)
                    : child.type.accepts(word)).findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("Unknown or invalid argument: " + word));
            arguments.put(node.name, word);
        }
        return node.command.run(new CommandContext(source, arguments));
    }

    public static final class Node {
        final String name;
        final IntegerArgumentType type;
        final List<Node> children = new ArrayList<>();
        Command command = context -> {
            throw new CommandSyntaxException("Incomplete command");
        };

        public Node(String name, IntegerArgumentType type) {
            this.name = name;
            this.type = type;
        }

        public Node then(Node child) {
            children.add(child);
            return this;
        }

        public Node executes(Command command) {
            this.command = command;
            return this;
        }
    }

    public record CommandContext(CommandSourceStack getSource, Map<String, String> arguments) {}

    public interface Command {
        int run(CommandContext context) throws CommandSyntaxException;
    }
}
