/*
 * Presenter for the personal-information screen with no logic of its own: updateUserInfo is
 * forwarded to an EditPersonalInformationPresenter created on the same LifecycleOwner.
 */
package com.melnetro.zenvevel.ui.mine.information;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationPresenter;

public class PersonalInformationPresenter
        extends WrapMvpBasePresenter<PersonalInformationContract.PersonalInformationView>
        implements PersonalInformationContract.IPersonalInformation {

    private EditPersonalInformationPresenter mEditPersonalInformationPresenter;

    public PersonalInformationPresenter(LifecycleOwner owner) {
        super(owner);
        // Registered through addRequestPresenter so the wrapper base handles the inner presenter
        // together with this one.
        mEditPersonalInformationPresenter = new EditPersonalInformationPresenter(owner);
        addRequestPresenter(mEditPersonalInformationPresenter);
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        mEditPersonalInformationPresenter.updateUserInfo(userInfo);
    }
}
