/*
 * Runs scripts through an org.bukkit.Server that writes to an in-memory UTF-8 stream, then checks
 * the text for emote broadcasts with and without a target, smack's health change and the refusals.
 * Each script joins alice and bob and ops alice, then sends commands either as a player (name:
 * /label) or from the console (a bare label).
 */
package com.elnovia.zrations.emotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.Test;

/** Runs the plugin from its plugin.yml in the stand-in server and reads what the players get. */
public class EmotionsMainTest {
	private static final String PREFIX = "[♥Emotions♥] ";

	/**
	 * Joins the lines with newlines, runs them and decodes the captured bytes as UTF-8 so that the
	 * heart characters compare correctly.
	 */
	private static String run(List<String> lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new Server(new PrintStream(out, true, "UTF-8"), new File("classes")).run(new StringReader(String.join("\n", lines)));
		return out.toString("UTF-8");
	}

	@Test
	public void eachEmoteBroadcastsItsWordingOnATargetOrOnTheSender() throws Exception {
		String[][] wordings = {{"love", " has given their love to "}, {"hug", " has hugged "}, {"hate", " hates "},
				{"poke", " has poked "}, {"kiss", " has kissed "}};
		List<String> lines = new ArrayList<>(Arrays.asList("join alice", "join bob", "op alice", "alice: /smack"));
		for (String[] wording : wordings) {
			lines.add("alice: /" + wording[0] + " bob");
			lines.add("alice: /" + wording[0]);
		}
		String out = run(lines);
		assertTrue(out, out.contains("bob> " + PREFIX + "alice smacked alice butt\n"));
		for (String[] wording : wordings) {
			// Requiring CONSOLE> right after bob's line means the broadcast also reached the
			// console, both for the named target and for the self case.
			assertTrue(out, out.contains("bob> " + PREFIX + "alice" + wording[1] + "bob\nCONSOLE> "));
			assertTrue(out, out.contains("bob> " + PREFIX + "alice" + wording[1] + "alice\nCONSOLE> "));
		}
	}

	@Test
	public void smackLeavesTheTargetsHealthWhereItWas() throws Exception {
		String out = run(Arrays.asList("join alice", "join bob", "op alice", "alice: /smack bob"));
		// Bob's health is expected to drop to 19 and return to 20 before alice sees the smack
		// line.
		assertTrue(out, out.startsWith("bob health 19\nbob health 20\nalice> " + PREFIX + "alice has smacked bob butt\n"));
	}

	@Test
	public void theConsoleIsRefusedOthersWithoutPermissionGetNoReplyAndBadArgumentsAreTold() throws Exception {
		List<String> lines = new ArrayList<>(Arrays.asList("join alice", "join bob", "op alice"));
		StringBuilder expected = new StringBuilder();
		// For each label the console attempt gives one refusal, bob's unpermitted attempt adds
		// nothing, and alice's two-name and unknown-name attempts add one error each.
		for (String label : new String[] {"love", "hug", "hate", "poke", "kiss", "smack"}) {
			lines.add(label + " bob");
			lines.add("bob: /" + label + " alice");
			lines.add("alice: /" + label + " a b");
			lines.add("alice: /" + label + " nobody");
			expected.append("CONSOLE> [Emotions] This command can only be used in-game!\nalice> " + PREFIX + "Too many arguments!\n"
					+ "alice> " + PREFIX + "That player is not online!\n");
		}
		assertEquals(expected.toString(), run(lines));
	}
}
