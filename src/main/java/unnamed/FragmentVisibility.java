/*
 * Routes setUserVisibleHint calls for framework fragments through one shared static handler. That
 * handler is a DefaultVisibilityHandler, which calls the deprecated Fragment.setUserVisibleHint
 * directly. The abstract base classes add no behaviour.
 */
package unnamed;

import android.app.Fragment;

/**
 * Compatibility version for {@link android.app.Fragment#setUserVisibleHint(boolean)}.
 */
@SuppressWarnings("SameParameterValue")
public abstract class FragmentVisibility {

    public interface VisibilityHandler {
        void setVisible(Fragment fragment, boolean userVisibleHint);
    }

    @SuppressWarnings("deprecation")
    public static void setUserVisibleHint(Fragment fragment, boolean userVisibleHint) {
        handler.setVisible(fragment, userVisibleHint);
    }

    public abstract static class VisibilityHandlerBase implements VisibilityHandler {
    }

    /**
     * Default version that relies on android.app.Fragment.setUserVisibleHint().
     */
    @SuppressWarnings("deprecation")
    public static class DefaultVisibilityHandler extends BaseVisibilityHandler {
        @Override
        public void setVisible(Fragment fragment, boolean userVisibleHint) {
            fragment.setUserVisibleHint(userVisibleHint);
        }
    }

    /**
     * Created once when the class is initialized, and every setUserVisibleHint call goes through
     * this one instance.
     */
    public static final VisibilityHandler handler = new DefaultVisibilityHandler();

    public abstract static class AbstractVisibilityHandler extends VisibilityHandlerBase {
    }

    public abstract static class BaseVisibilityHandler extends AbstractVisibilityHandler {
    }
}
