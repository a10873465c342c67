/*
 * Changes player velocity on each move for players not in Main.antigravity. It applies a downward
 * push along the look direction while the player is over air, and a single upward launch when the
 * player is first found over air, tracked in jumping.
 */
package Gravity.actions;

import Gravity.main.Main;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class player implements Listener {

	private Main pl;
	private FileConfiguration config = Main.config;

	public player(Main main) {
		this.pl = main;
	}

	/**
	 * Players launched by the jump effect; each stays here until a move finds a non-air block
	 * under them, and only then can the next launch happen.
	 */
	public ArrayList<Player> jumping = new ArrayList<>();

	@EventHandler
	public void onJump (PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(Main.antigravity.contains(p)){
		} else{
			if (config.getString("Player.gravity").equalsIgnoreCase("true")) {
				double force = config.getDouble("Player.force");
				Location loc = e.getPlayer().getLocation();
				loc.setY(loc.getY() - 1);
				Block b = loc.getBlock();
				if(b.getType() == Material.AIR){
					// Adding (0,-1,0) tilts the look direction down: looking level along +X with
					// force 0.5 gives (0.5, -0.5, 0).
					Vector vv = new Vector(0, -1, 0);
					Vector v = p.getEyeLocation().getDirection().add(vv);
					Vector Moonmovement = v.multiply(force);
					p.setVelocity(Moonmovement);
				}
			}
			if (config.getString("Player.jump.gravity").equalsIgnoreCase("true")) {
				double force = config.getDouble("Player.jump.force");
				Location loc = e.getPlayer().getLocation();
				loc.setY(loc.getY() - 1);
				Block b = loc.getBlock();
				if(jumping.contains(p)){
					if(b.getType() != Material.AIR){
						jumping.remove(p);
					}
				} else{
					if(b.getType() == Material.AIR){
						Vector v = new Vector(p.getEyeLocation().getDirection().getX(), 1, p.getEyeLocation().getDirection().getZ());
						// Set after the push above, so when both effects apply this is the
						// velocity left on the player.
						Vector Moonmovement = v.multiply(force);
						p.setVelocity(Moonmovement);
						jumping.add(p);
					}
				}
			}
		}
	}
}
