/*
 * Holds a named, language-tagged text, plus curContent, a static string shared across every
 * instance.
 */
package com.melnetro.zenvevel.data;

public class SystemHint {


    public String name;
    public String language;
    public String content;

    public static String curContent;
}
