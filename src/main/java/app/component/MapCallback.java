/*
 * Callback that receives one Map per call.
 */
package app.component;

import java.util.Map;

public interface MapCallback {

    void accept(Map map);
}
