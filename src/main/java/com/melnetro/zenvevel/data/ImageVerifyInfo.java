/*
 * Holds three raw image byte arrays, with x and y kept as strings.
 */
package com.melnetro.zenvevel.data;

public class ImageVerifyInfo {
    public byte[] shadeImage;

    public byte[] cutoutImage;

    public byte[] originImage;


    public String x;

    public String y;
}
