package unnamed;

/**
 * Holds two composable-lambda singletons. Each wraps the matching stateless lambda class through
 * ComposableLambdaKt.c, using the same key that the lambda passes to its trace call.
 */
public final class ComposableSingletons {

   public static final ComposableSingletons INSTANCE = new ComposableSingletons();
   public static Function2 lambda1 = ComposableLambdaKt.c(
      954879418,
      false,
      ComposableLambda1.INSTANCE
   );
   public static Function2 lambda2 = ComposableLambdaKt.c(
      1918065384,
      false,
      ComposableLambda2.INSTANCE
   );

   public final Function2 getLambda1() {
      return lambda1;
   }

   public final Function2 getLambda2() {
      return lambda2;
   }
}
