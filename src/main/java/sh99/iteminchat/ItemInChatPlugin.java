/*
 * Starts the item-in-chat plugin on top of the persistence framework, which declares the two
 * configuration objects and the supported server versions. The unversioned stage loads and fills
 * the main configuration and stops the plugin if chat is disabled. Otherwise it registers the
 * inventory mirror command, the inventory listener and, if notifications are turned on, the notify
 * listener. A version hook stores a matching Inspector in a shared field, and the versioned stage
 * registers the item chat listener only once that field is set.
 */
package sh99.iteminchat;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.plugin.Plugin;

import sh99.iteminchat.Command.InventoryMirrorCommand;
import sh99.iteminchat.Inspector.Inspector;
import sh99.iteminchat.Inspector.Inspector_1_10_R1;
import sh99.iteminchat.Inspector.Inspector_1_11_R1;
import sh99.iteminchat.Inspector.Inspector_1_12_R1;
import sh99.iteminchat.Inspector.Inspector_1_13_R1;
import sh99.iteminchat.Inspector.Inspector_1_13_R2;
import sh99.iteminchat.Inspector.Inspector_1_14_R1;
import sh99.iteminchat.Inspector.Inspector_1_15_R1;
import sh99.iteminchat.Inspector.Inspector_1_9_R1;
import sh99.iteminchat.Inspector.Inspector_1_9_R2;
import sh99.iteminchat.Listener.AsyncInventoryChatListener;
import sh99.iteminchat.Listener.AsyncItemChatListener;
import sh99.iteminchat.Listener.NotifyListener;
import sh99.iteminchat.Utils.Capitalizer;
import sh99.iteminchat.configuration.ChatConfiguration;
import sh99.iteminchat.configuration.TranslationConfiguration;
import sh99.iteminchat.resource.ChatConfigurationResource;
import sh99.iteminchat.resource.TranslationConfigurationResource;
import sh99.persistence.PersistenceJavaPlugin;
import sh99.persistence.PersistencePlugin;
import sh99.persistence.VersionedPlugin;

/*
 * This plugin displays item-info in chat.
 */
public class ItemInChatPlugin extends PersistenceJavaPlugin implements VersionedPlugin, PersistencePlugin
{
   private static final String PLUGIN_NAME = "ItemInChatFree";
   /**
    * Both prefixes end in a dot, so a lowercased name appended to them forms a nested
    * configuration path, for example item.info. plus diamond_sword.
    */
   public static final String ITEM_ENCHANTMENTS_ = "item.enchantments.";
   public static final String ITEM_INFO_ = "item.info.";
   public static final String PERM_ITEMINCHAT_SEND_ITEM = "iteminchat.send.item";
   public static final String PERM_ITEMINCHAT_SEND_INVENTORY = "iteminchat.send.inventory";
   /**
    * InventoryMirrorCommand reads the owning player's metadata under this key and opens the value
    * only when it is an Inventory.
    */
   public static final String METADATA_KEY_COPIED_PLAYER_INVENTORY = "metadata.key.copied_player_inventory";
   private FileConfiguration config;
   private ChatConfiguration chatConfig;
   private TranslationConfiguration transConfig;
   /**
    * Stays null until one of the version hooks assigns it; onVersionedEnable checks for this
    * before using it.
    */
   private Inspector inspector;

   @Override
   public boolean needSql()
   {
      return false;
   }

   @Override
   public void configDeclarations()
   {
	   this.addConfig(new ChatConfiguration(new ChatConfigurationResource(), this));
	   this.addConfig(new TranslationConfiguration(new TranslationConfigurationResource(), this));
   }
   
   @Override
	public Plugin definePlugin() 
   {
		return this;
   }

	@Override
	public void versionDeclarations() 
	{
		// Seven minor versions are declared, 1.9 through 1.15; 1.13 and 1.9 each have two revision
		// hooks below, R1 and R2.
		this.addSupportedVersion("1.15");
		this.addSupportedVersion("1.14");
		this.addSupportedVersion("1.13");
		this.addSupportedVersion("1.12");
		this.addSupportedVersion("1.11");
		this.addSupportedVersion("1.10");
		this.addSupportedVersion("1.9");
	}
   
    @Override
    public void onUnversionedEnable()
    {
       // chatConfig must be assigned before loadConfiguration runs, because that method writes
       // sound settings into it on older API versions.
       this.chatConfig = (ChatConfiguration) this.getConfig(ChatConfiguration.class);
	   this.transConfig = (TranslationConfiguration) this.getConfig(TranslationConfiguration.class);
	   this.config = this.loadConfiguration();
	   
	   // When chat is disabled, the plugin turns itself off and returns before any command or
	   // listener is registered, but by then the main configuration has already been filled and
	   // saved.
	   if(!chatConfig.isEnabled())
	   {
		   Bukkit.getPluginManager().disablePlugin(this);
		   System.out.println("\u001b[31mItemInChat Plugin has been disabled by configuration.\u001b[37m");
		   return;
       }
	   
      this.getCommand("inventorymirror").setExecutor(new InventoryMirrorCommand(this, chatConfig));
      this.getServer().getPluginManager().registerEvents(new AsyncInventoryChatListener(inspector, chatConfig, transConfig, this), this);
      if (chatConfig.isNotfiyEnabled())
      {
         this.getServer().getPluginManager().registerEvents(new NotifyListener(chatConfig), this);
      }
    	  
    }
  
    @Override
    public void v1_15()
    {
        // Each hook builds its version's Inspector from the inherited version, the main config and
        // the translations. Whichever hook runs decides the inspector that onVersionedEnable
        // checks.
        this.inspector = new Inspector_1_15_R1(version, config, transConfig, this);
    }
    
