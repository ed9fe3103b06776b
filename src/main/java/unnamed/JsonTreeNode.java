/*
 * Nodes of a settings tree that persist to nested JSON objects. Each node reads and writes its own
 * fields through the doReadJson and doWriteJson hooks, and each child lives under a key equal to
 * its name. Changes made by subclasses call invalidate, which marks the store options dirty unless
 * this node is in the middle of reading.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public abstract class JsonTreeNode {
   private final List<JsonTreeNode> children = new ArrayList<>();
   private boolean isReading;
   private final String name;

   public JsonTreeNode(String name) {
      this.name = name;
   }

   public final void addChild(JsonTreeNode child) {
      child.getClass();
      this.children.add(child);
   }

   public void doReadJson(JsonObject json) {
   }

   public void doWriteJson(Map<String, JsonElement> map) {
      map.getClass();
   }

   public final String getName() {
      return this.name;
   }

   /**
    * Skipped while reading, so loading values from JSON does not mark the options dirty.
    */
   public final void invalidate() {
      if (!this.isReading) {
         StoreFeatures.getOptions().markDirty();
      }
   }

   public final <T> void invalidateOnChange(PropertyRef property, T oldValue, T newValue) {
      property.getClass();
      if (!AppUtilsKt.equalsNullSafe(newValue, oldValue)) {
         this.invalidate();
      }
   }

   public final <T> void invalidateOnChange(T oldValue, T newValue) {
      if (!AppUtilsKt.equalsNullSafe(newValue, oldValue)) {
         this.invalidate();
      }
   }

   /**
    * The flag covers only this node's own hook. Each child sets its own flag in its recursive
    * readJson call, reading the sub-object stored under its name.
    */
   public final void readJson(JsonObject json) {
      this.isReading = true;
      this.doReadJson(json);
      this.isReading = false;

      for (JsonTreeNode child : this.children) {
         child.readJson(JsonUtils.getJsonObject(json, child.name));
      }
   }

   /**
    * Own fields are written first, then the children. Two children named "a" both write into one
    * map, which is stored under key "a". A name whose combined map stays empty produces no key at
    * all.
    */
   public final void writeJson(Map<String, JsonElement> map) {
      map.getClass();
      EngineLocator.main().checkThread();
      this.doWriteJson(map);
      // Children with the same name write into one shared object
      LinkedHashMap childMaps = new LinkedHashMap();

      for (JsonTreeNode child : this.children) {
         Map existing = (Map)childMaps.get(child.name);
         Map childMap = existing;
         if (existing == null) {
            childMap = new LinkedHashMap();
            childMaps.put(child.name, childMap);
         }

         child.writeJson((Map<String, JsonElement>)childMap);
      }

      for (Map.Entry entry : (Set<Map.Entry>)childMaps.entrySet()) {
         if (!((Map)entry.getValue()).isEmpty()) {
            JsonUtils.putJsonObject(map, (String)entry.getKey(), new JsonObject((Map<String, JsonElement>)entry.getValue()));
         }
      }
   }
}
