package androidx.leanback.widget;

/**
 * Stand-in for an obfuscated leanback class that the app shipped (the served leanback 1.0.0 has no
 * class "a"): a type only, with the one field the tree writes (ViewCleanupTask clears t).
 * MultiRoleAdapter's kind 1 keeps one; nothing in the tree builds either.
 */
public class a {
    public Object t;
}
