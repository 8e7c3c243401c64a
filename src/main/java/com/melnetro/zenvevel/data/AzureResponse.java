/*
 * Holds a list of phrase entries, each of which carries a single text string.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class AzureResponse {

    public List<AzureResponse.CombinedPhrasesBean> combinedPhrases;

    public static class CombinedPhrasesBean {

        public String text;
    }
}
