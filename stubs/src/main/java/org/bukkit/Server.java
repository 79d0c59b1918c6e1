// Stand-in for a Bukkit server (no registry serves one), run as a console program from its folder:
// it loads the plugin jars named as arguments and reads console lines (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private static final Pattern PLAYER_COMMAND = Pattern.compile("(\\S+): /(.*)");
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE", true);
	private final World world = new World("world");
	private int joins;

	/** Starts the server: every plugin file (a jar or a classes folder) is loaded and enabled. */
	public Server(PrintStream out, File... plugins) throws Exception {
		this.out = out;
		Bukkit.setServer(this);
		for (File plugin : plugins) {
			pluginManager.enable(JavaPlugin.load(plugin));
		}
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		File[] plugins = Arrays.stream(args).map(File::new).toArray(File[]::new);
		new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"), plugins)
				.run(new InputStreamReader(System.in, StandardCharsets.UTF_8));
	}

	/** Handles console lines until "stop" or the end of input, then disables the plugins. */
	public void run(Reader input) throws IOException {
		BufferedReader in = new BufferedReader(input);
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			handle(line.trim());
		}
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			plugin.onDisable();
		}
	}

	private void handle(String line) throws IOException {
		String[] words = line.split("\\s+");
		Matcher command = PLAYER_COMMAND.matcher(line);
		boolean typed = command.matches();
		boolean onPlayer = typed || Arrays.asList("quit", "op", "perm", "inv").contains(words[0])
				&& words.length == (words[0].equals("perm") ? 3 : 2);
		if (words[0].equals("join") && words.length == 2) {
			join(words[1]);
		} else if (onPlayer) {
			String name = typed ? command.group(1) : words[1];
			Player player = getPlayer(name);
			if (player == null) {
				print("No player " + name + " is online");
			} else if (typed) {
				dispatch(player, command.group(2));
			} else if (words[0].equals("quit")) {
				players.remove(player.getName().toLowerCase()).quit();
			} else if (words[0].equals("op")) {
				player.setOp(true);
			} else if (words[0].equals("perm")) {
				player.addPermission(words[2]);
			} else {
				print(player.getName() + " " + player.getInventory());
			}
		} else if (!line.isEmpty()) {
			dispatch(console, line);
		}
	}

	/** A player joins; it is a first join for the plugins unless world/players/NAME.dat exists. */
	private void join(String name) throws IOException {
		Player player = new Player(name, world, new Location(world, joins++, 64, 0));
		players.put(name.toLowerCase(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		File data = new File(world.getName() + "/players/" + name + ".dat");
		data.getParentFile().mkdirs();
		new FileOutputStream(data).close();
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = plugin.getCommand(words[0].toLowerCase());
			if (command != null) {
				try {
					command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				} catch (RuntimeException e) {
					sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command: " + e);
				}
				return;
			}
		}
		sender.sendMessage("Unknown command \"" + words[0] + "\".");
	}

	/** Prints one line of what the server shows. */
	public void print(String line) {
		out.println(line);
	}

	/**
	 * Returns nothing here and sends to every online player and the console; Bukkit's returns the
	 * number of recipients.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	/**
	 * Only an exact name in any case; Bukkit's getPlayer also falls back to a player whose name
	 * starts with the given text.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
