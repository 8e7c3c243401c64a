package com.melnetro.zenvevel.translate;

/**
 * One translated entry: the translation and, when the source language was not given, the
 * language the service detected.
 */
public class TranslateText {

    private String translatedText;
    private String detectedSourceLanguage;

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public String getDetectedSourceLanguage() {
        return detectedSourceLanguage;
    }

    public void setDetectedSourceLanguage(String detectedSourceLanguage) {
        this.detectedSourceLanguage = detectedSourceLanguage;
    }
}
