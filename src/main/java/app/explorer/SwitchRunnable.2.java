// Left out of the build: the parts of SwitchRunnable.java that it no longer holds (datatransport, FCM, Play tasks and ExoPlayer branches merged into it, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 3-5 of the first commit's SwitchRunnable.java
import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.view.Surface;

// ---- lines 10-10 of the first commit's SwitchRunnable.java
import androidx.fragment.app.w_2;

// ---- lines 17-17 of the first commit's SwitchRunnable.java
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

// ---- lines 24-24 of the first commit's SwitchRunnable.java
import models.DirectoryEntry;

// ---- lines 26-26 of the first commit's SwitchRunnable.java
import app.explorer.VideoSurfaceHolder;

// ---- lines 29-30 of the first commit's SwitchRunnable.java
 * One Runnable serves three unrelated jobs chosen by kind. Target and payload are cast to the
 * types that kind expects, so a mismatched pair fails with ClassCastException.

// ---- lines 49-49 of the first commit's SwitchRunnable.java
                MediaFragment.Companion companion = MediaFragment.companion;

// ---- lines 54-56 of the first commit's SwitchRunnable.java
                    w_2 activity = fragment.k0();
                    ArrayList<DirectoryEntry> items = new ArrayList<>();
                    ArrayList<DirectoryEntry> allItems = new ArrayList<>();

// ---- lines 64-64 of the first commit's SwitchRunnable.java
                        gridLayoutManager.x1(3);

// ---- lines 77-77 of the first commit's SwitchRunnable.java
                            Number currentDate = ((DirectoryEntry) directories.get(index)).date;

// ---- lines 80-80 of the first commit's SwitchRunnable.java
                            Number previousDate = ((DirectoryEntry) directories.get(index - 1)).date;

// ---- lines 83-84 of the first commit's SwitchRunnable.java
                                DirectoryEntry directoryEntry = new DirectoryEntry();
                                Number headerDate = ((DirectoryEntry) directories.get(index)).date;

// ---- lines 87-87 of the first commit's SwitchRunnable.java
                                directoryEntry.itemType = 1;

// ---- lines 94-95 of the first commit's SwitchRunnable.java
                            DirectoryEntry directoryEntry2 = new DirectoryEntry();
                            Number firstDate = ((DirectoryEntry) directories.get(index)).date;

// ---- lines 98-98 of the first commit's SwitchRunnable.java
                            directoryEntry2.itemType = 1;

// ---- lines 130-130 of the first commit's SwitchRunnable.java
                    imageGridAdapter.refresh();

// ---- lines 134-161 of the first commit's SwitchRunnable.java
            case 1:
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                int schedulerState = JobInfoSchedulerService.A;
                // Passing false reports the job as finished without asking the scheduler to
                // reschedule it.
                service.jobFinished(jobParameters, false);
                return;
            default:
                VideoSurfaceHolder holder = (VideoSurfaceHolder) this.target;
                final SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                // The old texture and surface are saved before the fields are overwritten so they
                // can be released below.
                SurfaceTexture old_s = holder.surfaceTexture;
                Surface old_surface = holder.surface;
                holder.surfaceTexture = surfaceTexture;
                holder.surface = new Surface(surfaceTexture);
                com.google.android.exoplayer2.i.e_2 mediaPlayer = holder.player;
                if (mediaPlayer != null) {
                    // The player is switched to the new Surface before the old ones are released,
                    // so it never holds a released surface.
                    mediaPlayer.setVideoSurface(holder.surface);
                }
                if (old_s != null) {
                    old_s.release();
                }
                if (old_surface != null) {
                    old_surface.release();

// ---- lines 165-165 of the first commit's SwitchRunnable.java
}
