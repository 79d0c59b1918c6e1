/*
 * Runs scripts through an org.bukkit.Server that writes to an in-memory UTF-8 stream, then checks
 * the emote broadcasts, smack's health change, the effects from annoy and yell, the two help pages
 * and the refusals. Each script joins alice and bob and ops alice, then sends commands as a player
 * (name: /label) or from the console (a bare label).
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
	/**
	 * The chat tag the commands build, as it appears in the compared text without color codes.
	 */
	private static final String PREFIX = "[♥Emotions♥] ";
	/**
	 * Every label the refusal test loops over; emotions and facepalm take no player name, so that
	 * loop skips the unknown-name case for them.
	 */
	private static final String[] LABELS = {"love", "hug", "hate", "poke", "kiss", "smack", "emotions", "annoy",
			"facepalm", "yell", "whistle", "marry", "divorce"};

	private static String run(List<String> lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new Server(new PrintStream(out, true, "UTF-8"), new File("classes")).run(new StringReader(String.join("\n", lines)));
		return out.toString("UTF-8");
	}

	@Test
	public void eachEmoteBroadcastsItsWordingOnATargetOrOnTheSender() throws Exception {
		String[][] wordings = {{"love", " has given their love to "}, {"hug", " has hugged "}, {"hate", " hates "},
				{"poke", " has poked "}, {"kiss", " has kissed "}, {"whistle", " whistled at "}, {"marry", " has married "},
				{"divorce", " has divorced "}, {"annoy", " is annoying "}, {"yell", " yelled at "}};
		List<String> lines = new ArrayList<>(Arrays.asList("join alice", "join bob", "op alice", "alice: /facepalm", "alice: /smack"));
		for (String[] wording : wordings) {
			lines.add("alice: /" + wording[0] + " bob");
			lines.add("alice: /" + wording[0]);
		}
		String out = run(lines);
		assertTrue(out, out.contains("bob> " + PREFIX + "alice has facepalmed\n"));
		// Facepalm and a smack with no name are each expected to reach bob, with the smack line
		// reading alice's butt.
		assertTrue(out, out.contains("bob> " + PREFIX + "alice smacked alice's butt\n"));
		for (String[] wording : wordings) {
			assertTrue(out, out.contains("bob> " + PREFIX + "alice" + wording[1] + "bob\nCONSOLE> "));
			assertTrue(out, out.contains("bob> " + PREFIX + "alice" + wording[1] + "alice\nCONSOLE> "));
		}
	}

	@Test
	public void smackLeavesTheTargetsHealthWhereItWas() throws Exception {
		String out = run(Arrays.asList("join alice", "join bob", "op alice", "alice: /smack bob"));
		// Bob's health is expected to drop to 19 and go back to 20 before alice gets the smack
		// line.
		assertTrue(out, out.startsWith("bob health 19\nbob health 20\nalice> " + PREFIX + "alice has smacked bob's butt\n"));
	}

	@Test
	public void annoyAndYellPlayTheirEffectsAtTheTarget() throws Exception {
		String out = run(Arrays.asList("join alice", "join bob", "op alice", "alice: /annoy bob", "alice: /yell bob"));
		String at = " at world 1,64,0\n";
		// The output must open with these seven effects in this order, each at world 1,64,0,
		// before any chat line.
		assertTrue(out, out.startsWith("effect BLAZE_SHOOT" + at + "effect GHAST_SHOOT" + at + "effect GHAST_SHRIEK" + at
				+ "effect DOOR_TOGGLE" + at + "effect EXTINGUISH" + at + "effect POTION_BREAK" + at + "effect ZOMBIE_DESTROY_DOOR" + at));
		// Right after annoy's broadcast reaches the console, the next line must be a GHAST_SHRIEK
		// effect at the same spot.
		assertTrue(out, out.contains("CONSOLE> " + PREFIX + "alice is annoying bob\neffect GHAST_SHRIEK" + at));
	}

	@Test
	public void emotionsShowsPageOneOrPageTwoToTheSenderOnly() throws Exception {
		String out = run(Arrays.asList("join alice", "join bob", "op alice", "alice: /emotions", "alice: /emotions 2", "alice: /emotions 3"));
		assertTrue(out, out.startsWith("alice> " + PREFIX + "----------- Emotions Help Page 1 ----------- \n"));
		assertTrue(out, out.contains("alice> " + PREFIX + "Use /emotions 2 to go to the 2nd help page\nalice> " + PREFIX
				+ "----------- Emotions Help Page 2 ----------- \n"));
		assertTrue(out, out.endsWith("alice> " + PREFIX + "Use /divorce to divorce a player\n"));
		// The output must total 15 lines, starting with page 1's header and ending with the
		// divorce help line, with the page 2 pointer directly before page 2's header.
		assertEquals(15, out.split("\n").length);
	}

	@Test
	public void theConsoleIsRefusedOthersWithoutPermissionGetNoReplyAndBadArgumentsAreTold() throws Exception {
		List<String> lines = new ArrayList<>(Arrays.asList("join alice", "join bob", "op alice"));
		StringBuilder expected = new StringBuilder();
		// For each label the console attempt gives one refusal, bob's unpermitted attempt adds
		// nothing, and alice's two-name attempt adds Too many arguments!
		for (String label : LABELS) {
			lines.add(label + " bob");
			expected.append("CONSOLE> [Emotions] This command can only be used in-game!\n");
			lines.add("bob: /" + label + " alice");
			lines.add("alice: /" + label + " a b");
			expected.append("alice> " + PREFIX + "Too many arguments!\n");
			if (!label.equals("emotions") && !label.equals("facepalm")) {
				lines.add("alice: /" + label + " nobody");
				expected.append("alice> " + PREFIX + "That player is not online!\n");
			}
		}
		// Facepalm with a single name still counts as too many arguments, unlike the targeted
		// emotes.
		lines.add("alice: /facepalm bob");
		expected.append("alice> " + PREFIX + "Too many arguments!\n");
		// assertEquals needs exactly this text, so any broadcast or extra reply would fail.
		assertEquals(expected.toString(), run(lines));
	}
}
