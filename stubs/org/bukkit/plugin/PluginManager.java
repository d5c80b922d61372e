/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Set<Plugin> enabled = new HashSet<>();

	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

	public void enablePlugin(Plugin plugin) {
		if (enabled.add(plugin)) plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin) {
		if (!enabled.remove(plugin)) return;
		plugin.onDisable();
		listeners.values().removeIf(plugin::equals);
	}

	public boolean isPluginEnabled(Plugin plugin) {
		return enabled.contains(plugin);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// This stub registers listeners even for a plug-in that is not enabled, where Bukkit
		// throws.
		listeners.put(listener, plugin);
	}

	/** Calls every @EventHandler method that takes this event, LOWEST priority first, in the order they were registered. */
	public void callEvent(Event event) {
		List<SimpleEntry<Listener, Method>> handlers = new ArrayList<>();
		for (Listener listener : listeners.keySet()) {
			for (Method method : listener.getClass().getMethods()) {
				// The ignoreCancelled flag is never consulted, so unlike Bukkit every matching
				// handler runs even on a cancelled event.
				if (null != method.getAnnotation(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
					handlers.add(new SimpleEntry<>(listener, method));
				}
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.getValue().getAnnotation(EventHandler.class).priority()));
		for (SimpleEntry<Listener, Method> handler : handlers) {
			try {
				handler.getValue().setAccessible(true);
				handler.getValue().invoke(handler.getKey(), event);
			} catch (InvocationTargetException e) {
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
