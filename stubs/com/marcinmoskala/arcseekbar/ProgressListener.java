// Stand-in for the ArcSeekBar library's listener (com.marcinmoskala.arcseekbar), which no
// registry here serves. Only what the app calls.
package com.marcinmoskala.arcseekbar;

public interface ProgressListener {
    void invoke(int progress);
}
