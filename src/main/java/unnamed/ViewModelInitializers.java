/*
 * Collects view model initializers, each a Java class paired with a creation function, and turns
 * them into an InitializerViewModelFactory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.lifecycle.viewmodel.InitializerViewModelFactory;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ViewModelInitializers {
    
   public final List initializers = new ArrayList<>();

   /**
    * The KClass is converted to its Java class before storing. Null arguments throw through
    * Intrinsics.
    */
   public final void addInitializer(KClass clazz, Function1 initializer) {
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.initializers.add(new ViewModelInitializer(JvmClassMappingKt.getJavaClass(clazz), initializer));
   }

   /**
    * The factory receives an array copied from the list at this moment, so initializers added
    * later do not reach a factory already built.
    */
   public final ViewModelProvider.Factory build() {
      List list = this.initializers;
      ViewModelInitializer[] empty = new ViewModelInitializer[0];
      ViewModelInitializer[] array = (ViewModelInitializer[])list.toArray(empty);
      return new InitializerViewModelFactory((ViewModelInitializer[])Arrays.copyOf(array, array.length));
   }
}
