// Stand-in for the game server.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Set<String> defaultPermissions = new HashSet<>();
	private final File folder;

	public Server(File folder) { this.folder = folder; }

	public PluginManager getPluginManager() { return pluginManager; }

	/** Enables the plug-in in a jar or classes folder as its plugin.yml says. */
	public JavaPlugin enable(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		Map<String, Map<?, ?>> permissions = (Map<String, Map<?, ?>>) yml.get("permissions");
		// Only permissions whose default is true are granted, to every player who joins later;
		// Bukkit also honours op and not op defaults, which this stub ignores.
		for (String node : permissions.keySet())
			if (Boolean.TRUE.equals(permissions.get(node).get("default")))
				defaultPermissions.add(node);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.init(this, (String) yml.get("name"), new File(folder, "plugins/" + yml.get("name")));
		plugin.onEnable();
		return plugin;
	}

	public Player join(String name, int... armor) {
		return new Player(name, defaultPermissions, armor);
	}

	/** Arguments: MOVES TYPE_ID... */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")))
			server.enable(jar);
		Player player = server.join("Steve", Arrays.stream(args).skip(1).mapToInt(Integer::parseInt).toArray());
		player.setSprinting(true);
		for (int move = 1; move <= Integer.parseInt(args[0]); move++) {
			server.pluginManager.callEvent(new PlayerMoveEvent(player));
			System.out.println("move " + move + " exhaustion " + player.getExhaustion());
		}
	}
}
