/*
 * Process-wide singleton that plays the AMR voice file of a chat message, one message at a time.
 * play() stops whatever is current, opens the file at the voice content's URI path and starts a
 * new AmrFilePlayer. It then posts an UpdateMessageEvent with playing set to true on the default
 * EventBus. Playback ends either through playStop (from stop() with a matching message id, or from
 * a newer play) or through the player's own stop callback. Both paths post a playing-false event
 * and notify the single OnVoicePlayerListener.
 */
package com.melnetro.zenvevel.widget.voice;

import android.os.Handler;
import android.os.Looper;

import com.melnetro.zenvevel.eventbus.UpdateMessageEvent;
import com.melnetro.zenvevel.speech.sound.AmrFilePlayer;

import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

public class VoiceMessagePlayer {
    private static final String TAG = "VoiceMessagePlayer";
    private static VoiceMessagePlayer sInstance = new VoiceMessagePlayer();
    private AmrFilePlayer mAmrFilePlayer;
    public boolean isVoicePlaying;
    /**
     * This is the message that most recently started playing. It is not cleared on stop, so
     * isVoicePlaying is what tells whether it is still playing.
     */
    private Message mMessage;

    public static VoiceMessagePlayer getInstance() {
        return sInstance;
    }

    private VoiceMessagePlayer() {
    }

    public boolean isVoicePlaying() {
        return isVoicePlaying;
    }

    private void playGain(InputStream inputStream, final Message message, String pathName) {
        // A one-element array lets the callback compare its own player with mAmrFilePlayer; the
        // slot is filled before any stop can be posted.
        final AmrFilePlayer[] player = new AmrFilePlayer[1];
        player[0] = mAmrFilePlayer = new AmrFilePlayer(new AmrFilePlayer.OnPlayerListener() {
            @Override
            public void onPlayStopped() {
                // The stop callback is re-posted to the main looper, so callbackStop and its
                // listener run on the main thread. A player replaced by a newer play is ignored.
                Looper maiLooper = Looper.getMainLooper();
                new Handler(maiLooper).post(() -> {
                    if (mAmrFilePlayer == player[0]) callbackStop(message);
                });
            }
        });

        mAmrFilePlayer.start(inputStream, pathName);
        isVoicePlaying = true;
        UpdateMessageEvent event = new UpdateMessageEvent(message);
        event.setPlaying(true);
        // The playing-true event is posted after start, so subscribers see it only once playback
        // has begun.
        EventBus.getDefault().post(event);
        mMessage = message;
    }

    public void playStop() {
        if (mMessage == null) return;
        // The isVoicePlaying check stops a second call, or a call after the player already
        // finished, from posting another stop event.
        if (mAmrFilePlayer != null && isVoicePlaying) {
            mAmrFilePlayer.stop();
            isVoicePlaying = false;
            UpdateMessageEvent event = new UpdateMessageEvent(mMessage);
            event.setPlaying(false);
            EventBus.getDefault().post(event);
            if (mOnVoicePlayerListener != null) {
                mOnVoicePlayerListener.onVoicePlayStop(mMessage);
            }
        }
    }

    private void callbackStop(Message message) {
        if (message == null) return;
        UpdateMessageEvent event = new UpdateMessageEvent(message);
        event.setPlaying(false);
        EventBus.getDefault().post(event);

        isVoicePlaying = false;
        if (mOnVoicePlayerListener != null) {
            mOnVoicePlayerListener.onVoicePlayStop(message);
        }
    }

    public void play(Message message) {
        if (message == null) return;
        if (message.getContent() instanceof VoiceMessage) {
            // The old message is stopped before the new file is opened. If the path is null or the
            // file is missing, nothing plays afterward and isVoicePlaying stays false.
            if (mMessage != null) {
                playStop();
            }
            VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            String pathName = (voiceMessage.getUri() == null ? null : voiceMessage.getUri().getPath());
            if (pathName == null) return;
            try {
                InputStream inputStream = new FileInputStream(pathName);
                playGain(inputStream, message, pathName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void stop(Message message) {
        if (message == null) return;
        if (message.getContent() instanceof VoiceMessage) {
            // Messages are matched by id, so a different Message object for the same stored
            // message can still stop it, and stopping a message that is not current does nothing.
            if (mMessage != null && mMessage.getMessageId() == message.getMessageId()) {
                playStop();
            }
        }
    }


    private OnVoicePlayerListener mOnVoicePlayerListener;

    public void setOnVoicePlayerListener(OnVoicePlayerListener onVoicePlayerListener) {
        mOnVoicePlayerListener = onVoicePlayerListener;
    }

    public interface OnVoicePlayerListener {
        void onVoicePlayStop(Message message);
    }
}
