/*
 * Holds six income amounts as strings, each with a matching Convertible figure, grouped by private
 * photo, moments circle and present.
 */
package com.melnetro.zenvevel.data;

public class TodayIncomeInfo {
    public String incomePrivatePhoto = "0";
    public String incomePrivatePhotoConvertible = "0";
    public String incomeMomentsCircle = "0";
    public String incomeMomentsCircleConvertible = "0";
    public String incomePresent = "0";
    public String incomePresentConvertible = "0";

    /**
     * Keeps the "0" initializers, so each amount reads as "0" until it is set.
     */
    public TodayIncomeInfo() {
    }

    /**
     * Replaces all six defaults with the arguments, null included. Arguments alternate between
     * amount and Convertible, in the field order.
     */
    public TodayIncomeInfo(String incomePrivatePhoto, String incomePrivatePhotoConvertible, String incomeMomentsCircle, String incomeMomentsCircleConvertible, String incomePresent, String incomePresentConvertible) {
        this.incomePrivatePhoto = incomePrivatePhoto;
        this.incomePrivatePhotoConvertible = incomePrivatePhotoConvertible;
        this.incomeMomentsCircle = incomeMomentsCircle;
        this.incomeMomentsCircleConvertible = incomeMomentsCircleConvertible;
        this.incomePresent = incomePresent;
        this.incomePresentConvertible = incomePresentConvertible;
    }
}
