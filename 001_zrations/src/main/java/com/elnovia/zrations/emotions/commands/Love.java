/*
 * Broadcasts that the sender has given their love to a named online player, or to themselves when
 * no name is given. The sender must be in game and hold emotions.love or op status; a console
 * sender is refused and an unpermitted player gets nothing.
 */
package com.elnovia.zrations.emotions.commands;

import com.elnovia.zrations.emotions.EmotionsMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Love implements CommandExecutor{
	
	private EmotionsMain plugin;
	
	public Love(EmotionsMain plugin){
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// The check uses the label as typed, so only love in any letter case proceeds; other
		// labels return true without a reply.
		if (commandLabel.equalsIgnoreCase("love")){
			
			if (!(sender instanceof Player)){
				sender.sendMessage("[Emotions] This command can only be used in-game!");
				return true;
			}
				
			Player player = (Player) sender;
			
			if (player.hasPermission("emotions.love") || player.isOp()){
				
				if (args.length > 1){
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.RED + "Too many arguments!");
					return true;
				}
				
				if (args.length == 0){
					// Self case, e.g. alice typing /love shows alice has given their love to
					// alice.
					Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + sender.getName() + " has given their love to " + sender.getName());
					return true;
				}
				
				Player target = Bukkit.getServer().getPlayer(args[0]);
				
				// An unknown or offline name is reported to the sender only, and nothing is
				// broadcast.
				if (target == null){
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.RED + "That player is not online!");
					return true;
				}
				
				Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + sender.getName() + " has given their love to " + target.getName());
				return true;
			}
		}
		
		return true;
	}

}
