/*
 * The MVP contract for the share screen: the moment actions the presenter offers and the view
 * callbacks it invokes when they finish.
 */
package com.melnetro.zenvevel.share;

import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

public interface ShareContract {

    interface IShare {
        void unFocus(MomentInfo momentInfo);

        void addMomentsShareCount(MomentInfo momentInfo);
    }

    interface ShareView extends IBaseView {
        void shareSuccess();

        void unFocusSuccess();
    }
}
