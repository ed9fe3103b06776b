package unnamed;

/**
 * Touch listener of CopyrightBar's two labels (added to their onMotion signals). Kind 1 is the
 * left label: a tap opens the social link or photo page picked for the current landscape
 * (activeLinkUrl; null when the store or the licence hides it). Kind 0 is the provider label: a
 * tap opens the forecast provider's link (the url of the forecast's link record, the value
 * CopyrightBar.onActivate tests before it makes the label tappable).
 * A tap is an unconsumed release while the label is still hit, as ScreenEventListener and
 * InputEventHandler take it.
 */
public final class CopyrightMotionListener implements EventHandler5 {
    public final CopyrightBar owner;
    public final int kind;

    public CopyrightMotionListener(CopyrightBar owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        TouchEvent e = (TouchEvent) event;
        if (!e.isUp() || e.consumed) {
            return;
        }
        CopyrightBar bar = this.owner;
        DisplayObject label = this.kind == 1 ? bar.leftLabel : bar.providerLabel;
        if (label == null || !label.isHit()) {
            return;
        }
        String url;
        if (this.kind == 1) {
            url = bar.activeLinkUrl;
        } else {
            LandscapeController2 location = bar.location;
            HourMinuteFormat link = location != null ? location.sunMoonHandler.forecast.weatherStats : null;
            url = link != null ? link.hourFormat : null;
        }
        if (url == null) {
            return;
        }
        DeviceQuirks.openUrl(url);
    }
}
