/*
 * Holds the mutable state of one voice message as it moves through audio preparation, speech
 * recognition and translation: the message, its AMR and PCM paths, the recognition language, the
 * translation languages and the text results. The state constants describe the stages, but nothing
 * here checks transitions or synchronizes access.
 */
package com.melnetro.zenvevel.speech.voicemsg;

import io.rong.imlib.model.Message;

public class VoiceRecognizeInfo {
    /**
     * Values 0 to 3 cover queuing, preparation and recognition, 4 and 5 cover translation, and 6
     * to 8 are the end states.
     */
    public static final int STATE_QUEUED = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_RECOGNIZING = 3;

    public static final int STATE_READY_TO_TRANSLATE = 4;
    public static final int STATE_TRANSLATING = 5;

    public static final int STATE_SUCCEEDED = 6;
    public static final int STATE_FAILED = 7;
    public static final int STATE_CANCELLED = 8;

    /**
     * Every new instance starts as STATE_QUEUED.
     */
    private int state = STATE_QUEUED;
    private long recognizeId;
    private String recognition;
    private String translation;
    private String speechLanguage;
    private String translateSource;
    private String translateTarget;

    private int source;
    private Message message;

    private String amrFilePath;
    private String pcmFilePath;

    /**
     * Only the id is set; text and path fields start null and source starts at 0.
     */
    public VoiceRecognizeInfo(long id) {
        recognizeId = id;
    }

    public long getRecognizeId() {
        return recognizeId;
    }

    /**
     * The id can be replaced after construction, so it is not a fixed key.
     */
    public void setRecognizeId(long recognizeId) {
        this.recognizeId = recognizeId;
    }

    public String getRecognition() {
        return recognition;
    }

    public void setRecognition(String recognition) {
        this.recognition = recognition;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public String getAmrFilePath() {
        return amrFilePath;
    }

    public void setAmrFilePath(String amrFilePath) {
        this.amrFilePath = amrFilePath;
    }

    public String getPcmFilePath() {
        return pcmFilePath;
    }

    public void setPcmFilePath(String pcmFilePath) {
        this.pcmFilePath = pcmFilePath;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getSpeechLanguage() {
        return speechLanguage;
    }

    public void setSpeechLanguage(String speechLanguage) {
        this.speechLanguage = speechLanguage;
    }

    public String getTranslateSource() {
        return translateSource;
    }

    public void setTranslateSource(String translateSource) {
        this.translateSource = translateSource;
    }

    public String getTranslateTarget() {
        return translateTarget;
    }

    public void setTranslateTarget(String translateTarget) {
        this.translateTarget = translateTarget;
    }

    public int getState() {
        return state;
    }

    /**
     * Any int is accepted, including values outside the defined constants and moves backwards
     * between stages.
     */
    public void setState(int state) {
        this.state = state;
    }
}
