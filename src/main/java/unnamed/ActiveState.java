/*
 * Singleton State whose text form is the word Active, shared through INSTANCE.
 */
package unnamed;

public final class ActiveState implements State {
      public static final ActiveState INSTANCE = new ActiveState();

      public String toString() {
         return "Active";
      }
   }
