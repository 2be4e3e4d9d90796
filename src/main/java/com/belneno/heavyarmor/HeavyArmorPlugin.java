/*
 * Enables the plugin by writing default values for the sprint rate, the debug flag and every armor
 * weight into the config, saving it, and then registering a HeavyArmorEventListener, which reads
 * those values in its constructor.
 */
package com.belneno.heavyarmor;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HeavyArmorPlugin extends JavaPlugin {
	
	public void onEnable() {
		PluginManager pm = getServer().getPluginManager();
		// Defaults must exist before the listener is built, because its constructor reads every
		// key only once.
		setDefaultConfiguration();
		pm.registerEvents(new HeavyArmorEventListener(this), this);
    }
 
    public void onDisable() {
    }

    private void setDefaultConfiguration() {
    	// Full diamond armor weighs 25 + 40 + 35 + 20 = 120, so at 0.01 each sprinting move adds
    	// 1.2 exhaustion.
    	getConfig().addDefault("sprint_exhaustion_per_tick_per_weight", 0.01);
    	getConfig().addDefault("debug", false);
    	getConfig().addDefault("armorweights.pumpkin_helmet", 1.0);
    	getConfig().addDefault("armorweights.leather_helmet", 5.0);
    	getConfig().addDefault("armorweights.gold_helmet", 10.0);
    	getConfig().addDefault("armorweights.chain_helmet", 15.0);
    	getConfig().addDefault("armorweights.iron_helmet", 20.0);
    	getConfig().addDefault("armorweights.diamond_helmet", 25.0);
    	getConfig().addDefault("armorweights.leather_chestplate", 8.0);
    	getConfig().addDefault("armorweights.gold_chestplate", 16.0);
    	getConfig().addDefault("armorweights.chain_chestplate", 24.0);
    	getConfig().addDefault("armorweights.iron_chestplate", 32.0);
    	getConfig().addDefault("armorweights.diamond_chestplate", 40.0);
    	getConfig().addDefault("armorweights.leather_leggings", 7.0);
    	getConfig().addDefault("armorweights.gold_leggings", 14.0);
    	getConfig().addDefault("armorweights.chain_leggings", 21.0);
    	getConfig().addDefault("armorweights.iron_leggings", 28.0);
    	getConfig().addDefault("armorweights.diamond_leggings", 35.0);
    	getConfig().addDefault("armorweights.leather_boots", 4.0);
    	getConfig().addDefault("armorweights.gold_boots", 8.0);
    	getConfig().addDefault("armorweights.chain_boots", 12.0);
    	getConfig().addDefault("armorweights.iron_boots", 16.0);
    	getConfig().addDefault("armorweights.diamond_boots", 20.0);
    	// Copying defaults makes saveConfig write any missing keys to the file, while values
    	// already in the file take priority over these defaults.
    	getConfig().options().copyDefaults(true);
    	saveConfig();
    }
}
