package unnamed;

import androidx.lifecycle.p;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewModelInitializers {
    
   public final List initializers = new ArrayList<>();

   /**
    * Initializers are kept in the order they were added, and build passes them on in that order.
    */
   public final void addInitializer(ClassReference clazz, SingleArgFunction initializer) {
      NullChecks.checkNotNullParameter(clazz, "clazz");
      NullChecks.checkNotNullParameter(initializer, "initializer");
      this.initializers.add(new ViewModelInitializer(ClassMapping.toJavaClass(clazz), initializer));
   }

   /**
    * Copies the list into an array, so initializers added after build do not reach the returned
    * factory.
    */
   public final p.b build() {
      List list = this.initializers;
      ViewModelInitializer[] empty = new ViewModelInitializer[0];
      ViewModelInitializer[] array = (ViewModelInitializer[])list.toArray(empty);
      return new InitializerViewModelFactory((ViewModelInitializer[])Arrays.copyOf(array, array.length));
   }
}
