package com.melnetro.zenvevel.data;

/**
 * Answer of the Azure short-audio speech recognition.
 */
public class RecognitionResponse {

    private String recognitionStatus;
    private String displayText;

    public String getRecognitionStatus() {
        return recognitionStatus;
    }

    public String getDisplayText() {
        return displayText;
    }
}
