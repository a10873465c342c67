// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
