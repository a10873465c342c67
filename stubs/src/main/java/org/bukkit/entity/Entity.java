// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.entity;

import java.util.Locale;

import org.bukkit.Location;
import org.bukkit.util.Vector;

/** Any entity: it stands somewhere, and the velocity set on it is printed, since nothing moves here. */
public class Entity {
	private final EntityType type;
	private Location location;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType() { return type; }
	public Location getLocation() { return location.clone(); }

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public void setVelocity(Vector v) {
		// + 0.0 prints -0.0 as 0.00
		System.out.println(String.format(Locale.ROOT, "%s velocity %.2f %.2f %.2f", this, v.getX() + 0.0, v.getY() + 0.0, v.getZ() + 0.0));
	}

	@Override
	public String toString() {
		return type.toString();
	}
}
