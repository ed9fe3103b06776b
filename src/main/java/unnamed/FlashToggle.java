/*
 * A Spine animation action with an observable isFlash property. Changes to the lazily held flag
 * are passed to the photo pose behaviour through callback adapters, and the action's events go
 * back to itself.
 */
package unnamed;

public final class FlashToggle extends SpineAnimationAction {
    /**
     * Describes the isFlash property by name and signature for the property machinery.
     */
    public static final PropertyHandle[] PROPERTIES = {new MutablePropertyHandle(FlashToggle.class, "isFlash", "isFlash()Z", 0)};
    public final LazyImpl flashProperty;

    public FlashToggle(PhotoPoseBehavior flashHost, String str) {
        super(str);
        Boolean initialValue = Boolean.FALSE;
        CallbackAdapter2 callbackAdapter2 = new CallbackAdapter2(flashHost, 1);
        UnitCallbackAdapter changeCallback = new UnitCallbackAdapter(0, callbackAdapter2);
        // The flag starts false, and each change calls the adapter wrapping the flash host.
        this.flashProperty = new LazyImpl(12, initialValue, changeCallback);
        this.onEventCallback = new CallbackAdapter2(this, 2);
    }
}
