// Stand-in for Bukkit's CommandSender: what it receives is printed as "NAME> text", colours removed.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;

public class CommandSender {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print(name + "> " + message.replaceAll("\u00a7.", ""));
	}

	public String getName() {
		return name;
	}

	/** An op has every permission; anyone else only what was granted. */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}
}
