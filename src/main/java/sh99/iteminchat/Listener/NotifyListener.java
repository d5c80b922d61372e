package sh99.iteminchat.Listener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

import sh99.iteminchat.configuration.ChatConfiguration;

/**
 * Highlights tagged names in chat and plays the configured sounds for chat tags and player joins.
 */
public class NotifyListener implements Listener {

    private ChatConfiguration chatConfig;

    public NotifyListener(ChatConfiguration chatConfig) {
        this.chatConfig = chatConfig;
    }

    /**
     * check if everyone and then if player is tagged.
     * must haves:
     * - colored player name
     * - player sound
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerTagged(AsyncPlayerChatEvent event) {

        // The message is read once, edited in place by both passes below and written back at the
        // end, so the player pass sees the text after the everyone pass.
        String message = event.getMessage();

        // Detection always looks for the literal "@everyone"; the configured word only changes
        // what is shown in its place.
        if (message.contains("@" + "everyone")) {
            // everyone was tagged. Add colors.
            message = message.replace("@" + "everyone", ChatColor.YELLOW + "@" + chatConfig.getNotifyTagEveryone() + ChatColor.WHITE);

            // extra user feature - sound
            if (chatConfig.isNotifyTagSoundEnabled() && null != chatConfig.getNotifyTagSoundType()) {
                // add sound for every player

                for (Player player : Bukkit.getOnlinePlayers()) {
                    // Sound.valueOf throws IllegalArgumentException when the configured name is
                    // not a Sound constant.
                    player.playSound(player.getLocation(), Sound.valueOf(chatConfig.getNotifyTagSoundType()), 1, 1);
                }
            }
        }

        // for each user
        for (Player player : Bukkit.getOnlinePlayers()) {

            // if the user is not tagged, ignore
            if (message.matches("(?s).*\\b" + player.getName() + "\\b.*") == false) {
                // Word boundaries keep a name inside a longer word from counting as a tag, and
                // (?s) lets the match cross line breaks.
                continue;
            }

            // Every whole-word occurrence becomes "@name" in yellow, with white restored after it.
            message = message.replaceAll("\\b" + player.getName() + "\\b", ChatColor.YELLOW + "@" + player.getName() + ChatColor.WHITE);

            // extra user feature - sound
            if (chatConfig.isNotifyTagSoundEnabled() && null != chatConfig.getNotifyTagSoundType()) {
                // add sound
                player.playSound(player.getLocation(), Sound.valueOf(chatConfig.getNotifyTagSoundType()), 1, 1);
            }
        }

        // The handler runs at LOWEST priority, so handlers at later priorities get this
        // highlighted text.
        event.setMessage(message);
    }

    /**
     * must have:
     * - player sound
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerJoin(PlayerJoinEvent event) {

        // extra user feature - sound
        if (chatConfig.isNotifyJoinSoundEnabled() && null != chatConfig.getNotifyJoinSoundType()) {
            // add sound

            for (Player player : Bukkit.getOnlinePlayers()) {
                player.playSound(player.getLocation(), Sound.valueOf(chatConfig.getNotifyJoinSoundType()), 1, 1);
            }
        }
    }
}
