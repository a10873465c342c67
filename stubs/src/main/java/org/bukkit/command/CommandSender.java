// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
