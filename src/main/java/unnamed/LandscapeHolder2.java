/*
 * Base holder with two modes set by the constructor. Mode 1, built from a HUD screen, owns an
 * interactive BackgroundImage and disposes it before the base. Mode 0, built from a landscape
 * context, owns a ClickHandler that is added to the host's fogVisible collection while active and
 * removed when inactive. Subclasses supply bindTarget.
 */
package unnamed;

public abstract class LandscapeHolder2 extends ValidatingBox {
    public final int mode;
    public final Object host;
    public final Object listener;
    
    public LandscapeHolder2(HudScreenBase screen) {
        super();
        this.mode = 1;
        this.host = screen;
        BackgroundImage image = new BackgroundImage();
        image.setInteractive(true);
        this.listener = image;
    }
    
    @Override
    public void beforeDispose() {
        switch (mode) {
            case 1:
                ((BackgroundImage) listener).dispose();
                super.beforeDispose();
                return;
            default:
                super.beforeDispose();
                return;
        }
    }
    
    public ActionCategories getLandscape() {
        // Casts host to HudScreenBase, so it only works for holders built from a HUD screen (mode
        // 1).
        return ((HudScreenBase) host).getLandscapeNest().landscape;
    }
    
    @Override
    public boolean isActive() {
        switch (mode) {
            case 0:
                return active;
            default:
                return super.isActive();
        }
    }
    
    @Override
    public void setActive(boolean active) {
        switch (mode) {
            case 0: {
                var clickHandler = (ClickHandler) this.listener;
                // Acts only when the value changes, so the handler is never added or removed
                // twice.
                if (this.active != active) {
                    super.setActive(active);
                    var host = (LandscapeContext) this.host;
                    if (active) {
                        host.fogVisible.add(clickHandler);
                    } else {
                        host.fogVisible.remove(clickHandler);
                    }
                }
                return;
            }
            default:
                super.setActive(active);
                return;
        }
    }

    public LandscapeHolder2(LandscapeContext lScreen) {
        super();
        this.mode = 0;
        this.host = lScreen;
        // Kind-10 click handler bound to this holder. setActive adds it to the host's fogVisible
        // set and removes it again.
        this.listener = new ClickHandler(this, 10);
    }
    
    public abstract void bindTarget(Event event);
}
