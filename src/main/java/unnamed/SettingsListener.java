/*
 * Handles four WeatherLocationLoader events, chosen by kind. Kinds 0 and 2 set the current or
 * forecast flag in the loader's WeatherFlags and call notifyChange. Kind 1 and every other kind
 * pass the event's task to loadInfo.
 */
package unnamed;

public final class SettingsListener implements EventHandler5 {
    public final int kind;
    public final WeatherLocationLoader owner;

    public SettingsListener(WeatherLocationLoader owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        WeatherLocationLoader loader;
        switch (kind) {
            case 0:
                loader = owner;
                EventWrapper event1 = (EventWrapper) obj;
                event1.getClass();
                // The owner's thread is checked before weatherFlags is touched. The flags object
                // is created on first need and then reused, so a current event and a forecast
                // event both mark the same object until it is replaced.
                loader.owner.thread.checkThread();
                WeatherFlags settings1 = loader.weatherFlags;
                if (settings1 == null) settings1 = new WeatherFlags();
                loader.weatherFlags = settings1;
                settings1.current = true;
                loader.notifyChange();
                return;
            case 1:
                loader = owner;
                final EventWrapper event2 = (EventWrapper) obj;
                event2.getClass();
                // The event must be a NewTaskCommand; otherwise the cast throws
                // ClassCastException.
                loader.loadInfo(((NewTaskCommand) event2).task);
                return;
            case 2:
                loader = owner;
                EventWrapper event3 = (EventWrapper) obj;
                event3.getClass();
                loader.owner.thread.checkThread();
                // This is the same flow as kind 0, except that it sets forecast instead of
                // current.
                WeatherFlags settings = loader.weatherFlags;
                if (settings == null) settings = new WeatherFlags();
                loader.weatherFlags = settings;
                settings.forecast = true;
                loader.notifyChange();
                return;
            default:
                loader = owner;
                EventWrapper event = (EventWrapper) obj;
                event.getClass();
                loader.loadInfo(((NewTaskCommand) event).task);
                return;
        }
    }
}
