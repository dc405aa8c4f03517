// Left out of the build: the parts of TaskResultHandler.java that it no longer holds (DataTransport's event store query and Firebase Remote Config's fetch status and value lookup merged into it, on internals no served package holds; onComplete reads the value through FirebaseRemoteConfig.getString).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 4-5 of the first commit's TaskResultHandler.java
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

// ---- lines 14-29 of the first commit's TaskResultHandler.java
import app.callbacks.ConfigUpdateRunnable;
import app.util.MiscUtils;
import configlisteners.UpdateListener;
import configvalues.ConfigSnapshot;
import configvalues.ParameterResolver;
import encoding.PayloadEncoding;
import json.JsonReadException;
import metadata.MetadataCollector;
import persistence.EventDatabase;
import persistence.EventRowMapper;
import persistence.StoredEvent;
import persistence.StoredEventImpl;
import remoteconfig.FetchThrottledException;
import remoteconfig.RemoteConfigClient;
import runtime.EventContext;
import runtime.EventRecord;

// ---- lines 31-33 of the first commit's TaskResultHandler.java
import tasks.CompletionListener;
import tasks.PendingResult;
import tasks.ResultContinuation;

// ---- lines 35-48 of the first commit's TaskResultHandler.java
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

/**
 * One class serves three callbacks, and the meaning of owner and payload depends on the method
 * called. apply reads stored events, then records the fetch status, and onComplete applies the
 * fetched config.
 */
public final class TaskResultHandler implements ResultContinuation, EventDatabase.DatabaseFunction, CompletionListener {

// ---- lines 52-132 of the first commit's TaskResultHandler.java
    /**
     * Loads at most one batch of events for the given context, then attaches their metadata rows.
     */
    @Override
    public final Object apply(Object obj) {
        EventDatabase eventStore = (EventDatabase) this.owner;
        EventContext transportContext = (EventContext) this.payload;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        PayloadEncoding encoding = EventDatabase.DEFAULT_ENCODING;
        Objects.requireNonNull(eventStore);
        ArrayList<StoredEvent> events = new ArrayList<>();
        // With no stored row for the context, no events are queried and the list stays empty.
        Long id = eventStore.findContextId(db, transportContext);
        if (id != null) {
            // The query limit is storeConfig's batch size, so one call returns at most that many
            // events.
            EventDatabase.queryAndMap(db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{id.toString()}, null, null, null, String.valueOf(eventStore.storeConfig.getBatchSize())), new EventRowMapper(eventStore, events, transportContext));
        }
        HashMap<Long, Set<EventDatabase.MetadataEntry>> eventIdToMetadata = new HashMap<>();
        // Builds an "event_id IN (...)" clause from the loaded ids. For ids 4, 7 and 9 it reads
        // "event_id IN (4,7,9)"; the ids are numeric, so they are appended unquoted.
        StringBuilder queryBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            queryBuilder.append(events.get(i).getId());
            // A comma goes between ids only, never after the last one.
            if (i < events.size() - 1) {
                queryBuilder.append(',');
            }
        }
        queryBuilder.append(')');
        EventDatabase.queryAndMap(db.query("event_metadata", new String[]{"event_id", "name", "value"}, queryBuilder.toString(), null, null, null, null), new MetadataCollector(eventIdToMetadata));
        // ListIterator.set replaces each entry in place. This keeps the list order while swapping
        // in copies that carry their metadata.
        ListIterator<StoredEvent> listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent next = listIterator.next();
            // Events without metadata rows stay as loaded.
            if (eventIdToMetadata.containsKey(next.getId())) {
                EventRecord.Builder eventBuilder = next.getEvent().toBuilder();
                for (EventDatabase.MetadataEntry metaDataEntry : eventIdToMetadata.get(next.getId())) {
                    eventBuilder.addMetadata(metaDataEntry.key, metaDataEntry.value);
                }
                listIterator.set(new StoredEventImpl(next.getId(), next.getContext(), eventBuilder.build()));
            }
        }
        return events;
    }

    @Override
    public final Object then(PendingResult task) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.owner;
        Date date = (Date) this.payload;
        int[] values = com.google.firebase.remoteconfig.internal.a_2.j;
        Objects.requireNonNull(fetchHandler);
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
            // Each status write happens inside a synchronized block on the same object, so writes
            // from different threads do not overlap.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task that carries no exception leaves the stored status unchanged.
            if (exception != null) {
                if (exception instanceof FetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.b_2 metadata2 = fetchHandler.g;
                    synchronized (metadata2.b) {
                        metadata2.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 metadata3 = fetchHandler.g;
                    synchronized (metadata3.b) {
                        metadata3.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The task is returned unchanged, so the next continuation sees the original result.
        return task;
    }

// ---- lines 137-138 of the first commit's TaskResultHandler.java
        RemoteConfigClient remoteConfig = (RemoteConfigClient) this.payload;
        NewBrowserActivity.Companion companion = NewBrowserActivity.COMPANION;

// ---- lines 146-191 of the first commit's TaskResultHandler.java
            ParameterResolver resolver = remoteConfig.parameterResolver;
            ConfigSnapshot activated = ParameterResolver.getContainer(resolver.activatedCache);
            String fallback = null;
            String val;
            // A missing activated snapshot and a value that cannot be read as a string both count
            // as absent.
            if (activated != null) {
                try {
                    val = activated.values.getString("panda_quick_access");
                } catch (JsonReadException e) {
                    val = null;
                }
            } else {
                val = null;
            }
            // When an activated value exists, each registered listener is notified on the
            // resolver's executor.
            if (val != null) {
                ConfigSnapshot snapshot = ParameterResolver.getContainer(resolver.activatedCache);
                if (snapshot != null) {
                    // Iterating while holding the listeners' lock keeps the set from changing
                    // mid-loop.
                    synchronized (resolver.listeners) {
                        for (UpdateListener listener : (HashSet<UpdateListener>) resolver.listeners) {
                            resolver.executor.execute(new ConfigUpdateRunnable(listener, "panda_quick_access", snapshot, 1));
                        }
                    }
                }
            } else {
                // Otherwise the defaults are used. If they lack the key too, a warning is logged
                // and an empty string is stored.
                ConfigSnapshot defaults = ParameterResolver.getContainer(resolver.defaultsCache);
                if (defaults != null) {
                    try {
                        fallback = defaults.values.getString("panda_quick_access");
                    } catch (JsonReadException e) {
                        // leaves the fallback unset, so the warning below is logged
                    }
                }
                if (fallback != null) {
                    val = fallback;
                } else {
                    Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "panda_quick_access"));
                    val = "";
                }
            }
