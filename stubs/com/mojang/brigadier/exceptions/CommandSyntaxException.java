// Stand-in for Brigadier's error.
package com.mojang.brigadier.exceptions;

public final class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
