/*
 * Adds extra food exhaustion to players who sprint in armor, in proportion to the summed weight of
 * what they wear. The constructor reads the debug flag, the per-weight rate and a weight for each
 * armor type id from the plugin config once. onPlayerMove then calls getPlayerWeight on each
 * qualifying move and adds weight times rate to the player's exhaustion. Config changes made after
 * construction are not seen by this listener.
 */
package com.belneno.heavyarmor;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class HeavyArmorEventListener implements Listener {

	private final HeavyArmorPlugin plugin;
	private final double sprintExhaustionPerTickPerWeight;
	private final boolean debug;

	// Armor weight keyed by item type id
	private final HashMap<Integer, Double> armorWeights = new HashMap<Integer, Double>();

	public HeavyArmorEventListener(HeavyArmorPlugin instance) {
		plugin = instance;
		debug = plugin.getConfig().getBoolean("debug");
		sprintExhaustionPerTickPerWeight = plugin.getConfig().getDouble("sprint_exhaustion_per_tick_per_weight");
		// Each numeric id is paired with the config key on its line; ids never put here count as
		// zero weight in getPlayerWeight.
		armorWeights.put(86, plugin.getConfig().getDouble("armorweights.pumpkin_helmet"));
		armorWeights.put(298, plugin.getConfig().getDouble("armorweights.leather_helmet"));
		armorWeights.put(314, plugin.getConfig().getDouble("armorweights.gold_helmet"));
		armorWeights.put(302, plugin.getConfig().getDouble("armorweights.chain_helmet"));
		armorWeights.put(306, plugin.getConfig().getDouble("armorweights.iron_helmet"));
		armorWeights.put(310, plugin.getConfig().getDouble("armorweights.diamond_helmet"));
		armorWeights.put(299, plugin.getConfig().getDouble("armorweights.leather_chestplate"));
		armorWeights.put(315, plugin.getConfig().getDouble("armorweights.gold_chestplate"));
		armorWeights.put(303, plugin.getConfig().getDouble("armorweights.chain_chestplate"));
		armorWeights.put(307, plugin.getConfig().getDouble("armorweights.iron_chestplate"));
		armorWeights.put(311, plugin.getConfig().getDouble("armorweights.diamond_chestplate"));
		armorWeights.put(300, plugin.getConfig().getDouble("armorweights.leather_leggings"));
		armorWeights.put(316, plugin.getConfig().getDouble("armorweights.gold_leggings"));
		armorWeights.put(304, plugin.getConfig().getDouble("armorweights.chain_leggings"));
		armorWeights.put(308, plugin.getConfig().getDouble("armorweights.iron_leggings"));
		armorWeights.put(312, plugin.getConfig().getDouble("armorweights.diamond_leggings"));
		armorWeights.put(301, plugin.getConfig().getDouble("armorweights.leather_boots"));
		armorWeights.put(317, plugin.getConfig().getDouble("armorweights.gold_boots"));
		armorWeights.put(305, plugin.getConfig().getDouble("armorweights.chain_boots"));
		armorWeights.put(309, plugin.getConfig().getDouble("armorweights.iron_boots"));
		armorWeights.put(313, plugin.getConfig().getDouble("armorweights.diamond_boots"));
	}

	/**
	 * MONITOR handlers run after all other priorities, so the cancelled check below sees the final
	 * outcome of other handlers.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		// Only sprinting players with the permission are charged, and cancelled moves cost
		// nothing.
		if (player.isSprinting() && !event.isCancelled() && player.hasPermission("heavyarmor.enabled")) {
			double playerWeight = getPlayerWeight(player);
			// With the defaults, an iron chestplate (32) and iron leggings (28) weigh 60, so each
			// accepted move event adds 60 × 0.01 = 0.6 exhaustion; the sum is narrowed to float.
			player.setExhaustion((float)(player.getExhaustion() + (playerWeight * sprintExhaustionPerTickPerWeight)));
			if (debug)
				plugin.getLogger().info("SPRINT Na:" + player.getName() + " We:" + playerWeight + " Ex:" + player.getExhaustion() + " Sa:" + player.getSaturation() + " Fo:" + player.getFoodLevel());
		}
	}

	/**
	 * Sums the weights of the items in the armor slots, so a player wearing no mapped armor weighs
	 * 0 and gains no extra exhaustion.
	 */
	private double getPlayerWeight(Player player) {
		double weight = 0.;

		for (ItemStack item : player.getInventory().getArmorContents()) {
			Double itemWeight = armorWeights.get(item.getTypeId());
			if (itemWeight != null)
				weight += itemWeight;
		}
	
		return weight;
	}
}
