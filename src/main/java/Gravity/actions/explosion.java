/*
 * Turns explosions into flying blocks. onExplode acts only in worlds listed under "Worlds" and
 * only for four entity types, each mapped to a key whose "Explosion.<key>.gravity" must read
 * "true" in any case. It then passes the explosion's location and "Explosion.<key>.radius" to
 * BlockThrow, which swaps each block inside that sphere for a falling block thrown outward.
 */
package Gravity.actions;

import Gravity.main.Main;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.util.Vector;

public class explosion implements Listener {

	private Main pl;
	private FileConfiguration config = Main.config;

	public explosion(Main main) {
		this.pl = main;
	}

	@EventHandler
	public void onExplode (EntityExplodeEvent e) {

		if (config.getStringList("Worlds").contains(e.getLocation().getWorld().getName())) {

			String entity = null;
			if (e.getEntity().getType() == EntityType.PRIMED_TNT) entity = "tnt";
			if (e.getEntity().getType() == EntityType.CREEPER) entity = "creeper";
			if (e.getEntity().getType() == EntityType.FIREBALL) entity = "fireball";
			if (e.getEntity().getType() == EntityType.ENDER_CRYSTAL) entity = "endercrystal";

			if (entity != null && config.getString("Explosion." + entity + ".gravity").equalsIgnoreCase("true")) {
				BlockThrow(e.getLocation(), config.getInt("Explosion." + entity + ".radius"));
			}

		}

	}

	public void BlockThrow (Location loc, int radius) {
		List<String> whitelist = Main.config.getStringList("BlockWhiteList");
		for (int x = -radius; x <= radius; x++) {
			for (int y = -radius; y <= radius; y++) {
				for (int z = -radius; z <= radius; z++) {
					// Keeps only offsets inside the sphere: with radius 5, offset (2,0,0) gives 4
					// ≤ 25 and is thrown, while (9,0,0) gives 81 and is skipped.
					if (x * x + y * y + z * z > radius * radius) {
						continue;
					}
					Block be = loc.clone().add(x, y, z).getBlock();
					if (be.getType() == Material.AIR || whitelist.contains(be.getType().toString())) {
						continue;
					}
					FallingBlock b = be.getWorld().spawnFallingBlock(be.getLocation(), be.getType(), be.getData());
					// Half the offset from the centre, so farther blocks fly faster: offset
					// (2,0,0) gives velocity (1,0,0).
					b.setVelocity(new Vector(x, y, z).multiply(0.5));
					be.setType(Material.AIR);
				}
			}
		}
	}

}
