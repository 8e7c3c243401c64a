package com.melnetro.zenvevel.speech.sound;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes the encoded AMR frames into .amr files (the "#!AMR\n" header, then the frames) in the
 * app's cache folder. nextSlice() closes the current file and opens the next one; every closed
 * file that is kept goes to the file consumer and to OnFilerListener.onFileSaved.
 */
public class Filer implements Supporter.AmrConsumer, Supporter.OnOffSwitcher {

    public interface OnFilerListener {
        void onFileSaved(String filePath);
    }

    private static final String TAG = "Filer";
    private static final byte[] AMR_HEADER = "#!AMR\n".getBytes(StandardCharsets.US_ASCII);

    private Supporter.FileConsumer mFileConsumer;
    private OnFilerListener mOnFilerListener;
    private File mCurrentFile;
    private OutputStream mOutput;

    public void setFileConsumer(Supporter.FileConsumer consumer) {
        mFileConsumer = consumer;
    }

    public void setOnFilerListener(OnFilerListener listener) {
        mOnFilerListener = listener;
    }

    @Override
    public synchronized void start() {
        if (mOutput == null) openNext();
    }

    @Override
    public synchronized void onAmrFeed(byte[] amr, int size) {
        if (mOutput == null) return;
        try {
            mOutput.write(amr, 0, size);
        } catch (IOException e) {
            LogUtils.e(TAG, "write failed: " + e.getMessage());
        }
    }

    /**
     * Keeps what was recorded so far as one file and goes on in a new file.
     */
    public synchronized void nextSlice() {
        if (mOutput == null) return;
        closeCurrent(true);
        openNext();
    }

    /**
     * Ends the recording; isSave keeps the last file, otherwise it is deleted.
     */
    @Override
    public synchronized void stop(boolean isSave) {
        if (mOutput == null) return;
        closeCurrent(isSave);
    }

    private void openNext() {
        File dir = new File(MyApp.getInstance().getCacheDir(), "voice");
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.e(TAG, "cannot create " + dir);
            return;
        }
        mCurrentFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        try {
            mOutput = new FileOutputStream(mCurrentFile);
            mOutput.write(AMR_HEADER);
        } catch (IOException e) {
            LogUtils.e(TAG, "open failed: " + e.getMessage());
            if (mOutput != null) {
                try {
                    mOutput.close();
                } catch (IOException ignored) {
                }
            }
            mOutput = null;
            mCurrentFile = null;
        }
    }

    private void closeCurrent(boolean keep) {
        File file = mCurrentFile;
        try {
            mOutput.close();
        } catch (IOException e) {
            LogUtils.e(TAG, "close failed: " + e.getMessage());
        }
        mOutput = null;
        mCurrentFile = null;
        if (file == null) return;
        if (!keep) {
            file.delete();
            return;
        }
        if (mFileConsumer != null) mFileConsumer.onFileFeed(file);
        if (mOnFilerListener != null) mOnFilerListener.onFileSaved(file.getPath());
    }
}
