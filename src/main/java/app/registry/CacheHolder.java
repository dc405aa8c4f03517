/*
 * Pairs a key-value object with a value source whose types depend on the constructor used.
 * getHeaders lazily turns the map held in keyValue into a read-only copy, under a lock.
 */
package app.registry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

public final class CacheHolder {
    public final Object keyValue;
    public Object valueSource;

    public CacheHolder(int id) {
        // Any id except 2 gets an AtomicReference plus an empty ArrayMap; id 2 gets a HashMap and
        // leaves valueSource null for getHeaders to fill.
        if (id != 2) {
            this.keyValue = new AtomicReference<>();
            this.valueSource = new ArrayMap<>();
        } else {
            this.keyValue = new HashMap<>();
        }
    }

    public CacheHolder(String value, String[] values) {
        this.keyValue = value;
        this.valueSource = values;
    }

    // Builds the read-only copy lazily on first access.
    public final synchronized Map getHeaders() {
        // Once the copy exists it is returned on every call, so entries put into keyValue
        // afterwards never appear in it.
        if (((Map) this.valueSource) == null) {
            this.valueSource = Collections.unmodifiableMap(new HashMap((Map) this.keyValue));
        }
        return (Map) this.valueSource;
    }
}
