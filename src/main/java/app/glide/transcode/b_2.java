package app.glide.transcode;

import android.content.res.Resources;

import cc.i;

import nb.l_2;

import q5.h_2;

import s5.v_2;

import app.bitmap.u_2;

/**
 * The type has two roles: as a transcoder, source must be Resources; as a task continuation, it
 * must be an l_2.
 */
public final class b_2 implements d_2, cc.a_2 {
    public final Object source;

    public b_2(Object source) {
        this.source = source;
    }

    public b_2(Resources resources) {
        this.source = resources;
    }

    @Override
    public final v_2 c(v_2 toTranscode, h_2 options) {
        Resources resources = (Resources) source;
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
                }
            }
        }
        return task;
    }
}
