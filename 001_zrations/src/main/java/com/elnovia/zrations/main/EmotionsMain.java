/*
 * Handles six chat emote commands for in-game players: love, hug, rape, poke, kiss and hate. Every
 * command follows the same three-way pattern: no argument broadcasts an action on the sender
 * themselves, the argument "all" messages every other online player and then broadcasts, and any
 * other single argument messages one named player and then broadcasts. Each branch is gated by a
 * command-specific permission node, and the boolean returned from onCommand decides whether Bukkit
 * shows the command's usage text. No state is kept between calls, and enable and disable only log
 * to standard output.
 */
package com.elnovia.zrations.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. The server creates it and routes each registered command to onCommand.
 */
public class EmotionsMain
extends JavaPlugin
{
  /**
   * Writes straight to standard output rather than the plugin logger, so the line carries no
   * plugin-name prefix other than the bracketed tag in the text.
   */
  public void onDisable()
  {
    System.out.println("[Emotions] disabled");
  }

public void onEnable()
  {
    System.out.println("[Emotions] enabled");
  }

  /**
   * Returns true when the command was handled, including when an error message was sent. Returns
   * false so that Bukkit prints usage when no branch applies, for example when there are two or
   * more arguments, or no argument without the matching myself permission.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args)
  {
    // Every branch reads the sender's permissions and display name, so only a player gets past this.
    if (!(sender instanceof Player)) {
      sender.sendMessage("[Emotions] This command can only be used in-game!");
      return true;
    }
    // The cast is safe only because of the instanceof check above.
    Player p = (Player)sender;

    // Command names are compared case-insensitively. At most one block matches, and each block
    // either returns or falls through to the final return false.
    if (cmd.getName().equalsIgnoreCase("love")) {
      // Without the myself permission, a zero-argument call skips this block. None of the later
      // checks match it, so the method ends at return false and Bukkit shows usage, not a
      // permission message.
      if ((args.length == 0) && (p.hasPermission("emotions.love.myself"))) {
        getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has given their love to " + p.getDisplayName());
        return true;
      }
      // "all" is only special when the sender has the all permission. Otherwise it falls through
      // to the name lookup below like any other name.
      if (args.length == 1) {
        if ((p.hasPermission("emotions.love.all")) && (args[0].equalsIgnoreCase("all"))) {
          // Skips the sender here. The broadcast after the loop reaches everyone, so each other
          // player sees two lines: a personal one and the public one.
          for (Player lovedplayer : Bukkit.getServer().getOnlinePlayers()) {
            if (!lovedplayer.equals(p)) {
              lovedplayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has given their love to you");
            }

          }

          // Sent once, after the loop, so the sender sees only this line.
          getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has given their love to all players");
          return true;
        }
        // Bukkit's getPlayer(String) looks only among online players and accepts a partial name.
        // For example, "ste" can resolve to an online player named "Steve", and the sender's own
        // name resolves to the sender.
        Player lovedPlayer = getServer().getPlayer(args[0]);

        // A player who exists but is not online also gets a null here, so they see this message
        // too.
        if (lovedPlayer == null) {
          p.sendMessage(ChatColor.RED + "Player doesnt exist"); return true;
        }

        // The else below pairs with the permission check, not with isOnline. An online target plus
        // a sender without the others permission produces the "currently offline" text. A
        // non-online target produces no message at all.
        if (lovedPlayer.isOnline())
          if (p.hasPermission("emotions.love.others"))
          {
            lovedPlayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has given their love to you");
            getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has given their love to " + lovedPlayer.getDisplayName());
          }
          else {
            // The trailing white color code comes after all the visible text and changes nothing
            // shown.
            p.sendMessage(ChatColor.RED + "Player is currently offline :(" + ChatColor.WHITE);
          }

        // Returns true on every path through the one-argument case, so usage is never shown here
        // even when nothing was sent.
        return true;
      }
      // Only the love block has this explicit check. In the other blocks, two or more arguments
      // reach the same result through the final return false.
      if (args.length > 1) {
        return false;
      }
    }

    // Same structure as love, using the emotions.hug.* permission nodes and "hugged" wording.
    if (cmd.getName().equalsIgnoreCase("hug")) {
      if ((args.length == 0) && (p.hasPermission("emotions.hug.myself"))) {
        getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has hugged " + p.getDisplayName());
        return true;
      }
      if (args.length == 1) {
        if ((p.hasPermission("emotions.hug.all")) && (args[0].equalsIgnoreCase("all"))) {
          for (Player huggedplayer : Bukkit.getServer().getOnlinePlayers()) {
            if (!huggedplayer.equals(p)) {
              huggedplayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has hugged you");
            }

          }

          getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has hugged all players");
          return true;
        }

        Player huggedPlayer = getServer().getPlayer(args[0]);

        if (huggedPlayer == null) {
          p.sendMessage(ChatColor.RED + "Player doesnt exist"); return true;
        }

        if (huggedPlayer.isOnline())
          if (p.hasPermission("emotions.hug.others"))
          {
            huggedPlayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has hugged you");
            getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has hugged " + huggedPlayer.getDisplayName());
          }
          else {
            p.sendMessage(ChatColor.RED + "Player is currently offline :(" + ChatColor.WHITE);
          }

        return true;
      }
    }

    // Same structure as the blocks above, using its own emotions.<command>.* permission nodes and
    // wording.
    if (cmd.getName().equalsIgnoreCase("rape")) {
      if ((args.length == 0) && (p.hasPermission("emotions.rape.myself"))) {
        getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has raped " + p.getDisplayName());
        return true;
      }
      if (args.length == 1) {
        if ((p.hasPermission("emotions.rape.all")) && (args[0].equalsIgnoreCase("all"))) {
          for (Player rapedplayer : Bukkit.getServer().getOnlinePlayers()) {
            if (!rapedplayer.equals(p)) {
              rapedplayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has raped you");
            }

          }

          getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has raped all players");
          return true;
        }

        Player rapedPlayer = getServer().getPlayer(args[0]);

        if (rapedPlayer == null) {
          p.sendMessage(ChatColor.RED + "Player doesnt exist"); return true;
        }

        if (rapedPlayer.isOnline())
          if (p.hasPermission("emotions.rape.others"))
          {
            rapedPlayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has raped you");
            getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has raped " + rapedPlayer.getDisplayName());
          }
          else {
            p.sendMessage(ChatColor.RED + "Player is currently offline :(" + ChatColor.WHITE);
          }

        return true;
      }
    }

    // Same structure as love, using the emotions.poke.* permission nodes and "poked" wording.
    if (cmd.getName().equalsIgnoreCase("poke")) {
      if ((args.length == 0) && (p.hasPermission("emotions.poke.myself"))) {
        getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has poked " + p.getDisplayName());
        return true;
      }
      if (args.length == 1) {
        if ((p.hasPermission("emotions.poke.all")) && (args[0].equalsIgnoreCase("all"))) {
          for (Player pokedplayer : Bukkit.getServer().getOnlinePlayers()) {
            if (!pokedplayer.equals(p)) {
              pokedplayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has poked you");
            }

          }

          getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has poked all players");
          return true;
        }

        Player pokedPlayer = getServer().getPlayer(args[0]);

        if (pokedPlayer == null) {
          p.sendMessage(ChatColor.RED + "Player doesnt exist"); return true;
        }

        if (pokedPlayer.isOnline())
          if (p.hasPermission("emotions.poke.others"))
          {
            pokedPlayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has poked you");
            getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has poked " + pokedPlayer.getDisplayName());
          }
          else {
            p.sendMessage(ChatColor.RED + "Player is currently offline :(" + ChatColor.WHITE);
          }

        return true;
      }
    }

    // Same structure as love, using the emotions.kiss.* permission nodes and "kissed" wording.
    if (cmd.getName().equalsIgnoreCase("kiss")) {
      if ((args.length == 0) && (p.hasPermission("emotions.kiss.myself"))) {
        getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has kissed " + p.getDisplayName());
        return true;
      }
      if (args.length == 1) {
        if ((p.hasPermission("emotions.kiss.all")) && (args[0].equalsIgnoreCase("all"))) {
          for (Player kissedplayer : Bukkit.getServer().getOnlinePlayers()) {
            if (!kissedplayer.equals(p)) {
              kissedplayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has kissed you");
            }

          }

          getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has kissed all players");
          return true;
        }

        Player kissedPlayer = getServer().getPlayer(args[0]);

        if (kissedPlayer == null) {
          p.sendMessage(ChatColor.RED + "Player doesnt exist"); return true;
        }

        if (kissedPlayer.isOnline())
          if (p.hasPermission("emotions.kiss.others"))
          {
            kissedPlayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has kissed you");
            getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " has kissed " + kissedPlayer.getDisplayName());
          }
          else {
            p.sendMessage(ChatColor.RED + "Player is currently offline :(" + ChatColor.WHITE);
          }

        return true;
      }
    }

    // Same structure as love, but the wording uses "hates" in place of "has <verb>", under the
    // emotions.hate.* permission nodes.
    if (cmd.getName().equalsIgnoreCase("hate")) {
      if ((args.length == 0) && (p.hasPermission("emotions.hate.myself"))) {
        getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " hates " + p.getDisplayName());
        return true;
      }
      if (args.length == 1) {
        if ((p.hasPermission("emotions.hate.all")) && (args[0].equalsIgnoreCase("all"))) {
          for (Player hatedplayer : Bukkit.getServer().getOnlinePlayers()) {
            if (!hatedplayer.equals(p)) {
              hatedplayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " hates you");
            }

          }

          getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " hates all players");
          return true;
        }

        Player hatedPlayer = getServer().getPlayer(args[0]);

        if (hatedPlayer == null) {
          p.sendMessage(ChatColor.RED + "Player doesnt exist"); return true;
        }

        if (hatedPlayer.isOnline())
          if (p.hasPermission("emotions.hate.others"))
          {
            hatedPlayer.sendMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " hates you");
            getServer().broadcastMessage(ChatColor.GRAY + "[" + ChatColor.LIGHT_PURPLE + "♥Emotions♥" + ChatColor.GRAY + "] " + ChatColor.AQUA + p.getDisplayName() + " hates " + hatedPlayer.getDisplayName());
          }
          else {
            p.sendMessage(ChatColor.RED + "Player is currently offline :(" + ChatColor.WHITE);
          }

        return true;
      }
    }
    // Reached for unmatched command names, for two or more arguments, and for zero arguments
    // without the myself permission. Returning false makes Bukkit send the command's usage text.
    return false;
  }
}
