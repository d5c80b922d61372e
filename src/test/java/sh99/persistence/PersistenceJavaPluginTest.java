/*
 * Checks how the plug-in starts, stops and reloads from its YAML files: written defaults,
 * disabling by configuration, by an unsupported version or by a missing SQL connection, the
 * inspector chosen per version, the reload command, and an open connection when SQL is on.
 */
package sh99.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.junit.Test;

import sh99.iteminchat.ItemInChatPlugin;
import sh99.iteminchat.PluginTestCase;
import sh99.iteminchat.Inspector.Inspector;

public class PersistenceJavaPluginTest extends PluginTestCase {

	@Test
	public void startWritesTheDefaultsAndReadsTheEditedValuesAtTheNextStart() throws Exception {
		start("1.15.2");
		assertTrue(plugin.isEnabled());
		assertEquals(false, read("config.yml", "persistence.sql.enabled"));
		assertEquals("1.15", read("config.yml", "persistence.version.unsupported.minor"));
		assertEquals("Diamond Sword", read("config.yml", "item.info.diamond_sword.name"));
		assertEquals(true, read("config.yml", "item.info.diamond_sword.linkable"));
		assertEquals("Sharpness", read("config.yml", "item.enchantments.sharpness"));
		assertEquals("[item]", read("chat.yml", "chat.item.identifier"));
		assertEquals("BLOCK_ANVIL_HIT", read("chat.yml", "chat.notify.tag.sound.type"));
		assertEquals("When on body", read("translation.yml", "translation.inspector.item.modifier_body_text"));

		// The restart reads the edited chat.yml, so the old [item] passes through unchanged and
		// only [i] links.
		edit("chat.yml", "chat.item.identifier", "[i]");
		start("1.15.2");
		alice.getInventory().setItemInMainHand(sword());
		server.chat(alice, "look [item]");
		assertEquals("<Alice> look [item]", received(bob));
		bob.received.clear();
		server.chat(alice, "look [i]");
		assertTrue(received(bob).contains("Diamond Sword"));
	}

	@Test
	public void chatDisabledDisablesThePluginAndRegistersNothing() throws Exception {
		edit("chat.yml", "chat.enabled", false);
		start("1.15.2");
		assertFalse(plugin.isEnabled());
		// The ANSI red prefix comes from the console print that start captured.
		assertTrue(startOutput.contains("\u001b[31mItemInChat Plugin has been disabled by configuration."));
		// Carol joins without a sound and the tags below stay plain text, so no listener of the
		// plug-in is active.
		assertTrue(server.join("Carol").received.isEmpty());
		alice.getInventory().setItemInMainHand(sword());
		server.chat(alice, "look [item] @everyone");
		assertEquals("<Alice> look [item] @everyone", received(bob));
	}

	@Test
	public void eachVersionRunsItsOwnInspector() throws Exception {
		// Versions pair with inspector classes, e.g. 1.13 with Inspector_1_13_R1 but 1.13.2 with
		// Inspector_1_13_R2, and 1.9.2 and 1.9.4 split the same way.
		List<String[]> versions = Arrays.asList(new String[][] {
			{"1.15.2", "Inspector_1_15_R1"}, {"1.14.4", "Inspector_1_14_R1"}, {"1.13", "Inspector_1_13_R1"},
			{"1.13.2", "Inspector_1_13_R2"}, {"1.12.2", "Inspector_1_12_R1"}, {"1.11.2", "Inspector_1_11_R1"},
			{"1.10.2", "Inspector_1_10_R1"}, {"1.9.2", "Inspector_1_9_R1"}, {"1.9.4", "Inspector_1_9_R2"}});
		for (String[] version : versions) {
			deleteData();
			start(version[0]);
			// The assertion message names the version that picked the wrong inspector.
			assertEquals(version[0], version[1], inspector().getClass().getSimpleName());
		}
	}

	@Test
	public void anUnsupportedVersionDisablesThePluginUnlessAllowed() throws Exception {
		start("1.16.1");
		assertFalse(plugin.isEnabled());
		assertTrue(startOutput.contains("not supported"));

		edit("config.yml", "persistence.version.unsupported.allow", true);
		// Allowing unsupported versions makes 1.16.1 run the inspector of the configured minor
		// version, here 1.12 in place of the default 1.15.
		edit("config.yml", "persistence.version.unsupported.minor", "1.12");
		start("1.16.1");
		assertTrue(plugin.isEnabled());
		assertEquals("Inspector_1_12_R1", inspector().getClass().getSimpleName());
	}

