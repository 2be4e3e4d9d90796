/*
 * Tests the HeavyArmor plug-in against the stub server. Each test writes a config.yml, loads the
 * plug-in from the compiled classes and joins players wearing given armor type ids. It then fires
 * PlayerMoveEvents and checks the exhaustion added and the log lines kept.
 */
package com.belneno.heavyarmor;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class HeavyArmorPluginTest implements Listener {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final List<String> log = new ArrayList<>();
	private Server server;

	private File enable(String config) throws Exception {
		// This path matches the data folder that Server.enable builds from the root and the
		// plug-in name, so the plug-in reads this file; newFolder throws if the folder exists, so
		// call enable once per test.
		File file = new File(folder.newFolder("plugins", "HeavyArmor"), "config.yml");
		Files.write(file.toPath(), config.getBytes());
		server = new Server(folder.getRoot());
		// Loads the plug-in as the server does; log records are kept in log, not printed.
		server.enable(new File("target/classes")).getLogger().setFilter(record -> !log.add(record.getMessage()));
		return file;
	}

	/**
	 * Exhaustion is never reset, so repeated calls return a running total for that player.
	 */
	private float move(Player player, boolean sprinting) throws Exception {
		player.setSprinting(sprinting);
		server.getPluginManager().callEvent(new PlayerMoveEvent(player));
		return player.getExhaustion();
	}

	@EventHandler
	public void cancel(PlayerMoveEvent event) { event.setCancelled(true); }

	@Test
	public void enableKeepsKeysAndWritesDefaults() throws Exception {
		String config = "sprint_exhaustion_per_tick_per_weight: 0.02\narmorweights:\n  diamond_helmet: 50.0\n";
		String written = new String(Files.readAllBytes(enable(config).toPath()));
		assertEquals(config, written.substring(0, config.length()));
		assertEquals(24, written.split("\n").length);
		// The expected 1 is the configured weight 50 times the configured rate 0.02.
		assertEquals(1, move(server.join("Steve", 310), true), 1e-6);
	}

	@Test
	public void sprintCostAddsUp() throws Exception {
		enable("");
		Player player = server.join("Steve", 313, 312, 311, 310);
		// The debug test shows these four items weigh 120, and 120 × 0.01 gives 1.2 per move, so
		// the default rate is 0.01.
		assertEquals(1.2, move(player, true), 1e-6);
		assertEquals(2.4, move(player, true), 1e-6);
		assertEquals(0, log.size());
	}

	@Test
	public void addsNothingUnlessAllowedUncancelledSprintInWeightedArmor() throws Exception {
		enable("");
		assertEquals(0, move(server.join("Steve", 313), false), 0);
		// A server without the plug-in gives no permission.
		assertEquals(0, move(new Server(folder.getRoot()).join("Alex", 313), true), 0);
		assertEquals(0.4, move(server.join("Steve", 1, 0, 311), true), 1e-6);
		server.getPluginManager().registerEvents(this, null);
		// The expected 0 needs the plug-in's handler to run after this NORMAL-priority cancel and
		// to skip cancelled events.
		assertEquals(0, move(server.join("Steve", 313), true), 0);
	}

	@Test
	public void debugLogsSprintLine() throws Exception {
		enable("debug: true\n");
		move(server.join("Steve", 313, 312, 311, 310), true);
		assertEquals("[SPRINT Na:Steve We:120.0 Ex:1.2 Sa:5.0 Fo:20]", log.toString());
	}
}
