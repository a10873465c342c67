// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit;

/**
 * Nine constants only; other Bukkit names throw in valueOf here.
 */
public enum Material {
	AIR, STONE, GRASS, DIRT, SAND, DIAMOND_HOE, OBSIDIAN, BEDROCK, LEAVES
}
