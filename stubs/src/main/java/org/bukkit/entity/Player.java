// Stand-in for Bukkit's Player: an online player standing at one place; each health change is printed.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final World world;
	private final Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	private int health = 20;
	private boolean online = true;

	public Player(String name, World world, Location location) {
		super(name, false);
		this.world = world;
		this.location = location;
	}

	public String getDisplayName() {
		return getName();
	}

	public int getHealth() {
		return health;
	}

	public void damage(int amount) {
		setHealth(Math.max(0, health - amount));
	}

	/**
	 * Takes an int with no range check; Bukkit's uses double and throws IllegalArgumentException
	 * below 0 or above the maximum health.
	 */
	public void setHealth(int health) {
		this.health = health;
		Bukkit.getServer().print(getName() + " health " + health);
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Player getPlayer() {
		return this;
	}

	public boolean isOnline() {
		return online;
	}

	public void quit() {
		online = false;
	}
}
