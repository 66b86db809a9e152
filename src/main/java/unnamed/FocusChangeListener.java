/*
 * Callback type extending ResultProvider, with one method that receives the focus state.
 */
package unnamed;

public interface FocusChangeListener extends ResultProvider {
    void onFocusStateChanged(androidx.compose.ui.focus.d state);
}
