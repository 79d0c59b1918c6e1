/*
 * Gives first-time players a welcome and starting gear on Bukkit servers, driven by string
 * settings in config.yml. onEnable registers the plugin as its own join listener and then calls
 * load_config, which writes defaults when no config exists and resets every setting when the
 * stored config version differs from "0.5". On each join, newplayer decides whether the player is
 * new by checking for their player data file, then applies each enabled option. The newplayers
 * command shows the version and, with permission or op, reloads the config.
 */
package com.elnovia.zrations.main;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class NewPlayers extends JavaPlugin implements Listener {
	/**
	 * Set by load_config during onEnable and returned by the static getConfigFile, so it stays
	 * null until the plugin has been enabled.
	 */
	private static File configFile;

	// Enable & Disable Event
	@Override
	public void onEnable() {
		getLogger().info("NewPlayers has loaded!");
		// The plugin instance doubles as its own listener, and this registration is what routes
		// PlayerJoinEvent to newplayer.
		getServer().getPluginManager().registerEvents(this, this);
		load_config();
	}

	@Override
	public void onDisable() {
		getLogger().info("NewPlayers has been disabled!");
	}

	// PlayerJoinEvent
	@SuppressWarnings("deprecation")
	@EventHandler
	public void newplayer(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		String name = p.getName();
		ItemStack food = new ItemStack(Material.COOKED_BEEF, 15);
		ItemStack tool1 = new ItemStack(Material.STONE_AXE, 1);
		ItemStack tool2 = new ItemStack(Material.STONE_PICKAXE, 1);
		ItemStack tool3 = new ItemStack(Material.STONE_SPADE, 1);
		ItemStack tool4 = new ItemStack(Material.STONE_SWORD, 1);

		// GET CONFIG INFO
		String MainWorldName = getConfig().getString("MainWorldName");
		// A player counts as new when no data file exists at a path relative to the server's
		// working directory; with MainWorldName "world" and name "Alex" it checks
		// "world/players/Alex.dat".
		File file = new File(MainWorldName + "/players/" + name + ".dat");
		boolean exist = file.exists();
		String WelcomeMessage = getConfig().getString("WelcomeMessage");
		// '&' codes become chat color codes before %player% is replaced, so the default message
		// renders "Welcome" in aqua and the player's name in red.
		WelcomeMessage = ChatColor.translateAlternateColorCodes('&', WelcomeMessage);
		WelcomeMessage = WelcomeMessage.replace("%player%", name);
		// These flags are read as strings and compared exactly, so only lowercase "true" turns an
		// option on and "TRUE" or "yes" leave it off.
		String BroadcastWelcomeMessage = getConfig().getString("BroadcastWelcomeMessage");
		String StarterKit = getConfig().getString("StarterKit");
		// Armor selects at most one tier below by exact match; the default "false", or any other
		// unlisted value, matches no branch and gives no armor.
		String Armor = getConfig().getString("Armor");

		// IF FIRST TIME JOIN AND BROADCASTWELCOMEMESSAGE IS TRUE
		if (exist != true && BroadcastWelcomeMessage.equals("true")) {
			getServer().broadcastMessage(WelcomeMessage);
		}

		// IF FIRST TIME JOIN AND STARTERKIT IS TRUE
		if (exist != true && StarterKit.equals("true")) {
			// addItem places each stack into free inventory slots, so the 15 cooked beef and the
			// four stone tools arrive as separate additions.
			p.getInventory().addItem(food);
			p.getInventory().addItem(tool1);
			p.getInventory().addItem(tool2);
			p.getInventory().addItem(tool3);
			p.getInventory().addItem(tool4);
		}

		// IF FIRST TIME JOIN AND ARMOR IS SET TO LEATHER
		if (exist != true && Armor.equals("leather")) {
			// The armor setters replace whatever is already in each slot rather than adding to the
			// inventory.
			p.getPlayer().getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
			p.getPlayer().getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
			p.getPlayer().getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
			p.getPlayer().getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		}

		// IF FIRST TIME JOIN AND ARMOR IS SET TO IRON
		if (exist != true && Armor.equals("iron")) {
			p.getPlayer().getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
			p.getPlayer().getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
			p.getPlayer().getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
			p.getPlayer().getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
		}

		// IF FIRST TIME JOIN AND ARMOR IS SET TO GOLD
		if (exist != true && Armor.equals("gold")) {
			p.getPlayer().getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
			p.getPlayer().getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
			p.getPlayer().getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
			p.getPlayer().getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
		}

		// IF FIRST TIME JOIN AND ARMOR IS SET TO CHAINMAIL
		if (exist != true && Armor.equals("chainmail")) {
			p.getPlayer().getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
			p.getPlayer().getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
			p.getPlayer().getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
			p.getPlayer().getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
		}

		// IF FIRST TIME JOIN AND ARMOR IS SET TO DIAMOND
		if (exist != true && Armor.equals("diamond")) {
			p.getPlayer().getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
			p.getPlayer().getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
			p.getPlayer().getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
			p.getPlayer().getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
		}
	}

	// COMMANDS
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		// This compares the label the sender typed, so an alias for the command would not enter
		// this block.
		if (commandLabel.equalsIgnoreCase("newplayers")) {
			if (sender instanceof Player) {
			sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "NewPlayers" + ChatColor.GRAY + "] " + ChatColor.GREEN + "Version 0.5");

			// The version line is sent before this check, so every player sees it; players without
			// the permission or op stop here and get no reload.
			if(!sender.hasPermission("newplayers.reload") && !sender.isOp()) return false;	

			Player player = (Player) sender;
			// Only a first argument of "reload" triggers a reload; any other argument, or none,
			// just shows the version.
			if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {

				// newplayer calls getConfig on every join, so reloaded values take effect at the
				// next join without a restart.
				reloadConfig();
				player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "NewPlayers" + ChatColor.GRAY + "] " + ChatColor.GREEN + "The config.yml file has been reloaded.");

			}

			} else {
			sender.sendMessage("[NewPlayers] You cannot use this command as you are not a player.");
			}
		}
		return false;
	}

	// Plugin Logger
	public void log(String message, Level level) {
		Bukkit.getLogger().log(level, "[NewPlayers] " + message);
	}

	// Start-up Config
	public static File getConfigFile() {
		return configFile;
	}

	public void load_config() {
		String pluginversion = "0.5";
		// The data folder is found by looking up the plugin registered under the name
		// "NewPlayers".
		configFile = new File(Bukkit.getServer().getPluginManager().getPlugin("NewPlayers").getDataFolder(), "config.yml");
		if (!configFile.exists()) {
			getConfig().addDefault("MainWorldName", "world");
			getConfig().addDefault("BroadcastWelcomeMessage", "true");
			getConfig().addDefault("WelcomeMessage", "&bWelcome &c%player% &bto the server!");
			getConfig().addDefault("StarterKit", "false");
			getConfig().addDefault("Armor", "false");
			getConfig().addDefault("ConfigVersionDoNotTouch", pluginversion);
			// copyDefaults copies the registered defaults into the live config so that saveConfig
			// writes them to disk.
			getConfig().options().copyDefaults(true);
			saveConfig();
			log("No config.yml was found. A new one will be made.", Level.INFO);
		}
		// On a version mismatch, set overwrites all five settings with their defaults instead of
		// only filling in missing keys; a file holding "0.4" loses its custom values and is saved
		// with "0.5".
		if (!getConfig().getString("ConfigVersionDoNotTouch").equals(pluginversion)) {
			getConfig().addDefault("MainWorldName", "world");
			getConfig().addDefault("BroadcastWelcomeMessage", "true");
			getConfig().addDefault("WelcomeMessage", "&bWelcome &c%player% &bto the server!");
			getConfig().addDefault("StarterKit", "false");
			getConfig().addDefault("Armor", "false");
			getConfig().addDefault("ConfigVersionDoNotTouch", pluginversion);
			getConfig().set("MainWorldName", "world");
			getConfig().set("BroadcastWelcomeMessage", "true");
			getConfig().set("WelcomeMessage", "&bWelcome &c%player% &bto the server!");
			getConfig().set("StarterKit", "false");
			getConfig().set("Armor", "false");
			getConfig().set("ConfigVersionDoNotTouch", pluginversion);
			getConfig().options().copyDefaults(true);
			saveConfig();
			log("Config version was not v" + pluginversion + ". A new config was made.", Level.INFO);
		}
	}
}
