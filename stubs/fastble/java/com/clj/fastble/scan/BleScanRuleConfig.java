// Stand-in for FastBle's com.clj.fastble.scan.BleScanRuleConfig (no registry serves FastBle): only
// the scan timeout, which BleManager.scan uses.
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private long mScanTimeOut = 10000;

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {

        private long mTimeOut = 10000;

        public Builder setScanTimeOut(long timeOut) {
            this.mTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.mScanTimeOut = mTimeOut;
            return config;
        }
    }
}
