/*
 * Data for a recharge promotion popup: price texts, US and local prices, image links for the
 * popup, button and close control, gifts text, product code and talkId. All fields are private and
 * reached through plain getters and setters. usPrice and price are separate floats, and neither is
 * derived from the other here.
 */
package com.melnetro.zenvevel.data;

public class PayactivitysInfo {

    /**
     * 充值的价格
     *
     */
    private String priceName;
    /**
     * 关闭按钮图片
     */
    private String closeImage;
    /**
     * 充值的美元价格
     */
    private float usPrice;
    private String talkId;
    /**
     * 弹出图片
     */
    private String popupImage;
    /**
     * 赠送的东西
     */
    private String gifts;
    private String productCode;
    /**
     * 充值按钮的金额
     */
    private float price;  //本地币
    /**
     * 充值的按钮图片
     */
    private String buttonImage;

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public String getCloseImage() {
        return closeImage;
    }

    public void setCloseImage(String closeImage) {
        this.closeImage = closeImage;
    }

    public float getUsPrice() {
        return usPrice;
    }

    public void setUsPrice(float usPrice) {
        this.usPrice = usPrice;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getPopupImage() {
        return popupImage;
    }

    public void setPopupImage(String popupImage) {
        this.popupImage = popupImage;
    }

    public String getGifts() {
        return gifts;
    }

    public void setGifts(String gifts) {
        this.gifts = gifts;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Returns the local-currency amount, not usPrice.
     */
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }
}
