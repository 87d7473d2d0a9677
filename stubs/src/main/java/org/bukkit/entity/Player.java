// Stand-in for Bukkit's Player: joins the running stand-in server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	public List<String> messages = new ArrayList<String>();
	String name;
	List<String> permissions;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
		Bukkit.server.players.put(name.toLowerCase(), this);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// This stub matches the exact string only, while Bukkit also resolves permission defaults,
		// ops and child permissions.
		return permissions.contains(permission);
	}

	public String getName() {
		return name;
	}

	public Bukkit getServer() {
		return Bukkit.server;
	}
}
