/*
 * A Bukkit plugin that lets a player report another online player to staff. On enable it prints
 * plugin details to the console, writes missing config defaults, and caches colour-translated
 * messages in static fields that the report handler reads. The handler checks permission, argument
 * count, a name-based cooldown list and whether the target is online. It then broadcasts the
 * report to holders of the view permission and schedules removal of the reporter's cooldown.
 */
package com.LanlaRex.DarkReport;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Holds player names, not UUIDs; a name is added on each successful report and removed by a
	 * delayed task, so contains() decides whether the sender must wait.
	 */
	public static ArrayList<String> cooldown = new ArrayList<String>();
	public static String prefix = null;
	public static String noPerm = null;
	public static String waitMessage = null;
	public static String usageMessage = null;
	public static String noPlayerMessage = null;
	
	public void onEnable() {
		PluginDescriptionFile mod = getDescription();
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("[" + mod.getName() + "] " + 
				  "Enabling " + mod.getName() + " v" + mod.getVersion());
		getServer().getConsoleSender().sendMessage("[" + mod.getName() + "] " + 
				  "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		getServer().getConsoleSender().sendMessage("[" + mod.getName() + "] " + 
				  "Plugin " + mod.getName());
		getServer().getConsoleSender().sendMessage("[" + mod.getName() + "] " + 
				  "Author " + mod.getAuthors());
		getServer().getConsoleSender().sendMessage("[" + mod.getName() + "] " + 
				  "Website " + mod.getWebsite());
		getServer().getConsoleSender().sendMessage("[" + mod.getName() + "] " + 
				  "Desscription " + mod.getDescription());
		getServer().getConsoleSender().sendMessage("[" + mod.getName() + "] " + 
				  "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		getServer().getConsoleSender().sendMessage("");
	  
		// Copying defaults before saving writes any missing keys from the bundled config, so the
		// getString calls below find values.
		getConfig().options().copyDefaults(true);
		saveConfig();
	
		prefix = translateToColorCode(getConfig().getString("Prefix"));
		noPerm = translateToColorCode(getConfig().getString("NoPerm"));
		waitMessage = translateToColorCode(getConfig().getString("WaitMessage"));
		usageMessage = translateToColorCode(getConfig().getString("UsageMessage"));
		noPlayerMessage= translateToColorCode(getConfig().getString("NoPlayerMessage"));
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("ERROR: This command is for players only");
			return true;
		}
		final Player p = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("report")) {
			if(!p.hasPermission("command.report")) {
				p.sendMessage(prefix + noPerm);
				return true;
			}
			// A target plus at least one word is needed: "/report Steve hacking" gives two args.
			if (args.length < 2) {
				p.sendMessage(prefix + usageMessage);
				return true;
			}
			if (cooldown.contains(p.getName())) {
				p.sendMessage(prefix + waitMessage);
				return true;
			}
			Player target = p.getServer().getPlayer(args[0]);
			if (target == null) {
				p.sendMessage(prefix + noPlayerMessage);
				return true;
			}
			// Joins every arg after the target, each followed by a space: ["Steve","fly","hack"]
			// becomes "fly hack ".
			String msg = "";
			for (int i = 1; i < args.length; i++) {
				msg = msg + args[i] + " ";
			}
			cooldown.add(p.getName());
			for(Player player : Bukkit.getOnlinePlayers()) {
				if(player.hasPermission("command.report.view")) {
					// ReportMessage is read on each report rather than cached, and %target% takes
					// the name exactly as typed.
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', 
	                	getConfig().getString("ReportMessage").replace("%target%", args[0]).replace("%message%", msg).replace("%player%", p.getName())));
				}
			}
			// Lift the reporter's cooldown after 1200 ticks
			getServer().getScheduler().runTaskLater(this, new Runnable() {
				@Override
				public void run() {
					// Runs on the main thread, so the list is changed on the same thread as
					// onCommand.
					cooldown.remove(p.getName());
				}
			}, 1200L);
			return true;
			}
		return true;
	}
   
	/**
	 * Converts '&' colour codes to the section-sign form that the client renders.
	 */
	public static String translateToColorCode(String msg) {
		return ChatColor.translateAlternateColorCodes('&' , msg);
	}
	}
