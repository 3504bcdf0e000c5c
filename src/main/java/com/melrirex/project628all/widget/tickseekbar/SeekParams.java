package com.melrirex.project628all.widget.tickseekbar;

/**
 * What a TickSeekBar hands its listener while the thumb moves.
 */
public class SeekParams {
    private final int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
