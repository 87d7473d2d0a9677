// Stand-in for Bukkit's JavaPlugin; it is its own config.
package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	Map<String, Object> config = load("config.yml");

	public static Map<String, Object> load(String resource) {
		return new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream(resource));
	}

	public Bukkit getServer() {
		return Bukkit.server;
	}

	public PluginDescriptionFile getDescription() {
		return new PluginDescriptionFile(load("plugin.yml"));
	}

	/**
	 * Returns the plugin itself rather than a FileConfiguration, and getString reads only
	 * top-level keys of config.yml, not dotted paths.
	 */
	public JavaPlugin getConfig() {
		return this;
	}

	public JavaPlugin options() {
		return this;
	}

	// config.yml is held in memory: no defaults to copy, nothing to save.
	public void copyDefaults(boolean copy) {
	}

	public void saveConfig() {
	}

	public String getString(String path) {
		return (String) config.get(path);
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
