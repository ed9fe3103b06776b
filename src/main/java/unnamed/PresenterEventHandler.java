/*
 * Routes each event to a RadarButtonGuide's tooltip according to kind, ignoring the event object.
 * Kind 0 recomputes the target element's bounds and repositions the tooltip, but only while the
 * tooltip is attached to a stage. Kind 1 forwards a target action.
 */
package unnamed;

public final class PresenterEventHandler implements EventListener2 {
    public final int kind;
    public final RadarButtonGuide guide;

    public PresenterEventHandler(RadarButtonGuide guide, int kind) {
        this.kind = kind;
        this.guide = guide;
    }

    @Override
    public final void onEvent(Object event) {
        int kind = this.kind;
        RadarButtonGuide guide = this.guide;
        switch (kind) {
            case 0: {
                FloatRect bounds = RadarButtonGuide.computeBounds(guide.getTargetElement());
                if (guide.getTooltip().getStage() != null) {
                    guide.getTooltip().updatePosition(bounds);
                }
                return;
            }
            case 1:
                guide.getTooltip().onTargetAction();
                return;
            default: {
                // Any other kind posts a StateUpdateAction2 to the main engine, carrying whether
                // the tooltip state equals 2.
                boolean isOpen = guide.getTooltip().state == 2;
                EngineLocator.main().post(new StateUpdateAction2(isOpen, guide, 4));
                return;
            }
        }
    }
}
