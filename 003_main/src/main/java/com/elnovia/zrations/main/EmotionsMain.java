/*
 * Bukkit plugin that answers two in-game commands, love and hug, by announcing in chat that the
 * sending player gave an emotion to a target. onCommand rejects senders that are not players, then
 * branches on the command name and the argument count. With no argument the sender is their own
 * target. With "all" and the matching permission, every other online player gets a private message
 * and the server gets a broadcast. Otherwise the argument is looked up as a player name.
 */
package com.elnovia.zrations.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class EmotionsMain extends JavaPlugin{

	
	
	public void onDisable(){
		System.out.println("[Emotions] disabled");
	}
	public void onEnable(){
		System.out.println("[Emotions] enabled");
	}	

	/**
	 * Returning true means the command was handled; returning false makes Bukkit show the
	 * command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("[Emotions] This command can only be used in-game!");
			return true;
		}
		Player p = (Player) sender;
		// The command name is compared ignoring case, so a player typing LOVE still reaches this
		// branch.
		if(command.getName().equalsIgnoreCase("love")){
			if(args.length == 0){
			getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "\u2665Emotions\u2665" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has given their love to " + p.getDisplayName());
			return true;
			}else if(args.length == 1){
				// Both conditions must hold; a sender without the permission who types "all" falls
				// through and "all" is looked up as a player name.
				if(p.hasPermission("emotions.love.allplayers") && args[0].equalsIgnoreCase("all")){
					for(Player lovedplayer : Bukkit.getServer().getOnlinePlayers()){
						// Skips the sender so they get no "to you" message about themselves.
						if(lovedplayer.equals(p))continue;
						lovedplayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "\u2665Emotions\u2665" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has given their love to you");
					}
					getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "\u2665Emotions\u2665" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has given their love to all players");
				return true;
				}
				// The lookup returns null when no matching player is found, which the next check
				// handles before any message is sent.
				Player lovedPlayer = this.getServer().getPlayer(args[0]);
				if(lovedPlayer == null){
					p.sendMessage(ChatColor.RED + "Player doesnt exist");
					return true;
				}
				if(lovedPlayer.isOnline()){
					lovedPlayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "\u2665Emotions\u2665" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has given their love to you");
					getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "\u2665Emotions\u2665" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has given their love to " + lovedPlayer.getDisplayName());
				}else{
					p.sendMessage(ChatColor.RED + "Player is currently offline :(" + ChatColor.WHITE);
				}
				return true;
			}else if(args.length > 1){
				return false;
			}
		}
		if(command.getName().equalsIgnoreCase("hug")){
			if(args.length == 0){
			getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "\u2665Emotions\u2665" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has hugged " + p.getDisplayName());
			return true;
			}else if(args.length == 1){
				// Same permission gate as love, checked against the hug permission node.
				if(p.hasPermission("emotions.hug.allplayers") && args[0].equalsIgnoreCase("all")){
					for(Player huggedplayer : Bukkit.getServer().getOnlinePlayers()){
						if(huggedplayer.equals(p))continue;
						huggedplayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "\u2665Emotions\u2665" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has hugged you");
					}
					getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "\u2665Emotions\u2665" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has hugged all players");
				return true;
				}
				Player huggedPlayer = this.getServer().getPlayer(args[0]);
				if(huggedPlayer == null){
					p.sendMessage(ChatColor.RED + "Player doesnt exist");
					return true;
				}
				if(huggedPlayer.isOnline()){
					huggedPlayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "\u2665Emotions\u2665" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has hugged you");
					getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "\u2665Emotions\u2665" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has hugged " + huggedPlayer.getDisplayName());
				}else{
					p.sendMessage(ChatColor.RED + "Player is currently offline :(" + ChatColor.WHITE);
				}
				return true;
			}
		}		
		// Reached for unrecognised command names and for hug with two or more arguments.
		return false;
	}
}
