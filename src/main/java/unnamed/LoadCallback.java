package unnamed;

/**
 * One of the roles the merged Cache class declares (its implements list). Its other users (the
 * select-location task's pending load, the intro animation's finish callback) are typed with
 * the classes they hold (Task4, DispatchTask); no caller calls a member through this type, so it
 * names none.
 */
public interface LoadCallback {
}
