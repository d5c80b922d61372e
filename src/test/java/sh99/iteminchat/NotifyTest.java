/*
 * Checks highlighting and the notification sound for @everyone, named players and joins, and that
 * 1.13.2 plays no sound.
 */
package sh99.iteminchat;

import static org.junit.Assert.assertEquals;

import org.bukkit.entity.Player;
import org.junit.Test;

public class NotifyTest extends PluginTestCase {

	@Test
	public void everyoneIsHighlightedAndEveryoneHearsTheTag() throws Exception {
		start("1.15.2");
		server.chat(alice, "@everyone hi");
		// The sound line precedes the message, and the color codes e and f switch the tag to
		// yellow and back to white.
		String expected = "sound: BLOCK_ANVIL_HIT\n<Alice> \u00a7e@everyone\u00a7f hi";
		assertEquals(expected, received(alice));
		assertEquals(expected, received(bob));
	}

	@Test
	public void aNamedPlayerIsHighlightedAndOnlyHeHearsIt() throws Exception {
		start("1.14.4");
		// A bare name is rewritten as a highlighted @Bob, and only Bob hears the sound.
		server.chat(alice, "hi Bob");
		assertEquals("<Alice> hi \u00a7e@Bob\u00a7f", received(alice));
		assertEquals("sound: BLOCK_ANVIL_HIT\n<Alice> hi \u00a7e@Bob\u00a7f", received(bob));
	}

	@Test
	public void everyoneOnlineHearsAJoin() throws Exception {
		start("1.15.2");
		Player carol = server.join("Carol");
		assertEquals("sound: BLOCK_ANVIL_HIT", received(alice));
		assertEquals("sound: BLOCK_ANVIL_HIT", received(bob));
		assertEquals("sound: BLOCK_ANVIL_HIT", received(carol));
	}

	@Test
	public void below114NoSoundIsPlayed() throws Exception {
		start("1.13.2");
		// Neither Carol's join nor the two tags produce a sound line on 1.13.2.
		server.join("Carol");
		server.chat(alice, "@everyone hi Bob");
		assertEquals("<Alice> \u00a7e@everyone\u00a7f hi \u00a7e@Bob\u00a7f", received(bob));
	}
}
