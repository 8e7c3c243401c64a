/*
 * Declares both sides of the phone-replacement pair: the presenter's replacePhone request and the
 * view's success callback.
 */
package com.melnetro.zenvevel.ui.set.phone;

import com.melnetro.zenvevel.data.LoginUser;
import com.melnetro.zenvevel.mvp.IBaseView;

public class ReplacePhoneContract {

    interface IReplacePhone{
        void replacePhone(LoginUser loginUser);
    }

    interface ReplacePhoneView extends IBaseView {
        void replacePhoneSucceed(String newMobile);
    }

}
