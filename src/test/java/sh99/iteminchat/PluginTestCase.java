/*
 * Gives each test an empty data folder, a server of a chosen version with Alice and Bob online,
 * and helpers that edit or read the plug-in's YAML files and join what a player received.
 */
package sh99.iteminchat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;

/*
 * Starts the stand-in server with the plug-in from plugin.yml, as the console does, in a new data folder.
 */
public abstract class PluginTestCase {

	protected static final File DATA = new File("plugins/ItemInChatFree");

	protected Server server;

	protected ItemInChatPlugin plugin;

	protected Player alice;

	protected Player bob;

	/** What the plug-in printed while it started. */
	protected String startOutput;

	@Before
	public void deleteData() throws Exception {
		if (!DATA.exists()) return;
		try (Stream<java.nio.file.Path> files = Files.walk(DATA.toPath())) {
			// Reverse order lists children before their directories, so each directory is already
			// empty when File.delete reaches it.
			files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
		}
	}

	protected void start(String version) throws Exception {
		// For example 1.15.2 becomes 1.15.2-R0.1-SNAPSHOT.
		server = new Server(version + "-R0.1-SNAPSHOT");
		Bukkit.setServer(server);
		plugin = (ItemInChatPlugin) server.loadPlugin();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output printed while enabling is captured into startOutput; the finally block restores
		// the console even if enabling throws.
		System.setOut(new PrintStream(printed, true));
		try {
			server.getPluginManager().enablePlugin(plugin);
		} finally {
			System.setOut(out);
		}
		startOutput = printed.toString();
		alice = server.join("Alice");
		bob = server.join("Bob");
		// Join traffic is dropped so each test sees only what it triggers.
		alice.received.clear();
		bob.received.clear();
	}

	/** Sets a value in one of the plug-in's files, e.g. edit("chat.yml", "chat.item.identifier", "[i]"). */
	protected static void edit(String file, String path, Object value) throws Exception {
		YamlConfiguration yml = new YamlConfiguration();
		File target = new File(DATA, file);
		DATA.mkdirs();
		// Loading an existing file first keeps earlier edits, so several calls can build up one
		// file before start.
		if (target.exists()) yml.load(target);
		yml.set(path, value);
		yml.save(target);
	}

	protected static Object read(String file, String path) throws Exception {
		YamlConfiguration yml = new YamlConfiguration();
		yml.load(new File(DATA, file));
		return yml.get(path);
	}

	protected static ItemStack sword() {
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
		return sword;
	}

	protected static String received(Player player) {
		// Messages are joined with newlines; a player who received nothing gives an empty string.
		return String.join("\n", player.received);
	}
}
