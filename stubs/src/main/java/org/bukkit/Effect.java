// Stand-in for Bukkit's Effect: the effects this repository plays.
package org.bukkit;

public enum Effect {
	BLAZE_SHOOT, GHAST_SHOOT, GHAST_SHRIEK, DOOR_TOGGLE, EXTINGUISH, POTION_BREAK, ZOMBIE_DESTROY_DOOR
}
