package app.registry;

import app.glide.transcode.f_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import s5.k_2;
import s5.t_2;

public final class DefaultTranscoderHolder {

    /**
     * One shared instance typed to Object for all three classes, with a single entry and an empty
     * list.
     */
    public static final t_2<?, ?, ?> DEFAULT_TRANSCODER = new t_2<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new k_2<>(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new f_2(), null)),
            null);
    public final t.a_2<l6.k_2, t_2<?, ?, ?>> transcoderMap = new t.a_2<>();
    public final AtomicReference<l6.k_2> pendingKey = new AtomicReference<>();

}
