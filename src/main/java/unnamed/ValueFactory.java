package unnamed;

/**
 * A lazy value's initializer, chosen by kind: 0 and 1 are WeatherTextTranslator's suffix and phrase
 * tables and 2 its language-change listener; 25 makes the Commento web client that VK ID sign-in
 * (VkIdSignInProvider.lazyValue) fetches the commenter token with. Kinds 11 to 13 are the tutorials'
 * settings steps posted to the main thread: they record that a tutorial was cancelled or done.
 */
public final class ValueFactory implements NoArgAction {
    public final int kind;
    /** Kind 26's TV screen. */
    public final yo.tv.TvFragment fragment;

    public ValueFactory(int kind) {
        this.kind = kind;
        this.fragment = null;
    }

    /**
     * Kind 26, posted to the main thread once the TV screen's window is ready (TvFragmentAction
     * kind 4, which first cancels a pending one): posts the screen's focus setup (TvFragmentAction
     * kind 0) to the window's GL thread, unless the screen is destroyed by then.
     */
    public ValueFactory(yo.tv.TvFragment fragment) {
        this.kind = 26;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11:
                // Posted to the main thread when the HUD swipe tutorial is closed with its close
                // button (TutorialHudListener): records that the user cancelled it, so GuideController
                // does not offer it again.
                AppSettings.generalGroup.invalidateOnChange(Boolean.valueOf(AppSettings.tutorialSwipeDownCancelled), Boolean.TRUE);
                AppSettings.tutorialSwipeDownCancelled = true;
                yo.lib.mp.model.YoModel.INSTANCE.getOptions().apply();
                return UnitValue.INSTANCE;
            case 12:
                // Posted when the HUD, swiped away, is back at its start (TutorialHudListener): the
                // swipe down was done.
                AppSettings.generalGroup.invalidateOnChange(Boolean.valueOf(AppSettings.tutorialSwipeDownComplete), Boolean.TRUE);
                AppSettings.tutorialSwipeDownComplete = true;
                yo.lib.mp.model.YoModel.INSTANCE.getOptions().apply();
                return UnitValue.INSTANCE;
            case 13:
                // Posted to the main thread when the inspector-touch tutorial is done
                // (TutorialStepListener): records it, as SwipeReminderAction records tutorialComplete,
                // so GuideController does not offer it again.
                AppSettings.generalGroup.invalidateOnChange(Boolean.valueOf(AppSettings.tutorialInspectorComplete), Boolean.TRUE);
                AppSettings.tutorialInspectorComplete = true;
                yo.lib.mp.model.YoModel.INSTANCE.getOptions().apply();
                return UnitValue.INSTANCE;
            case 0:
                // WeatherTextTranslator's suffixes: the endings split off a weather phrase, each with
                // its translation key.
                return identityMap("Showers", "Thunderstorm", "Grains", "Pellets", "Crystals");
            case 1:
                // WeatherTextTranslator's phrases (the observed weather as the servers name it), each
                // with its translation key.
                return identityMap("Rain", "Snow", "Drizzle", "Hail", "Small Hail", "Ice", "Snow Showers",
                        "Thunderstorm", "Fog", "Mist", "Haze", "Smoke", "Dust", "Sand", "Spray", "Squalls",
                        "Funnel Cloud", "Tornado", "Sandstorm", "Duststorm", "Volcanic Ash", "Unknown Precipitation");
            case 2:
                // WeatherTextTranslator's listener of the language change: the cached translations go.
                WeatherTextTranslator.cache.clear();
                return UnitValue.INSTANCE;
            case 25:
                return new CommentoWebClient();
            case 26:
                if (!this.fragment.destroyed) {
                    this.fragment.window.getGlThreadController().post(new TvFragmentAction(this.fragment, 0));
                }
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("ValueFactory: unknown kind " + this.kind);
        }
    }

    private static java.util.LinkedHashMap<String, String> identityMap(String... keys) {
        java.util.LinkedHashMap<String, String> map = new java.util.LinkedHashMap<>();
        for (String key : keys) {
            map.put(key, key);
        }
        return map;
    }
}
