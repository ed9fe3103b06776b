/*
 * Holds a landscape's action categories: readJson builds them from the manifest's "actions"
 * object, and toJson writes them back in the same shape. LandscapeManifest creates one only when
 * that object is present, and its copies share the same instance. Each category keeps its action
 * ids in the order of the JSON array.
 */
package yo.lib.mp.model.landscape;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

import yo.lib.mp.model.landscape.ui.LandscapeAction;
import yo.lib.mp.model.landscape.ui.LandscapeActionCategory;

/**
 * The actions that a landscape manifest declares, by category: the "actions" object maps each
 * category id to an array of action id strings ("#" marks development, "@" paid actions).
 */
public final class LandscapeActions {
    /**
     * Empty until readJson runs. readJson replaces the whole array, so after reading twice only
     * the second object's categories remain.
     */
    private LandscapeActionCategory[] categories = new LandscapeActionCategory[0];

    public final LandscapeActionCategory[] getCategories() {
        return categories;
    }

    /**
     * The first declared category, else the main one.
     */
    public final String getDefaultCategoryId() {
        // With no categories, as before readJson or after an empty "actions" object, the main
        // category id is returned instead.
        if (categories.length == 0) {
            return LandscapeActionCategory.ID_CATEGORY_MAIN;
        }
        return categories[0].getId();
    }

    public final void readJson(JsonObject json) {
        List<LandscapeActionCategory> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            LandscapeActionCategory category = new LandscapeActionCategory(entry.getKey());
            List<LandscapeAction> actions = new ArrayList<>();
            // A value that is not an array still yields its category, with no actions.
            if (entry.getValue() instanceof JsonArray) {
                for (JsonElement element : (JsonArray) entry.getValue()) {
                    // Each element must be a JSON primitive. Any other element makes this cast
                    // throw ClassCastException, and categories stay unchanged because they are
                    // only assigned at the end.
                    actions.add(new LandscapeAction(((JsonPrimitive) element).getContent()));
                }
            }
            category.setActions(actions.toArray(new LandscapeAction[0]));
            list.add(category);
        }
        categories = list.toArray(new LandscapeActionCategory[0]);
    }

    public final JsonObject toJson() {
        // A LinkedHashMap keeps the categories in array order, so the first category, which
        // getDefaultCategoryId returns, is also written first.
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (LandscapeActionCategory category : categories) {
            List<JsonElement> ids = new ArrayList<>();
            for (LandscapeAction action : category.getActions()) {
                ids.add(JsonElementKt.JsonPrimitive(action.getIdString()));
            }
            map.put(category.getId(), new JsonArray(ids));
        }
        return new JsonObject(map);
    }
}
