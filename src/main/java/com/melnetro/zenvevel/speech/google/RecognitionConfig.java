/*
 * Plain bean for the config part of a request: setters take any value without checks, so an unset
 * sampleRateHertz stays 0 and unset strings stay null.
 */
package com.melnetro.zenvevel.speech.google;

/**
 * The "config" part of a recognition request: audio encoding, sample rate and language.
 */
public class RecognitionConfig {

    private String encoding;
    private int sampleRateHertz;
    private String languageCode;

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public int getSampleRateHertz() {
        return sampleRateHertz;
    }

    public void setSampleRateHertz(int sampleRateHertz) {
        this.sampleRateHertz = sampleRateHertz;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