	@Test
	public void reloadReadsTheEditedFilesIntoTheRunningPlugin() throws Exception {
		start("1.15.2");
		assertEquals(Arrays.asList("reload"), server.tabComplete(alice, "sh99 "));
		edit("chat.yml", "chat.item.identifier", "[i]");
		edit("translation.yml", "translation.inspector.error.no_item_in_hands_to_link", "Nothing in hand.");
		server.dispatchCommand(alice, "sh99 reload");
		assertTrue(received(alice).contains("reloaded"));

		server.chat(alice, "look [i]");
		// Alice's hand is still empty, so the edited no-item text proves translation.yml was
		// reloaded, and the [i] link below proves chat.yml was.
		assertTrue(received(alice).endsWith("Nothing in hand."));
		alice.getInventory().setItemInMainHand(sword());
		server.chat(alice, "look [i]");
		assertTrue(received(bob).contains("Diamond Sword"));
	}

	@Test
	public void reloadWithoutReloadGivesTheUsage() throws Exception {
		start("1.15.2");
		// A misspelled argument gets the usage line, and the console gets no completions.
		server.dispatchCommand(alice, "sh99 relaod");
		assertEquals("\u00a7cUsage: /sh99 reload", received(alice));
		assertTrue(server.tabComplete(new ConsoleCommandSender(), "sh99 x").isEmpty());
	}

	@Test
	public void theEnabledPluginHoldsAnOpenSqlConnection() throws Exception {
		edit("config.yml", "persistence.sql.enabled", true);
		// The sql.host, sql.database, sql.user and sql.password system properties override these
		// defaults, so the test can target any reachable database.
		edit("config.yml", "persistence.sql.host", System.getProperty("sql.host", "localhost"));
		edit("config.yml", "persistence.sql.database", System.getProperty("sql.database", "iteminchat"));
		edit("config.yml", "persistence.sql.user", System.getProperty("sql.user", "iteminchat"));
		edit("config.yml", "persistence.sql.passwd", System.getProperty("sql.password", "iteminchat"));
		start("1.15.2");
		// con is private in PersistenceJavaPlugin, so reflection reads it; isValid waits up to 5
		// seconds.
		Field con = PersistenceJavaPlugin.class.getDeclaredField("con");
		con.setAccessible(true);
		Connection connection = (Connection) con.get(plugin);
		assertNotNull(connection);
		assertTrue(connection.isValid(5));
		connection.close();
	}

	@Test
	public void aPluginThatNeedsSqlIsDisabledWithoutAConnection() throws Exception {
		edit("config.yml", "persistence.sql.host", System.getProperty("sql.host", "localhost"));
		edit("config.yml", "persistence.sql.user", System.getProperty("sql.user", "iteminchat"));
		edit("config.yml", "persistence.sql.passwd", "wrong");
		// In both rounds, SQL off and SQL on with a wrong password, a plug-in that needs SQL must
		// end up disabled.
		for (boolean sqlEnabled : new boolean[] {false, true}) {
			edit("config.yml", "persistence.sql.enabled", sqlEnabled);
			server = new Server("1.15.2-R0.1-SNAPSHOT");
			Bukkit.setServer(server);
			// The subclass forces needSql to true, so it is built and initialized by hand with its
			// name and both command names instead of through start.
			ItemInChatPlugin needsSql = new ItemInChatPlugin() {
				@Override
				public boolean needSql() {
					return true;
				}
			};
			needsSql.initialize(server, "ItemInChatFree", Arrays.asList("inventorymirror", "sh99"));
			server.getPluginManager().enablePlugin(needsSql);
			assertFalse(needsSql.isEnabled());
			Player carol = server.join("Carol");
			server.chat(carol, "see [inventory]");
			// Carol's chat comes back unchanged, so the disabled plug-in handled nothing.
			assertEquals("<Carol> see [inventory]", received(carol));
		}
	}

	private Inspector inspector() throws Exception {
		// Reads the private inspector field of the running plug-in by reflection.
		Field inspector = plugin.getClass().getDeclaredField("inspector");
		inspector.setAccessible(true);
		return (Inspector) inspector.get(plugin);
	}
}
