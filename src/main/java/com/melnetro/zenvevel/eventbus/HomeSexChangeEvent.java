/*
 * Carries three ints: a sex code and begin and end birthday bounds. The constructor's sex argument
 * is stored in mSex.
 */
package com.melnetro.zenvevel.eventbus;

public class HomeSexChangeEvent {
    public int mSex;
    public int beginBirthday;
    public int endBirthday;

    public HomeSexChangeEvent(int sex, int beginBirthday, int endBirthday) {
        mSex = sex;
        this.beginBirthday = beginBirthday;
        this.endBirthday = endBirthday;
    }

}
