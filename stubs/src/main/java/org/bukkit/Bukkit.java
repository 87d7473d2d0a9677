// Stand-in for the Bukkit server: enables plugin.yml's main class, runs tasks, takes typed lines.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	public static Bukkit server;
	public Map<String, Player> players = new HashMap<String, Player>();
	Map<Runnable, Long> tasks = new HashMap<Runnable, Long>();
	long ticks;
	JavaPlugin plugin;

	public Bukkit() throws Exception {
		server = this;
		plugin = (JavaPlugin) Class.forName((String) JavaPlugin.load("plugin.yml").get("main")).newInstance();
		plugin.onEnable();
	}

	public void dispatch(CommandSender sender, String line) {
		final String[] words = line.trim().split(" +");
		if (plugin.getDescription().commands.containsKey(words[0])) {
			plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void tick(long count) {
		ticks += count;
		for (Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
			if (tasks.get(task) <= ticks) {
				tasks.remove(task);
				task.run();
			}
		}
	}

	/**
	 * Returns nothing, whereas Bukkit's scheduler returns a BukkitTask; adding the same Runnable
	 * again replaces its due tick.
	 */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, ticks + delay);
	}

	public Bukkit getScheduler() {
		return this;
	}

	public CommandSender getConsoleSender() {
		return System.out::println;
	}

	public Player getPlayer(String name) {
		// This stub matches only the exact name, ignoring case, while Bukkit's getPlayer also
		// accepts a name prefix.
		return players.get(name.toLowerCase());
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static void main(String[] args) throws Exception {
		new Bukkit();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.split(" ");
			if (words[0].equals("join")) {
				new Player(words[1], Arrays.copyOfRange(words, 2, words.length));
			} else if (words[0].equals("tick")) {
				server.tick(Long.parseLong(words[1]));
			} else {
				server.dispatch(words[0].equals("console") ? server.getConsoleSender() : server.getPlayer(words[0]),
						line.substring(words[0].length()));
			}
		}
	}
}
