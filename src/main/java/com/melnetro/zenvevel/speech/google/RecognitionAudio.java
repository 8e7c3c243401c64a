package com.melnetro.zenvevel.speech.google;

/**
 * The "audio" part of a recognition request: the audio bytes, Base64-encoded.
 */
public class RecognitionAudio {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
