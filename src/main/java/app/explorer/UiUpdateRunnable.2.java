// Left out of the build: the parts of UiUpdateRunnable.java that it no longer holds (its ExoPlayer-surface and pending-results kinds, library internals whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 3-3 of the first commit's UiUpdateRunnable.java
import android.view.Surface;

// ---- lines 12-14 of the first commit's UiUpdateRunnable.java
import inject.FutureResult;

import components.PendingResults;

// ---- lines 20-22 of the first commit's UiUpdateRunnable.java
import player.PlayerConstants;

import render.SurfaceRenderer;

// ---- lines 77-100 of the first commit's UiUpdateRunnable.java
            //Update surface
            case 1:
                SurfaceRenderer.SurfaceRendererHolder holder = (SurfaceRenderer.SurfaceRendererHolder)this.target;
                Surface surface = (Surface)this.payload;
                SurfaceRenderer renderer = holder.renderer;
                final int j = PlayerConstants.DEFAULT_VALUE;
                renderer.setSurface(surface);
                break;
            default:
                PendingResults pendingResults = (PendingResults)this.target;
                FutureResult futureResult = (FutureResult)this.payload;
                // The null check and the add happen under one lock on pendingResults, so the
                // choice between values and futures stays consistent with other code holding that
                // lock.
                synchronized (pendingResults) {
                    if (pendingResults.values == null) {
                        // While values is null, the future is queued rather than read. Once values
                        // exists, its result is read at once.
                        pendingResults.futures.add(futureResult);
                    } else {
                        pendingResults.values.add(futureResult.get());
                    }
                }
                break;
