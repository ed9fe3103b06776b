package unnamed;

/**
 * The event TooltipGuide.hide dispatches on its guideSignal: the guide that closed and the reason
 * it was given (1 when a touch elsewhere closed it or another guide replaced it on the button).
 */
public final class HideTask {
    public final TooltipGuide guide;
    public final int reason;

    public HideTask(TooltipGuide guide, int reason) {
        this.guide = guide;
        this.reason = reason;
    }
}
