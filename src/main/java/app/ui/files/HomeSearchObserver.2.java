// Left out of the build: the parts of HomeSearchObserver.java that it no longer holds (an ExoPlayer 2 listener event merged into it, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 14-19 of the first commit's HomeSearchObserver.java
/**
 * One target serves two callbacks, and each casts it differently. Onchanged needs a HomeFragment,
 * and c needs the type it casts to, so construct it with the type of the callback it is registered
 * as.
 */
public final class HomeSearchObserver implements Observer, com.google.android.exoplayer2.c_2.b_2 {

// ---- lines 53-58 of the first commit's HomeSearchObserver.java
    @Override // com.google.android.exoplayer2.c_2.b_2
    public final void c(com.google.android.exoplayer2.i.b_2 listener) {
        com.google.android.exoplayer2.e_2.b_2 info = (com.google.android.exoplayer2.e_2.b_2) this.target;
        listener.z(info.M, info.A.e);
    }

