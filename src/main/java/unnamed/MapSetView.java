/*
 * Set view over a map whose behaviour depends on kind. Kind 0 wraps an ArrayMap and supplies only
 * iteration and size. Every other kind wraps a SortedEntryMap and treats elements as Map.Entry
 * values, with kind 1 also routing clear, contains, add and remove to that map. Kinds other than 1
 * fall back to AbstractSet for those operations, which works through this iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapSetView extends AbstractSet {
   public final Map map;
   public final int kind;

   public MapSetView(Map map, int kind) {
      super();
      this.kind = kind;
      this.map = map;
   }

   @Override
   public void clear() {
      switch(this.kind) {
      case 1:
         ((SortedEntryMap)this.map).clear();
         return;
      default:
         super.clear();
         return;
      }
   }

   @Override
   public boolean remove(Object value) {
      switch(this.kind) {
      case 1: {
         Map.Entry entry = (Map.Entry)value;
         boolean ret;
         if(this.contains(entry)) {
            ((SortedEntryMap)this.map).remove(entry.getKey());
            ret = true;
         } else {
            ret = false;
         }
         return ret;
      }
      default:
         return super.remove(value);
      }
   }

   @Override
   public boolean contains(Object value) {
      // The key must map to an equal value, with null matching null. An absent key reads as null,
      // so an entry with a null value also matches a missing key.
      switch(this.kind) {
      case 1: {
         Map.Entry entry = (Map.Entry)value;
         Object current = ((SortedEntryMap)this.map).get(entry.getKey());
         Object expected = entry.getValue();
         return current == expected || current != null && current.equals(expected);
      }
      default:
         return super.contains(value);
      }
   }

   @Override
   public boolean add(Object value) {
      switch(this.kind) {
      case 1: {
         Map.Entry entry = (Map.Entry)value;
         if(!this.contains(entry)) {
            ((SortedEntryMap)this.map).putEntry((Comparable)entry.getKey(), entry.getValue());
            return true;
         }

         return false;
      }
      default:
         return super.add(value);
      }
   }

   @Override
   public Iterator iterator() {
      int kind = this.kind;
      Map map = this.map;
      switch(kind) {
      case 0:
         return new ContainerEntryIterator((ArrayMap)map);
      default:
         return new SortedEntryIterator((SortedEntryMap)map);
      }
   }

   @Override
   public final int size() {
      int kind = this.kind;
      Map map = this.map;
      switch(kind) {
      case 0:
         // Kind 0 reads the ArrayMap's size (its size field is private in the served class).
         return ((ArrayMap)map).size();
      default:
         return ((SortedEntryMap)map).size();
      }
   }
}
