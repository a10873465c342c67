// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_AIR
}
