/*
 * Static helper that pins a seek bar's minimum progress to 0.
 */
package compat;

import android.widget.SeekBar;

/**
 * API 26 setup of a seek bar: its range starts at 0.
 */
public final class SeekBarCompat {

    public static void configure(SeekBar seekBar) {
        seekBar.setMin(0);
    }
}
