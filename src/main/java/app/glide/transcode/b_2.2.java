// Left out of the build: the parts of b_2.java that it no longer holds (a Play services app-set-ID task continuation merged into Glide's BitmapDrawableTranscoder, whose client internals (nb.l_2) no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 5-5 of the first commit's b_2.java
import cc.i;

// ---- lines 7-7 of the first commit's b_2.java
import nb.l_2;

// ---- lines 9-9 of the first commit's b_2.java
import q5.h_2;

// ---- lines 11-19 of the first commit's b_2.java
import s5.v_2;

import app.bitmap.u_2;

/**
 * The type has two roles: as a transcoder, source must be Resources; as a task continuation, it
 * must be an l_2.
 */
public final class b_2 implements d_2, cc.a_2 {

// ---- lines 31-31 of the first commit's b_2.java
    public final v_2 c(v_2 toTranscode, h_2 options) {

// ---- lines 33-55 of the first commit's b_2.java
        return u_2.e(resources, toTranscode);
    }

    // Replaces a failed task depending on the API status code of its exception.
    @Override
    public final Object e(i task) {
        l_2 listener = (l_2) source;
        // Tasks where q() or o() is true pass through unchanged; only exceptions of type za.b_2
        // are examined.
        if (!task.q() && !task.o()) {
            Exception exception = task.l();
            if (exception instanceof za.b_2) {
                int statusCode = ((za.b_2) exception).A.B;
                // These codes replace the task with listener.b.a(); codes not listed here return
                // the original failed task.
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    task = listener.b.a();
                } else if (statusCode == 43000) {
                    String appSetIdErrorMessage = "Failed to get app set ID due to an internal error. Please try again later.";
                    task = cc.l_2.d(new Exception(appSetIdErrorMessage));
                } else if (statusCode == 15) {
                    String appSetIdErrorMessage = "The operation to get app set ID timed out. Please try again later.";
                    task = cc.l_2.d(new Exception(appSetIdErrorMessage));

// ---- lines 58-61 of the first commit's b_2.java
        }
        return task;
    }
}
