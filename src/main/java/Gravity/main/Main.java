/*
 * Bukkit plugin entry point. On enable it registers five event listeners, each given the plugin
 * instance, and binds the "gp" command. If the shared static config loaded from
 * plugins/Gravity+/config.yml has no "Explosion" key, it writes default settings and saves them.
 * The static config and antigravity list can be reached by other classes without a plugin
 * reference.
 */
package Gravity.main;

import Gravity.actions.blockb;
import Gravity.actions.blockp;
import Gravity.actions.explosion;
import Gravity.actions.player;
import Gravity.actions.tools;
import Gravity.commands.commands;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	/**
	 * Public static player list shared at class level; nothing in this class adds to it or reads
	 * it.
	 */
	public static ArrayList<Player> antigravity = new ArrayList<>();
	/**
	 * Loaded when the class initializes, before onEnable runs, from a path relative to the
	 * server's working directory; a missing file yields an empty config, which triggers the
	 * defaults below.
	 */
	public static FileConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/Gravity+/config.yml"));
	
	@Override
	public void onEnable()
	{
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new explosion(this), this);
		pm.registerEvents(new blockb(this), this);
		pm.registerEvents(new blockp(this), this);
		pm.registerEvents(new tools(this), this);
		pm.registerEvents(new player(this), this);
		// "gp" has to be declared in plugin.yml, because getCommand returns null for undeclared
		// commands.
		getCommand("gp").setExecutor(new commands());
		// Write the default settings when the config has none yet
		if(!config.contains("Explosion"))
		{
			config.createSection("Worlds");
			// The section just created holds no list, so this starts empty; the set call then
			// replaces that section with the three world names.
			ArrayList<String> list = (ArrayList<String>) config.getStringList("Worlds");
			list.add("World");list.add("World_nether");list.add("World_the_end");
			config.set("Worlds", list);
			config.createSection("BlockWhiteList");
			ArrayList<String> listb = (ArrayList<String>) config.getStringList("BlockWhiteList");
			listb.add("OBSIDIAN");listb.add("BEDROCK");listb.add("LEAVES");
			config.set("BlockWhiteList", listb);
			config.createSection("Explosion");
			config.createSection("Explosion.tnt");
			config.createSection("Explosion.creeper");
			config.createSection("Explosion.fireball");
			config.createSection("Explosion.endercrystal");
			config.createSection("Block");
			config.createSection("Block.break");
			config.createSection("Block.place");
			// Gravity flags are stored as the strings "true" and "false" rather than as booleans.
			config.set("Explosion.tnt.gravity", "true");
			config.set("Explosion.tnt.radius", 5);
			config.set("Explosion.creeper.gravity", "true");
			config.set("Explosion.creeper.radius", 2);
			config.set("Explosion.fireball.gravity", "true");
			config.set("Explosion.fireball.radius", 8);
			config.set("Explosion.endercrystal.gravity", "true");
			config.set("Explosion.endercrystal.radius", 4);
			config.set("Block.break.gravity", "true");
			config.set("Block.break.repeat", "true");
			config.set("Block.break.blockdistance", 1);
			config.createSection("Block.break.blockattach");
			config.set("Block.break.blockattach.gravity", "true");
			config.set("Block.break.blockattach.repeat", "true");
			config.set("Block.break.blockattach.blockfall", "true");
			config.set("Block.break.blockattach.blockdistance", 1);
			config.set("Block.place.gravity", "true");
			config.createSection("Block.place.blockattach");
			config.set("Block.place.blockattach.gravity", "true");
			config.set("Block.place.blockattach.repeat", "true");
			config.set("Block.place.blockattach.blockfall", "true");
			config.set("Block.place.blockattach.blockdistance", 1);
			config.createSection("Player");
			config.set("Player.gravity", "false");
			config.set("Player.force", 0.1);
			config.createSection("Player.jump");
			config.set("Player.jump.gravity", "false");
			config.set("Player.jump.force", 0.9);
			try
			{
				// A failed save is only printed, so the defaults still apply in memory for this
				// run.
				config.save("plugins/Gravity+/config.yml");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * Nothing is released or saved again at shutdown.
	 */
	@Override
	public void onDisable()
	{
		
	}
	
	
}
