// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.plugin;

public interface Plugin {
	void onEnable();
	void onDisable();
}
