/*
 * One rule entry: title, content, bottom text and an int sort order.
 */
package com.melnetro.zenvevel.data;

public class LuckyPackageRule {
    public String bottom;
    public String content;
    public int sort;
    public String title;


}
