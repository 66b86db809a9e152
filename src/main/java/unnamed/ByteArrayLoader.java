/*
 * Turns a byte array model into load data whose fetcher hands the converted bytes straight to the
 * callback. The loader builds a LoadData keyed by the array object and a ByteArrayFetcher that
 * shares the loader's converter. The converter alone decides both the reported data class and the
 * produced object. The two nested factories build loaders whose converters produce a ByteBuffer or
 * an InputStream over the same array.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader implements ModelLoader {
   public final ByteArrayLoader.ByteConverter converter;

   @Override
   public boolean handles(Object model) {
      // The cast throws ClassCastException if a model other than a byte array reaches this method.
      return this.accepts((byte[])model);
   }

   @Override
   public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
      return this.buildLoadDataFor((byte[])model, width, height, options);
   }

   public ModelLoader.LoadData buildLoadDataFor(byte[] model, int width, int height, Options options) {
      return new ModelLoader.LoadData(new ObjectKey(model), new ByteArrayLoader.ByteArrayFetcher(model, converter));
   }

   /**
    * Every byte array, empty ones included, is accepted.
    */
   public boolean accepts(byte[] model) {
      return true;
   }

   public ByteArrayLoader(ByteArrayLoader.ByteConverter converter) {
      super();
      this.converter = converter;
   }

   public static class ByteArrayFetcher implements DataFetcher {
      public final byte[] bytes;
      public final ByteArrayLoader.ByteConverter converter;

      @Override
      public void cleanup() {
      }

      @Override
      public void cancel() {
      }

      @Override
      public Class getDataClass() {
         return this.converter.getDataClass();
      }

      @Override
      public void loadData(Priority priority, DataFetcher.DataCallback callback) {
         // Converts and delivers synchronously on the calling thread, so cancel and cleanup have
         // no pending work to stop.
         callback.onDataReady(this.converter.convert(this.bytes));
      }

      @Override
      public DataSource getDataSource() {
         return DataSource.LOCAL;
      }

      public ByteArrayFetcher(byte[] bytes, ByteArrayLoader.ByteConverter converter) {
         super();
         this.bytes = bytes;
         this.converter = converter;
      }
   }

   public interface ByteConverter {
      Class getDataClass();

      Object convert(byte[] model);
   }

   public static class ByteBufferLoaderFactory implements ModelLoaderFactory {
      @Override
      public ModelLoader build(MultiModelLoaderFactory factory) {
         return new ByteArrayLoader(new ByteArrayLoader.ByteConverter() {
            @Override
            public Class getDataClass() {
               return ByteBuffer.class;
            }

            @Override
            public ByteBuffer convert(byte[] model) {
               // The buffer is backed by the array, so later changes to the bytes show through.
               return ByteBuffer.wrap(model);
            }
         });
      }
   }

   public static class InputStreamLoaderFactory implements ModelLoaderFactory {
      @Override
      public ModelLoader build(MultiModelLoaderFactory factory) {
         return new ByteArrayLoader(new ByteArrayLoader.ByteConverter() {
            @Override
            public Class getDataClass() {
               return InputStream.class;
            }

            @Override
            public InputStream convert(byte[] model) {
               // The stream reads from the array itself rather than from a copy.
               return new ByteArrayInputStream(model);
            }
         });
      }
   }
}
