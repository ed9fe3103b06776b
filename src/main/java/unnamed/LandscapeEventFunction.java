/*
 * Packs many unrelated one-argument callbacks into one class, with the integer id choosing which
 * one runs. They include character tests, logging hooks, JSON descriptor registration, JSON member
 * formatting, MenuItemState flag setters, scope initializers given table or group names, and small
 * landscape helpers. Each case casts its argument to the type it expects, so a callback must only
 * receive values of that type or a ClassCastException follows. Any id outside 0 to 28 returns -1.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.showcase.LandscapeShowcaseRepository;

public final class LandscapeEventFunction implements Callback2 {
   public final int $id;

   /**
    * The controller argument is ignored; this constructor always selects case 14.
    */
   public LandscapeEventFunction(LandscapeController controller) {
      this.$id = 14;
   }

   public LandscapeEventFunction(int id) {
      this.$id = id;
   }

   @Override
   public final Object invoke(Object value) {
      boolean result = false;
      UnitValue unit = UnitValue.INSTANCE;
      switch (this.$id) {
         case 0:
            // Cases 0 and 1 behave identically, as do cases 3 and 4.
            if ((Character)value == '-') {
               result = true;
            }

            return result;
         case 1:
            if ((Character)value == '-') {
               result = true;
            }

            return result;
         case 2: {
            char letter = (Character)value;
            // Matches both cases of the letter, so 't' and 'T' return true and anything else
            // returns false.
            if (letter == 'T' || letter == 't') {
               result = true;
            }

            return result;
         }
         case 3:
            if ((Character)value == ':') {
               result = true;
            }

            return result;
         case 4:
            if ((Character)value == ':') {
               result = true;
            }

            return result;
         case 5: {
            char digit = (Character)value;
            // ':' is the character right after '9', so this accepts exactly '0' through '9'; for
            // example '7' passes and ':' does not.
            if ('0' <= digit && digit < ':') {
               result = true;
            }

            return result;
         }
         case 6:
            MpLoggerKt.p("isScrollLocked=" + (Boolean)value);
            return unit;
         case 7:
            return unit;
         case 8: {
            // Registers five JSON element kinds under their names, each with a descriptor built
            // lazily by its supplier.
            NamedElementRegistry registry = (NamedElementRegistry)value;
            NamedElementRegistry.register(registry, "JsonPrimitive", new LazyDescriptor(new LazyValueSupplier(26)));
            NamedElementRegistry.register(registry, "JsonNull", new LazyDescriptor(new LazyValueSupplier(27)));
            NamedElementRegistry.register(registry, "JsonLiteral", new LazyDescriptor(new LazyValueSupplier(28)));
            NamedElementRegistry.register(registry, "JsonObject", new LazyDescriptor(new LazyValueSupplier(29)));
            NamedElementRegistry.register(registry, "JsonArray", new LazyDescriptor(new SwitchSupplier(0)));
            return unit;
         }
         case 9:
            ((ScopeInitializer)value).invoke("json_map");
            return unit;
         case 10: {
            // Builds the key as written by writeEscaped, followed by ':' and the element's
            // toString.
            Map.Entry entry = (Map.Entry)value;
            String key = (String)entry.getKey();
            kotlinx.serialization.json.JsonElement element = (kotlinx.serialization.json.JsonElement)entry.getValue();
            StringBuilder builder = new StringBuilder();
            JsonUtils2.writeEscaped(builder, key);
            return builder.append(':').append(element).toString();
         }
         case 11: {
            MenuItemState state = (MenuItemState)value;
            // Expanding the state also locks it in the same step.
            state.expanded = true;
            state.locked = true;
            return unit;
         }
         case 12:
            ((MenuItemState)value).hidden = true;
            return unit;
         case 13:
            ((MenuItemState)value).selected = true;
            return unit;
         case 14:
            // Only a null event is expected. Anything else is reported, and the callback then
            // returns null instead of the unit value.
            if (value == null) {
               MpLoggerKt.p("onLandscapeNestEvent(), e.type=null");
            } else {
               AssertUtils.reportUnexpected();
               unit = null;
            }

            return unit;
         case 15:
            ((ScopeInitializer)value).invoke("landscape_group");
            return unit;
         case 16:
            ((ScopeInitializer)value).invoke("landscape_group");
            return unit;
         case 17:
            MpLoggerKt.p("LandscapeOrganizerController.onBeforeActivityOpen()");
            return unit;
         case 18:
            MpLoggerKt.p("LandscapeOrganizerController.onAfterActivityClosed()");
            return unit;
         case 19: {
            // The entry is accepted whatever its value.
            return Boolean.TRUE;
         }
         case 20: {
            LandscapeViewItem item = (LandscapeViewItem)value;
            // Returns the item's active flag as the callback's result.
            return item.active;
         }
         case 21:
            ((ScopeInitializer)value).invoke("landscape");
            return unit;
         case 22:
            ((ScopeInitializer)value).invoke("landscape");
            return unit;
         case 23:
            ((ScopeInitializer)value).invoke("landscape_showcase");
            return unit;
         case 24:
            ((ScopeInitializer)value).invoke("landscape_group");
            ((ScopeInitializer)value).invoke("landscape_showcase");
            return unit;
         case 25:
            // Hands back whatever the repository returns for clearing the showcase tables within
            // the given transaction.
            return LandscapeShowcaseRepository.clearShowcaseTables((TransactionScope)value);
         case 26: {
            LayoutAlignment alignment = (LayoutAlignment)value;
            return unit;
         }
         case 27: {
            List list = (List)value;
            // The first two list elements are read as numbers and truncated to int; a list with
            // fewer than two elements throws IndexOutOfBoundsException.
            return new ModifierState(((Number)list.get(0)).intValue(), ((Number)list.get(1)).intValue());
         }
         case 28:
            return EmptyListHolder.INSTANCE;
         default:
            // The fallback for any id without a case.
            return -1;
      }
   }
}
