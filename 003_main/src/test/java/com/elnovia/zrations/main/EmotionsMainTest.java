/*
 * Loads the plugin from the classes folder into the stub server, feeds it scripted console lines
 * and checks the transcript, where each receiver prints as NAME> text. Players join with "join
 * NAME", type as "NAME: /command" and get nodes with "perm NAME node"; other lines run as the
 * console.
 */
package com.elnovia.zrations.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.Server;
import org.junit.Test;

/** Runs the plugin from its plugin.yml in the stand-in server and reads what the players get. */
public class EmotionsMainTest {

	/**
	 * The server stops at the end of the joined lines and disables its plugins, so the whole
	 * transcript is in out before it is decoded.
	 */
	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new Server(new PrintStream(out, true, "UTF-8"), new File("classes")).run(new StringReader(String.join("\n", lines)));
		return out.toString("UTF-8");
	}

	@Test
	public void aNamedPlayerIsToldThenEveryoneSeesTheBroadcast() throws Exception {
		String out = run("join alice", "join bob", "alice: /love bob", "alice: /hug BOB");
		for (String words : new String[] {"has given their love to", "has hugged"}) {
			String line = "[♥Emotions♥] alice " + words;
			// The target hears "you" first, then the broadcast reaches alice, bob and the console
			// in join order; /hug BOB must still name bob.
			assertTrue(out, out.contains("bob> " + line + " you\nalice> " + line + " bob\nbob> " + line + " bob\nCONSOLE> " + line + " bob\n"));
		}
	}

	@Test
	public void withNoArgumentTheSenderActsOnThemselves() throws Exception {
		String out = run("join alice", "alice: /love", "alice: /hug");
		assertTrue(out, out.contains("alice> [♥Emotions♥] alice has given their love to alice\nCONSOLE> "));
		assertTrue(out, out.contains("alice> [♥Emotions♥] alice has hugged alice\nCONSOLE> "));
	}

	@Test
	public void allNeedsItsPermissionAndTellsEachOtherPlayer() throws Exception {
		String out = run("join alice", "join bob", "join carol", "alice: /love all",
				"perm alice emotions.love.allplayers", "perm alice emotions.hug.allplayers", "alice: /love all", "alice: /hug all");
		// Without the node, "all" is taken as a player name, so the refusal must be the very first
		// line.
		assertTrue(out, out.startsWith("alice> Player doesnt exist\n"));
		for (String words : new String[] {"has given their love to", "has hugged"}) {
			String line = "[♥Emotions♥] alice " + words;
			assertTrue(out, out.contains("bob> " + line + " you\ncarol> " + line + " you\nalice> " + line + " all players\n"));
		}
	}

	@Test
	public void anUnknownNameMoreThanOneArgumentOrTheConsoleIsRefused() throws Exception {
		String out = run("join alice", "alice: /love nobody", "alice: /hug nobody", "alice: /love a b", "alice: /HUG a b", "love alice");
		assertEquals("alice> Player doesnt exist\nalice> Player doesnt exist\nalice> /love [player|all]\nalice> /HUG [player|all]\n"
				+ "CONSOLE> [Emotions] This command can only be used in-game!\n", out);
	}
}
