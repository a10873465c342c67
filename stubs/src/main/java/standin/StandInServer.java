// Stand-in for a Minecraft server (stubs/): the host's part only. It loads the plugin that plugin.yml names,
// enables it, then plays one player, Steve, in the world "world" from lines on standard input.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("world");
	private final Player steve = new Player("Steve", new Location(world, 0, 64, 0, 0, 0));
	private final CommandSender console = message -> System.out.println("[Console] " + message);
	private final JavaPlugin plugin;

	/** Reads plugin.yml from the classpath, creates the class that its main names and enables it. */
	public StandInServer() throws IOException, ReflectiveOperationException {
		Map<?, ?> description;
		try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
			if (in == null) throw new IOException("plugin.yml is not on the classpath");
			description = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** One line of input: what it cannot read is answered with one line; what the plugin throws is printed. */
	public void handle(String line) {
		String[] w = line.trim().split("\\s+");
		Runnable action;
		try {
			action = read(w);
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			action = null;
		}
		if (action == null) {
			System.out.println("Cannot read: " + line.trim());
			return;
		}
		try {
			action.run();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	private Runnable read(String[] w) {
		if (w[0].startsWith("/")) return command(steve, w[0].substring(1), w);
		if (w[0].equals("gp")) return command(console, w[0], w);
		switch (w[0]) {
			case "block": {
				Block b = blockAt(w);
				Material m = Material.valueOf(w[4]);
				return () -> b.setType(m);
			}
			case "break": {
				Block b = blockAt(w);
				return () -> {
					pluginManager.callEvent(new BlockBreakEvent(b, steve));
					// The block is cleared after every break event, since no listener can cancel
					// it here; a server leaves a cancelled break in place.
					b.setType(Material.AIR);
				};
			}
			case "place": {
				Block b = blockAt(w);
				Material m = Material.valueOf(w[4]);
				return () -> {
					b.setType(m);
					pluginManager.callEvent(new BlockPlaceEvent(b, steve));
				};
			}
			case "explode": {
				EntityType type = EntityType.valueOf(w[1]);
				Location at = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), 0, 0);
				// This event carries no list of blocks and nothing is destroyed afterwards, unlike
				// a server's explosion; only what a listener removes changes.
				return () -> pluginManager.callEvent(new EntityExplodeEvent(new Entity(type, at), at));
			}
			case "move": {
				Location to = steve.getLocation();
				to.setX(Double.parseDouble(w[1]));
				to.setY(Double.parseDouble(w[2]));
				to.setZ(Double.parseDouble(w[3]));
				return () -> {
					steve.teleport(to);
					pluginManager.callEvent(new PlayerMoveEvent(steve));
				};
			}
			case "hold": {
				ItemStack item = new ItemStack(Material.valueOf(w[1]));
				return () -> steve.getInventory().setItemInHand(item);
			}
			case "click":
				return () -> pluginManager.callEvent(new PlayerInteractEvent(steve, Action.LEFT_CLICK_AIR, steve.getItemInHand()));
			default:
				return null;
		}
	}

	private Block blockAt(String[] w) {
		return world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
	}

	private Runnable command(CommandSender sender, String label, String[] w) {
		PluginCommand command = plugin.getCommand(label);
		if (command == null) return null;
		String[] args = Arrays.copyOfRange(w, 1, w.length);
		// The executor's result is dropped, whereas a Bukkit server sends the command's usage
		// message when onCommand returns false.
		return () -> command.execute(sender, label, args);
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		StandInServer server = new StandInServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (!line.trim().isEmpty()) server.handle(line);
		}
		server.stop();
	}
}
