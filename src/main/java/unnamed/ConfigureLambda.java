/*
 * A one-argument Kotlin lambda that takes a placement scope, does nothing and returns Unit;
 * INSTANCE is the shared copy.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfigureLambda extends Lambda implements Function1 {

   public static final ConfigureLambda INSTANCE = new ConfigureLambda();


   public ConfigureLambda() {
      super(1);
   }

   // Places nothing.
   public final void onConfigure(Placeable.PlacementScope scope) {
   }

   @Override
   public Object invoke(Object scope) {
      this.onConfigure((Placeable.PlacementScope)scope);
      return Unit.INSTANCE;
   }
}
