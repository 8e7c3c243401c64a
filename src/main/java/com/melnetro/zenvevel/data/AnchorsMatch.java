/*
 * Holds a list of match entries, each of which carries only a head portrait string.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class AnchorsMatch {

    public List<AnchorsMatchData> anchorsMatch;


    public static class AnchorsMatchData {
        public String headPortrait;
    }


}
