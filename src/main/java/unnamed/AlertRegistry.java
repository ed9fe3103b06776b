package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

public final class AlertRegistry {
    public boolean dirty;
    public ActionDispatcher notifier;
    public LinkedHashMap alerts;

    public final void removeExpired() {
        LinkedHashMap alerts = this.alerts;
        // Iterate over a copy of the keys so entries can be removed
        for (String key : (Set<String>) CollectionUtils.toSet((Iterable) alerts.keySet())) {
            WeatherAlertInfo w = (WeatherAlertInfo) alerts.get(key);
            if (w == null) {
                continue;
            }
            long l = w.expires;
            // An alert without an expiration time is an error rather than being kept forever.
            if (Clock2.isNullTime(l)) {
                throw new IllegalStateException("expirationGmt is NaN");
            }

            // An alert is dropped only strictly after its expiration. Its change listener is
            // detached first.
            if (Clock2.getCurrentTime() > l) {
                w.onChangeSignal.remove(new ReceiverCallback2(1, this, AlertRegistry.class, "onInfoChange", "onInfoChange(Lyo/core/weather/WeatherAlertInfo;)V", 0, 7));
                alerts.remove(key);
            }

        }

        // The notifier fires at most once per sweep, and only when dirty was already set.
        if (this.dirty) {
            this.dirty = false;
            this.notifier.fireEmpty();
        }
    }

    // The stored state of an alert of a report (created on first use).
    public final WeatherAlertInfo getState(Object alert) {
        return getOrCreateAlert((WeatherAlert) alert);
    }

    /**
     * Hands a changed registry on to its store: the notifier fires once, and only when an alert
     * state changed since the last time.
     */
    public final void save() {
        if (this.dirty) {
            this.dirty = false;
            this.notifier.fireEmpty();
        }
    }

    public final WeatherAlertInfo getOrCreateAlert(WeatherAlert session) {
        WeatherAlertInfo existingAlert = (WeatherAlertInfo) alerts.get(session.getId());
        if (existingAlert != null) {
            return existingAlert;
        }
        // Expiry is the session's expiration, or its fallback when unset, plus 86,400,000 ms.
        // Example: 1,000,000 becomes 87,400,000.
        WeatherAlertInfo alert = new WeatherAlertInfo(session.getId(), (Clock2.isNullTime(session.expires) ? session.ends : session.expires) + 24L * 3600L * 1000L);
        alert.onChangeSignal.add(new ReceiverCallback2(1, this, AlertRegistry.class, "onInfoChange", "onInfoChange(Lyo/core/weather/WeatherAlertInfo;)V", 0, 9));
        alerts.put(session.getId(), alert);
        return alert;
    }

}
