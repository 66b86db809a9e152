/*
 * Holds an API level and an enabled flag in state holders built by StateFactory. The API level
 * state is static, shared by every instance and seeded from ApiLevelDefaults, while each instance
 * has its own enabled flag that starts false.
 */
package unnamed;

public final class ObservableSettings implements SettingsController {

    public static final MutableValueState apiLevelState = StateFactory.createStateWithDefaults(ApiLevelValue.box(ApiLevelDefaults.defaultLevel()), null, 2, null);

    public final MutableValueState enabledState = StateFactory.createStateWithDefaults(Boolean.FALSE, null, 2, null);

    public static final Companion companion = new Companion(null);

    @Override
    public void setApiLevel(int apiLevel) {
        apiLevelState.setValue(ApiLevelValue.box(apiLevel));
    }

    @Override
    public void setEnabled(boolean z) {
        enabledState.setValue(Boolean.valueOf(z));
    }

    public static final class Companion {
        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
