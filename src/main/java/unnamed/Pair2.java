/*
 * Immutable two-value pair with null-safe equality and hashing.
 */
package unnamed;

public final class Pair2 {

  public final Object first;
  public final Object second;

  public Pair2(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  public boolean matches(final Object t1, final Object t2) {
    // Calls equals on the arguments, so t1 and t2 must be non-null, while first and second may be
    // null.
    return t1.equals(first) && t2.equals(second);
  }

  @Override public boolean equals(Object obj) {
    if (obj instanceof Pair2) {
      final Pair2 p = (Pair2)obj;
      return Intrinsics.areEqual(first, p.first) && Intrinsics.areEqual(second, p.second);
    }
    return false;
  }

    @Override
    public int hashCode() {
        int hash = 0;
        if (first != null) hash = first.hashCode();
        // For example, hashes 2 and 5 give 2*31+5 = 67. A null part counts as 0.
        hash *= 31;
        if (second != null) hash += second.hashCode();
        return hash;
    }
}
