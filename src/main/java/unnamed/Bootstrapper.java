package unnamed;

public abstract class Bootstrapper {

    /**
     * Starts the session's controller once its prefs report the device registration as done.
     */
    public static final void initialize(final Session session) {
        if (session.getPrefs().isRegisterDeviceDone()) {
            Controller.get(session, IntWrapper.of(1)).start();
        }
    }

}
