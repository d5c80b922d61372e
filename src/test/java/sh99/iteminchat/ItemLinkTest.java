/*
 * Checks the [item] chat link: label and hover built from name, enchantments, lore, modifiers,
 * potion data and stored enchantments, sender-only refusals, the whitelist and its exclude list,
 * per-version names and number formats, and a foreign chat format.
 */
package sh99.iteminchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;
import org.junit.Test;

public class ItemLinkTest extends PluginTestCase {

	@Test
	public void everyoneReceivesTheItemWithItsHover() throws Exception {
		start("1.15.2");
		ItemStack sword = sword();
		ItemMeta meta = sword.getItemMeta();
		meta.setDisplayName("Excalibur");
		meta.setLore(Arrays.asList("From the lake"));
		alice.getInventory().setItemInMainHand(sword);

		server.chat(alice, "look at my [item]");
		// The label takes the display name; the hover lists the name in aqua, enchantments in
		// grey, the lore, a blank line, then the sword's main-hand modifiers.
		String expected = "<Alice> look at my \u00a77<\u00a76Excalibur\u00a77>\u00a7r \n"
				+ "hover: \u00a7bExcalibur\u00a7r\u00a77\nSharpness V\u00a7r\nFrom the lake\n\n\u00a77When in main hand:\n\u00a7a1.6 Attack Speed\n\u00a7a10 Attack Damage";
		assertEquals(expected, received(alice));
		assertEquals(expected, received(bob));

		bob.received.clear();
		// A second link must give Bob the very same hover, so nothing from the first link carries
		// over.
		server.chat(alice, "look at my [item]");
		assertEquals(expected, received(bob));
	}

	@Test
	public void aRefusedLinkTellsTheSenderAndSendsNothing() throws Exception {
		start("1.15.2");
		alice.getInventory().setItemInMainHand(sword());
		server.chat(alice, "[item]");
		assertRefused("\u00a7cYou can not attach at least a small message to your linked inventory or item.");

		alice.getInventory().setItemInMainHand(null);
		server.chat(alice, "look [item]");
		assertRefused("\u00a7cYou can not link air to the chat.");

		edit("chat.yml", "chat.permission.required", true);
		// The restart reads the edited chat.yml and joins fresh players, so the sword is put in
		// hand again.
		start("1.15.2");
		alice.getInventory().setItemInMainHand(sword());
		server.chat(alice, "look [item]");
		assertRefused("\u00a7cYou are not authorized to link items in the chat.");
		alice.addPermission("iteminchat.send.item");
		server.chat(alice, "look [item]");
		assertTrue(received(bob).contains("Diamond Sword"));
	}

	@Test
	public void theWhitelistRefusesItemsThatAreNotLinkableUnlessExcluded() throws Exception {
		edit("chat.yml", "chat.item.whitelist.enabled", true);
		edit("config.yml", "item.info.diamond_sword.linkable", false);
		start("1.15.2");
		alice.getInventory().setItemInMainHand(sword());
		server.chat(alice, "look [item]");
		// With the whitelist on, a linkable false entry refuses the diamond sword while the
		// unedited iron sword still links.
		assertRefused("\u00a7cCan not link a blacklisted item.");
		alice.getInventory().setItemInMainHand(new ItemStack(Material.IRON_SWORD));
		server.chat(alice, "look [item]");
		assertTrue(received(bob).contains("Iron Sword"));

		edit("chat.yml", "chat.item.whitelist.exclude", Arrays.asList("DIAMOND_SWORD"));
		// The data folder survives restarts within one test, so the earlier edits still hold and
		// only the exclude list lets the diamond sword through.
		start("1.15.2");
		alice.getInventory().setItemInMainHand(sword());
		server.chat(alice, "look [item]");
		assertTrue(received(bob).contains("Diamond Sword"));
	}

	@Test
	public void eachVersionReadsTheAttributesAndEnchantmentsOfItsItems() throws Exception {
		for (String version : new String[] {"1.15.2", "1.14.4", "1.14", "1.13", "1.13.2", "1.12.2", "1.11.2", "1.10.2", "1.9.2", "1.9.4"}) {
			// Clears the data folder so each version writes fresh files instead of reading the
			// previous version's.
			deleteData();
			start(version);
			alice.getInventory().setItemInMainHand(sword());
			server.chat(alice, "look [item]");
			String hover = received(bob);
			// The regex matches 1.9.x through 1.12.x, which expect Damage All V; 1.9.2 matches,
			// while 1.13 has no dot after 13 and 1.13.2 fails on the 13, so both expect Sharpness
			// V.
			String sharpness = version.matches("1\\.(9|1[0-2])\\..*") ? "Damage All V" : "Sharpness V";
			assertTrue(version + hover, hover.contains(sharpness) && hover.contains("1.6 Attack Speed") && hover.contains("10 Attack Damage"));

			bob.received.clear();
			alice.getInventory().setItemInMainHand(new ItemStack(Material.IRON_CHESTPLATE));
			server.chat(alice, "look [item]");
			// Only 1.14 versions print decimals: 1.14.4 ends with +0.0 Armor Thoughness then +6.0
			// Armor, the other versions with +0 and +6.
			String armor = version.startsWith("1.14") ? "6.0" : "6";
			assertTrue(version + received(bob), received(bob).endsWith("When on body:\n\u00a79+0" + (armor.length() > 1 ? ".0" : "") + " Armor Thoughness\n\u00a79+" + armor + " Armor"));
		}
	}

	@Test
	public void potionsAndBooksShowTheirEffectAndStoredEnchantments() throws Exception {
		start("1.15.2");
		ItemStack potion = new ItemStack(Material.POTION);
		((PotionMeta) potion.getItemMeta()).setBasePotionData(new PotionData(PotionType.STRENGTH, false, true));
		alice.getInventory().setItemInMainHand(potion);
		server.chat(alice, "drink [item]");
		assertEquals("<Alice> drink \u00a77<\u00a76Increase Damage Potion\u00a77>\u00a7r \nhover: Increase Damage Potion\n\u00a79Increase Damage II (x:xx)\u00a7r", received(bob));

		bob.received.clear();
		ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
		((EnchantmentStorageMeta) book.getItemMeta()).addStoredEnchant(Enchantment.FIRE_ASPECT, 2, true);
		alice.getInventory().setItemInMainHand(book);
		server.chat(alice, "read [item]");
		assertTrue(received(bob).endsWith("hover: \u00a7bEnchanted Book\u00a7r\u00a77\nFire Aspect II\u00a7r"));
	}

	@Test
	public void aCustomFormatKeepsItsPrefixAndSuffix() throws Exception {
		start("1.15.2");
		server.getPluginManager().registerEvents(new Listener() {
			// LOWEST handlers run first, so this format is in place when later handlers see the
			// event.
			@EventHandler(priority = EventPriority.LOWEST)
			public void format(AsyncPlayerChatEvent event) {
				event.setFormat("[Admin] %1$s: %2$s!");
			}
		}, plugin);
		alice.getInventory().setItemInMainHand(sword());
		server.chat(alice, "look [item]");
		assertTrue(received(bob).startsWith("[Admin] Alice: look \u00a77<\u00a76Diamond Sword\u00a77>\u00a7r !\nhover: "));
	}

	/**
	 * Checks the sender got exactly the refusal and Bob got nothing, then clears Alice for the
	 * next step.
	 */
	private void assertRefused(String message) {
		assertEquals(message, received(alice));
		assertFalse(received(bob), received(bob).contains("[item]"));
		assertTrue(bob.received.isEmpty());
		alice.received.clear();
	}
}
