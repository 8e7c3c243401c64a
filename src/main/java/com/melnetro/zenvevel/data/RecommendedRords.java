/*
 * Three word lists kept apart under the keys EN, CN and TW.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class RecommendedRords {
    public List<String> EN;
    public List<String> CN;
    public List<String> TW;
}
