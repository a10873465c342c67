// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public class FallingBlock extends Entity {
	private final Material material;

	public FallingBlock(Location location, Material material) {
		super(EntityType.FALLING_BLOCK, location);
		this.material = material;
	}

	@Override
	public String toString() {
		return "falling " + material;
	}
}
