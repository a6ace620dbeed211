// Small stand-in for Huawei's HMS Scan Kit (com.huawei.hms.hmsscankit), which no registry serves:
// only the members this app calls. The camera scanner is a device; this only lets the code run.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * Starting a scan: there is no scanner here, so no scan screen opens, no result comes back, and
 * the call answers with an error code.
 */
public class ScanUtil {

    /** The scanner could not be started. */
    public static final int ERROR_ABNORMAL_RESTART = 1;

    /**
     * This stub ignores activity and options and always returns 1, whereas Scan Kit opens its
     * scanning activity.
     */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Log.w("ScanUtil", "no camera scanner in this build; scan request " + requestCode + " not started");
        return ERROR_ABNORMAL_RESTART;
    }
}
