/*
 * Settings screen for choosing a named unit system and the unit used for each aspect. The
 * constructor builds the two long-lived preference objects. initItems refills them on every build
 * and attaches listeners to their selected values. applyUnits copies a system's per-aspect units
 * into the aspect preferences. Both the system list and the aspect list are walked over fixed
 * six-entry arrays.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class UnitSystemScreen extends ComponentHost {
    public final String title;
    public final ListPreferenceItem unitSystemPref;
    public final SubscriptionGroup aspectsPref;
    public boolean changed;
    /**
     * Set only for the duration of applyUnits.
     */
    public boolean updating;
    /** The unit system listener that the last initItems added. */
    public ActionContinuation unitSystemListener;

    /**
     * The six system ids offered, in display order, and the ids passed to
     * TemperatureFormatter.forId.
     */
    public static final String[] unitSystems = {"us", "metric", "uk", "finland", "russia", "custom"};

    public UnitSystemScreen() {
        this.title = LocaleManager.translate("Units");
        String title = LocaleManager.translate("Unit system:");

        // Keeps the text before the index findIndex returns, or the whole label when it returns
        // -1.
        int tailIndex = SerialNames.findIndex(title, 6, ":");
        String base = tailIndex != -1 ? title.substring(0, tailIndex) : title;

        // Trim characters up to and including ' ' from both ends
        int right = base.length() - 1;
        int left = 0;
        boolean startFound = false;

        // Any char at or below ' ' counts as blank, and the scan trims from the left first, then
        // from the right. For example, " Units  " ends with left 1 and right 5, giving "Units".
        while (left <= right) {
            char ch = !startFound ? base.charAt(left) : base.charAt(right);
            boolean isWhitespace = ch <= ' ';

            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    left++;
                }
            } else {
                if (!isWhitespace) {
                    break;
                } else {
                    right--;
                }
            }
        }

        // An all-blank label ends with left one past right, which yields an empty title.
        String title2 = base.subSequence(left, right + 1).toString();
        this.unitSystemPref = new ListPreferenceItem("unit_system", title2);
        this.aspectsPref = new SubscriptionGroup("aspects", LocaleManager.translate("Units"));
    }

    /**
     * Rebuilds every item: a main group with the unit-system list, then the aspects group with one
     * list per aspect key. It then loads the current system's units and attaches the listeners.
     */
    @Override
    public void initItems() {
        int entries = 0;
        removeAllItems();

        final SubscriptionGroup main = new SubscriptionGroup("main", null);
        addItem(main);

        UnitSystem value = TemperatureFormatter.getCurrent();
        final ListPreferenceItem unitSystemPref = this.unitSystemPref;

        // Cleared so that only the six listed systems remain, with their labels translated again
        // on each build.
        unitSystemPref.entries.clear();
        for (int i = 0; i < 6; i++) {
            String s = unitSystems[i];
            UnitSystem system = TemperatureFormatter.forId(s);
            unitSystemPref.entries.put(s, LocaleManager.translate(system.getName()));
        }

        unitSystemPref.selectedValue.setValue(value.id);
        main.subscribe(unitSystemPref);

        final SubscriptionGroup aspects = this.aspectsPref;
        // The group object outlives rebuilds, so its old aspect preferences are dropped before new
        // ones are subscribed.
        aspects.subscribers.clear();
        addItem(aspects);

        // entries is incremented while it is read, so inside the body entries - 1 is the current
        // index, which picks the matching label.
        while (entries < 6) {
            String key = AppUtilsKt.prefKeys[entries++];

            // pressureLevel gets a fixed two-choice list, sea or location, instead of units from
            // the registry.
            if (AppUtilsKt.equalsNullSafe(key, "pressureLevel")) {
                final ListPreferenceItem entry = new ListPreferenceItem(key, LocaleManager.translate("Display pressure for"));
                String seaLabel = LocaleManager.translate("Sea level");
                entry.entries.put("sea", seaLabel);
                entry.entries.put("location", LocaleManager.translate("Location level"));
                aspects.subscribe(entry);
            } else {
                Lazy unitConverter = WeatherUnits.unitConverter;
                Map unitKeys = (Map)UnitRegistry.units.get(key);

                // A key missing from UnitRegistry.units is reported through throwIllegalState, and
                // the rest of the build is skipped.
                if (unitKeys == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                } else {
                    String label = AppUtilsKt.prefLabels[entries - 1];
                    final ListPreferenceItem pref = new ListPreferenceItem(key, LocaleManager.translate(label));

                    // Each unit key in the registry map becomes one choice, labelled with its
                    // postfix.
                    for (String s : (Set<String>)unitKeys.keySet()) {
                        String postfix = UnitPostfixes.getPostfix(s);
                        pref.entries.put(s, postfix);
                    }

                    aspects.subscribe(pref);
                }
            }
        }

        // Runs before any listener is attached to the newly created aspect preferences.
        this.applyUnits(value);
        ActionContinuation widgetChanged = new ActionContinuation(this, 18);
        // unitSystemPref outlives a rebuild, so the listener of the last build is removed first.
        unitSystemPref.selectedValue.remove(this.unitSystemListener);
        this.unitSystemListener = widgetChanged;
        unitSystemPref.selectedValue.addListener(widgetChanged);

        // Each aspect preference gets its own task that carries its id. The casts hold because
        // only ListPreferenceItem objects were subscribed above.
        for (Object subscriber : aspects.subscribers) {
            SubscriptionItem subscriptionItem = (SubscriptionItem) subscriber;
            final ListPreferenceItem preferenceItem = (ListPreferenceItem) subscriptionItem;
            SignalDispatcher field = preferenceItem.selectedValue;
            String key = preferenceItem.id;
            PromiseLambdaTask unSystem = new PromiseLambdaTask(1, this, key);
            field.addListener(unSystem);
        }
    }

    public final void applyUnits(UnitSystem value) {
        // findItem must return a list preference for every key, so initItems has to run first.
        this.updating = true;
        int length = 0;

        while (length < 6) {
            int index = length++;
            String array = AppUtilsKt.prefKeys[index];
            final ListPreferenceItem preferenceItem = (ListPreferenceItem) findItem(array);
            // pressureLevel is skipped here and set afterwards from the system's pressureLevel
            // field rather than from getUnit.
            if (!array.equals("pressureLevel")) {
                String c = value.getUnit(array);
                preferenceItem.selectedValue.setValue(c);
            }
        }

        String selected = value.pressureLevel;
        final ListPreferenceItem preferenceItem = (ListPreferenceItem) findItem("pressureLevel");
        preferenceItem.selectedValue.setValue(selected);
        this.updating = false;
    }

    @Override
    public void onDispose() {
        // Only the unit-system listeners are cleared, since the aspect preferences are recreated
        // on every initItems.
        this.unitSystemPref.selectedValue.clearListeners();
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
