// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() { return name; }
}
