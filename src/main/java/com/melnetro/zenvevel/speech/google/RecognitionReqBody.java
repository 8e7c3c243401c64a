/*
 * Holds a recognition request's config and audio as a plain bean; both fields start null, and each
 * getter returns whatever its setter last stored.
 */
package com.melnetro.zenvevel.speech.google;

public class RecognitionReqBody {
    private RecognitionConfig recognitionConfig;
    private RecognitionAudio recognitionAudio;

    public RecognitionConfig getRecognitionConfig() {
        return recognitionConfig;
    }

    public void setRecognitionConfig(RecognitionConfig recognitionConfig) {
        this.recognitionConfig = recognitionConfig;
    }

    public RecognitionAudio getRecognitionAudio() {
        return recognitionAudio;
    }

    public void setRecognitionAudio(RecognitionAudio recognitionAudio) {
        this.recognitionAudio = recognitionAudio;
    }
}
