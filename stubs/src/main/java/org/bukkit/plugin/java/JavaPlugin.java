// Stand-in for Bukkit's JavaPlugin: created from its plugin.yml, with commands, a data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private String name;
	private FileConfiguration config;

	/** Creates the main class that the plugin.yml of a jar or classes folder names, in its own class loader. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		if (commands != null) {
			for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
				String usage = command.getValue() == null ? null : (String) command.getValue().get("usage");
				plugin.commands.put(command.getKey(), new PluginCommand(command.getKey(), usage, plugin));
			}
		}
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public String getName() {
		return name;
	}

	public Logger getLogger() {
		// Bukkit's logger prefixes messages with the plugin name.
		return Logger.getLogger(name);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/** The command of that name from plugin.yml, else null. */
	public PluginCommand getCommand(String name) {
		// Exact key only; Bukkit's lower-cases the name and also tries it prefixed with the plugin
		// name and a colon.
		return commands.get(name);
	}

	@Override
	public File getDataFolder() {
		return new File("plugins", name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Reads only the file; Bukkit's also sets defaults from the config.yml packed with the
		// plugin.
		config = new FileConfiguration(new File(getDataFolder(), "config.yml"));
	}

	public void saveConfig() {
		getConfig().save();
	}
}
