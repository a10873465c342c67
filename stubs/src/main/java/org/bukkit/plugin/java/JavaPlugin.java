// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/** The loader's part: hands the plugin its server and the commands that its plugin.yml declares. */
	public void init(Server server, Map<?, ?> description) {
		this.server = server;
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Object name : ((Map<?, ?>) declared).keySet()) commands.put(name.toString(), new PluginCommand(name.toString()));
		}
	}

	public Server getServer() { return server; }
	public PluginCommand getCommand(String name) { return commands.get(name); }
	@Override public void onEnable() {}
	@Override public void onDisable() {}
}
