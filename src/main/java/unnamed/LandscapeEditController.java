/*
 * Coordinates editing a landscape from the organizer: the open methods record state and send
 * navigation requests through navigator, and onEditLandscapeResult later turns the eraser's result
 * into a LandscapeEditorResult on resultEvent. openEraserActivity must run first for the result to
 * find editingLandscape, and organizerParams must be assigned before openSkyEraser. reset detaches
 * every listener from the six signals.
 */
package unnamed;

import com.squareup.picasso.Picasso;

import java.io.File;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;

public final class LandscapeEditController {
    public final ActionDispatcher closeEvent = new ActionDispatcher(false);
    /**
     * Id passed to openEraserActivity; onEditLandscapeResult prefers it over the returned id when
     * invalidating the cached image.
     */
    public String editingLandscape;
    public final Signal editEvent = new Signal(false);
    public final Signal eraserEvent = new Signal(false);
    public boolean hasPendingEdit;
    /**
     * The organizer was opened to discover the gallery and camera buttons; the organizer's view model
     * sets it from its params or the eraser's result and reports it back in the organizer result.
     */
    public boolean galleryAndCameraButtonsDiscovery;
    /**
     * Compared with the returned landscape id to fill the first field of the result.
     */
    public String landscapeDirectory;
    public final Signal navigator = new Signal(false);
    public LandscapeOrganizerParams organizerParams;
    public final Signal resultEvent = new Signal(false);
    public final Signal cancelEvent = new Signal(false);

    /**
     * Does nothing when the result has no id or reports no update; otherwise sends one result,
     * first invalidating the landscape's cached image only when editingLandscape is set and its
     * info is found.
     */
    public final void onEditLandscapeResult(SkyEraserResult skyEraserResult) {
        MpLoggerKt.p("LandscapeOrganizer.EditLandscapeController", "onEditLandscapeResult: " + skyEraserResult);
        String str2 = skyEraserResult.landscapeId;
        if (str2 != null) {
            // Built before the rename check, so the sent result always carries the id reported by
            // the eraser, not editingLandscape.
            LandscapeEditorResult landscapeEditorResult = new LandscapeEditorResult(Checks.areEqual(this.landscapeDirectory, str2), skyEraserResult.landscapeId);
            if (!skyEraserResult.landscapeUpdated) {
                return;
            }
            String str = this.editingLandscape;
            if (str != null) {
                if (!str2.equals(str)) {
                    MpLoggerKt.p("LandscapeOrganizer.EditLandscapeController", "onEditLandscapeResult: renamed to ".concat(str2));
                    // On a mismatch the locally recorded id, not the new one, is looked up for
                    // cache invalidation.
                    str2 = str;
                }
                LandscapeInfo orNull = LandscapeInfoCollection.getOrNull(str2);
                if (orNull != null) {
                    LandscapeFiles files = new LandscapeFiles(orNull);
                    files.prepare();
                    // Drop the cached image so the edited photo is reloaded.
                    Picasso picasso = Picasso.get();
                    picasso.invalidate(new File(files.path));
                }
            }
            this.resultEvent.send(landscapeEditorResult);
        }
    }

    public final void reset() {
        this.resultEvent.removeAll();
        this.navigator.removeAll();
        this.cancelEvent.removeAll();
        this.editEvent.removeAll();
        this.eraserEvent.removeAll();
        this.closeEvent.removeAll();
    }

    /**
     * Request uses flags 4, the landscape id as name and the screen name under EXTRA_SCREEN; the
     * id is remembered for the later result.
     */
    public final void openEraserActivity(String str, LandscapeScreen2 landscapeScreen2) {
        String str2 = landscapeScreen2.screenName;
        MpLoggerKt.p("LandscapeOrganizer.EditLandscapeController", "openEraserActivity: " + str2 + ", landscape=" + str);
        this.editingLandscape = str;
        TypeDescriptor2 typeDescriptor2 = new TypeDescriptor2(0, 3);
        typeDescriptor2.flags = 4;
        typeDescriptor2.name = str;
        PreferenceStore preferenceStore = new PreferenceStore();
        preferenceStore.values.put("EXTRA_SCREEN", str2);
        typeDescriptor2.type = preferenceStore;
        this.navigator.send(typeDescriptor2);
    }

    public final void openSkyEraser(String str, boolean z, boolean z2) {
        MpLoggerKt.p("LandscapeOrganizer.EditLandscapeController", "open sky eraser uri=".concat(str));
        LandscapeOrganizerParams organizerParams = this.organizerParams;
        // Fails with an uninitialized-property error rather than falling back to defaults.
        if (organizerParams == null) {
            Checks.throwUninitialized("organizerParams");
            throw null;
        }
        if (organizerParams.galleryAndCameraButtonsDiscovery) {
            RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
            if (analytics != null) {
                analytics.logEvent2("lo_discovery_open_photo_in_se", null);
            }
        }
        PreferenceStore preferenceStore = new PreferenceStore();
        // z is sent as param_remove_source; discovery comes from the organizer params.
        preferenceStore.values.put("param_remove_source", Boolean.valueOf(z));
        preferenceStore.values.put("discovery", Boolean.valueOf(organizerParams.galleryAndCameraButtonsDiscovery));
        preferenceStore.values.put("extra_is_camera_photo", Boolean.valueOf(z2));
        // Flags 3 with the photo uri as name, unlike flags 4 in openEraserActivity.
        TypeDescriptor2 typeDescriptor2 = new TypeDescriptor2(0, 3);
        typeDescriptor2.flags = 3;
        typeDescriptor2.type = preferenceStore;
        typeDescriptor2.name = str;
        this.navigator.send(typeDescriptor2);
    }
}
