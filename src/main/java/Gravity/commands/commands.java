/*
 * Handles the /gp command by printing usage when no arguments are given and otherwise dispatching
 * on the first argument. The subcommands give the sender a named diamond hoe, print entity help,
 * toggle the sender in the shared anti-gravity player list, reload the configuration, append
 * worlds or held block types to config lists, or set per-entity radius and gravity values. Each
 * config change is saved straight back to plugins/Gravity+/config.yml. Players get colour-coded
 * messages, while console senders get plain text and only the subcommands that do not need a
 * player.
 */
package Gravity.commands;

import Gravity.main.Main;

import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class commands implements CommandExecutor {

	/**
	 * Captured from Main when this executor is constructed, so a later reassignment of Main.config
	 * would not reach this field. Reload calls load on this same object rather than replacing it,
	 * so other holders of the reference see the reloaded values.
	 */
	private FileConfiguration config = Main.config;
	/**
	 * This is the same list object as Main.antigravity, so toggles made here are visible wherever
	 * that list is read. The contains check before add keeps a player from being listed twice.
	 */
	private ArrayList<Player> antigravity = Main.antigravity;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		// Any other command name skips every branch and reaches the final return false.
		if(cmd.getName().equalsIgnoreCase("gp")){
			// The console usage omits gravity and cannon because both act only on a Player.
			if(args.length == 0){
				if(sender instanceof Player){
					sender.sendMessage("§8[§aGra§bvity+§8] §f: §8/gp add world , whitelist args");
					sender.sendMessage("§8[§aGra§bvity+§8] §f: §8/gp set entity args args");
					sender.sendMessage("§8[§aGra§bvity+§8] §f: §8/gp gravity");
					sender.sendMessage("§8[§aGra§bvity+§8] §f: §8/gp cannon");
					sender.sendMessage("§8[§aGra§bvity+§8] §f: §8/gp reload");
				}else{
					sender.sendMessage("[Gravity+] : /gp add world , whitelist args");
					sender.sendMessage("[Gravity+] : /gp set entity args args");
					sender.sendMessage("[Gravity+] : /gp reload");
				}
				return true;
			}
			// Has no return of its own, so control falls through the remaining subcommand tests,
			// none of which match "cannon", and ends at return false. A console sender gets no
			// reply here.
			if(args[0].equalsIgnoreCase("cannon")){
				if(sender instanceof Player){
					Player p = (Player) sender;
					ItemStack cannon = new ItemStack(Material.DIAMOND_HOE);
					ItemMeta meta = cannon.getItemMeta();
					meta.setDisplayName("§cBlockCannon");
					cannon.setItemMeta(meta);
					p.getInventory().addItem(cannon);
					sender.sendMessage("§8[§aGra§bvity+§8] §f: §aThe cannon has been added in your inventory");
				}
			}
			if(args[0].equalsIgnoreCase("help")){
				if(sender instanceof Player){
					// The entity names listed are the four that the set subcommand accepts as its
					// second argument.
					if(args.length >= 2){
						if(args[1].equalsIgnoreCase("entity")){
							sender.sendMessage("§8[§aGra§bvity+§8] §f: §9 fireball §8, §9tnt §8, §9creeper §8, §9endercrystal");
						}else{
							sender.sendMessage("§8[§aGra§bvity+§8] §f: §8/gp help §centity");
						}
					}else{
						sender.sendMessage("§8[§aGra§bvity+§8] §f: §8/gp help §centity");
					}
				}else{
					if(args.length >= 2){
						if(args[1].equalsIgnoreCase("entity")){
							sender.sendMessage("[Gravity+] :  fireball , tnt , creeper , endercrystal");
						}else{
							sender.sendMessage("[Gravity+] : /gp help entity");
						}
					}else{
						sender.sendMessage("[Gravity+] : /gp help entity");
					}
				}
			}
			if(args[0].equalsIgnoreCase("gravity")){
				if(sender instanceof Player){
					Player p = (Player) sender;
					// Acts as a toggle: running the command twice leaves the player's state
					// unchanged.
					if(antigravity.contains(p)){
						antigravity.remove(p);
						sender.sendMessage("§8[§aGra§bvity+§8] §f: §aAntiGravity §cdesactivated");
					}
					else{
						antigravity.add(p);
						sender.sendMessage("§8[§aGra§bvity+§8] §f: §aAntiGravity §cactivated");
					}
				}
				else{
					sender.sendMessage("[Gravity+] ERROR");
				}
				return true;
				
			}
			//Reload
			if(args[0].equalsIgnoreCase("reload")){
				if(sender instanceof Player){
					sender.sendMessage("§8[§aGra§bvity+§8] §f: §aConfiguration file has been reloaded");
					try {
						config.load("plugins/Gravity+/config.yml");
					} catch (IOException | InvalidConfigurationException ex) {
						ex.printStackTrace();
					}
				}else{
					sender.sendMessage("[Gravity+] : Configuration file has been reloaded");
					try {
						config.load("plugins/Gravity+/config.yml");
					} catch (IOException | InvalidConfigurationException ex) {
						ex.printStackTrace();
					}
				}
				return true;
			}
			//ADD
			if(args[0].equalsIgnoreCase("add")){
				if(sender instanceof Player){
					if(args.length >= 2){
						// Shows usage only when the second argument is neither world nor
						// whitelist. The checks below are separate ifs, so a matching keyword
						// still runs its own branch.
						if(!args[1].equalsIgnoreCase("world")){
							if(!args[1].equalsIgnoreCase("whitelist")){
								sender.sendMessage("§8[§aGra§bvity+§8] §f: §8/gp add §cworld §8, §cwhitelist §8args");
							}
						}
						if(args[1].equalsIgnoreCase("whitelist")){
							Player p = (Player) sender;
							// Stores the Material name of the held item, e.g. holding stone
							// appends "STONE". Entries are appended without a duplicate check, so
							// repeating the command adds the same name again.
							if(p.getItemInHand() != null){
								String nom = p.getItemInHand().getType().toString();
								ArrayList<String> list = (ArrayList<String>) config.getStringList("BlockWhiteList");
								list.add(nom);
								config.set("BlockWhiteList", list);
								sender.sendMessage("§8[§aGra§bvity+§8] §f: §aThe block : §9"+nom+" §ahas been added ");
								try {
									config.save("plugins/Gravity+/config.yml");
								} catch (Exception e) {
									e.printStackTrace();
								} 
							}
						}
						// With "world" but no third argument nothing is added and no message is
						// sent, yet the method still returns true.
						if(args[1].equalsIgnoreCase("world") && args.length >= 3){
								// The world name is stored exactly as typed and is not checked
								// against the server's worlds.
								String nom = args[2];
								ArrayList<String> list = (ArrayList<String>) config.getStringList("Worlds");
								list.add(nom);
								config.set("Worlds", list);
								sender.sendMessage("§8[§aGra§bvity+§8] §f: §aThe world : §9"+nom+" §ahas been added ");
								try {
									config.save("plugins/Gravity+/config.yml");
								} catch (Exception e) {
									e.printStackTrace();
								}
						}
					}
					else{
						sender.sendMessage("§8[§aGra§bvity+§8] §f: §8/gp add world , whitelist args");
					}
				}
				else{
					// Console senders need all three arguments and can only add worlds, because
					// whitelisting reads the item in a player's hand.
					if(args.length >= 3){
						if(!args[1].equalsIgnoreCase("world")){
							sender.sendMessage("[Gravity+] : /gp add world args");
						}
						if(args[1].equalsIgnoreCase("world")){
								String nom = args[2];
								ArrayList<String> list = (ArrayList<String>) config.getStringList("Worlds");
								list.add(nom);
								config.set("Worlds", list);
								sender.sendMessage("[Gravity+] : The world : "+nom+" has been added ");
								try {
									config.save("plugins/Gravity+/config.yml");
								} catch (Exception e) {
									e.printStackTrace();
								}
						}
					}
					else{
						sender.sendMessage("[Gravity+] : /gp add world args");
					}
				}
				return true;
			}
			//SET
			if(args[0].equalsIgnoreCase("set")){
				if(sender instanceof Player){
					// Requires entity, property and value, e.g. /gp set tnt radius 5.
					if(args.length >= 4){
						if(!args[1].equalsIgnoreCase("creeper") && !args[1].equalsIgnoreCase("fireball") && !args[1].equalsIgnoreCase("tnt") && !args[1].equalsIgnoreCase("endercrystal")){
							sender.sendMessage("§8[§aGra§bvity+§8] §f: §8/gp set §centity §9args args");
						}
						else if(!args[2].equalsIgnoreCase("radius") && !args[2].equalsIgnoreCase("gravity")){
							sender.sendMessage("§8[§aGra§bvity+§8] §f: §8/gp set §9entity §cGravity §8, §cRadius §9args");
						}
						else{
							if(args[2].equalsIgnoreCase("radius")){
								// Integer.parseInt throws NumberFormatException for a value such
								// as "abc" or "5.5". The exception propagates out of onCommand,
								// and nothing is saved.
								int ra = Integer.parseInt(args[3]);
									if(args[3].contains("0") || args[3].contains("1") || args[3].contains("2") ||args[3].contains("3") || args[3].contains("4") || args[3].contains("5") || args[3].contains("6") || args[3].contains("7") || args[3].contains("8") || args[3].contains("9") ){
										// The key keeps the entity name's casing as typed, so
										// "TNT" writes Explosion.TNT.radius, a different key from
										// Explosion.tnt.radius. For /gp set tnt radius 5 the
										// stored value is the integer 5.
										config.set("Explosion."+args[1]+".radius",ra);
										sender.sendMessage("§8[§aGra§bvity+§8] §f: §aRadius for : §9"+args[1]+" §aset to : §9"+ra);
										try {
											config.save("plugins/Gravity+/config.yml");
										} catch (IOException ex) {
											ex.printStackTrace();
										}
									}
							}
							if(args[2].equalsIgnoreCase("gravity")){
								if(!args[3].equalsIgnoreCase("true") && !args[3].equalsIgnoreCase("false")){
									sender.sendMessage("§8[§aGra§bvity+§8] §f: §8/gp set §9entity args §ctrue §8, §cfalse");
								}
								else{
									// The value is stored as the string the user typed, such as
									// "true" or "TRUE", not as a boolean.
									config.set("Explosion."+args[1]+".gravity",args[3]);
									sender.sendMessage("§8[§aGra§bvity+§8] §f: §aGravity for : §9"+args[1]+" §aset to : §9"+args[3]);
									try {
										config.save("plugins/Gravity+/config.yml");
									} catch (IOException ex) {
										ex.printStackTrace();
									}
									
								}
							}
						}
					}
						else{
							sender.sendMessage("§8[§aGra§bvity+§8] §f: §8/gp set entity args args");
						}
				}
				else{
					// The console path repeats the player validation and writes, differing only in
					// uncoloured messages.
					if(args.length >= 4){
						if(!args[1].equalsIgnoreCase("creeper") && !args[1].equalsIgnoreCase("fireball") && !args[1].equalsIgnoreCase("tnt") && !args[1].equalsIgnoreCase("endercrystal")){
							sender.sendMessage("[Gravity+] : /gp set entity args args");
						}
						else if(!args[2].equalsIgnoreCase("radius") && !args[2].equalsIgnoreCase("gravity")){
							sender.sendMessage("[Gravity+] : /gp set entity Gravity , Radius args");
						}
						else{
							if(args[2].equalsIgnoreCase("radius")){
								int ra = Integer.parseInt(args[3]);
									if(args[3].contains("0") || args[3].contains("1") || args[3].contains("2") ||args[3].contains("3") || args[3].contains("4") || args[3].contains("5") || args[3].contains("6") || args[3].contains("7") || args[3].contains("8") || args[3].contains("9") ){
										config.set("Explosion."+args[1]+".radius",ra);
										sender.sendMessage("[Gravity+] : Radius for : "+args[1]+" set to : "+ra);
										try {
											config.save("plugins/Gravity+/config.yml");
										} catch (IOException ex) {
											ex.printStackTrace();
										}
									}
							}
							if(args[2].equalsIgnoreCase("gravity")){
								if(!args[3].equalsIgnoreCase("true") && !args[3].equalsIgnoreCase("false")){
									sender.sendMessage("[Gravity+] : /gp set entity args true , false");
								}
								else{
									config.set("Explosion."+args[1]+".gravity",args[3]);
									sender.sendMessage("[Gravity+§8] : Gravity for : "+args[1]+" set to : "+args[3]);
									try {
										config.save("plugins/Gravity+/config.yml");
									} catch (IOException ex) {
										ex.printStackTrace();
									}
									
								}
							}
						}
					}
						else{
							sender.sendMessage("[Gravity+] : /gp set entity args args");
						}
				}
				return true;
			}
			
		}
		// Reached for other command names, for unknown subcommands, and for cannon and help, which
		// have no return of their own.
		return false;
	}

}
