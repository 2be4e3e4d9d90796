// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class PlayerInventory {

	private final ItemStack[] armor;

	public PlayerInventory(ItemStack[] armor) { this.armor = armor; }

	public ItemStack[] getArmorContents() { return armor; }
}
