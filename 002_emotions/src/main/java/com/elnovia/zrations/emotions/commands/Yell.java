/*
 * Handles the yell command for a permitted in-game player. It plays a ghast shriek effect at the
 * sender's own location when given no argument, or at a named online player's location when given
 * one, and broadcasts who yelled at whom to the whole server. Console senders and calls with more
 * than one argument are refused with a message.
 */
package com.elnovia.zrations.emotions.commands;

import com.elnovia.zrations.emotions.EmotionsMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Yell implements CommandExecutor {
	
	@SuppressWarnings("unused")
	private EmotionsMain plugin;
	
	public Yell(EmotionsMain plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("yell")) {
		if (!(sender instanceof Player)){
			sender.sendMessage("[Emotions] This command can only be used in-game!");
				return true;
				}
		
		Player s = (Player) sender;
		
		if (s.hasPermission("emotions.yell") || s.isOp()){
			if (args.length > 1) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.RED + "Too many arguments!");
				return true;
				}
			
			if(args.length == 0) {
				int i = 0;
				while (i <= 25){
				// This four-argument playEffect passes 20 as the effect data and 5 as the radius
				// within which players receive the effect.
				s.getWorld().playEffect(s.getLocation(), Effect.GHAST_SHRIEK, 20, 5);
				Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + sender.getName() + " yelled at " + sender.getName());
				return true;    
				}
			}
			
			// Reached only with exactly one argument, because the no-argument branch always
			// returns from inside its loop.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			
			if(target == null) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.RED + "That player is not online!");
				return true;
				}
			
			if(args.length == 1) {
				int i = 0;
				while (i <= 25){
				target.getWorld().playEffect(target.getLocation(), Effect.GHAST_SHRIEK, 20, 5);
				Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + sender.getName() + " yelled at " + target.getName());
				return true;   
				}
			}
		}
		}
		return true;
	}
	
}
