// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Map<String, Object> root = new LinkedHashMap<>();
	private final File file;

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		if (file.length() > 0)
			root.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file.toPath()))));
	}

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	/** Bukkit returns an options object; the config serves as its own. */
	public FileConfiguration options() { return this; }

	/**
	 * This copies at once, so only defaults added before the call reach the saved file; in Bukkit
	 * the flag only marks defaults to merge whenever values are read or saved.
	 */
	public void copyDefaults(boolean copy) {
		if (copy)
			for (String path : defaults.keySet()) {
				Map<String, Object> node = root;
				String[] keys = path.split("\\.");
				for (int i = 0; i < keys.length - 1; i++)
					node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
				node.putIfAbsent(keys[keys.length - 1], defaults.get(path));
			}
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public void save() {
		try {
			Files.write(file.toPath(), new Yaml().dumpAsMap(root).getBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The value at a dotted path such as armorweights.iron_helmet, else the default. */
	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\."))
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return node != null ? node : defaults.get(path);
	}
}
