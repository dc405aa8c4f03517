/*
 * Puts the stored value into the JSON object passed to b under the "cache_state" key, and logs
 * rather than throws if that put fails.
 */
package app.component;

public final class CacheStateWriter implements jd1 {
    public final vl.c_2 cacheState;

    @Override
    public final void b(Object object) {
        vl.c_2 json = (vl.c_2)object;
        try {
            json.D("cache_state", this.cacheState);
        } catch (vl.b_2 e) {
            ka.c1_2.k("Unable to get cache_state");
        }
    }

    public CacheStateWriter(vl.c_2 cache_state) {
        this.cacheState = cache_state;
    }
}
