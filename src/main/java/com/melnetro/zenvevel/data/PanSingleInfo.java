package com.melnetro.zenvevel.data;

/**
 * One slice of the lottery wheel (read with fastjson from the gifts of PanInfo).
 */
public class PanSingleInfo {

    private String giftCode;
    private String giftName;
    private String image;

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
