/*
 * Catches chat messages containing the configured inventory identifier, copies the sender's
 * inventory into a 54-slot inventory held by an InventoryChatHolder, stores that copy as player
 * metadata, and rebroadcasts the message with the identifier replaced by a clickable text that
 * runs /inventorymirror with the sender's UUID. The original chat event is cancelled, so the
 * rebuilt line is sent to its recipients in its place. The click, move and drag handlers cancel
 * any interaction with inventories whose holder is an InventoryChatHolder, so the copy can be
 * viewed but not changed.
 */
package sh99.iteminchat.Listener;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;

import sh99.iteminchat.Holder.InventoryChatHolder;
import sh99.iteminchat.Inspector.Inspector;
import sh99.iteminchat.ItemInChatPlugin;
import sh99.iteminchat.Utils.Formatter;
import sh99.iteminchat.configuration.ChatConfiguration;
import sh99.iteminchat.configuration.TranslationConfiguration;
import sh99.persistence.metadata.MetaDataHandler;

public class AsyncInventoryChatListener implements Listener {

    private ChatConfiguration chatConfig;
    private TranslationConfiguration transConfig;

    private ItemInChatPlugin plugin;
    private Inspector inspector;

    public AsyncInventoryChatListener(Inspector inspector, ChatConfiguration chatConfig, TranslationConfiguration transConfig, ItemInChatPlugin plugin) {
        this.plugin = plugin;
        this.chatConfig = chatConfig;
        this.transConfig = transConfig;
        this.inspector = inspector;
    }

    @SuppressWarnings("deprecation")
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onAsyncInventoryOperator(AsyncPlayerChatEvent event) {

        String message = event.getMessage();
        String identifier = chatConfig.getInventoyIdentifier();

        // A message that is only the identifier is dropped and answered with an error, since there
        // is no text to send with it.
        if (message.equals(identifier)) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(transConfig.getInspectorErrorNo_text_message_defined());
            return;
        }

        // Messages without the identifier are left to normal chat handling.
        if (!message.contains(identifier)) {
            return;
        }

        // Cancelled before the permission check, so a player without permission sees only the
        // error and the message is never broadcast.
        event.setCancelled(true);

        Player player = event.getPlayer();
        if (chatConfig.isPermissionRequired() && !player.hasPermission(ItemInChatPlugin.PERM_ITEMINCHAT_SEND_INVENTORY)) {
            player.sendMessage(transConfig.getInspectorErrorNo_permission_to_link());
            return;
        }

        PlayerInventory inventory = player.getInventory();

        // Any earlier snapshot is removed before a new one is stored under the same key.
        if (null != MetaDataHandler.get(plugin, player, ItemInChatPlugin.METADATA_KEY_COPIED_PLAYER_INVENTORY)) {
            player.removeMetadata(ItemInChatPlugin.METADATA_KEY_COPIED_PLAYER_INVENTORY, plugin);
        }

        String format = event.getFormat();
        String prefix = "";
        String suffix = "";

        // Native <displayName> <message> format
        if (format.equals(Formatter.DEFAULT_BUKKIT_FORMAT)) {
            // Fills in the display name and puts the literal %2$s back in the message slot, so
            // splitting on it yields the text around the message; for a format like <%1$s> %2$s
            // and the name Steve, the result is <Steve> %2$s, giving prefix <Steve> and an empty
            // suffix.
            String formatString = String.format(event.getFormat(), player.getDisplayName(), "%2$s");

            String[] formatParts = formatString.split("%2\\$s");
            prefix = formatParts[0];
            suffix = formatParts.length > 1 ? formatParts[1] : "";

        } else {
            // For custom formats the formatted line is expected to contain an {iic_message}
            // marker; the raw message text is removed if present, and the split on the escaped
            // marker gives prefix and suffix.
            String msg = Formatter.formatter(format, message, player);

            String messageIdentifier = "\\{iic_message}";

            if (msg.contains(message)) {
                msg = msg.replace(message, "");
            }

            String[] formatParts = msg.split(messageIdentifier);

            prefix = formatParts[0];
            suffix = formatParts.length > 1 ? formatParts[1] : "";
        }

