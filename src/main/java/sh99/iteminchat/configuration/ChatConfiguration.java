/*
 * Holds the chat plugin's settings as mutable fields whose initializers serve as defaults, each
 * exposed through a plain getter and setter pair. The constructor hands the resource and plugin to
 * the superclass, and callers such as the notify listener read the values on every event, so a
 * setter takes effect on the next read.
 */
package sh99.iteminchat.configuration;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

import sh99.persistence.configuration.AbstractConfiguration;
import sh99.persistence.configuration.Configuration;
import sh99.persistence.storage.resource.YmlResource;

public class ChatConfiguration extends AbstractConfiguration implements Configuration {

    private boolean enabled = true;
    private boolean notfiyEnabled = true;
    private boolean notifyTagSoundEnabled = true;
    /**
     * Must name a constant of Bukkit's Sound enum, because the listener passes it to
     * Sound.valueOf, which throws IllegalArgumentException for an unknown name; the listener skips
     * the sound when this is null.
     */
    private String notifyTagSoundType = "BLOCK_ANVIL_HIT";
    private boolean notifyJoinSoundEnabled = true;
    /**
     * Follows the same rule as the tag sound: it is looked up with Sound.valueOf on each join, and
     * null turns the join sound off just as the flag does.
     */
    private String notifyJoinSoundType = "BLOCK_ANVIL_HIT";
    private String notifyTagEveryone = "everyone";

    private boolean permissionRequired = false;

    private String itemIdentifier = "[item]";
    /**
     * Uses § color codes and holds one %s placeholder between the gold-colored brackets.
     */
    private String itemFormat = "§7<§6%s§7>§r";
    private boolean itemWhitelistEnabled = false;
    private List<String> itemWhitelistExclude = new ArrayList<>();

    private String inventoyIdentifier = "[inventory]";
    private String inventoryFormat = "§7<§6%s's Inventory§7>§r";

    public ChatConfiguration(YmlResource resource, Plugin plugin) {
        super(resource, plugin);
    }

    public boolean isEnabled() {
        return enabled;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isNotfiyEnabled() {
        return notfiyEnabled;
    }
    public void setNotfiyEnabled(boolean notfiyEnabled) {
        this.notfiyEnabled = notfiyEnabled;
    }

    public boolean isNotifyTagSoundEnabled() {
        return notifyTagSoundEnabled;
    }
    public void setNotifyTagSoundEnabled(boolean notifyTagSoundEnabled) {
        this.notifyTagSoundEnabled = notifyTagSoundEnabled;
    }

    public String getNotifyTagSoundType() {
        return notifyTagSoundType;
    }
    public void setNotifyTagSoundType(String notifyTagSoundType) {
        this.notifyTagSoundType = notifyTagSoundType;
    }

    public boolean isNotifyJoinSoundEnabled() {
        return notifyJoinSoundEnabled;
    }
    public void setNotifyJoinSoundEnabled(boolean notifyJoinSoundEnabled) {
        this.notifyJoinSoundEnabled = notifyJoinSoundEnabled;
    }

    public String getNotifyJoinSoundType() {
        return notifyJoinSoundType;
    }
    public void setNotifyJoinSoundType(String notifyJoinSoundType) {
        this.notifyJoinSoundType = notifyJoinSoundType;
    }

    public String getNotifyTagEveryone() {
        return notifyTagEveryone;
    }
    public void setNotifyTagEveryone(String notifyTagEveryone) {
        this.notifyTagEveryone = notifyTagEveryone;
    }

    public boolean isPermissionRequired() {
        return permissionRequired;
    }
    public void setPermissionRequired(boolean permissionRequired) {
        this.permissionRequired = permissionRequired;
    }

    public String getItemIdentifier() {
        return itemIdentifier;
    }
    public void setItemIdentifier(String itemIdentifier) {
        this.itemIdentifier = itemIdentifier;
    }

    public String getItemFormat() {
        return itemFormat;
    }
    public void setItemFormat(String itemFormat) {
        this.itemFormat = itemFormat;
    }

    public boolean isItemWhitelistEnabled() {
        return itemWhitelistEnabled;
    }
    public void setItemWhitelistEnabled(boolean itemWhitelistEnabled) {
        this.itemWhitelistEnabled = itemWhitelistEnabled;
    }

    /**
     * Returns the list itself rather than a copy, so callers that add or remove entries change
     * this configuration's state directly.
     */
    public List<String> getItemWhitelistExclude() {
        return itemWhitelistExclude;
    }
    public void setItemWhitelistExclude(List<String> itemWhitelistExclude) {
        this.itemWhitelistExclude = itemWhitelistExclude;
    }

    public String getInventoyIdentifier() {
        return inventoyIdentifier;
    }
    public void setInventoyIdentifier(String inventoyIdentifier) {
        this.inventoyIdentifier = inventoyIdentifier;
    }

    public String getInventoryFormat() {
        return inventoryFormat;
    }
    public void setInventoryFormat(String inventoryFormat) {
        this.inventoryFormat = inventoryFormat;
    }
}
