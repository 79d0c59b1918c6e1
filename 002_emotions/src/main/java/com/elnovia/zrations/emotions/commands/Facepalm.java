/*
 * Broadcasts that the sender has facepalmed, for an in-game player holding emotions.facepalm or op
 * status; console senders are refused and other players get no reply.
 */
package com.elnovia.zrations.emotions.commands;

import com.elnovia.zrations.emotions.EmotionsMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /facepalm. It takes no player: it broadcasts that the sender facepalmed.
 */
public class Facepalm implements CommandExecutor {

	@SuppressWarnings("unused")
	private EmotionsMain plugin;

	public Facepalm(EmotionsMain plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("facepalm")) {
			if (!(sender instanceof Player)){
				sender.sendMessage("[Emotions] This command can only be used in-game!");
				return true;
			}

			Player s = (Player) sender;

			if (s.hasPermission("emotions.facepalm") || s.isOp()){
				// Unlike the targeted emotes, any argument at all is too many, so /facepalm bob
				// only tells the sender Too many arguments!
				if (args.length > 0) {
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.RED + "Too many arguments!");
					return true;
				}

				// No player is looked up, so the broadcast names only the sender, e.g. alice has
				// facepalmed.
				Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + sender.getName() + " has facepalmed");
				return true;
			}
		}
		return true;
	}

}
