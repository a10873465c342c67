/*
 * Runs each plugin feature end to end: a test feeds text lines to a StandInServer and compares
 * what was printed on System.out with the expected text. start() empties the shared Main.config
 * and deletes config.yml before each server is built, so every test begins from the defaults
 * written on enable. run() clears the captured output first, so its result holds only its own
 * lines. edit() changes config.yml on disk, which takes effect after "gp reload".
 */
package Gravity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Gravity.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** Each feature as a user runs it: lines to the stand-in server, which loads Gravity+ through plugin.yml. */
public class GravityTest {

	private static final File CONFIG = new File("plugins/Gravity+/config.yml");
	private static final String COLUMN_STAYS = "set 0 64 0 STONE\nset 0 65 0 SAND\nset 0 66 0 DIRT\nset 0 64 0 AIR\n";
	/**
	 * The end of column() once blocks fall: the handler runs before the server clears the broken
	 * block, so "set 0 64 0 AIR" comes last.
	 */
	private static final String COLUMN_FALLS = "falling SAND at 0 65 0\nset 0 65 0 AIR\nfalling DIRT at 0 66 0\nset 0 66 0 AIR\nset 0 64 0 AIR\n";
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream console = System.out;
	private StandInServer server;

	@Before
	public void start() throws Exception {
		// Main.config lives as long as the JVM: empty it, so that each server starts from the default config
		CONFIG.getParentFile().mkdirs();
		// An empty file reads as null YAML, which leaves the configuration with no keys; the file
		// is deleted afterwards.
		new FileOutputStream(CONFIG).close();
		Main.config.load(CONFIG.getPath());
		CONFIG.delete();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		server = new StandInServer();
	}

	@After
	public void stop() {
		System.setOut(console);
	}

	private String run(String... lines) throws Exception {
		printed.reset();
		for (String line : lines) server.handle(line);
		return printed.toString("UTF-8");
	}

	private String column() throws Exception {
		return run("block 0 64 0 STONE", "block 0 65 0 SAND", "block 0 66 0 DIRT", "break 0 64 0");
	}

	private FileConfiguration saved() {
		return YamlConfiguration.loadConfiguration(CONFIG);
	}

	private void edit(String path, Object value) throws Exception {
		FileConfiguration file = saved();
		file.set(path, value);
		file.save(CONFIG.getPath());
	}

	@Test
	public void enableWritesTheDefaultConfig() {
		assertEquals(Arrays.asList("World", "World_nether", "World_the_end"), saved().getStringList("Worlds"));
		assertEquals(5, saved().getInt("Explosion.tnt.radius"));
		assertEquals("true", saved().getString("Block.break.gravity"));
	}

	@Test
	public void breakingABlockMakesTheBlocksAboveFall() throws Exception {
		assertEquals(COLUMN_STAYS, column());
		// The default list holds "World" with a capital and contains() is case-sensitive, so the
		// server's world "world" must be added before anything falls.
		run("gp add world world");
		assertTrue(column().endsWith(COLUMN_FALLS));
	}

	@Test
	public void noBlockGravityForAWhitelistedBlockOrWithAntiGravity() throws Exception {
		run("gp add world world");
		// The sand over obsidian, a default whitelisted block, stays; the obsidian's own set line
		// is cut before comparing.
		assertEquals("set 0 65 0 SAND\nset 0 64 0 AIR\n", run("block 0 64 0 OBSIDIAN", "block 0 65 0 SAND", "break 0 64 0").replaceFirst("set 0 64 0 OBSIDIAN\n", ""));
		assertEquals("[Steve] §8[§aGra§bvity+§8] §f: §aAntiGravity §cactivated\n", run("/gp gravity"));
		// No falling lines with AntiGravity on; the sand line is missing because 0 65 0 still
		// holds sand from above, and an unchanged type prints nothing.
		assertEquals("set 0 64 0 STONE\nset 0 66 0 DIRT\nset 0 64 0 AIR\n", column());
		assertEquals("[Steve] §8[§aGra§bvity+§8] §f: §aAntiGravity §cdesactivated\n", run("/gp gravity"));
		assertTrue(column().endsWith(COLUMN_FALLS));
		assertEquals("[Console] [Gravity+] ERROR\n", run("gp gravity"));
	}

	@Test
	public void blockattachMakesNeighboursOverAirFall() throws Exception {
		// Dirt at 1 64 0 has air below and falls when its neighbour breaks; sand at -1 64 0 rests
		// on stone and stays.
		run("gp add world world", "block 0 64 0 STONE", "block 1 64 0 DIRT", "block -1 63 0 STONE", "block -1 64 0 SAND");
		String out = run("break 0 64 0");
		assertTrue(out, out.contains("falling DIRT at 1 64 0\nset 1 64 0 AIR\n"));
		assertTrue(out, !out.contains("SAND"));
	}

	@Test
	public void aBlockPlacedOverAirFalls() throws Exception {
		run("gp add world world", "block 0 63 0 STONE");
		assertEquals("set 0 64 0 DIRT\n", run("place 0 64 0 DIRT"));
		// Sand placed at y 70 over air: its falling block appears one lower, at y 69, before the
		// placed block is cleared.
		assertEquals("set 0 70 0 SAND\nfalling SAND at 0 69 0\nset 0 70 0 AIR\n", run("place 0 70 0 SAND"));
	}

