/*
 * Applies the same gravity rules to block placement in worlds listed under Worlds, skipping
 * whitelisted block types and players in Main.antigravity. BlockFor makes the placed block itself
 * fall when the space below it is air. BlockForAttach, BlockAttachFall and the repeat options
 * spread the same sideways-and-upward chain as on break, using the Block.place keys.
 */
package Gravity.actions;

import Gravity.main.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class blockp implements Listener {

	private Main pl;
	/**
	 * Captured from Main.config at construction, while the whitelist checks read Main.config
	 * directly.
	 */
	private FileConfiguration config = Main.config;

	public blockp (Main main) {
		this.pl = main;
	}

	@EventHandler
	public void onBlockPlace (BlockPlaceEvent e) {

		if (config.getStringList("Worlds").contains(e.getBlock().getLocation().getWorld().getName())) {

			// Both effects are checked independently, so one placement can trigger both the drop
			// of the placed block and the sideways walk.
			if (config.getString("Block.place.gravity").equalsIgnoreCase("true")) {
				if (Main.config.getStringList("BlockWhiteList").contains(e.getBlock().getType().toString())) {
				} else {
					if (Main.antigravity.contains(e.getPlayer())) {
					} else {
						Location loc = e.getBlock().getLocation();
						Block b = e.getBlock();
						BlockFor(loc, b);
					}
				}
			}

			if (config.getString("Block.place.blockattach.gravity").equalsIgnoreCase("true")) {
				if (Main.config.getStringList("BlockWhiteList").contains(e.getBlock().getType().toString())) {
				} else {
					if (Main.antigravity.contains(e.getPlayer())) {
					} else {
						Location loc = e.getBlock().getLocation();
						BlockForAttach(loc);
					}
				}
			}

		}

	}

	/**
	 * Walks -Z, -X, +X, +Z in that order, each up to Block.place.blockattach.blockdistance blocks
	 * from loc at the same height, skipping air. The first non-air block ends the walk and falls
	 * only if air is directly below it. For example, with distance 2 and a block placed at z=5,
	 * the +Z walk checks z=6 and then z=7.
	 */
	public void BlockForAttach (Location loc) {
		Location locx = loc.clone();
		Location locz = loc.clone();
		Location locx2 = loc.clone();
		Location locz2 = loc.clone();
		int x = 0;
		int z = 0;
		int z2 = 0;
		int x2 = 0;
		int distancex = config.getInt("Block.place.blockattach.blockdistance");
		int distancez = config.getInt("Block.place.blockattach.blockdistance");
		int distancex2 = config.getInt("Block.place.blockattach.blockdistance");
		int distancez2 = config.getInt("Block.place.blockattach.blockdistance");
		while(z2 < distancez2){
			z2++;
			locz2.setZ(locz2.getZ() - 1);
			Block be = locz2.getBlock();
			if(be.getType() == Material.AIR){

			}
			else{
				Location locb = locz2.clone();
				locb.setY(locb.getY() - 1);
				Block bbe = locb.getBlock();
				// Spawning before clearing keeps the block's real type and data, which would read
				// as AIR after setType.
				if(bbe.getType() == Material.AIR){
					be.getLocation().getWorld().spawnFallingBlock(be.getLocation(), be.getType(), be.getData());
					be.setType(Material.AIR);
					if (config.getString("Block.place.blockattach.blockfall").equalsIgnoreCase("true")) {
						// Brings locb back to the dropped block's height so the upward scan starts
						// just above it.
						locb.setY(locb.getY() + 1);
						BlockAttachFall (locb);
					}
					if (config.getString("Block.place.blockattach.repeat").equalsIgnoreCase("true")) {
						// With repeat on, all four walks restart from the dropped block, so a row
						// of hanging blocks can fall one after another.
						BlockForAttach(locz2);
					}
				}
				break;
			}
		}

		while(x2 < distancex2){
			x2++;
			locx2.setX(locx2.getX() - 1);
			Block be = locx2.getBlock();
			if(be.getType() == Material.AIR){

			}
			else{
				Location locb = locx2.clone();
				locb.setY(locb.getY() - 1);
				Block bbe = locb.getBlock();
				if(bbe.getType() == Material.AIR){
					be.getLocation().getWorld().spawnFallingBlock(be.getLocation(), be.getType(), be.getData());
					be.setType(Material.AIR);
					if (config.getString("Block.place.blockattach.blockfall").equalsIgnoreCase("true")) {
						locb.setY(locb.getY() + 1);
						BlockAttachFall(locb);
					}
					if (config.getString("Block.place.blockattach.repeat").equalsIgnoreCase("true")) {
						BlockForAttach(locx2);
					}
				}
				break;
			}
		}

		while(x < distancex){
			x++;
			locx.setX(locx.getX() + 1);
			Block be = locx.getBlock();
			if(be.getType() == Material.AIR){

			}
			else{
				Location locb = locx.clone();
				locb.setY(locb.getY() - 1);
				Block bbe = locb.getBlock();
				if(bbe.getType() == Material.AIR){
					be.getLocation().getWorld().spawnFallingBlock(be.getLocation(), be.getType(), be.getData());
					be.setType(Material.AIR);
					if (config.getString("Block.place.blockattach.blockfall").equalsIgnoreCase("true")) {
						locb.setY(locb.getY() + 1);
						BlockAttachFall(locb);
					}
					if (config.getString("Block.place.blockattach.repeat").equalsIgnoreCase("true")) {
						BlockForAttach(locx);
					}
				}
				break;
			}
		}

		while(z < distancez){
			z++;
			locz.setZ(locz.getZ() + 1);
			Block be = locz.getBlock();
			if(be.getType() == Material.AIR){

			}
			else{
				Location locb = locz.clone();
				locb.setY(locb.getY() - 1);
				Block bbe = locb.getBlock();
				if(bbe.getType() == Material.AIR){
					be.getLocation().getWorld().spawnFallingBlock(be.getLocation(), be.getType(), be.getData());
					be.setType(Material.AIR);
					if (config.getString("Block.place.blockattach.blockfall").equalsIgnoreCase("true")) {
						locb.setY(locb.getY() + 1);
						BlockAttachFall(locb);
					}
					if (config.getString("Block.place.blockattach.repeat").equalsIgnoreCase("true")) {
						BlockForAttach(locz);
					}
				}
				break;
			}
		}
	}

	/**
	 * Scans upward up to the attach distance, skipping air, and drops the first solid block. It
	 * then runs the sideways walks from that height so blocks hanging off it also fall, and with
	 * repeat on it keeps climbing from there.
	 */
	public void BlockAttachFall (Location loc) {
		Location loc1 = loc.clone();
		int y = 0;
		int distance = config.getInt("Block.place.blockattach.blockdistance");
		while(y < distance){
			y++;
			loc1.setY(loc1.getY() + 1);
			Block be = loc1.getBlock();
			if(be.getType() == Material.AIR){
				continue;
			} else{
				be.getWorld().spawnFallingBlock(be.getLocation(), be.getType(), be.getData());
				be.setType(Material.AIR);
				BlockForAttach(loc1);
				if (config.getString("Block.place.blockattach.repeat").equalsIgnoreCase("true")) {
					BlockAttachFall(loc1);
				}
				break;
			}
		}
	}

	/**
	 * Moves loc itself one block down and checks that block, and the placed block falls only when
	 * it is air. The falling entity takes b's type and data but starts at the lower position, one
	 * block below where it was placed, and b is then cleared.
	 */
	public void BlockFor (Location loc, Block b) {
		loc.setY(loc.getY() - 1);
		Block be = loc.getBlock();
		if(be.getType() == Material.AIR){
			be.getLocation().getWorld().spawnFallingBlock(be.getLocation(), b.getType(), b.getData());
			b.setType(Material.AIR);
		}
	}
}
