/*
 * Decodes an AMR stream into a headerless 16-bit little-endian PCM file on its own thread. start
 * skips a 6-byte header, opens the output file and launches run, which reads 32-byte frames,
 * decodes each into 160 samples and writes 320 bytes. stop, reached from run or a caller,
 * interrupts the thread, releases the native decoder, closes both streams and passes the file name
 * to the listener.
 */
package com.melnetro.zenvevel.speech.sound;

import android.media.AudioFormat;
import android.media.AudioTrack;

import io.kvh.media.amr.AmrDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AmrFileDecoder
		implements Runnable {
	// 采样率
	static final int SAMPLE_RATE = 8000;
	// 一个PCM帧大小(160 byte)
	static final int PCM_FRAME_SIZE = 160;
	// 一个AMR帧大小
	static final int AMR_FRAME_SIZE = 32;
	/**
	 * Read by the decode loop without a lock, hence volatile; cleared by stop.
	 */
	volatile boolean isRunning;
	// AMR文件输入流
	private InputStream mInputStream;
	private long mDecoderState;
	// PCM文件输出流
	private FileOutputStream mFileOutputStream;
	private OnOutputListener mOutputListener;
	private String mFileName;
	private Thread mDecodeThread;

	public AmrFileDecoder(String fileName, OnOutputListener listener) {
		mFileName = fileName;
		mOutputListener = listener;
	}

	int playerBufferSize = 0;

	/**
	 * 开始解码
	 *
	 * @param inputStream AMR文件输入流
	 */
	public void start(InputStream inputStream) {
		if (isRunning)
			return;
		isRunning = true;
		mDecoderState = AmrDecoder.init();
		playerBufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
		readBuffer = new byte[AMR_FRAME_SIZE];
		readBufferWithoutCompress = new byte[PCM_FRAME_SIZE];
		mInputStream = inputStream;
		try {
			// 跳过AMR文件头
			mInputStream.skip(6L);
			File mFile = new File(mFileName);
			mFileOutputStream = new FileOutputStream(mFile);
		} catch (IOException e) {
			e.printStackTrace();
			// If the header skip or file open fails, the decoder is released and the flag reset so
			// start can be called again.
			AmrDecoder.exit(mDecoderState);
			isRunning = false;
			return;
		}
		mDecodeThread = new Thread(this);
		mDecodeThread.start();
	}

	/**
	 * 停止解码
	 */
	public synchronized void stop() {
		if (!isRunning)
			return;
		// stop and run's decode block share this object's lock, so the decoder is never released
		// while a frame is being decoded.
		mDecodeThread.interrupt();
		AmrDecoder.exit(mDecoderState);
		isRunning = false;
		try {
			mFileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			mInputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (mOutputListener != null)
			mOutputListener.onOutputFile(mFileName);
	}

	byte[] readBuffer;
	byte[] readBufferWithoutCompress;

	/**
	 * 解码线程
	 */
	@Override
	public void run() {
		try {
			while (isRunning &&
					   readFrame(readBuffer)) {
				synchronized (this) {
					// stop may have run between the loop test and taking the lock; rechecking
					// avoids decoding with a released decoder.
					if (!isRunning)
						break;
					byte[] compressed = readBuffer.clone();
					short[] pcm = new short[PCM_FRAME_SIZE];
					AmrDecoder.decode(mDecoderState, compressed, pcm);

					byte[] bytes = new byte[PCM_FRAME_SIZE * 2];
					ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(pcm);
					mFileOutputStream.write(bytes, 0, bytes.length);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached at end of input or on an I/O error; if stop already ran, its isRunning check
		// makes this call do nothing.
		stop();
	}

	/**
	 * Loops because read may return fewer bytes than asked; returns false at end of stream, so a
	 * partial trailing frame is dropped.
	 */
	private boolean readFrame(byte[] buffer) throws IOException {
		int total = 0;
		while (total < buffer.length) {
			int count = mInputStream.read(buffer, total, buffer.length - total);
			if (count == -1)
				return false;
			total += count;
		}
		return true;
	}

	public interface OnOutputListener {
		void onOutputFile(String filename);
	}
}
