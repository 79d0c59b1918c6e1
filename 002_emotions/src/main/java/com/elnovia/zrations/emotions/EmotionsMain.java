/*
 * Bukkit plugin entry point: when the server enables it, it logs a line and binds thirteen slash
 * commands to one executor object each, passing this plugin instance to every one of them;
 * disabling it only logs a line.
 */
package com.elnovia.zrations.emotions;

import com.elnovia.zrations.emotions.commands.Annoy;
import com.elnovia.zrations.emotions.commands.Divorce;
import com.elnovia.zrations.emotions.commands.Emotions;
import com.elnovia.zrations.emotions.commands.Facepalm;
import com.elnovia.zrations.emotions.commands.Hate;
import com.elnovia.zrations.emotions.commands.Hug;
import com.elnovia.zrations.emotions.commands.Kiss;
import com.elnovia.zrations.emotions.commands.Love;
import com.elnovia.zrations.emotions.commands.Marry;
import com.elnovia.zrations.emotions.commands.Poke;
import com.elnovia.zrations.emotions.commands.Smack;
import com.elnovia.zrations.emotions.commands.Whistle;
import com.elnovia.zrations.emotions.commands.Yell;

import org.bukkit.plugin.java.JavaPlugin;

public class EmotionsMain extends JavaPlugin {
    
	
	private Object location;
	
	public void onEnable () {
		getLogger().info("Emotions has been enabled!");
		
			
		// Every name here must be declared as a command in the plugin's description file, because
		// getCommand returns null for an unknown name and setExecutor would then throw, stopping
		// the remaining registrations in onEnable.
		getCommand("love").setExecutor(new Love(this));
		getCommand("hug").setExecutor(new Hug(this));
		getCommand("hate").setExecutor(new Hate(this));
		getCommand("poke").setExecutor(new Poke(this));
		getCommand("kiss").setExecutor(new Kiss(this));
		getCommand("smack").setExecutor(new Smack(this));
		getCommand("emotions").setExecutor(new Emotions(this));
		getCommand("annoy").setExecutor(new Annoy(this));
		getCommand("facepalm").setExecutor(new Facepalm(this));
		getCommand("yell").setExecutor(new Yell(this));
		getCommand("whistle").setExecutor(new Whistle(this));
		getCommand("marry").setExecutor(new Marry(this));
		getCommand("divorce").setExecutor(new Divorce(this));
	
	}
	
	public void onDisable () {
		getLogger().info("Emotions has been disabled!");
	}
	
}
