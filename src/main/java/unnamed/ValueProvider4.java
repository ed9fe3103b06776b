/*
 * A coroutine job that can also hand out a value through provideValue.
 */
package unnamed;

public interface ValueProvider4 extends CoroutineJob {
    Object provideValue();
}
