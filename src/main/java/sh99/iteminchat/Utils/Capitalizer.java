/*
 * Turns a separator-delimited token into space-separated words, each with its first letter upper
 * case and the rest lower case.
 */
package sh99.iteminchat.Utils;

import java.util.regex.Pattern;

public class Capitalizer {

    /**
     * ("DIAMOND_SWORD", "_") gives "Diamond Sword".
     */
    public static String decapitalizeSeperatedString(String str, String seperator) {
        String result = "";
        // Pattern.quote makes the separator match literally, so "." or "|" splits only on that
        // character.
        for (String word : str.split(Pattern.quote(seperator))) {
            // Doubled or leading separators yield empty pieces that are skipped, so "_A__B_" gives
            // "A B".
            if (word.isEmpty()) continue;
            result += (result.isEmpty() ? "" : " ") + word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
        }
        return result;
    }
}
