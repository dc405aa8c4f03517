/*
 * Registry of decoder entries grouped into named buckets. getOrCreateBucket records a bucket name
 * once and returns that bucket's live list, which callers fill with entries. getTranscoders walks
 * the buckets in their recorded order and collects the distinct resource classes that can be
 * produced from a data class. Both methods lock on the registry.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

public final class TranscoderRegistry {
    // Bucket names in the order they were first requested.
    public final ArrayList bucketOrder = new ArrayList();
    /**
     * Lists in this map are handed out directly, so entries added through getOrCreateBucket show
     * up here without a further put.
     */
    public final HashMap bucketsByKey = new HashMap();

    public static final class TranscoderEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> transcoder;

        public TranscoderEntry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }
    }

    /**
     * An entry matches when its data class accepts dataClass and its resource class is a subtype
     * of resourceClass; for a request of (InputStream, Object), an entry (InputStream, Bitmap)
     * adds Bitmap.class.
     */
    public final synchronized <T, R> List<Class<R>> getTranscoders(Class<T> dataClass, Class<R> resourceClass) {
        ArrayList<Class<R>> arrayList;
        arrayList = new ArrayList<>();
        Iterator bucketIterator = this.bucketOrder.iterator();
        while (bucketIterator.hasNext()) {
            List<?> entries = (List<?>) this.bucketsByKey.get((String) bucketIterator.next());
            if (entries != null) {
                Iterator<?> entryIterator = entries.iterator();
                while (entryIterator.hasNext()) {
                    TranscoderEntry entry = (TranscoderEntry<?, ?>) entryIterator.next();
                    if (entry.dataClass.isAssignableFrom(dataClass)) {
                        if (resourceClass.isAssignableFrom(entry.resourceClass)) {
                            // A resource class is kept only at its first position, so bucket order
                            // decides the order of the result.
                            if (!arrayList.contains(entry.resourceClass)) {
                                arrayList.add(entry.resourceClass);
                            }
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    public final synchronized List<TranscoderEntry<?, ?>> getOrCreateBucket(String bucket) {
        List arrayList;
        // The name is appended only on its first request, so a bucket's position never changes
        // afterwards.
        if (!this.bucketOrder.contains(bucket)) {
            this.bucketOrder.add(bucket);
        }
        arrayList = (List) this.bucketsByKey.get(bucket);
        // The first request for a bucket creates an empty list for it, and later calls return that
        // same list.
        if (arrayList == null) {
            arrayList = new ArrayList();
            this.bucketsByKey.put(bucket, arrayList);
        }
        return arrayList;
    }
}
