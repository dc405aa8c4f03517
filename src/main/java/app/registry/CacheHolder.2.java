// Left out of the build: the parts of CacheHolder.java that it no longer holds (the ads SDK's own graph (app.component.jq1, iv1, ib1, nb0, ev ...) merged into Glide's resource-class cache and lazy headers, under names no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 2-3 of the first commit's CacheHolder.java

import android.content.Context;

// ---- lines 10-19 of the first commit's CacheHolder.java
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

// ---- lines 25-25 of the first commit's CacheHolder.java
public final class CacheHolder implements jq1, iv1, ib1 {

// ---- lines 32-32 of the first commit's CacheHolder.java
            this.valueSource = new t.a_2<>();

// ---- lines 39-43 of the first commit's CacheHolder.java
    public CacheHolder(String value, ev callback) {
        this.keyValue = value;
        this.valueSource = callback;
    }


// ---- lines 47-66 of the first commit's CacheHolder.java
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
