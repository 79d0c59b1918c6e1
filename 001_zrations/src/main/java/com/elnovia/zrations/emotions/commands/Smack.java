/*
 * Runs the smack command: it rejects console senders and requires the emotions.smack permission or
 * operator status, then broadcasts a message. With no argument the sender smacks themself; with
 * one online player's name, that target gets a brief damage effect before the broadcast.
 */
package com.elnovia.zrations.emotions.commands;

import com.elnovia.zrations.emotions.EmotionsMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Smack implements CommandExecutor{
	
	private EmotionsMain plugin;
	
	public Smack(EmotionsMain plugin){
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// This compares the alias that was typed, so any other label falls through to the final
		// return without acting.
		if (commandLabel.equalsIgnoreCase("smack")){
			
			if (!(sender instanceof Player)){
				sender.sendMessage("[Emotions] This command can only be used in-game!");
				return true;
			}
				
			Player player = (Player) sender;
			
			if (player.hasPermission("emotions.smack") || player.isOp()){
				
				// After this check args holds zero or one entry, so the later length == 1 test
				// always passes.
				if (args.length > 1){
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.RED + "Too many arguments!");
					return true;
				}
				
				if (args.length == 0){
					
					Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + sender.getName() + " smacked " + sender.getName() + " butt");
					return true;
					
				}
				
				Player target = Bukkit.getServer().getPlayer(args[0]);
				
				if (target == null){
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.RED + "That player is not online!");
					return true;
				}
				
				if (args.length == 1){
					// Deal a hit for the effect, then restore the original health; a target at 1 is
					// raised to 2 first, so the hit does not kill it
					int hp = target.getHealth();
					if (hp == 1) target.setHealth(2);
					target.damage(1);
					target.setHealth(hp);

					Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + sender.getName() + " has smacked " + target.getName() + " butt");
					return true;

				}
			}
		}
		
		// Every path returns true, so Bukkit never prints usage text, even when the permission is
		// missing.
		return true;
	}

}
