/*
 * Holds Glide load-path state: a shared default LoadPath, a map from MultiClassKey to load paths,
 * and an atomic reference to a key.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;


public final class DefaultTranscoderHolder {

    /**
     * Typed Object to Object to Object, with one DecodePath that has no decoders and a
     * UnitTranscoder, which passes resources through unchanged.
     */
    public static final LoadPath<?, ?, ?> DEFAULT_TRANSCODER = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new UnitTranscoder<>(), null)),
            null);
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> transcoderMap = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();

}