	@Test
	public void explosionsThrowTheBlocksWithinTheirRadius() throws Exception {
		run("gp add world world", "block 2 64 0 STONE", "block 9 64 0 STONE", "block 0 66 0 OBSIDIAN");
		// With the default radius 5, stone at offset 2 flies at 2 × 0.5 = 1.00 along x; stone at
		// offset 9 lies outside (81 > 25) and the obsidian is whitelisted.
		assertEquals("falling STONE at 2 64 0\nfalling STONE velocity 1.00 0.00 0.00\nset 2 64 0 AIR\n", run("explode PRIMED_TNT 0 64 0"));
		assertEquals("[Console] [Gravity+§8] : Gravity for : tnt set to : false\n", run("gp set tnt gravity false"));
		assertEquals("set 2 64 0 STONE\n", run("block 2 64 0 STONE", "explode PRIMED_TNT 0 64 0"));
	}

	@Test
	public void playerGravityPushesAPlayerInTheAir() throws Exception {
		edit("Player.gravity", "true");
		run("gp reload");
		// In the air at y 70 Steve is pushed; with stone at y 69 under him the move prints only
		// that block, and with AntiGravity on nothing at all.
		assertEquals("Steve velocity 0.00 -0.10 0.10\n", run("move 0 70 0"));
		assertEquals("set 0 69 0 STONE\n", run("block 0 69 0 STONE", "move 0 70 0"));
		run("/gp gravity");
		assertEquals("", run("move 0 80 0"));
	}

	@Test
	public void jumpPushesOnceUntilThePlayerStandsAgain() throws Exception {
		edit("Player.jump.gravity", "true");
		run("gp reload");
		// The first move in the air pushes and the next does not; standing on stone at 100 69 100
		// rearms the push.
		assertEquals("Steve velocity 0.00 0.90 0.90\n", run("move 0 70 0"));
		assertEquals("", run("move 0 71 0"));
		run("block 100 69 100 STONE", "move 100 70 100");
		assertEquals("Steve velocity 0.00 0.90 0.90\n", run("move 100 75 100"));
	}

	@Test
	public void theCannonLaunchesARandomFallingBlock() throws Exception {
		assertEquals("Steve gets DIAMOND_HOE §cBlockCannon\n[Steve] §8[§aGra§bvity+§8] §f: §aThe cannon has been added in your inventory\n", run("/gp cannon"));
		String out = run("click");
		// \1 requires the same material on both lines; Steve stands at 0 64 0 facing yaw 0, and
		// the velocity is along z only, at 2, 3 or 4.
		assertTrue(out, out.matches("falling (GRASS|STONE|DIRT) at 0 64 0\nfalling \\1 velocity 0.00 0.00 [234].00\n"));
		// Empty output: the console gets no reply, and a hoe without the BlockCannon name launches
		// nothing.
		assertEquals("", run("gp cannon", "hold DIAMOND_HOE", "click"));
	}

	@Test
	public void addSavesWorldsAndWhitelistedBlocks() throws Exception {
		assertEquals("[Console] [Gravity+] : The world : nether has been added \n", run("gp add world nether"));
		run("hold SAND", "/gp add whitelist");
		assertEquals(Arrays.asList("World", "World_nether", "World_the_end", "nether"), saved().getStringList("Worlds"));
		assertEquals(Arrays.asList("OBSIDIAN", "BEDROCK", "LEAVES", "SAND"), saved().getStringList("BlockWhiteList"));
		assertEquals("[Console] [Gravity+] : /gp add world args\n", run("gp add whitelist SAND"));
		assertEquals("[Steve] §8[§aGra§bvity+§8] §f: §8/gp add §cworld §8, §cwhitelist §8args\n", run("/gp add block"));
	}

	@Test
	public void setSavesExplosionSettings() throws Exception {
		assertEquals("[Console] [Gravity+] : Radius for : tnt set to : 3\n", run("gp set tnt radius 3"));
		run("/gp set creeper gravity false");
		assertEquals(3, saved().getInt("Explosion.tnt.radius"));
		assertEquals("false", saved().getString("Explosion.creeper.gravity"));
		assertEquals("[Console] [Gravity+] : /gp set entity Gravity , Radius args\n", run("gp set tnt size 3"));
		assertEquals("[Steve] §8[§aGra§bvity+§8] §f: §8/gp set §9entity args §ctrue §8, §cfalse\n", run("/gp set tnt gravity maybe"));
	}

	@Test
	public void reloadReadsTheEditedConfig() throws Exception {
		edit("Worlds", Arrays.asList("world"));
		// Changed on disk only: until "gp reload" the plugin keeps the Worlds list it loaded, and
		// nothing falls.
		assertEquals(COLUMN_STAYS, column());
		assertEquals("[Console] [Gravity+] : Configuration file has been reloaded\n", run("gp reload"));
		assertTrue(column().endsWith(COLUMN_FALLS));
	}

	@Test
	public void helpListsTheUsageForPlayersAndTheConsole() throws Exception {
		assertEquals(5, run("/gp").split("\n").length);
		assertEquals("[Console] [Gravity+] : /gp add world , whitelist args\n[Console] [Gravity+] : /gp set entity args args\n[Console] [Gravity+] : /gp reload\n", run("gp"));
		assertEquals("[Steve] §8[§aGra§bvity+§8] §f: §9 fireball §8, §9tnt §8, §9creeper §8, §9endercrystal\n", run("/gp help entity"));
		assertEquals("[Console] [Gravity+] : /gp help entity\n", run("gp help block"));
	}
}
