/*
 * Two-argument function whose mode chooses one of two behaviours over the captured list. Mode 0
 * compares ItemCategory values so that archived items sort before unarchived ones, and items with
 * the same archived state are ordered by their position in the list. Any other mode searches a
 * CharSequence, starting at an index, for the earliest position where one of the list's strings
 * occurs. It returns a Pair of that position and the matched string's length, or null when nothing
 * matches.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class OrderedSearch implements BinaryFunction {
   public final List list;
   public final int mode;

   public OrderedSearch(List list, int mode) {
      this.mode = mode;
      this.list = list;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int mode = this.mode;
      // Stays 1 only when the second item is archived and the first is not, which places the first
      // item after it.
      int order = 1;
      List list = this.list;
      switch(mode) {
      case 0: {
         ItemCategory item = (ItemCategory)first;
         ItemCategory other = (ItemCategory)second;
         item.getClass();
         other.getClass();
         boolean archived = item.archived;
         if (archived && !other.archived) {
            order = -1;
         } else if (archived || !other.archived) {
            // Items compare by the difference of their list positions, so in [a, b, c] comparing a
            // with c gives 0 - 2 = -2; an item not in the list counts as position -1.
            order = list.indexOf(item) - list.indexOf(other);
         }

         return order;
      }
      default: {
         CharSequence text = (CharSequence)first;
         int startIndex = (Integer)second;
         text.getClass();
         Collection strings = (Collection)list;
         int size = strings.size();
         kotlin.Pair result = null;
         kotlin.Pair found;
         search: {
            // With exactly one string the search uses a plain case-sensitive indexOf from
            // startIndex.
            if (size == 1) {
               Iterable iterable = (Iterable)strings;
               Object single;
               if (iterable instanceof List) {
                  List singleList = (List)iterable;
                  int listSize = singleList.size();
                  if (listSize == 0) {
                     CollectionErrors.throwNoSuchElement("List is empty.");
                     return result;
                  }

                  if (listSize != 1) {
                     ThrowHelpers.throwIllegalArgument("List has more than one element.");
                     return result;
                  }

                  single = singleList.get(0);
               } else {
                  Iterator iterator = iterable.iterator();
                  if (!iterator.hasNext()) {
                     CollectionErrors.throwNoSuchElement("Collection is empty.");
                     return result;
                  }

                  single = iterator.next();
                  if (iterator.hasNext()) {
                     ThrowHelpers.throwIllegalArgument("Collection has more than one element.");
                     return result;
                  }
               }

               String string = (String)single;
               int index = kotlin.text.StringsKt.indexOf(text, string, startIndex, false);
               if (index >= 0) {
                  found = new kotlin.Pair(index, string);
               } else {
                  found = null;
               }
            } else {
               // A negative start is clamped to 0. The range runs up to and including
               // text.length(), so an empty string in the list matches at the end, and a start
               // beyond the length gives an empty range and a null result.
               startIndex = startIndex < 0 ? 0 : startIndex;
               kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(startIndex, text.length());
               boolean isString = text instanceof String;
               int step = range.getStep();
               int last = range.getLast();
               if (isString) {
                  if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                     while(true) {
                        // At each position the strings are tried in iteration order and the first
                        // match wins. For list ["ab", "abc"] and text "xabc" from 0, position 1
                        // matches "ab", which gives (1, 2) even though "abc" also matches there.
                        Iterator iterator = ((Iterable)strings).iterator();
                        Object candidate;
                        String string;
                        do {
                           if (!iterator.hasNext()) {
                              candidate = null;
                              break;
                           }

                           candidate = iterator.next();
                           string = (String)candidate;
                        } while(!string.regionMatches(0, (String)text, startIndex, string.length()));

                        String match = (String)candidate;
                        if (match != null) {
                           found = new kotlin.Pair(startIndex, match);
                           break search;
                        }

                        if (startIndex == last) {
                           break;
                        }

                        startIndex += step;
                     }

                     found = null;
                  } else {
                     found = null;
                  }
               } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                  while(true) {
                     Iterator iterator = ((Iterable)strings).iterator();
                     Object candidate;
                     String string;
                     do {
                        if (!iterator.hasNext()) {
                           candidate = null;
                           break;
                        }

                        candidate = iterator.next();
                        string = (String)candidate;
                     } while(!kotlin.text.StringsKt.regionMatchesImpl(string, 0, text, startIndex, string.length(), false));

                     String match = (String)candidate;
                     if (match != null) {
                        found = new kotlin.Pair(startIndex, match);
                        break search;
                     }

                     if (startIndex == last) {
                        break;
                     }

                     startIndex += step;
                  }

                  found = null;
               } else {
                  found = null;
               }
            }
         }

         if (found != null) {
            // The matched string is replaced by its length, so callers get the start and the
            // length of the match.
            result = new kotlin.Pair(found.getFirst(), ((String)found.getSecond()).length());
         }

         return result;
      }
      }
   }
}
