/*
 * A mutable result handed back from the landscape organizer: a result code plus public fields
 * describing which landscape was selected, created, edited or unlocked. The codes run contiguously
 * from 10 (OK) to 19 (edit sky).
 */
package yo.lib.mp.model.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class LandscapeOrganizerResult {
    public static final Companion Companion = new Companion(null);
    public static final int RESULT_CODE_CANCEL = 11;
    public static final int RESULT_CODE_DELETED = 12;
    public static final int RESULT_CODE_EDITED = 13;
    public static final int RESULT_CODE_OK = 10;
    public static final int RESULT_CODE_SURPRISE = 14;
    public static final int RESULT_CREATE_LANDSCAPE_CAMERA = 15;
    public static final int RESULT_CREATE_LANDSCAPE_GALLERY = 16;
    public static final int RESULT_EDIT_HORIZON_LEVEL = 17;
    public static final int RESULT_EDIT_PAN = 18;
    public static final int RESULT_EDIT_SKY = 19;
    public String geoLandscapeBinding;

    public String landscapeId;
    private int resultCode;

    public String selectedLandscapeId;

    public String surpriseId;

    public String landscapeName;
    public boolean isLandscapeCreated;
    public boolean isLandscapeModified;
    public boolean isInvalidated;
    public boolean isLandscapeUnlocked;
    public boolean isGalleryAndCameraButtonsDiscovery;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public LandscapeOrganizerResult() {
        // Goes through the defaults constructor with mask 1, so the code becomes 0, which matches
        // none of the RESULT_ constants until setResultCode is called.
        this(0, 1, null);
    }

    public LandscapeOrganizerResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public LandscapeOrganizerResult(int resultCode, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 0 of the mask means "use the default". Mask 1 gives 1 & 1 = 1, so the code is 0;
        // mask 0 keeps the given code, e.g. 12 stays 12.
        this((defaultsMask & 1) != 0 ? 0 : resultCode);
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
