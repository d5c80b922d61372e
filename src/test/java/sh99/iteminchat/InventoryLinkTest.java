/*
 * Checks the [inventory] chat link end to end: the broadcast carrying a /inventorymirror click,
 * the refusals, the snapshot the command opens for its runner, and the cancelled clicks, drags and
 * moves that keep the snapshot unchanged while other inventories stay editable.
 */
package sh99.iteminchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class InventoryLinkTest extends PluginTestCase {

	@Test
	public void everyoneReceivesTheInventoryThatRunsTheMirrorWhenClicked() throws Exception {
		start("1.15.2");
		alice.getInventory().setItemInMainHand(sword());
		server.chat(alice, "see [inventory] now");
		// The tag becomes a grey-bracketed gold label, and the clickable part runs
		// /inventorymirror with Alice's UUID so any reader can open her snapshot.
		String expected = "<Alice> see \u00a77<\u00a76Alice's Inventory\u00a77>\u00a7r now\nclick: /inventorymirror " + alice.getUniqueId();
		assertEquals(expected, received(alice));
		assertEquals(expected, received(bob));
	}

	@Test
	public void aRefusedInventoryLinkTellsTheSenderAndSendsNothing() throws Exception {
		edit("chat.yml", "chat.permission.required", true);
		start("1.15.2");
		server.chat(alice, "[inventory]");
		// Permission is required and Alice lacks it, yet the bare-tag refusal wins, so the message
		// check comes first.
		assertEquals("\u00a7cYou can not attach at least a small message to your linked inventory or item.", received(alice));
		alice.received.clear();
		server.chat(alice, "see [inventory]");
		assertEquals("\u00a7cYou are not authorized to link items in the chat.", received(alice));
		assertTrue(bob.received.isEmpty());
		// The refused link left nothing for the mirror to open, so Bob still receives nothing.
		server.dispatchCommand(bob, "inventorymirror " + alice.getUniqueId());
		assertTrue(bob.received.isEmpty());

		alice.addPermission("iteminchat.send.inventory");
		server.chat(alice, "see [inventory]");
		assertTrue(received(bob).contains("Alice's Inventory"));
	}

	@Test
	public void theMirrorOpensTheSnapshotForThePlayerWhoRunsIt() throws Exception {
		start("1.15.2");
		alice.getInventory().setItemInMainHand(sword());
		server.chat(alice, "see [inventory]");
		// The hand changes after the link, yet the mirror must still show the sword: the snapshot
		// is taken when the message is sent.
		alice.getInventory().setItemInMainHand(new ItemStack(Material.STONE));
		bob.received.clear();

		server.dispatchCommand(bob, "inventorymirror " + alice.getUniqueId());
		assertEquals("opens: Alice's Inventory [DIAMOND_SWORD]", received(bob));
		assertFalse(received(alice).contains("opens:"));
	}

	@Test
	public void theMirrorOpensNothingWithoutASnapshotOfAnOnlinePlayer() throws Exception {
		start("1.15.2");
		server.dispatchCommand(bob, "inventorymirror");
		server.dispatchCommand(bob, "inventorymirror " + UUID.randomUUID());
		server.dispatchCommand(bob, "inventorymirror " + alice.getUniqueId());
		server.chat(alice, "see [inventory]");
		bob.received.clear();
		// The console is not a player, so even with Alice's snapshot present nothing may open for
		// anyone.
		server.dispatchCommand(new ConsoleCommandSender(), "inventorymirror " + alice.getUniqueId());
		assertTrue(bob.received.isEmpty());
		assertFalse(received(alice).contains("opens:"));
	}

	@Test
	public void theSnapshotCannotBeChangedButOtherInventoriesCan() throws Exception {
		start("1.15.2");
		alice.getInventory().setItemInMainHand(sword());
		server.chat(alice, "see [inventory]");
		server.dispatchCommand(bob, "inventorymirror " + alice.getUniqueId());
		Inventory snapshot = bob.getOpenInventory();
		// A null result with the sword still in slot 0 shows the click on the snapshot was
		// refused.
		assertNull(server.click(bob, 0, false));
		assertEquals(Material.DIAMOND_SWORD, snapshot.getItem(0).getType());
		bob.getInventory().setItemInMainHand(new ItemStack(Material.STONE));
		// This click just past the snapshot's last slot must leave Bob's stone in his hand and
		// slot 1 of the snapshot empty.
		assertNull(server.click(bob, snapshot.getSize(), true));
		assertEquals(Material.STONE, bob.getInventory().getItemInMainHand().getType());
		assertNull(snapshot.getItem(1));
		assertTrue(cancelled(new InventoryDragEvent(snapshot)));
		assertTrue(cancelled(new InventoryMoveItemEvent(snapshot)));

		// A plain chest with no holder is the control case: its click returns the stone and its
		// drag and move events stay uncancelled.
		Inventory chest = Bukkit.createInventory(null, 27, "Chest");
		chest.setItem(0, new ItemStack(Material.STONE));
		bob.openInventory(chest);
		assertEquals(Material.STONE, server.click(bob, 0, false).getType());
		assertFalse(cancelled(new InventoryDragEvent(chest)));
		assertFalse(cancelled(new InventoryMoveItemEvent(chest)));
	}

	/**
	 * Fires the event through the plugin manager so registered listeners can cancel it, then
	 * reports the flag.
	 */
	private boolean cancelled(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}
}
