// Stand-in for Bukkit's PlayerInventory: the stacks added, and the four armour slots.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	private final List<ItemStack> items = new ArrayList<>();
	private ItemStack helmet, chestplate, leggings, boots;

	/**
	 * Only appends; Bukkit's merges into limited slots and returns what did not fit.
	 */
	public void addItem(ItemStack item) {
		items.add(item);
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}

	@Override
	public String toString() {
		return "inventory " + items + " helmet " + helmet + " chestplate " + chestplate + " leggings " + leggings + " boots " + boots;
	}
}
