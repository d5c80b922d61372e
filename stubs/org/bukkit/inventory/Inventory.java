/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.inventory;

public class Inventory {

	private final InventoryHolder holder;

	private final String title;

	private final ItemStack[] contents;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		this.contents = new ItemStack[size];
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	/**
	 * Bukkit's Inventory drops getTitle from 1.14 on, and the title moves to InventoryView.
	 */
	public String getTitle() {
		return title;
	}

	public int getSize() {
		return contents.length;
	}

	/** The first slot that holds nothing, or -1. */
	public int firstEmpty() {
		for (int slot = 0; slot < contents.length; slot++) {
			if (null == contents[slot]) return slot;
		}
		return -1;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		if (items.length > contents.length) throw new IllegalArgumentException("Invalid inventory size; expected " + contents.length + " or less");
		for (int slot = 0; slot < contents.length; slot++) {
			contents[slot] = slot < items.length ? items[slot] : null;
		}
	}
}
