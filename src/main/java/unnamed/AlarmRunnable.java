package unnamed;

/**
 * Work that an alarm broadcast hands to the host once it has finished loading.
 */
public interface AlarmRunnable extends Task2 {
}
