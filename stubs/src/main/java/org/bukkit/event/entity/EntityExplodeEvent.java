// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class EntityExplodeEvent {
	private final Entity entity;
	private final Location location;

	public EntityExplodeEvent(Entity entity, Location location) {
		this.entity = entity;
		this.location = location;
	}

	public Entity getEntity() { return entity; }
	public Location getLocation() { return location.clone(); }
}
