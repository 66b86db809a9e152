/*
 * Contract for registering and unregistering androidx MenuProvider instances.
 */
package unnamed;

import androidx.core.view.MenuProvider;

public interface MenuProviderHost {
    void addMenuProvider(MenuProvider menuProvider);
    void removeMenuProvider(MenuProvider menuProvider);
}
