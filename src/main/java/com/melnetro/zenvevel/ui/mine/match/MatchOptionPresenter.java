/*
 * Presenter for match options that passes the option given to editState straight to the attached
 * view's editSuccess. Nothing is delivered if no view is attached.
 */
package com.melnetro.zenvevel.ui.mine.match;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;

public class MatchOptionPresenter extends WrapMvpBasePresenter<MatchOptionContract.MatchOptionView> implements MatchOptionContract.IMatchOption {
    private String mUserID;

    public MatchOptionPresenter(LifecycleOwner provider) {
        super(provider);
        mUserID = MyApp.getInstance().getTalkId();
    }

    /**
     * Option codes carried through editState; the presenter itself does not branch on them.
     */
    public static final int OPTION_LIKE = 1;
    public static final int OPTION_UN_LIKE = 2;
    public static final int OPTION_MUTUAL_LIKE = 3;

    @Override
    public void editState(int option, String other_id) {
        ifViewAttached(view -> view.editSuccess(option));
    }
}
