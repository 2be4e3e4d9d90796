// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.inventory.*;

public class Player {

	private final ItemStack[] armor = new ItemStack[4];
	private final String name;
	private final Set<String> permissions;
	/**
	 * These are fixed here with no setters, unlike Bukkit's player, whose values change in play.
	 */
	private final float saturation = 5;
	private final int foodLevel = 20;
	private boolean sprinting;
	private float exhaustion;

	/** Armor type ids go boots first; slots not given hold air. */
	public Player(String name, Set<String> permissions, int... typeIds) {
		this.name = name;
		this.permissions = permissions;
		for (int i = 0; i < 4; i++)
			armor[i] = new ItemStack(i < typeIds.length ? typeIds[i] : 0);
	}

	public String getName() { return name; }

	public boolean isSprinting() { return sprinting; }

	public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

	public boolean hasPermission(String node) { return permissions.contains(node); }

	public float getExhaustion() { return exhaustion; }

	public void setExhaustion(float exhaustion) { this.exhaustion = exhaustion; }

	public float getSaturation() { return saturation; }

	public int getFoodLevel() { return foodLevel; }

	public PlayerInventory getInventory() { return new PlayerInventory(armor); }
}
