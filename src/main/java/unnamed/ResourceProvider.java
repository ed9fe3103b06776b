package unnamed;

/**
 * A provider that BitmapBackupManager.getOrCreateProvider builds per url: its host, its key (the
 * url) and the factory registered for that url.
 */
public final class ResourceProvider {
   public final int kind;
   public ProviderHost owner;
   public String key;
   public ProviderFactory factory;

   public ResourceProvider(int kind) {
      this.kind = kind;
   }
}