    @Override
	public void v1_14()
	{
    	this.inspector = new Inspector_1_14_R1(version, config, transConfig, this);
	}
    
    @Override
    public void v1_13_R1()
    {
    	this.inspector = new Inspector_1_13_R1(version, config, transConfig, this);
	}
    
    @Override
    public void v1_13_R2()
    {
        this.inspector = new Inspector_1_13_R2(version, config, transConfig, this);
	}
	
    @Override
    public void v1_12()
    {
		this.inspector = new Inspector_1_12_R1(version, config, transConfig, this);
	}
    
    @Override
    public void v1_11()
    {
		this.inspector = new Inspector_1_11_R1(version, config, transConfig, this);
	}
    
    @Override
    public void v1_10()
    {
		this.inspector = new Inspector_1_10_R1(version, config, transConfig, this);
	}
    
    @Override
    public void v1_9_R1()
    {
		this.inspector = new Inspector_1_9_R1(version, config, transConfig, this);
	}
    
    @Override
    public void v1_9_R2()
    {
		this.inspector = new Inspector_1_9_R2(version, config, transConfig, this);
	}
    
    @Override
	public void onVersionedEnable() 
	{
    	// No hook assigned an inspector, so a console message is printed and the item chat
    	// listener is skipped; the escape codes switch the terminal colour to red and back to
    	// white.
    	if(null == this.inspector)
    	{
    		System.out.println("\u001b[31mInspector is not defined for this api-version.\u001b[37m");
    		return;
    	}
			
		this.getServer().getPluginManager().registerEvents(new AsyncItemChatListener(inspector, config, chatConfig, transConfig, this), this);	
	}
   
   /*
    * Load & update current config
    */
   private FileConfiguration loadConfiguration()
   {
      // Adds defaults for every enchantment and material missing from the main configuration,
      // using the naming call that fits the server version, then saves the file and returns the
      // same object.
      FileConfiguration config = this.getConfig();
      // disable sound preferences for these api versions
      if (this.getVersion().getMinorApiVersion().equals("1.13")  || this.getVersion().getMinorApiVersion().equals("1.12") || this.getVersion().getMinorApiVersion().equals("1.11") || this.getVersion().getMinorApiVersion().equals("1.10") || this.getVersion().getMinorApiVersion().equals("1.9"))
      {
         // On 1.9 through 1.13 both notify sounds are turned off and their sound types cleared,
         // whatever the chat configuration says.
         this.chatConfig.setNotifyJoinSoundEnabled(false);
         this.chatConfig.setNotifyTagSoundEnabled(false);
         this.chatConfig.setNotifyJoinSoundType(null);
         this.chatConfig.setNotifyTagSoundType(null);
      }
      
      // On 1.13 to 1.15, enchantment paths use the lowercased path part of the namespaced key; 1.9
      // to 1.12 use getName() unchanged, without lowercasing.
      if (this.getVersion().getMinorApiVersion().equals("1.15")  || this.getVersion().getMinorApiVersion().equals("1.14") || this.getVersion().getMinorApiVersion().equals("1.13"))
      {
         // add missing enchantments
         for (Enchantment enchantment : Enchantment.values())
         {
            if (null == config.get(ItemInChatPlugin.ITEM_ENCHANTMENTS_ + enchantment.getKey().getKey().toLowerCase()))
            {
               config.set(ItemInChatPlugin.ITEM_ENCHANTMENTS_ + enchantment.getKey().getKey().toLowerCase(), Capitalizer.decapitalizeSeperatedString(enchantment.getKey().getKey(), "_"));
            }
         }
         // add item definitions
         for (Material material : Material.values())
         {
            // The check is on the parent path. For DIAMOND_SWORD it reads item.info.diamond_sword
            // and, if that is absent, writes .name and .linkable = true beneath it. Once either
            // child exists the section is non-null, so edited entries are kept and no default is
            // added again.
            if (null == config.get(ItemInChatPlugin.ITEM_INFO_ + material.toString().toLowerCase()))
            {
               config.set(ItemInChatPlugin.ITEM_INFO_ + material.toString().toLowerCase() + ".name", Capitalizer.decapitalizeSeperatedString(material.toString(), "_"));
               config.set(ItemInChatPlugin.ITEM_INFO_ + material.toString().toLowerCase() + ".linkable", true);
            }
         }
      }
      
      if (this.getVersion().getMinorApiVersion().equals("1.12") || this.getVersion().getMinorApiVersion().equals("1.11") || this.getVersion().getMinorApiVersion().equals("1.10") || this.getVersion().getMinorApiVersion().equals("1.9"))
      {
    	 // add missing enchantments
    	 for (Enchantment enchantment : Enchantment.values())
         {
            if (null == config.get(ItemInChatPlugin.ITEM_ENCHANTMENTS_ + enchantment.getName()))
            {
               config.set(ItemInChatPlugin.ITEM_ENCHANTMENTS_ + enchantment.getName(), Capitalizer.decapitalizeSeperatedString(enchantment.getName(), "_"));
            }
         }
         // add item definitions
         for (Material material : Material.values())
         {
            if (null == config.get(ItemInChatPlugin.ITEM_INFO_ + material.toString().toLowerCase()))
            {
               config.set(ItemInChatPlugin.ITEM_INFO_ + material.toString().toLowerCase() + ".name", Capitalizer.decapitalizeSeperatedString(material.toString(), "_"));
               config.set(ItemInChatPlugin.ITEM_INFO_ + material.toString().toLowerCase() + ".linkable", true);
            }
         }
       }
      
      // Writes the defaults added above back to the config file, so the next start finds them
      // already present.
      this.saveConfig();
      return config;
   }
   
@Override
public void onDisable() 
{

}
}
