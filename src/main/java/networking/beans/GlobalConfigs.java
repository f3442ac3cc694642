/*
 * Remote settings holding a single flag, enableNewUI, which reads false when the key is absent.
 */
package networking.beans;

import java.io.Serializable;

@SuppressWarnings("unused")
public class GlobalConfigs implements Serializable {


    private boolean enableNewUI;

    public boolean isEnableNewUI() {
        return enableNewUI;
    }
}
