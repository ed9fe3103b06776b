package unnamed;

/**
 * GiftLandscapeActor's companion object (GiftLandscapeActor.GIFT_HELPER). Its statics live on
 * GiftLandscapeActor itself; the callers (LandscapeScreen, SantaFlyingMotion) only touch the
 * companion (getClass) before reading them, so it holds nothing.
 */
public final class GiftHelper {
}
