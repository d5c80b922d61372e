package sh99.iteminchat.Command;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

import sh99.iteminchat.ItemInChatPlugin;
import sh99.iteminchat.configuration.ChatConfiguration;
import sh99.persistence.metadata.MetaDataHandler;

/**
 * Handles "inventorymirror": opens for the sender the inventory stored as metadata on the online
 * player whose UUID is args[0]. Every path returns true, so Bukkit never shows the usage message,
 * even on bad or missing input.
 */
public class InventoryMirrorCommand implements CommandExecutor
{
   private Plugin plugin;
   private ChatConfiguration chatConfig;
   
   public InventoryMirrorCommand(Plugin plugin, ChatConfiguration chatConfig)
   {
      this.plugin = plugin;
      this.chatConfig = chatConfig;
   }

   @Override
   public boolean onCommand(CommandSender sender, Command command, String label, String[] args) 
   {
      // only allow usage for players
      if (!(sender instanceof Player))
      {
         return true;
      }
      
      // only allow usage with UUID of a player
      if (args.length <= 0)
      {
         return true;
      }
      
      // get viewer
      Player viewer = (Player) sender;
      // get the owner of the mirrored inventory
      String uuid = args[0];
      // get player that hold the original inventory
      Player originalHolder;
      // UUID.fromString throws IllegalArgumentException on a malformed string; that case ends the
      // command without any reply.
      try
      {
         // Bukkit.getPlayer(UUID) returns null for players who are not online, so an offline owner
         // cannot be mirrored.
         originalHolder = Bukkit.getPlayer(UUID.fromString(uuid));
      }
      catch (IllegalArgumentException e)
      {
         return true;
      }
      // only proceed if a player is found
      if (null == originalHolder)
      {
         return true;
      }
      // try to get the metadata information of the players inventory
      Object obj = MetaDataHandler.get(this.plugin, originalHolder, ItemInChatPlugin.METADATA_KEY_COPIED_PLAYER_INVENTORY);
      // if the retrieved meta data is null, it is not available
      if (null == obj)
      {
         return true;
      }
      // only proceed if the data is an inventory
      if (!(obj instanceof Inventory))
      {
         return true;
      }
      // open the mirrored inventory
      viewer.openInventory((Inventory) obj);
      viewer.updateInventory();
      return true;
   }
   
}
