/*
 * Defines both sides of the about screen's version check: the presenter's checkUpdate request and
 * the view's checkVersionSucceed callback.
 */
package com.melnetro.zenvevel.ui.set.about;

import com.melnetro.zenvevel.mvp.IBaseView;

public interface AboutUsContract {
    interface AboutUsView extends IBaseView {

        void checkVersionSucceed(String verInfo);
    }

    interface IAboutUs {

        void checkUpdate(String channel, String versionName);
    }
}
