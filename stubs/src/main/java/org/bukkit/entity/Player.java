// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory(this);

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	/** The eyes, 1.62 above the feet. */
	public Location getEyeLocation() {
		Location eye = getLocation();
		// The height is fixed here; in Bukkit the eye height drops while the player sneaks.
		eye.setY(eye.getY() + 1.62);
		return eye;
	}

	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public String toString() {
		return name;
	}
}
