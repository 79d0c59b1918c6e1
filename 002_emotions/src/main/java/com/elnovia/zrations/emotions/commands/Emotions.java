/*
 * Prints a two-page help listing of the plugin's commands to an in-game player who holds the help
 * permission or is an operator. With no argument it sends page 1, with the single argument 2 it
 * sends page 2, and any other single argument sends nothing. Console senders get a refusal and
 * more than one argument gets an error. Every path returns true, so Bukkit never shows its own
 * usage message.
 */
package com.elnovia.zrations.emotions.commands;

import com.elnovia.zrations.emotions.EmotionsMain;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Emotions implements CommandExecutor {
	
	@SuppressWarnings("unused")
	private EmotionsMain plugin;
	
	public Emotions(EmotionsMain plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Only the label emotions is handled; invoking this executor through a differently spelled
		// alias falls straight through to the final return.
		if(commandLabel.equalsIgnoreCase("emotions")) {
		if (!(sender instanceof Player)){
			sender.sendMessage("[Emotions] This command can only be used in-game!");
				return true;
				}
		
		Player s = (Player) sender;
		   // A player who has neither the help node nor operator status receives no reply at all.
		   if (s.hasPermission("emotions.help") || s.isOp()){ 
			if (args.length > 1) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.RED + "Too many arguments!");
				return true;
			}
			
			if(args.length == 0){
				// Each line repeats the same grey and light-purple prefix, so changing the tag
				// means editing every sendMessage here, on page 2 and in the other command
				// classes.
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "----------- " + ChatColor.LIGHT_PURPLE + "Emotions Help Page 1 " + ChatColor.AQUA + "----------- ");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "Use" + ChatColor.LIGHT_PURPLE + " /love " + ChatColor.AQUA + "to show your love towards another player");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "Use" + ChatColor.LIGHT_PURPLE + " /hug " + ChatColor.AQUA + "to hug another player");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "Use" + ChatColor.LIGHT_PURPLE + " /smack " + ChatColor.AQUA + "to smack another players bootay");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "Use" + ChatColor.LIGHT_PURPLE + " /hate " + ChatColor.AQUA + "to show hatred on another player");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "Use" + ChatColor.LIGHT_PURPLE + " /kiss " + ChatColor.AQUA + "to give another player a kiss");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "Use" + ChatColor.LIGHT_PURPLE + " /annoy " + ChatColor.AQUA + "to annoy a player with loud mob sounds");
				// Page 1 lists six commands and points to page 2; facepalm, yell, whistle, poke,
				// marry and divorce appear only on the second page.
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "Use" + ChatColor.LIGHT_PURPLE + " /emotions 2 " + ChatColor.AQUA + "to go to the 2nd help page");
				
				return true;
				}
			//Page 2
			if(args.length == 1){
				// Matching is on the exact text 2, so an argument such as 02 or 1 matches nothing
				// and the method returns without sending anything.
				if(args[0].equalsIgnoreCase("2")){
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "----------- " + ChatColor.LIGHT_PURPLE + "Emotions Help Page 2 " + ChatColor.AQUA + "----------- ");
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "Use" + ChatColor.LIGHT_PURPLE + " /facepalm " + ChatColor.AQUA + "to facepalm yourself");
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "Use" + ChatColor.LIGHT_PURPLE + " /yell " + ChatColor.AQUA + "to yell at someone");
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "Use" + ChatColor.LIGHT_PURPLE + " /whistle " + ChatColor.AQUA + "to whistle at a player");
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "Use" + ChatColor.LIGHT_PURPLE + " /poke " + ChatColor.AQUA + "to poke another player");
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "Use" + ChatColor.LIGHT_PURPLE + " /marry " + ChatColor.AQUA + "to marry a player");
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + "Use" + ChatColor.LIGHT_PURPLE + " /divorce " + ChatColor.AQUA + "to divorce a player");
				}
			}
			}
		}
		// Also reached after page 2 is sent, since that branch has no return of its own.
		return true;
	}

}
