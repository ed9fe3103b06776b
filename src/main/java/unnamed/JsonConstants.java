/*
 * Sets poolSize once, at class load, from the kotlinx.serialization.json.pool.size system
 * property; an absent property, a null parse result or an exception during lookup each fall back
 * to 2097152.
 */
package unnamed;

public abstract class JsonConstants {
  public static final int poolSize;

  static {
    Object fallback = null;

    Object result;
    try {
      String property = System.getProperty("kotlinx.serialization.json.pool.size");
      if (property != null) {
        result = StringUtil.toIntOrNull(property);
      } else {
        result = null;
      }

    } catch (Throwable e) {
      result = new ResultFailure(e);
    }

    Integer size;
    label55:
    {
      if (result instanceof ResultFailure) {
        size = (Integer) fallback;
        break label55;
      }
      size = (Integer) result;
    }

    poolSize = size != null ? size.intValue() : 2097152;
  }
}
