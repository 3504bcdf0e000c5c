package com.melrirex.project628all.ble;

import com.melrirex.project628all.bean.ProgramListBean;

/**
 * The callbacks BleHelper hands chair events to; each screen registers one with a
 * BleHelper.setBleXxx call.
 */
public class BleCallback {

    /**
     * The program now running on the chair.
     */
    public interface BleCurrentProgram {
        void setCurrentProgram(ProgramListBean programListBean);
    }

    /**
     * The chair started a program: open its detail screen.
     */
    public interface BleHomeDetail {
        void toHomeDetail(ProgramListBean cacheProgram, ProgramListBean currentProgram);
    }

    public interface BleHomeDetail8602 {
        void toHomeDetail8602(ProgramListBean cacheProgram, ProgramListBean currentProgram);
    }

    public interface BleIntelligentMassage {
        void showIntelligentMassage();
    }

    /**
     * Results of the pain check measurements.
     */
    public interface BlePainCheck {
        void showOxygenResult(int oxygen);

        void showPulseRateResult(int pulseRate);
    }

    public interface BleVoiceWakeUp {
        void showXiaoJia(boolean show);

        void showVoiceHelp(boolean show);
    }
}
