/*
 * Runs the annoy command for an in-game player: it plays a burst of sound and visual effects at
 * the sender's own position or at a named online player's position, then announces it to the whole
 * server. Console senders, players without permission and calls with extra arguments are turned
 * away before any effect plays, and every path returns true, so Bukkit never prints the command's
 * usage text.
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

public class Annoy implements CommandExecutor {

	@SuppressWarnings("unused")
	private EmotionsMain plugin;
	
	public Annoy(EmotionsMain plugin) {
		this.plugin = plugin;
	}
	
	
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// The label is the name or alias the player typed, so running this executor under an alias
		// other than annoy skips the whole body and does nothing.
		if(commandLabel.equalsIgnoreCase("annoy")) {
		if (!(sender instanceof Player)){
			sender.sendMessage("[Emotions] This command can only be used in-game!");
				return true;
				}
		
		Player s = (Player) sender;
		     
			// Players who lack the node and are not operators fall through to the final return and
			// get no message.
			if (s.hasPermission("emotions.annoy") || s.isOp()){
			if (args.length > 1) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.RED + "Too many arguments!");
				return true;
			}
			
			if(args.length == 0){
				
				// i runs from 0 through 25, so each of the seven effects is played 26 times, with
				// i passed as its data value each time.
				int i = 0;
				while (i <= 25){
				 s.getWorld().playEffect(s.getLocation(), Effect.BLAZE_SHOOT, i);
				 s.getWorld().playEffect(s.getLocation(), Effect.GHAST_SHOOT, i);
				 s.getWorld().playEffect(s.getLocation(), Effect.GHAST_SHRIEK, i);
				 s.getWorld().playEffect(s.getLocation(), Effect.DOOR_TOGGLE, i);
				 s.getWorld().playEffect(s.getLocation(), Effect.EXTINGUISH, i);
				 s.getWorld().playEffect(s.getLocation(), Effect.POTION_BREAK, i);
				 s.getWorld().playEffect(s.getLocation(), Effect.ZOMBIE_DESTROY_DOOR, i);
				 i++;
				}
				Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + sender.getName() + " is annoying " + sender.getName());
				return true;
			}
			
			// Reached only with exactly one argument, since zero arguments returned above and more
			// than one was rejected; a null result means no online player matched the name.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			
			if(target == null) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.RED + "That player is not online!");
				return true;
			}
			
			if(args.length == 1) {
				int i = 0;
				
				while (i <= 25){
                target.getWorld().playEffect(target.getLocation(), Effect.BLAZE_SHOOT, i);
				target.getWorld().playEffect(target.getLocation(), Effect.GHAST_SHOOT, i);
				target.getWorld().playEffect(target.getLocation(), Effect.GHAST_SHRIEK, i);
				target.getWorld().playEffect(target.getLocation(), Effect.DOOR_TOGGLE, i);
				target.getWorld().playEffect(target.getLocation(), Effect.EXTINGUISH, i);
				target.getWorld().playEffect(target.getLocation(), Effect.POTION_BREAK, i);
				target.getWorld().playEffect(target.getLocation(), Effect.ZOMBIE_DESTROY_DOOR, i);
				i++;
				}
				Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + sender.getName() + " is annoying " + target.getName());
			return true;
			}
		}
		}
		return true;
	}

}
