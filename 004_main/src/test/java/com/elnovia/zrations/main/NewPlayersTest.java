/*
 * Runs the plugin from the classes folder in the stub server, with world/ and plugins/ emptied
 * before each test, and checks both the config.yml it keeps and what players and the console
 * receive. The stub server writes world/players/NAME.dat after each join, so clearing world/ makes
 * every name new. writeConfig plants a kit config before the server starts, except in the reload
 * test.
 */
package com.elnovia.zrations.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

/** Runs the plugin from its plugin.yml in the stand-in server, in a server folder without world/ and plugins/. */
public class NewPlayersTest {
	private static final Path CONFIG = Paths.get("plugins/NewPlayers/config.yml");
	/**
	 * With String.format the two %s take the armour and the version, and %% becomes %, so
	 * WelcomeMessage holds %player%; format(KIT, "iron", "0.4") gives Armor: 'iron' and
	 * ConfigVersionDoNotTouch: '0.4'.
	 */
	private static final String KIT = "MainWorldName: world\nBroadcastWelcomeMessage: 'true'\nWelcomeMessage: '&bHi &c%%player%%'\n"
			+ "StarterKit: 'true'\nArmor: '%s'\nConfigVersionDoNotTouch: '%s'\n";

	@Before
	public void emptyServerFolder() throws IOException {
		for (String folder : new String[] {"world", "plugins"}) {
			if (new File(folder).exists()) {
				try (Stream<Path> paths = Files.walk(Paths.get(folder))) {
					// Files.walk lists a folder before its contents, so the reversed order deletes
					// files first; File.delete leaves a non-empty folder in place.
					paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
				}
			}
		}
	}

	private static void writeConfig(String armor, String version) throws IOException {
		Files.createDirectories(CONFIG.getParent());
		Files.write(CONFIG, String.format(KIT, armor, version).getBytes(StandardCharsets.UTF_8));
	}

	private static String config() throws IOException {
		return new String(Files.readAllBytes(CONFIG), StandardCharsets.UTF_8);
	}

	private static Server server(ByteArrayOutputStream out) throws Exception {
		return new Server(new PrintStream(out, true, "UTF-8"), new File("classes"));
	}

	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		server(out).run(new StringReader(String.join("\n", lines)));
		return out.toString("UTF-8");
	}

	@Test
	public void enablingWritesTheDefaultsAndAFirstJoinIsWelcomed() throws Exception {
		// Nothing is written beforehand, so the plugin has to create config.yml while enabling;
		// with StarterKit 'false', carol gets no items.
		String out = run("join carol", "inv carol");
		assertEquals("MainWorldName: world\nBroadcastWelcomeMessage: 'true'\nWelcomeMessage: '&bWelcome &c%player% &bto the server!'\n"
				+ "StarterKit: 'false'\nArmor: 'false'\nConfigVersionDoNotTouch: '0.5'\n", config());
		assertEquals("carol> Welcome carol to the server!\nCONSOLE> Welcome carol to the server!\n"
				+ "carol inventory [] helmet null chestplate null leggings null boots null\n", out);
	}

	@Test
	public void aConfigOfAnotherVersionIsReset() throws Exception {
		writeConfig("iron", "0.4");
		// With no lines, enabling and disabling alone must replace the 0.4 config.
		run();
		assertTrue(config(), config().contains("StarterKit: 'false'\nArmor: 'false'\nConfigVersionDoNotTouch: '0.5'\n"));
	}

	@Test
	public void aFirstJoinGetsTheKitAndTheNamedArmourAndALaterJoinNothing() throws Exception {
		for (String armor : new String[] {"leather", "iron", "gold", "chainmail", "diamond"}) {
			// Called again for each armour so that dave.dat from the previous round does not turn
			// this first join into a later one.
			emptyServerFolder();
			writeConfig(armor, "0.5");
			// The rejoin builds a new Player with an empty inventory, and the dave.dat from the
			// first join must stop a second kit.
			String out = run("join dave", "inv dave", "quit dave", "join dave", "inv dave");
			String set = armor.toUpperCase();
			assertEquals("dave> Hi dave\nCONSOLE> Hi dave\n"
					+ "dave inventory [15 COOKED_BEEF, 1 STONE_AXE, 1 STONE_PICKAXE, 1 STONE_SPADE, 1 STONE_SWORD] helmet 1 " + set
					+ "_HELMET chestplate 1 " + set + "_CHESTPLATE leggings 1 " + set + "_LEGGINGS boots 1 " + set + "_BOOTS\n"
					+ "dave inventory [] helmet null chestplate null leggings null boots null\n", out);
		}
	}

	@Test
	public void anOpReloadsTheConfig() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = server(out);
		// Written after the server was created, so the plugin enabled with the defaults and only
		// the reload brings in the diamond kit: carol joined before it and gets nothing, and dave
		// gets the kit.
		writeConfig("diamond", "0.5");
		server.run(new StringReader("join carol\nop carol\ncarol: /newplayers reload\njoin dave\ninv carol\ninv dave"));
		String text = out.toString("UTF-8");
		// The usage line after the reload message is expected because the stub sends the usage
		// whenever the executor returns false.
		assertTrue(text, text.contains("carol> [NewPlayers] Version 0.5\ncarol> [NewPlayers] The config.yml file has been reloaded.\ncarol> /newplayers [reload]\n"));
		assertTrue(text, text.contains("carol inventory [] helmet null"));
		assertTrue(text, text.contains("dave inventory [15 COOKED_BEEF,"));
	}

	@Test
	public void othersCannotReloadAndTheConsoleIsRefused() throws Exception {
		writeConfig("diamond", "0.5");
		String out = run("join carol", "carol: /newplayers reload", "newplayers");
		assertFalse(out, out.contains("reloaded"));
		assertTrue(out, out.endsWith("carol> [NewPlayers] Version 0.5\ncarol> /newplayers [reload]\n"
				+ "CONSOLE> [NewPlayers] You cannot use this command as you are not a player.\nCONSOLE> /newplayers [reload]\n"));
	}
}
