/*
 * Holds the plugin's player-facing texts as string fields whose initializers are the default
 * wording, each with a getter and setter named after its field. The constructor passes the
 * resource and plugin to the superclass; nothing here formats or validates the texts, so color
 * codes and placeholders stay as written until a caller uses them.
 */
package sh99.iteminchat.configuration;

import org.bukkit.plugin.Plugin;

import sh99.persistence.configuration.AbstractConfiguration;
import sh99.persistence.configuration.Configuration;
import sh99.persistence.storage.resource.YmlResource;

public class TranslationConfiguration extends AbstractConfiguration implements Configuration {

    /**
     * The error texts start with §c, a Minecraft color code, so they show in red; a replacement
     * without a color code shows in the chat's default color.
     */
    private String inspectorErrorNo_item_in_hands_to_link                   = "§cYou can not link air to the chat.";
    private String inspectorErrorCan_not_link_blacklisted_item              = "§cCan not link a blacklisted item.";
    private String inspectorErrorNo_permission_to_link                      = "§cYou are not authorized to link items in the chat.";
    /**
     * These five slot labels are plain text with no color code or placeholder.
     */
    private String inspectorItemModifier_main_hand_text                     = "When in main hand";
    private String inspectorItemModifier_body_text                          = "When on body";
    private String inspectorItemModifier_legs_text                          = "When on legs";
    private String inspectorItemModifier_feet_text                          = "When on feet";
    private String inspectorItemModifier_head_text                          = "When on head";
    /**
     * Holds one %s placeholder before the §9 code, so the text that fills it keeps its own color
     * and the rest of the line turns blue.
     */
    private String secureModeLinkInventoryText                              = "%s §9linked inventory: ";
    /**
     * Mirrors the inventory text with the same single leading %s, differing only in the noun.
     */
    private String secureModeLinkItemText                                   = "%s §9linked item: ";
    private String inspectorErrorNo_text_message_defined                    = "§cYou can not attach at least a small message to your linked inventory or item.";

    public TranslationConfiguration(YmlResource resource, Plugin plugin) {
        super(resource, plugin);
    }

    /**
     * Each getter returns the field directly, so a value set through the matching setter is seen
     * on the very next call.
     */
    public String getInspectorErrorNo_item_in_hands_to_link() {
        return inspectorErrorNo_item_in_hands_to_link;
    }
    /**
     * Setters store the given value as is, null included, so a getter can later return null.
     */
    public void setInspectorErrorNo_item_in_hands_to_link(String inspectorErrorNo_item_in_hands_to_link) {
        this.inspectorErrorNo_item_in_hands_to_link = inspectorErrorNo_item_in_hands_to_link;
    }

    public String getInspectorErrorCan_not_link_blacklisted_item() {
        return inspectorErrorCan_not_link_blacklisted_item;
    }
    public void setInspectorErrorCan_not_link_blacklisted_item(String inspectorErrorCan_not_link_blacklisted_item) {
        this.inspectorErrorCan_not_link_blacklisted_item = inspectorErrorCan_not_link_blacklisted_item;
    }

    public String getInspectorErrorNo_permission_to_link() {
        return inspectorErrorNo_permission_to_link;
    }
    public void setInspectorErrorNo_permission_to_link(String inspectorErrorNo_permission_to_link) {
        this.inspectorErrorNo_permission_to_link = inspectorErrorNo_permission_to_link;
    }

    /**
     * Returned without a color code, so the label takes whatever color comes before it in the text
     * it is placed into.
     */
    public String getInspectorItemModifier_main_hand_text() {
        return inspectorItemModifier_main_hand_text;
    }
    public void setInspectorItemModifier_main_hand_text(String inspectorItemModifier_main_hand_text) {
        this.inspectorItemModifier_main_hand_text = inspectorItemModifier_main_hand_text;
    }

    public String getInspectorItemModifier_body_text() {
        return inspectorItemModifier_body_text;
    }
    public void setInspectorItemModifier_body_text(String inspectorItemModifier_body_text) {
        this.inspectorItemModifier_body_text = inspectorItemModifier_body_text;
    }

    public String getInspectorItemModifier_legs_text() {
        return inspectorItemModifier_legs_text;
    }
    public void setInspectorItemModifier_legs_text(String inspectorItemModifier_legs_text) {
        this.inspectorItemModifier_legs_text = inspectorItemModifier_legs_text;
    }

    public String getInspectorItemModifier_feet_text() {
        return inspectorItemModifier_feet_text;
    }
    public void setInspectorItemModifier_feet_text(String inspectorItemModifier_feet_text) {
        this.inspectorItemModifier_feet_text = inspectorItemModifier_feet_text;
    }

    public String getInspectorItemModifier_head_text() {
        return inspectorItemModifier_head_text;
    }
    public void setInspectorItemModifier_head_text(String inspectorItemModifier_head_text) {
        this.inspectorItemModifier_head_text = inspectorItemModifier_head_text;
    }

    public String getSecureModeLinkInventoryText() {
        return secureModeLinkInventoryText;
    }
    public void setSecureModeLinkInventoryText(String secureModeLinkInventoryText) {
        this.secureModeLinkInventoryText = secureModeLinkInventoryText;
    }

    public String getSecureModeLinkItemText() {
        return secureModeLinkItemText;
    }
    public void setSecureModeLinkItemText(String secureModeLinkItemText) {
        this.secureModeLinkItemText = secureModeLinkItemText;
    }

    /**
     * Returned as is; the default is a red §c sentence with no placeholder.
     */
    public String getInspectorErrorNo_text_message_defined() {
        return inspectorErrorNo_text_message_defined;
    }
    public void setInspectorErrorNo_text_message_defined(String inspectorErrorNo_text_message_defined) {
        this.inspectorErrorNo_text_message_defined = inspectorErrorNo_text_message_defined;
    }
}
