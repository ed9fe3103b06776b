/*
 * Static helpers over iterables, collections and arrays, in the manner of Kotlin's collection
 * functions: element lookup, first and last, copies into new lists and sets, concatenation,
 * sorting, taking a prefix, joining to text and random picks. Lookups take a fast path when the
 * argument is a List or Collection, and otherwise walk its iterator once. Every copying helper
 * returns a new mutable list or set and leaves its input unchanged. Reads from an empty input
 * throw NoSuchElementException, while the OrNull variants return null instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * Helpers over lists, sets and other iterables: first and last elements, search, copies,
 * joining, sorting and random picks.
 */
public abstract class CollectionUtils {
    public static void addAll(Collection collection, Object[] elements) {
        Collections.addAll(collection, elements);
    }

    /**
     * Returns NaN for an empty input instead of dividing by zero; for example 1, 2, 3 sums to 6.0
     * over count 3, giving 2.0. Each element must be a Number.
     */
    public static double average(Iterable numbers) {
        double sum = 0.0;
        int count = 0;
        for (Object number : numbers) {
            sum += ((Number) number).doubleValue();
            count++;
        }
        return count == 0 ? Double.NaN : sum / count;
    }

    public static boolean contains(Iterable iterable, Object element) {
        // A Collection answers with its own contains; any other iterable is scanned through
        // indexOf.
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        return indexOf(iterable, element) >= 0;
    }

    public static boolean containsIn(Iterable iterable, Object element) {
        return contains(iterable, element);
    }

    public static boolean containsAny(Iterable iterable, Iterable elements) {
        for (Object element : elements) {
            if (contains(iterable, element)) {
                return true;
            }
        }
        return false;
    }

    public static int indexOf(Iterable iterable, Object element) {
        if (iterable instanceof List) {
            return ((List) iterable).indexOf(element);
        }
        // The fallback is a linear scan; Objects.equals lets a null element match a null item.
        int index = 0;
        for (Object item : iterable) {
            if (Objects.equals(item, element)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * The two empty cases throw with different messages: "List is empty." for a List, "Collection
     * is empty." for any other iterable.
     */
    public static Object first(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            return list.get(0);
        }
        Iterator iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static Object firstElement(Iterable iterable) {
        return first(iterable);
    }

    public static Object firstOf(Iterable iterable) {
        return first(iterable);
    }

    public static Object firstOfList(Iterable iterable) {
        return first(iterable);
    }

    public static Object firstOrNull(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        // A null result cannot tell an empty input from a null first element.
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static Object last(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            return list.get(list.size() - 1);
        }
        // Without index access the whole iterator is walked, keeping each element until only the
        // last one remains.
        Iterator iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        Object last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }

    public static Object lastItem(Iterable iterable) {
        return last(iterable);
    }

    public static Object lastOrNull(Iterable iterable) {
        // Walks every element even for a List, and returns null both for an empty input and for a
        // null last element.
        Object last = null;
        for (Object item : iterable) {
            last = item;
        }
        return last;
    }

    public static List listOf(Object[] elements) {
        // An empty array gives the shared immutable empty list; otherwise Arrays.asList gives a
        // fixed-size view backed by elements, so writes to the array show through.
        return elements.length == 0 ? Collections.emptyList() : java.util.Arrays.asList(elements);
    }

    public static List toList(Iterable iterable) {
        ArrayList list = new ArrayList();
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }

    public static List toMutableList(Iterable iterable) {
        return toList(iterable);
    }

    public static Set toSet(Iterable iterable) {
        // LinkedHashSet keeps first-seen order and drops repeats: b, a, b becomes b, a.
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : iterable) {
            set.add(item);
        }
        return set;
    }

    public static Set toMutableSet(Iterable iterable) {
        return toSet(iterable);
    }

    public static Set copyOf(Iterable iterable) {
        return toSet(iterable);
    }

    public static ArrayList plus(Collection collection, Object element) {
        // Sized for the existing elements plus the new one, so the add never regrows the list;
        // collection itself is not changed.
        ArrayList list = new ArrayList(collection.size() + 1);
        list.addAll(collection);
        list.add(element);
        return list;
    }

    public static ArrayList plus(Collection collection, Iterable elements) {
        ArrayList list = new ArrayList(collection);
        for (Object element : elements) {
            list.add(element);
        }
        return list;
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        List list = toList(iterable);
        // Collections.sort is stable, so elements the comparator calls equal keep their iteration
        // order.
        Collections.sort(list, comparator);
        return list;
    }

    /**
     * The first count elements, or all of them when there are fewer.
     */
    public static List take(Iterable iterable, int count) {
        // A negative count throws; zero yields an empty list.
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        ArrayList list = new ArrayList();
        for (Object item : iterable) {
            // The size is checked before adding, so with count 2 over a, b, c the list holds a, b
            // when c is reached and the loop stops.
            if (list.size() >= count) {
                break;
            }
            list.add(item);
        }
        return list;
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // A capacity hint: the real size for a Collection, the caller's default for any other
        // iterable, which is not counted.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /**
     * Joins the elements with the separator (", " when null) between the prefix and postfix, each
     * mapped by transform when one is given; the last argument is unused.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, ScopeInitializer transform, int unused) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : iterable) {
            // count++ > 0 is false only for the first item, so the separator goes between items:
            // 1, 2, 3 with separator "-", prefix "[" and postfix "]" gives [1-2-3].
            if (count++ > 0) {
                sb.append(separator == null ? ", " : separator);
            }
            sb.append(transform == null ? item : transform.invoke(item));
        }
        sb.append(postfix == null ? "" : postfix);
        return sb.toString();
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, ScopeInitializer transform, int unused) {
        return joinToString(iterable, separator, prefix, postfix, transform, unused);
    }

    public static Object random(Collection collection) {
        if (collection.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        // A non-List collection is copied into an ArrayList so that an element can be fetched by
        // index.
        List list = collection instanceof List ? (List) collection : new ArrayList(collection);
        return list.get(RandomPicks.randomIndexOfList(list));
    }

    public static Object randomElement(Collection collection) {
        return random(collection);
    }

    public static Object randomItem(Collection collection) {
        return random(collection);
    }

    public static Object pickElement(Collection collection) {
        return random(collection);
    }

    public static int roundToInt(float value) {
        // NaN has no integer to round to, so it is rejected; Math.round otherwise rounds halves
        // up, so 2.5 gives 3 and -2.5 gives -2, and values beyond the int range clamp to its
        // bounds.
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
