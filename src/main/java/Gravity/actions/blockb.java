/*
 * Reacts to block breaks in worlds listed under Worlds by turning nearby unsupported blocks into
 * falling blocks. It skips this when the broken block's type is on BlockWhiteList or the player is
 * in Main.antigravity. BlockFor drops the nearest solid block above the broken one, while
 * BlockForAttach walks four sideways directions and drops the first block that has air beneath it.
 * BlockForAttach and BlockAttachFall call each other, and the repeat options make each one recurse
 * from the block it just dropped.
 */
package Gravity.actions;

import Gravity.main.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class blockb implements Listener {

	private Main pl;
	/**
	 * Holds the reference Main.config had when this listener was constructed; the whitelist checks
	 * read Main.config directly, so the two differ if Main.config is reassigned later.
	 */
	private FileConfiguration config = Main.config;

	public blockb(Main main) {
		this.pl = main;
	}

	@EventHandler
	public void onBlockBreak (BlockBreakEvent e) {

		// Flags are compared as text, so only true in any letter case turns an effect on; the
		// empty if-branches below mark exempt block types or players.
		if (config.getStringList("Worlds").contains(e.getBlock().getLocation().getWorld().getName())) {

			if (config.getString("Block.break.gravity").equalsIgnoreCase("true")) {
				if (Main.config.getStringList("BlockWhiteList").contains(e.getBlock().getType().toString())) {
				} else {
					if (Main.antigravity.contains(e.getPlayer())) {
					} else {
						Location loc = e.getBlock().getLocation();
						BlockFor(loc);
					}
				}
			}

			if (config.getString("Block.break.blockattach.gravity").equalsIgnoreCase("true")) {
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
	 * Runs four walks in the order -Z, -X, +X, +Z, each stepping up to blockattach.blockdistance
	 * blocks from loc at the same height; a zero or negative distance skips them all. Air is
	 * stepped over, and the first non-air block always ends its walk, but it falls only when air
	 * is directly below it. Example with distance 3 from x=10: the +X walk checks x=11, 12 and 13,
	 * and if x=12 holds stone above air, that stone falls.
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
		int distancex = config.getInt("Block.break.blockattach.blockdistance");
		int distancez = config.getInt("Block.break.blockattach.blockdistance");
		int distancex2 = config.getInt("Block.break.blockattach.blockdistance");
		int distancez2 = config.getInt("Block.break.blockattach.blockdistance");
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
				if(bbe.getType() == Material.AIR){
					// The falling entity is spawned from the block's current type and data before
					// the block is cleared, since after setType both would read as AIR.
					be.getLocation().getWorld().spawnFallingBlock(be.getLocation(), be.getType(), be.getData());
					be.setType(Material.AIR);
					if (config.getString("Block.break.blockattach.blockfall").equalsIgnoreCase("true")) {
						// locb was one below the dropped block; moving it back up makes
						// BlockAttachFall scan upward from the dropped block's own height.
						locb.setY(locb.getY() + 1);
						BlockAttachFall (locb);
					}
						if (config.getString("Block.break.blockattach.repeat").equalsIgnoreCase("true")) {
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
					if (config.getString("Block.break.blockattach.blockfall").equalsIgnoreCase("true")) {
						locb.setY(locb.getY() + 1);
						BlockAttachFall(locb);
					}
					if (config.getString("Block.break.blockattach.repeat").equalsIgnoreCase("true")) {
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
					if (config.getString("Block.break.blockattach.blockfall").equalsIgnoreCase("true")) {
						locb.setY(locb.getY() + 1);
						BlockAttachFall(locb);
					}
					if (config.getString("Block.break.blockattach.repeat").equalsIgnoreCase("true")) {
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
					if (config.getString("Block.break.blockattach.blockfall").equalsIgnoreCase("true")) {
						locb.setY(locb.getY() + 1);
						BlockAttachFall(locb);
					}
					if (config.getString("Block.break.blockattach.repeat").equalsIgnoreCase("true")) {
						BlockForAttach(locz);
					}
				}
				break;
			}
		}
	}

	/**
	 * Steps up to blockattach.blockdistance blocks upward from loc, skipping air, and drops the
	 * first solid block it finds. That block's height goes to BlockForAttach so its sideways
	 * neighbours with air below also fall, and with repeat on the upward scan continues from
	 * there.
	 */
	public void BlockAttachFall (Location loc) {
		Location loc1 = loc.clone();
		int y = 0;
		int distance = config.getInt("Block.break.blockattach.blockdistance");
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
				if (config.getString("Block.break.blockattach.repeat").equalsIgnoreCase("true")) {
					BlockAttachFall(loc1);
				}
				break;
			}
		}
	}

	/**
	 * Drops the first non-air block within Block.break.blockdistance above loc1 and skips any air
	 * gap. Example with distance 2 from y=64: air at 65 is skipped and the block at 66 falls; with
	 * repeat on, the next call scans 67 and 68.
	 */
	public void BlockFor (Location loc1) {
		Location loc = loc1.clone();
		int y = 0;
		int distance = config.getInt("Block.break.blockdistance");
		while(y < distance){
			y++;
			loc.setY(loc.getY() + 1);
			Block be = loc.getBlock();
			if(be.getType() == Material.AIR){
				continue;
			} else{
				be.getWorld().spawnFallingBlock(be.getLocation(), be.getType(), be.getData());
				be.setType(Material.AIR);
				if (config.getString("Block.break.repeat").equalsIgnoreCase("true")) {
					BlockFor(loc);
				}
				break;
			}
		}
	}

}
