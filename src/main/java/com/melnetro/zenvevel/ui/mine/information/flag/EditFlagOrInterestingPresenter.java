/*
 * Presenter for the tag and interest editor. It creates an inner personal-information presenter on
 * the same lifecycle owner, registers it with the base presenter, and hands user-info updates to
 * it.
 */
package com.melnetro.zenvevel.ui.mine.information.flag;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationPresenter;

public class EditFlagOrInterestingPresenter extends WrapMvpBasePresenter<EditFlagOrInterestingContract.EditFlagOrInterestingView> implements EditFlagOrInterestingContract.IEditFlagOrInteresting {

    private EditPersonalInformationPresenter mEditPersonalInformationPresenter;

    public EditFlagOrInterestingPresenter(LifecycleOwner owner) {
        super(owner);
        mEditPersonalInformationPresenter = new EditPersonalInformationPresenter(owner);
        addRequestPresenter(mEditPersonalInformationPresenter);
    }

    @Override
    public void updateUserInfo(UserInfo info) {
        // Pure delegation: the inner presenter does all the work of the update.
        mEditPersonalInformationPresenter.updateUserInfo(info);
    }
}
