package unnamed

/**
 * The hash of a display object's name (Jenkins one-at-a-time, 0 for no name), kept apart from
 * plain ints so child lookups compare hashes with hashes.
 */
@JvmInline
value class NameHash(val value: Int)
