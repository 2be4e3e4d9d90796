// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private Logger logger;
	private FileConfiguration config;

	public void init(Server server, String name, File dataFolder) throws Exception {
		this.server = server;
		logger = Logger.getLogger(name);
		dataFolder.mkdirs();
		// This reads config.yml once, here; Bukkit loads it on the first getConfig call.
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}

	public Server getServer() { return server; }

	public Logger getLogger() { return logger; }

	public FileConfiguration getConfig() { return config; }

	public void saveConfig() { config.save(); }

	public void onEnable() {}
}
