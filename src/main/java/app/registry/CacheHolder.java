package app.registry;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.component.bc1;
import app.component.ch1;
import app.component.ev;
import app.component.fg1;
import app.component.fp;
import app.component.ib1;
import app.component.iv1;
import app.component.jp;
import app.component.jq1;
import app.component.nb0;

/**
 * The constructor used decides what the two fields hold. Each method casts them and throws
 * ClassCastException if the instance was built another way.
 */
public final class CacheHolder implements jq1, iv1, ib1 {
    public final Object keyValue;
    public Object valueSource;

    public CacheHolder(int id) {
        if (id != 2) {
            this.keyValue = new AtomicReference<>();
            this.valueSource = new t.a_2<>();
        } else {
            // With id 2, valueSource stays null until getHeaders fills it.
            this.keyValue = new HashMap<>();
        }
    }

    public CacheHolder(String value, ev callback) {
        this.keyValue = value;
        this.valueSource = callback;
    }

    public CacheHolder(String value, String[] values) {
        this.keyValue = value;
        this.valueSource = values;
    }

    @Override
    public final void k(Throwable error) {

    }

    @Override
    public final void g(Object target) {
        ((nb0) target).Y((String) this.keyValue, (ev) this.valueSource);
    }

    @Override
    public final Object zza_4() {
        return ((fp) this.valueSource).c(((jp) this.keyValue).e);
    }

    @Override
    public final bc1 zza() {
        return new fg1((Context) this.keyValue, ((ch1) ((ib1) this.valueSource)).zza());
    }

    // Builds the read-only copy lazily on first access.
    public final synchronized Map getHeaders() {
        // The copy is made only once. Later changes to keyValue never show up in the returned map.
        if (((Map) this.valueSource) == null) {
            this.valueSource = Collections.unmodifiableMap(new HashMap((Map) this.keyValue));
        }
        return (Map) this.valueSource;
    }
}
