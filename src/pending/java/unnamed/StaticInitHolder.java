/*
 * Loading the class sets NONE to 0 and then runs w66.b.f() once.
 */
package unnamed;

public abstract class StaticInitHolder {
    public static final int NONE;

    static {
        NONE = 0;
        w66.b.f();
    }
}
