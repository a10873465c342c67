/*
 * Lets a player fire a random falling block from their feet along their look direction by
 * left-clicking air while holding a diamond hoe whose display name matches the string checked
 * below, ignoring case.
 */
package Gravity.actions;

import Gravity.main.Main;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class tools implements Listener {

	public tools(Main main) {}

	@EventHandler
	public void onInteractCannon (PlayerInteractEvent e) {
		// Items without a display name are skipped before the name is compared.
		if (e.getItem() != null && e.getItem().getItemMeta().getDisplayName() != null) {
			if (e.getItem().getType() == Material.DIAMOND_HOE && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBlockCannon")) {
				if (e.getAction() == Action.LEFT_CLICK_AIR) {
					Random r = new Random();
					// nextInt(3)+1 yields 1 to 3, so exactly one branch below runs: grass at speed
					// 3, stone at 2 or dirt at 4.
					int rm = r.nextInt(3) + 1;
					if (rm == 1) {
						FallingBlock b = e.getPlayer().getLocation().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.GRASS, (byte) 0);
						b.setVelocity(e.getPlayer().getEyeLocation().getDirection().multiply(3));
					}
					if (rm == 2) {
						FallingBlock b = e.getPlayer().getLocation().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.STONE, (byte) 0);
						b.setVelocity(e.getPlayer().getEyeLocation().getDirection().multiply(2));
					}
					if (rm == 3) {
						FallingBlock b = e.getPlayer().getLocation().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.DIRT, (byte) 0);
						b.setVelocity(e.getPlayer().getEyeLocation().getDirection().multiply(4));
					}
				}
			}
		}
	}
}
