// Small stand-in for Huawei's HMS Scan Kit (com.huawei.hms.ml.scan), which no registry serves:
// only the members this app calls. The camera scanner is a device; this only lets the code run.
package com.huawei.hms.ml.scan;

/**
 * Options for a scan. The app uses the defaults, so there is nothing to set.
 */
public class HmsScanAnalyzerOptions {

    private HmsScanAnalyzerOptions() {
    }

    public static class Creator {
        /**
         * Unlike Scan Kit's Creator, this stub offers no setter for scan types before create().
         */
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
