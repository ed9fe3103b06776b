/*
 * Handles two landscape events with one class, chosen by eventType at construction. Type 0 expects
 * an Event carrying a LandscapeInfoDelta and rebuilds the presenter, invalidate then validate,
 * only when the delta covers everything or the manifest. Any other type serialises the egg-hunt
 * model into a JSON object string and posts it through EngineLocator.main(), wrapped in
 * MultiActionLambda with code 11.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import yo.lib.mp.model.landscape.LandscapeInfoDelta;
import yo.lib.mp.model.landscape.eggHunt.EggHuntModel;

public final class LandscapeEventHandler implements EventHandler5 {
   public final int eventType;
   public final LandscapePresenter host;

   public LandscapeEventHandler(LandscapePresenter host, int eventType) {
      this.eventType = eventType;
      this.host = host;
   }

   @Override
   public final void onEvent(Object event) {
      LandscapePresenter host = this.host;
      switch(this.eventType) {
         case 0:
            Object payload = ((Event)event).data;
            LandscapeInfoDelta delta = (LandscapeInfoDelta)payload;
            if (delta.getAll() || delta.getManifest()) {
               host.invalidate();
               host.validate();
            }
            break;
         default:
            EggHuntModel eggHunt = host.landscapeContext.eggHunt;
            // A LinkedHashMap keeps keys in the order writeJson adds them, so the JSON string
            // follows that order.
            LinkedHashMap<String, JsonElement> map = new LinkedHashMap<>();
            eggHunt.writeJson(map);
            String json = JsonUtils.jsonObjectToString(new JsonObject(map));
            EngineLocator.main().post(new MultiActionLambda(json, 11));
      }
   }
}