        // Save current player inventory
        Inventory subInv = Bukkit.createInventory(new InventoryChatHolder(), 54, player.getDisplayName() + "'s Inventory");
        subInv.setContents(inventory.getContents());

        MetaDataHandler.set(plugin, player, ItemInChatPlugin.METADATA_KEY_COPIED_PLAYER_INVENTORY, subInv);

        // Words are split on single spaces and rejoined with a space after every word but the
        // last; i counts words so the last one gets an empty separator.
        String[] messageParts = event.getMessage().split(" ");
        ComponentBuilder componentBuilder = new ComponentBuilder("");
        componentBuilder.append(prefix, ComponentBuilder.FormatRetention.ALL);
        int messageSize = messageParts.length;

        int i = 0;
        for (String m : messageParts) {

            String space = " ";
            if (i >= messageSize - 1) {
                space = "";
            }
            i++;

            if (!m.contains(identifier)) {
                componentBuilder.append(m + space, ComponentBuilder.FormatRetention.ALL);
            } else {
                // Text before the identifier stays plain, and any text after it in the same word
                // is passed on and appended as part of the clickable component; with identifier
                // [inv], the word [inv]! gives an empty lead and a trailing !.
                componentBuilder.append(m.substring(0, m.indexOf(identifier)), ComponentBuilder.FormatRetention.ALL);
                processMessage(componentBuilder, player, m.substring(m.indexOf(identifier) + identifier.length()) + space);
            }
        }
        componentBuilder.append(suffix, ComponentBuilder.FormatRetention.ALL);

        event.setCancelled(true);

        for (Player onlinePlayer : event.getRecipients()) {
            // The same built components go to each recipient of the cancelled event.
            onlinePlayer.spigot().sendMessage(componentBuilder.create());
        }
    }
    
    private void processMessage(ComponentBuilder componentBuilder, Player player, String space){
        // The configured inventory format gets the display name through String.format; event
        // attaches the click action to the component just appended, including the passed trailing
        // text.
        componentBuilder.append(String.format(chatConfig.getInventoryFormat(), player.getDisplayName())
                + space).event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/inventorymirror " + player.getUniqueId().toString()));
    }
    
    @SuppressWarnings("deprecation")
    @EventHandler(priority = EventPriority.NORMAL)
    public void onAsyncInventoryClick(InventoryClickEvent event) {
        // A click outside any inventory window has no clicked inventory and is ignored.
        if(null == event.getClickedInventory()){
            return;
        }
        // The holder is taken from the event's view inventory, not the clicked one, so while a
        // snapshot is open, clicks in the player's own inventory are cancelled too.
        InventoryHolder ih = event.getInventory().getHolder();

        if (null == ih) {
            return;
        }

        if (!(ih instanceof InventoryChatHolder)) {
            return;
        }

        event.setCancelled(true);
    }

    @SuppressWarnings("deprecation")
    @EventHandler(priority = EventPriority.NORMAL)
    public void onAsyncInventoryMove(InventoryMoveItemEvent event) {
        // Automated item moves are cancelled when the destination is a snapshot inventory.
        InventoryHolder ih = event.getDestination().getHolder();

        if (null == ih) {
            return;
        }

        if (!(ih instanceof InventoryChatHolder)) {
            return;
        }

        event.setCancelled(true);
    }

    @SuppressWarnings("deprecation")
    @EventHandler(priority = EventPriority.NORMAL)
    public void onAsyncInventoryDrag(InventoryDragEvent event) {
        // Drags are cancelled while the view inventory is a snapshot.
        InventoryHolder ih = event.getInventory().getHolder();

        if (null == ih) {
            return;
        }

        if (!(ih instanceof InventoryChatHolder)) {
            return;
        }

        event.setCancelled(true);
    }
}
