// Left out of the build: the parts of StorageBatchRunnable.java that it no longer holds (datatransport, FCM, Play tasks and ExoPlayer branches merged into it, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 12-13 of the first commit's StorageBatchRunnable.java
 * Mode 0 copies loaded audio into the StorageActivity's combined list. Other modes pass a string
 * key and a container to a consumer. Field types depend on mode, and a mismatch fails the cast.

// ---- lines 17-19 of the first commit's StorageBatchRunnable.java
    public final Object items;   // List or gb.b_2
    public final Object activity; // StorageActivity or String
    public final Object results; // ArrayList or of.e_2

// ---- lines 38-38 of the first commit's StorageBatchRunnable.java
                for (FileEntry entry : (List<FileEntry>) entries)

// ---- lines 54-60 of the first commit's StorageBatchRunnable.java
            default:
                gb.b_2 consumer = (gb.b_2) items;
                String key = (String) activity;
                of.e_2 container = (of.e_2) results;
                int value = of.g_2.e;
                consumer.accept(key, container);
                break;
