package sh99.iteminchat.Utils;

import java.util.regex.Pattern;

import org.bukkit.entity.Player;

/**
 * Turns an existing chat format back into the CUSTOM_FORMAT template with placeholders.
 */
public class Formatter {

    public static final String DEFAULT_BUKKIT_FORMAT = "<%1$s> %2$s";
    public static final String CUSTOM_FORMAT = "{iic_prefix}{iic_player}{iic_spacer}{iic_message}{iic_suffix}";

    /**
     * the existing format is parse and reverse modified for identifiers.
     * <p>
     * issues:
     * - limited identifier can be replaced (prefix, player name with color, middle, message, suffix)
     * <p>
     * doesn't support multiple prefixes, middles and suffixes.
     */
    public static String formatter(String format, String message, Player player) {


        // Only four placeholders are filled below, so {iic_message} is always left in the result.
        String fs = CUSTOM_FORMAT;
        String[] formatParts;
        // check if the message is already inserted into the format
        if (format.contains(message)) {

            // <name> foo
            formatParts = format.split(Pattern.quote(message));

        } else {
            // fallback for a placeholder format like DEFAULT_BUKKIT_FORMAT
            formatParts = format.split("%2\\$s");
        }

        // String.split drops trailing empty pieces, so "<Steve> hi" split on "hi" gives one piece
        // and afterMessage becomes "".
        String beforeMessage = formatParts[0];
        // Any pieces past the second are dropped when the message text occurs more than once.
        String afterMessage = (formatParts.length > 1) ? formatParts[1] : "";

        String[] beforeMessageParts;
        if (beforeMessage.contains(player.getDisplayName())) {
            // <name> 

            beforeMessageParts = beforeMessage.split(Pattern.quote(player.getDisplayName()));
        } else {
            // fallback for a placeholder format like DEFAULT_BUKKIT_FORMAT
            // <%1$s> 

            beforeMessageParts = beforeMessage.split("%1\\$s");
        }

        // For DEFAULT_BUKKIT_FORMAT the prefix is "<" and the spacer is "> ", so the result is "<"
        // + display name + "> {iic_message}".
        String playerPrefix = beforeMessageParts[0];
        String playerSuffix = (beforeMessageParts.length > 1) ? beforeMessageParts[1] : "";

        fs = fs.replace("{iic_prefix}", playerPrefix);
        fs = fs.replace("{iic_player}", player.getDisplayName());
        fs = fs.replace("{iic_spacer}", playerSuffix);
        fs = fs.replace("{iic_suffix}", afterMessage);

        return fs;
    }
}
