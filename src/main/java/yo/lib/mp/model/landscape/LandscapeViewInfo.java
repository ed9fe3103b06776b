/*
 * Describes one view of a landscape: its id, optional water info and optional manifest, tied to
 * the owning LandscapeInfo. A view is filled from a manifest, from another view through setContent
 * and copy, or from stored JSON through readJson, and writeJson produces the JSON the repository
 * persists. Only id and water take part in JSON. Methods that assign a manifest check the owning
 * thread first.
 */
package yo.lib.mp.model.landscape;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.AppUtilsKt;
import unnamed.JsonUtils;
import unnamed.SealableThreadNode;
import unnamed.ThrowHelpers;

public final class LandscapeViewInfo extends SealableThreadNode {
  public static final Companion Companion = new Companion(null);
  /**
   * Public and mutable; isNight compares against its current value.
   */
  public static String ID_NIGHT = "night";
  private final LandscapeInfo landscapeInfo;
  private String id;
  /**
   * Set once a manifest is assigned and never cleared here; getManifest throws while no manifest
   * is set.
   */
  public boolean hasManifest;
  private WaterInfo water;
  private LandscapeViewManifest _manifest;

  public LandscapeViewInfo(LandscapeInfo li) {
    super();
    this.landscapeInfo = li;
  }

  public final LandscapeInfo getLandscapeInfo() {
    return this.landscapeInfo;
  }

  public final String getId() {
    return this.id;
  }

  public final void setId(String id) {
    this.id = id;
  }

  public final void setWater(WaterInfo water) {
    this.water = water;
  }

  public final LandscapeViewManifest getManifest() {
    LandscapeViewManifest manifest = this._manifest;
    if (manifest != null) {
      return manifest;
    } else {
      AppUtilsKt.throwUninitialized("_manifest");
      throw null;
    }
  }

  /**
   * Takes the id from the manifest only when the manifest has water config, then reuses the
   * existing WaterInfo or creates one before applying the config. Without water config, id and
   * water stay as they were.
   */
  public final void setManifest(LandscapeViewManifest manifest) {
    this.assertThread();
    this.assertSeal();
    this._manifest = manifest;
    this.hasManifest = true;
    WaterConfig waterConfig = manifest.getWater();
    if (waterConfig != null) {
      this.id = manifest.getId();
      WaterInfo waterInfo = this.water;
      if (waterInfo == null) {
        waterInfo = new WaterInfo(this);
        this.water = waterInfo;
      }

      waterInfo.setConfig(waterConfig);
    }
  }

  public final WaterInfo getWater() {
    return this.water;
  }

  public final boolean isNight() {
    return AppUtilsKt.equalsNullSafe(ID_NIGHT, this.id);
  }

  /**
   * Copies id and, when present, the manifest from source. Water is copied into a new WaterInfo,
   * merged into the existing one, or cleared when source has none. A source without a manifest
   * leaves this view's manifest as it was.
   */
  public final void setContent(LandscapeViewInfo source) {
    this.assertThread();
    this.id = source.id;
    if (source.hasManifest) {
      this.setManifest(source.getManifest());
    }

    WaterInfo sourceWater = source.water;
    if (sourceWater != null) {
      WaterInfo waterInfo = this.water;
      if (waterInfo == null) {
        this.water = sourceWater.copy(this);
        return;
      }

      waterInfo.setContent(sourceWater);
      return;
    }

    this.water = null;
  }

  /**
   * Builds a view for li from this one and throws unless li and the new view agree on having a
   * manifest.
   */
  public final LandscapeViewInfo copy(LandscapeInfo li) {
    this.assertThread();
    LandscapeViewInfo view = new LandscapeViewInfo(li);
    view.setContent(this);
    if (li.hasManifest == view.hasManifest) {
      return view;
    }
    ThrowHelpers.throwIllegalState("Manifest missing");
    return null;
  }

  /**
   * Always overwrites id, with whatever getJsonString returns for a missing key. Water is read
   * only when present, so an existing water info survives JSON that lacks it.
   */
  public final void readJson(JsonObject viewJson) {
    this.id = JsonUtils.getJsonString(viewJson, "id");
    JsonObject waterJson = JsonUtils.getJsonObject(viewJson, "water");
    if (waterJson != null) {
      WaterInfo waterInfo = this.water;
      if (waterInfo == null) {
        waterInfo = new WaterInfo(this);
        this.water = waterInfo;
      }

      waterInfo.readJson(waterJson);
    }

  }

  /**
   * Omits the manifest section when no manifest is set.
   */
  @Override
  public String toString() {
    LinkedHashMap<String, JsonElement> ret = new LinkedHashMap<>();
    this.writeJson(ret);
    String text = JsonUtils.jsonToString(new JsonObject(ret));
    if (this._manifest == null) {
      return text;
    }
    // Example: manifest text "a\nb" becomes "    \n    manifest...\n    a\n    b", indenting every
    // manifest line under the view's JSON.
    String manifestText = "\nmanifest...\n" + this.getManifest();
    Pattern pattern = Pattern.compile("\\n");
    String replace = pattern.matcher(manifestText).replaceAll("\n    ");
    return text.concat("    ".concat(replace));
  }

  /**
   * Invalidates the whole owning landscape, not just this view.
   */
  public final void invalidate() {
    this.landscapeInfo.invalidateAll();
  }

  /**
   * Writes id and, if present, water as a nested object under "water"; these are the keys readJson
   * consumes.
   */
  public final void writeJson(Map<String, JsonElement> view) {
    JsonUtils.putString(view, "id", this.id);
    WaterInfo waterInfo = this.water;
    if (waterInfo != null) {
      LinkedHashMap<String, JsonElement> waterMap = new LinkedHashMap<>();
      view.put("water", new JsonObject(waterMap));
      waterInfo.writeJson(waterMap);
    }

  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }
  }
}
