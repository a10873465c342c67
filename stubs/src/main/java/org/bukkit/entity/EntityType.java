// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, FALLING_BLOCK, PRIMED_TNT, CREEPER, FIREBALL, ENDER_CRYSTAL
}
