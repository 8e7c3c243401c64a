/*
 * Pairs a view callback reporting an edited match option with the presenter call that sets it.
 */
package com.melnetro.zenvevel.ui.mine.match;

import com.melnetro.zenvevel.mvp.IBaseView;

public interface MatchOptionContract {

    interface MatchOptionView extends IBaseView {
        void editSuccess(int option);
    }

    interface IMatchOption {
        void editState(int action, String user_id);
    }
}
