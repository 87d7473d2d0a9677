// Stand-in for Bukkit's PluginDescriptionFile: plugin.yml's values.
package org.bukkit.plugin;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {

	Map<String, Object> values;
	public Map<String, Object> commands;

	public PluginDescriptionFile(Map<String, Object> values) {
		this.values = values;
		commands = (Map<String, Object>) values.get("commands");
	}

	String get(String key) {
		return (String) values.get(key);
	}

	public String getName() {
		return get("name");
	}

	public String getVersion() {
		return get("version");
	}

	public List<String> getAuthors() {
		// Reads only author, giving a list holding null if it is absent; Bukkit also merges the
		// authors list.
		return Arrays.asList(get("author"));
	}

	public String getWebsite() {
		return get("website");
	}

	public String getDescription() {
		return get("description");
	}
}
