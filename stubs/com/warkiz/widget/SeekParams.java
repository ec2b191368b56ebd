// Stand-in for the progress type of warkiz' IndicatorSeekBar (served by JitPack only): the value the
// bar moved to.
package com.warkiz.widget;

public class SeekParams {
    public int progress;

    public SeekParams(int progress) {
        this.progress = progress;
    }
}
