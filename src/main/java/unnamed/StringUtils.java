package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * String building helpers: joining parts, and a label followed by a number.
 */
public abstract class StringUtils {

    /**
     * The parts one after another, each as String.valueOf gives it.
     */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * The prefix followed by the id, as "No instance found to start alarm: 12".
     */
    public static String concatId(long id, String prefix) {
        return prefix + id;
    }

    public static String join(int id, String prefix) {
        return prefix + id;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatTwo(Object first, Object second) {
        return concat(first, second);
    }

    public static String concatFour(Object first, Object second, Object third, Object fourth) {
        return concat(first, second, third, fourth);
    }

    public static String concatFive(Object first, Object second, Object third, Object fourth, Object fifth) {
        return concat(first, second, third, fourth, fifth);
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder newBuilder(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items);
    }

    public static String valueOf(int value) {
        return String.valueOf(value);
    }
}
