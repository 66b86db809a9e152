/*
 * Creates suspending mutexes and holds two shared marker values for lock-ownership states.
 */
package unnamed;

public abstract class MutexKt {
    public static final BracketedString ALREADY_LOCKED_BY_OWNER = new BracketedString("ALREADY_LOCKED_BY_OWNER");
    public static final BracketedString NO_OWNER = new BracketedString("NO_OWNER");

    public static final SuspendMutex createMutex(boolean z) {
        return new SuspendMutexImpl(z);
    }

    /**
     * Default-argument entry point: mask bit 1 set means the flag was omitted, so it becomes
     * false.
     */
    public static SuspendMutex createMutex$default(boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        return createMutex(z);
    }

    public static final BracketedString getNO_OWNER() {
        return NO_OWNER;
    }
}
