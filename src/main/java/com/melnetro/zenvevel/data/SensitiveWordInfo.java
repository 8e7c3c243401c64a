package com.melnetro.zenvevel.data;

public class SensitiveWordInfo {
    public String content;
    public String name;
    public String language;

}
