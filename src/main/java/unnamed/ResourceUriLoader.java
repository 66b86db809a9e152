/*
 * Converts integer resource ids into android.resource URIs and delegates the actual loading to a
 * wrapped URI loader. The three nested factories differ only in the URI loader they pair with the
 * resources. handles accepts every Integer, because isValidResourceId always returns true. A bad
 * id is therefore detected only when the package-name lookup fails, and buildLoadData then returns
 * null.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

/**
 * Loads data for Android resource ids by turning them into android.resource URIs and handing
 * those to a URI loader.
 */

public class ResourceUriLoader implements ModelLoader {
   public final ModelLoader uriLoader;
   public final Resources resources;

   public ResourceUriLoader(Resources resources, ModelLoader uriLoader) {
      this.resources = resources;
      this.uriLoader = uriLoader;
   }

   @Override
   public boolean handles(Object model) {
      // The model is cast to Integer, so a model of any other type fails here with a
      // ClassCastException.
      return this.isValidResourceId((Integer) model);
   }

   @Override
   public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
      return this.loadWithUri((Integer) model, width, height, options);
   }

   /**
    * Builds load data for the given resource id through its resource URI.
    */
   public ModelLoader.LoadData loadWithUri(Integer model, int width, int height, Options options) {
      Uri uri = this.toResourceUri(model);
      // An unresolvable id produces a null URI, which yields null load data rather than an
      // exception.
      return uri == null ? null : this.uriLoader.buildLoadData(uri, width, height, options);
   }

   public final Uri toResourceUri(Integer model) {
      Uri uri = null;

      try {
         uri = Uri.parse("android.resource://" + this.resources.getResourcePackageName(model) + '/' + model);
      } catch (Resources.NotFoundException e) {
         // The warning is logged only when the tag is loggable at level 5; the method still
         // returns null in either case.
         if (Log.isLoggable("ResourceLoader", 5)) {
            Log.w("ResourceLoader", "Received invalid resource id: " + model, e);
         }
      }

      return uri;
   }

   public boolean isValidResourceId(Integer model) {
      return true;
   }

   public static class ResourceFactory implements ModelLoaderFactory {
      public final Resources resources;

      public ResourceFactory(Resources resources) {
         this.resources = resources;
      }

      @Override
      public ModelLoader build(LoaderContext context) {
         // Pairs the resources with EmptyModelLoader's shared instance as the delegate.
         return new ResourceUriLoader(this.resources, EmptyModelLoader.getInstance());
      }

   }

   /**
    * Factory for loading {@link AssetFileDescriptor}s from Integer resource ids.
    */
   public static final class AssetFileDescriptorFactory implements ModelLoaderFactory {
      public final Resources resources;

      public AssetFileDescriptorFactory(Resources resources) {
         this.resources = resources;
      }

      @Override
      public ModelLoader build(LoaderContext multiFactory) {
         // Asks the multi-factory for a loader from Uri to AssetFileDescriptor, which receives the
         // built resource URIs.
         return new ResourceUriLoader(this.resources, multiFactory.build(Uri.class, AssetFileDescriptor.class));
      }

   }

   /**
    * Factory for loading {@link InputStream}s from Integer resource ids.
    */
   public static class InputStreamFactory implements ModelLoaderFactory {
      public final Resources resources;

      public InputStreamFactory(Resources resources) {
         this.resources = resources;
      }

      @Override
      public ModelLoader build(LoaderContext multiFactory) {
         // Same as above, but the delegate turns a Uri into an InputStream.
         return new ResourceUriLoader(this.resources, multiFactory.build(Uri.class, InputStream.class));
      }

   }
}
