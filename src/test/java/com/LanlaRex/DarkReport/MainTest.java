/*
 * Drives the plugin through the stub server with two players whose permission lists differ, then
 * checks each player's received messages in order. The cases are a missing permission, a command
 * with no reason, an unknown target, a report, a refusal during the cooldown and a report after
 * it.
 */
package com.LanlaRex.DarkReport;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MainTest {

	@Test
	public void report() throws Exception {
		Bukkit server = new Bukkit();
		Player alice = new Player("alice", "command.report");
		Player bob = new Player("bob", "command.report.view");
		server.dispatch(bob, "report alice x");
		server.dispatch(alice, "report bob");
		server.dispatch(alice, "report carol x");
		server.dispatch(alice, "report BOB flying near spawn");
		// After 1199 ticks alice is still waiting, and one more tick brings the total to 1200,
		// after which her next report is accepted.
		server.tick(1199);
		server.dispatch(alice, "report bob again");
		server.tick(1);
		server.dispatch(alice, "report bob later");
		assertEquals(Arrays.asList(Main.prefix + Main.noPerm, "\u00a7calice reported BOB: flying near spawn ",
				"\u00a7calice reported bob: later "), bob.messages);
		assertEquals(Arrays.asList(Main.prefix + Main.usageMessage, Main.prefix + Main.noPlayerMessage,
				Main.prefix + Main.waitMessage), alice.messages);
	}
}
