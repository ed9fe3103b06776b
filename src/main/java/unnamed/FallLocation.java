/*
 * Three fall places, in ordinal order: chimney, backyard, bench.
 */
package unnamed;

public enum FallLocation {
    CHIMNEY_FALL,
    BACKYARD_FALL,
    BENCH_FALL;

    FallLocation() {}
}
