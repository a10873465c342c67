// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class PlayerInventory {
	private final Player holder;
	private ItemStack hand;

	public PlayerInventory(Player holder) {
		this.holder = holder;
	}

	/** An item added while the hand is empty goes into the hand, the held slot. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		for (ItemStack item : add) {
			System.out.println(holder + " gets " + item.getType() + " " + item.getItemMeta().getDisplayName());
			// Only the hand holds items here; Bukkit fills the free slots.
			if (hand == null) hand = item;
		}
		return new HashMap<>();
	}

	public ItemStack getItemInHand() { return hand; }
	public void setItemInHand(ItemStack item) { hand = item; }
}
