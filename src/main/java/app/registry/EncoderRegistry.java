/*
 * Ordered list of encoders, each tied to a data class, searched under a lock for the first one
 * that can handle a given class.
 */
package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

public final class EncoderRegistry {
    public final ArrayList encoderEntries = new ArrayList();

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public EncoderEntry(Class<T> dataClass, Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }

    public final synchronized <Z> Encoder<Z> getEncoder(Class<Z> resourceClass) {
        int size = this.encoderEntries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) this.encoderEntries.get(i);
            // The first entry whose class equals or is a supertype of the request wins, so an
            // Object entry placed early shadows every later one.
            if (entry.dataClass.isAssignableFrom(resourceClass)) {
                return entry.encoder;
            }
        }
        // Also reached when the list is empty.
        return null;
    }
}
