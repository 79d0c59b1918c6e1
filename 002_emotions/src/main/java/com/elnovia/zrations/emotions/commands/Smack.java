/*
 * Handles the smack command for an in-game player. With no argument it announces that the sender
 * smacked themselves. With one online player's name it plays a one-point hit on that player,
 * restores their health and announces the smack server-wide. Console senders, players with neither
 * the node nor operator status, and calls with more than one argument are stopped before any
 * effect or broadcast.
 */
package com.elnovia.zrations.emotions.commands;

import com.elnovia.zrations.emotions.EmotionsMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Smack implements CommandExecutor {

	@SuppressWarnings("unused")
	private EmotionsMain plugin;
	
	public Smack(EmotionsMain plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("smack")) {
		if (!(sender instanceof Player)){
			sender.sendMessage("[Emotions] This command can only be used in-game!");
				return true;
				}
		
		Player s = (Player) sender;
		    
		if (s.hasPermission("emotions.smack") || s.isOp()){ 
			if (args.length > 1) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.RED + "Too many arguments!");
				return true;
			}
			
			if(args.length == 0) {
				Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + sender.getName() + " smacked " + sender.getName() + "'s butt");
				return true;
				}
			
			// Only a single argument reaches this lookup; when no online player matches, the
			// sender gets a private error and nothing is broadcast.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			
			if(target == null) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.RED + "That player is not online!");
				return true;
				}
			
			if(args.length == 1) {
				// Health is saved before damage(1) and written back afterwards. The target shows
				// the hurt effect but keeps the same health; a target at 20 ends at 20 again. A
				// target at 1 is raised to 2 first, so the hit does not kill it.
				int health = target.getHealth();
				if (health == 1) target.setHealth(2);
				target.damage(1);
				target.setHealth(health);
				
				Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + sender.getName() + " has smacked " + target.getName() + "'s butt");
				return true;
				}
			}
		}
		// Returning true here, as on every other path, keeps Bukkit from printing the usage text,
		// including for players denied by the permission check.
		return true;
	}

	
}
