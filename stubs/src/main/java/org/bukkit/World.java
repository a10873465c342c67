// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z));
	}

	/**
	 * The data byte is ignored here, unlike in Bukkit.
	 */
	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		System.out.println("falling " + material + " at " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ());
		return new FallingBlock(location, material);
	}
}
