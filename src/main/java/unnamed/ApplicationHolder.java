/*
 * Base view model holding the Application given at construction; a null argument is rejected
 * before it is stored.
 */
package unnamed;

import android.app.Application;

public abstract class ApplicationHolder extends BaseViewModel2 {
   public final Application application;

   public ApplicationHolder(Application application) {
      super();
      Intrinsics.checkNotNullParameter(application, "application");
      this.application = application;
   }
}
