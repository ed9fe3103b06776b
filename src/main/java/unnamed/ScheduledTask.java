package unnamed;

/**
 * A block handed to a delay scheduler (kotlinx.coroutines' delayed Runnable): the executor runs it
 * once the delay has passed.
 */
public interface ScheduledTask extends Runnable {
}
