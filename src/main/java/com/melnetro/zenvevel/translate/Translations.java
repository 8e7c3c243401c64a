/*
 * Holds the TranslateText entries of a translation reply; single-text handlers read index 0, list
 * handlers read all.
 */
package com.melnetro.zenvevel.translate;

import java.util.ArrayList;

public class Translations {
    private ArrayList<TranslateText> translations;

    public ArrayList<TranslateText> getTranslations() {
        return translations;
    }

    public void setTranslations(ArrayList<TranslateText> translations) {
        this.translations = translations;
    }
}
