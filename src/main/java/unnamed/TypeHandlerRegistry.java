/*
 * Keeps Glide ResourceDecoders in named buckets and answers which ones fit an input and output
 * class pair. Lookups visit buckets in orderedKeys order, which reorderKeys can change, and each
 * bucket in registration order, so that order sets the order of the results. All public methods
 * synchronize on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.load.ResourceDecoder;

public class TypeHandlerRegistry {
    /**
     * Bucket names in lookup order; getOrCreateBucket adds each name once, but reorderKeys may add
     * names that have no bucket.
     */
    public final List orderedKeys = new ArrayList();
    public final Map entriesByKey = new HashMap();

    public synchronized void register(String str, ResourceDecoder handler, Class<?> inputType, Class<?> outputType) {
        // Always appends, so registering the same decoder twice leaves two entries.
        getOrCreateBucket(str).add(new RegistryEntry(inputType, outputType, handler));
    }

    public synchronized List getHandlers(Class<?> inputType, Class<?> outputType) {
        ArrayList arrayList = new ArrayList();
        for (String str : (List<String>) this.orderedKeys) {
            List list = (List) this.entriesByKey.get(str);
            // Skips names that reorderKeys added but that were never registered.
            if (list != null) {
                for (RegistryEntry registryEntry : (List<RegistryEntry>) list) {
                    if (registryEntry.matches(inputType, outputType)) {
                        arrayList.add(registryEntry.handler);
                    }
                }
            }
        }
        return arrayList;
    }

    public final synchronized List getOrCreateBucket(String str) {
        List arrayList;
        if (!this.orderedKeys.contains(str)) {
            this.orderedKeys.add(str);
        }
        arrayList = (List) this.entriesByKey.get(str);
        if (arrayList == null) {
            arrayList = new ArrayList();
            this.entriesByKey.put(str, arrayList);
        }
        return arrayList;
    }

    /**
     * Returns the distinct output classes of matching entries, not the decoders, in first-seen
     * order.
     */
    public synchronized List getUniqueHandlers(Class<?> inputType, Class<?> outputType) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : (List<String>) this.orderedKeys) {
            List list = (List) this.entriesByKey.get(str);
            if (list != null) {
                for (RegistryEntry registryEntry : (List<RegistryEntry>) list) {
                    if (registryEntry.matches(inputType, outputType) && !arrayList.contains(registryEntry.outputType)) {
                        arrayList.add(registryEntry.outputType);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Puts the given names first, in the given order, then the former names missing from the list,
     * in their old order. With keys [a, b, c] and list [c, x], the result is [c, x, a, b]; x is
     * skipped by lookups until something is registered under it.
     */
    public synchronized void reorderKeys(List<String> list) {
        ArrayList arrayList = new ArrayList(this.orderedKeys);
        this.orderedKeys.clear();
        for (String str : list) {
            this.orderedKeys.add(str);
        }
        for (String str2 : (List<String>) arrayList) {
            if (!list.contains(str2)) {
                this.orderedKeys.add(str2);
            }
        }
    }

    public static class RegistryEntry {
        public final Class<?> inputType;
        public final Class<?> outputType;
        public final ResourceDecoder handler;

        public RegistryEntry(Class<?> inputType, Class<?> outputType, ResourceDecoder handler) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.handler = handler;
        }

        public boolean matches(Class<?> inputClass, Class<?> outputClass) {
            // Input matches when the requested class is a subtype of the entry's input; output
            // matches when the entry's output is a subtype of the requested one. An (Object,
            // String) entry therefore matches an (Integer, CharSequence) request.
            return this.inputType.isAssignableFrom(inputClass) && outputClass.isAssignableFrom(this.outputType);
        }
    }
}
