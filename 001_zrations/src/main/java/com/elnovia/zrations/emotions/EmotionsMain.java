/*
 * Bukkit plugin entry point that, when enabled, logs a message and binds six emotion command names
 * to their executors, passing itself to each executor; when disabled, it only logs.
 */
package com.elnovia.zrations.emotions;

import com.elnovia.zrations.emotions.commands.Hate;
import com.elnovia.zrations.emotions.commands.Hug;
import com.elnovia.zrations.emotions.commands.Kiss;
import com.elnovia.zrations.emotions.commands.Love;
import com.elnovia.zrations.emotions.commands.Poke;
import com.elnovia.zrations.emotions.commands.Smack;

import org.bukkit.plugin.java.JavaPlugin;

public class EmotionsMain extends JavaPlugin{
	
	@Override
    public void onEnable(){
		
		getLogger().info("Emotions has been enabled!");
		
		//Register commands
		getCommand("love").setExecutor(new Love(this));
		// Each name must be declared in the plugin's command descriptor, because getCommand
		// returns null for an undeclared name.
		getCommand("hug").setExecutor(new Hug(this));
		getCommand("hate").setExecutor(new Hate(this));
		getCommand("poke").setExecutor(new Poke(this));
		getCommand("kiss").setExecutor(new Kiss(this));
		getCommand("smack").setExecutor(new Smack(this));

    } 
	
	@Override
    public void onDisable(){
		getLogger().info("Emotions has been disabled!");
	}
	
	

}
