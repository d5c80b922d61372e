/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit;

/*
 * Where a player stands; the stand-in has no world, so a location carries nothing.
 */
public class Location {
}
