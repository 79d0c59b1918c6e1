// Stand-in for Bukkit's World: it has no blocks; a played effect is printed by the server.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void playEffect(Location location, Effect effect, int data) {
		Bukkit.getServer().print("effect " + effect + " at " + location);
	}

	public void playEffect(Location location, Effect effect, int data, int radius) {
		playEffect(location, effect, data);
	}
}
