// Left out of the build: the parts of DataLoadCallback.java that it no longer holds (library-internal loader branches, ErrorListener and DataLoaders.Loader, whose types no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 25-28 of the first commit's DataLoadCallback.java
import tasks.ResultCallback;
import results.Payload;
import data.Repository;
import queries.HistoryQuery;

// ---- lines 30-31 of the first commit's DataLoadCallback.java
import errors.ErrorListener;
import loaders.DataLoaders;

// ---- line 37 of the first commit's DataLoadCallback.java
public final class DataLoadCallback implements Observer, ErrorListener, ListListener, DataLoaders.Loader {

// ---- lines 108-126 of the first commit's DataLoadCallback.java
    @Override
    public void onError(Exception error) {
        ResultCallback callback = (ResultCallback) first;
        Payload payload = (Payload) second;
        // A non-null error always takes precedence; the payload is delivered only when error is
        // null.
        if (error != null) {
            callback.onFailure(error);
        } else {
            callback.onSuccess(payload);
        }
    }

    @Override
    public Object fetchData() {
        Repository repository = (Repository) first;
        HistoryQuery query = (HistoryQuery) second;
        return repository.source.fetchHistory(query);
    }
