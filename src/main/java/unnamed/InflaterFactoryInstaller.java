package unnamed;

import android.view.LayoutInflater;

public abstract class InflaterFactoryInstaller {

   /**
    * The platform rejects a second factory on an inflater that already has one, so call this once
    * per inflater, before any inflation.
    */
   public static void installFactory(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
      inflater.setFactory2(factory);
   }
}
