// Stand-in for the Bukkit API (stubs/), written from how Gravity+ calls it; a real server brings its own.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Keeps each @EventHandler method of the registered listeners and calls those whose event type matches. */
public class PluginManager {
	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are found here; Bukkit also registers the class's own non-public
		// handlers.
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) handlers.add(new SimpleEntry<>(listener, m));
		}
	}

	/** A listener's exception is printed and the other listeners still get the event, as on a server. */
	public void callEvent(Object event) {
		for (Entry<Listener, Method> h : handlers) {
			if (!h.getValue().getParameterTypes()[0].isInstance(event)) continue;
			try {
				h.getValue().invoke(h.getKey(), event);
			} catch (InvocationTargetException e) {
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
