package unnamed;

/**
 * The language side of a landscape's context (LandscapeContext.locale): voiceSettings says whether
 * the characters' voice clips are there in the app's language. The village's own clips are
 * Russian (the grandma's "kisonka"); for any other language the translated clips play (the
 * grandma's "hello", GrandmaUnwrapGiftCallback).
 */
public final class LandscapeLocale {
    public final VoiceSettings voiceSettings = new VoiceSettings();

    public static final class VoiceSettings {
        public final boolean hasTranslatedVoice = !"ru".equals(LocaleManager.getLanguageCode(LocaleManager.locale));
    }
}
