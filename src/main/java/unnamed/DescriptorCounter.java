package unnamed;

import java.io.File;

/**
 * The process's open file descriptors, counted for the hardware bitmap check (AppHost kinds 28 and
 * 29): every 30th call, or after 30 s, the descriptor directory is listed again and hasCapacity
 * says whether fewer than 800 are open. checkCount starts at 30 so the first call lists it.
 */
public final class DescriptorCounter {
    public static final Object lock = new Object();
    public static final File descriptorDir = new File("/proc/self/fd");
    public static int checkCount = 30;
    public static long lastCheckTime;
    public static boolean hasCapacity = true;
}
