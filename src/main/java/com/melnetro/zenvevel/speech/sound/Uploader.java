package com.melnetro.zenvevel.speech.sound;

import com.melnetro.zenvevel.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Last stage of the recording chain: collects the finished .amr slices of the current recording.
 * The voice message itself is sent by the screen from OnRecordListener.onRecord, so slices are
 * only kept in order here; start() begins a new recording's list.
 */
public class Uploader implements Supporter.FileConsumer, Supporter.OnOffSwitcher {

    private final List<File> mSlices = new ArrayList<>();

    @Override
    public synchronized void start() {
        mSlices.clear();
    }

    @Override
    public synchronized void stop(boolean isSave) {
    }

    @Override
    public synchronized void onFileFeed(File amr) {
        mSlices.add(amr);
        LogUtils.d("Uploader", "slice " + mSlices.size() + ": " + amr.getPath() + " (" + amr.length() + " bytes)");
    }
}
