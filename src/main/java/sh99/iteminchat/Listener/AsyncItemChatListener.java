/*
 * Catches chat messages containing the configured item identifier and rebroadcasts them with the
 * identifier replaced by the held item's name, which shows the item's details on hover. Before
 * building the line, it checks permission, that the main hand is not empty and, if the whitelist
 * is on, that the item is allowed. The shared inspector is reset, given the held stack and loaded,
 * and insertHoverIcon then reads the name, enchantments, lore, armory info and potion text from
 * its link object. The original chat event is cancelled, so the rebuilt components take its place
 * for every recipient.
 */
package sh99.iteminchat.Listener;

import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

import sh99.iteminchat.Inspector.Inspector;
import sh99.iteminchat.ItemInChatPlugin;
import sh99.iteminchat.Utils.Formatter;
import sh99.iteminchat.configuration.ChatConfiguration;
import sh99.iteminchat.configuration.TranslationConfiguration;

public class AsyncItemChatListener implements Listener {

    private ItemInChatPlugin plugin;
    private FileConfiguration config;
    
    private ChatConfiguration chatConfig;
    private TranslationConfiguration transConfig;
    
    private Inspector inspector;

    public AsyncItemChatListener(Inspector inspector, FileConfiguration config, ChatConfiguration chatConfig, TranslationConfiguration transConfig, ItemInChatPlugin plugin) {
        this.plugin = plugin;
        this.config = config;
        this.chatConfig = chatConfig;
        this.transConfig = transConfig;
        this.inspector = inspector;
    }

    @SuppressWarnings("deprecation")
    @EventHandler(priority = EventPriority.HIGHEST)
    public synchronized void onAsyncItemOperator(AsyncPlayerChatEvent event) {

        String message = event.getMessage();
        String identifier = chatConfig.getItemIdentifier();

        // A message that is only the identifier is dropped with an error, since there is no text
        // to send with it.
        if (message.equals(identifier)) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(transConfig.getInspectorErrorNo_text_message_defined());
            return;
        }

        if (!message.contains(identifier)) {
            return;
        }

        // Cancelled before the checks below, so a rejected message is not broadcast either.
        event.setCancelled(true);

        Player player = event.getPlayer();
        if (chatConfig.isPermissionRequired() && !player.hasPermission(ItemInChatPlugin.PERM_ITEMINCHAT_SEND_ITEM)) {
            player.sendMessage(transConfig.getInspectorErrorNo_permission_to_link());
            return;
        }

        if (player.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
            player.sendMessage(transConfig.getInspectorErrorNo_item_in_hands_to_link());
            return;
        }
        
        // With the whitelist on, the item is allowed when the ITEM_INFO_ key for its lowercased
        // type ending in .linkable is true, or when its upper-case type name is in the exclude
        // list; for DIAMOND_SWORD the key ends in diamond_sword.linkable, and a missing key reads
        // as false.
        if (chatConfig.isItemWhitelistEnabled() && (!config.getBoolean(ItemInChatPlugin.ITEM_INFO_ + player.getInventory().getItemInMainHand().getType().toString().toLowerCase() + ".linkable") && !chatConfig.getItemWhitelistExclude().contains(player.getInventory().getItemInMainHand().getType().toString()))) {
            player.sendMessage(transConfig.getInspectorErrorCan_not_link_blacklisted_item());
            return;
        }
        
        ItemStack itemStack = player.getInventory().getItemInMainHand();
        
        // The order matters: reset, then set the stack, then load, so that insertHoverIcon reads
        // values produced for this item.
        inspector.getIl().reset();
        inspector.setItemStack(itemStack);
        inspector.load();
        
        String itemRawName = inspector.getIl().getRawName();
        // If loading produced no raw name, the already cancelled message is dropped with no reply.
        if(null == itemRawName){
            return;
        }
        
        ComponentBuilder componentBuilder = new ComponentBuilder("");
        
        String format = event.getFormat();
        String prefix = "";
        String suffix = "";
        
        // Native <displayName> <message> format
        if (format.equals(Formatter.DEFAULT_BUKKIT_FORMAT)) {
            // Fills in the display name and puts the literal %2$s back in the message slot, so
            // splitting on it gives the text before and after the message.
            String formatString = String.format(event.getFormat(), player.getDisplayName(), "%2$s");
            
            String[] formatParts = formatString.split("%2\\$s");
            prefix = formatParts[0];
            suffix = formatParts.length > 1 ? formatParts[1] : "";
            
        } else {
            // For custom formats the raw message is removed and the line is split on the escaped
            // {iic_message} marker to get prefix and suffix.
            String msg = Formatter.formatter(format, message, player);
            
            String messageIdentifier = "\\{iic_message}";
            
            if (msg.contains(message)) {
                msg = msg.replace(message, "");
            }
            
            String[] formatParts = msg.split(messageIdentifier);
            
            prefix = formatParts[0];
            suffix = formatParts.length > 1 ? formatParts[1] : "";
        }
        
        componentBuilder.append(prefix, ComponentBuilder.FormatRetention.ALL);
        
        // Unlike the inventory listener, every word gets a trailing space, including the last,
        // before the suffix is appended.
        String[] messageWords = message.split(" "); // Split words
        for (String m : messageWords) {
            
            if (!m.contains(identifier)) { // If keyword is not found, add word to message
                componentBuilder.append(m + " ", ComponentBuilder.FormatRetention.ALL);
                
            } else { // If keyword is found, create hover to display the description of the item
                componentBuilder.append(m.substring(0, m.indexOf(identifier)), ComponentBuilder.FormatRetention.ALL);
                // Text before the identifier stays plain; the rest of that word follows the item
                // name inside the hover component.
                insertHoverIcon(componentBuilder, m.substring(m.indexOf(identifier) + identifier.length()) + " ");
            }
        }
        
        componentBuilder.append(suffix, ComponentBuilder.FormatRetention.ALL);
        
        event.setCancelled(true);
        
        for (Player onlinePlayer : event.getRecipients()) {
            onlinePlayer.spigot().sendMessage(componentBuilder.create());
        }
    }
    
    private void insertHoverIcon(ComponentBuilder componentBuilder, String space){
        // The chat text is the item format filled with the raw name; the hover text joins name,
        // enchantments, lore, armory info and potion text, with lore and armory info replaced by
        // an empty string when null.
        componentBuilder.append(String.format(chatConfig.getItemFormat(), inspector.getIl().getRawName()) + space).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(inspector.getIl().getName() + inspector.getIl().getEnchantments() + (null == inspector.getIl().getLore()?"":inspector.getIl().getLore()) + (null == inspector.getIl().getArmoryInfo()?"":inspector.getIl().getArmoryInfo()) + inspector.getIl().getPotion()).create()));
    }
}
