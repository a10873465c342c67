// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public Location getLocation() { return new Location(world, x, y, z, 0, 0); }
	public Material getType() { return type; }
	/**
	 * Always 0 here; Bukkit returns the block's data.
	 */
	public byte getData() { return 0; }

	public void setType(Material type) {
		if (type != this.type) System.out.println("set " + x + " " + y + " " + z + " " + type);
		this.type = type;
	}
}
