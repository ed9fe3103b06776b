package unnamed;

public final class ConfigHolder7 {
    public static final Cache sharedSettings;

    static {
        Cache cache = new Cache(4, '\u0000');
        cache.target = androidx.emoji2.text.EmojiCompat.isConfigured() ? cache.getSceneValue() : null;
        sharedSettings = cache;
    }
}
