/*
 * Callback passing the fetched BasicInfo, plus a success flag and message.
 */
package networking.interfaces;

import networking.beans.BasicInfo;

public interface BasicInfoRetrieved {
    void onBasicInfoRetrieved(BasicInfo basicInfo, boolean successful, String message);
}
