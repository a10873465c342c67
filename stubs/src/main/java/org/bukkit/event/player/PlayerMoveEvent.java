// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired once the player stands at his new place. */
public class PlayerMoveEvent {
	private final Player player;

	public PlayerMoveEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() { return player; }
}
