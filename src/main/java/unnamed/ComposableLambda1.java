/*
 * Stateless singleton composable body that emits no UI; it only writes trace start and end markers
 * when tracing is on.
 */
package unnamed;

public final class ComposableLambda1 extends Lambda implements Function2 {

   public static final ComposableLambda1 INSTANCE = new ComposableLambda1();

   public ComposableLambda1() {
      super(2);
   }

   public final void invoke(Attributes $composer, int $changed) {
      // The group is skipped only when the masked change bits equal 2 and the composer reports
      // skipping; otherwise the empty body runs.
      if (($changed & 11) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.G()) {
            ComposerKt.S(954879418, $changed, -1, "androidx.compose.runtime.ComposableSingletons$CompositionKt.lambda-1.<anonymous> (Composition.kt:607)");
         }

         if (ComposerKt.G()) {
            ComposerKt.R();
         }
      }
   }

   @Override
   public Object i(Object composer, Object changed) {
      // Bridges the generic two-argument function interface by unboxing the flags and returning
      // Unit.
      this.invoke((Attributes)composer, ((Number)changed).intValue());
      return Unit.a;
   }
}
