package unnamed;

public final class ConfigHolder7 {
    public static final Cache sharedSettings;

    static {
        Cache cache = new Cache(4, '\u0000');
        cache.value = androidx.emoji2.text.EmojiCompat.isConfigured() ? cache.create() : null;
        sharedSettings = cache;
    }
}
