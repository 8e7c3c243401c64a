/*
 * Shows a user's profile fields and interest chips, and allows editing the interests only when the
 * profile belongs to the signed-in user. newInstance stores the UserInfo as JSON in the arguments;
 * initView parses it back, decides whether it is the user's own profile, and fills the views
 * through fillUserInfo. Interest edits come back from EditInterestingActivity through
 * onActivityResult into the adapter. On back press, isChildRequestBackPressed sends changed
 * interests once through the presenter, and updateUserInfoSuccess then finishes the activity.
 * UserInfoChangeEvent posts received between initView and onDestroyView refill the views.
 */
package com.melnetro.zenvevel.ui.mine.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.google.common.reflect.TypeToken;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.FragmentPersonalInfomationBinding;
import com.melnetro.zenvevel.eventbus.UserInfoChangeEvent;
import com.melnetro.zenvevel.ui.MvpFragment;
import com.melnetro.zenvevel.ui.mine.information.flag.EditInterestingActivity;
import com.melnetro.zenvevel.ui.mine.information.flag.PersonalInfoInterestingAdapter;
import com.melnetro.zenvevel.ui.mine.information.flag.PersonalInformationExtraFlagInfoManager;
import com.melnetro.zenvevel.utils.AgeUtils;
import com.melnetro.zenvevel.utils.BackPressedListener;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.RegionUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import melnetro.basecode.utils.ToastUtil;

/**
 * 个人资料
 *
 * @ClassName: PersonalInformationFragment
 * @Description: 个人资料, 我的页面, 个人资料只有自己, 资料卡 match 页面可以看别人的
 */
public class PersonalInformationFragment
        extends MvpFragment<FragmentPersonalInfomationBinding, PersonalInformationContract.PersonalInformationView, PersonalInformationPresenter>
        implements PersonalInformationContract.PersonalInformationView, BackPressedListener {

    /**
     * Argument keys that newInstance writes for the JSON-encoded UserInfo and the match flag.
     */
    private static final String BUNDLE_USER_INFO = "bundle_user_info";
    private static final String BUNDLE_FROM_MATCH = "bundle_from_match";

    /**
     * Request codes for the editor screen; onActivityResult acts only on REQUEST_ADD_INTERESTING.
     */
    private static final int REQUEST_ADD_FLAG = 1001;
    private static final int REQUEST_ADD_INTERESTING = 1002;

    /** 当前用户信息, 可能是自己的,如果是点匹配进来的 */
    private UserInfo mCurrentUser;

    /**
     * A new adapter is built on every fillUserInfo call, so this holds the chips of the latest
     * user info; add, delete and the back-press check all read it.
     */
    private PersonalInfoInterestingAdapter mExtraInterestingAdapter;

    /**
     * IDs read from the user's individuality and interest fields at start, with null stored as
     * empty; the interest one is the baseline that the back-press check compares the current
     * selection against.
     */
    private String mUploadedFLagID, mUploadInterestingID;

    /** mCurrentUser是否是自己 */
    private boolean mIsMySelf;

    /**
     * Set on the first back press that sends changes, so later back presses pass through even if
     * that update failed.
     */
    private boolean mUploaded;

    /**
     * Shorthand for newInstance with the match flag false.
     */
    public static PersonalInformationFragment newInstance(UserInfo userInfo) {
        return newInstance(userInfo, false);
    }


    public static PersonalInformationFragment newInstance(UserInfo userInfo, boolean isFromMatch) {
        Bundle bundle = new Bundle();
        // The UserInfo travels as a Gson JSON string, which initView decodes with the same Gson
        // instance from MyApp.
        bundle.putString(BUNDLE_USER_INFO, MyApp.getInstance().getGson().toJson(userInfo));
        bundle.putBoolean(BUNDLE_FROM_MATCH, isFromMatch);

        PersonalInformationFragment fragment = new PersonalInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // The chip layout wraps interest tags at five per row at most; nested scrolling is turned
        // off so the list scrolls with its parent instead of on its own.
        mBinding.rcvInteresting.setLayoutManager(ChipsLayoutManager.newBuilder(mContext)
                .setMaxViewsInRow(5)
                .build());
        mBinding.rcvInteresting.setNestedScrollingEnabled(false);
        // Paired with unregister in onDestroyView; it runs before the early return for missing
        // arguments, so registration happens in that case too.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        } else {
            mCurrentUser = MyApp.getInstance().getGson().fromJson(bundle.getString(BUNDLE_USER_INFO), UserInfo.class);
            mUploadedFLagID = mCurrentUser.getIndividuality();
            if (mUploadedFLagID == null)
                mUploadedFLagID = "";
            mUploadInterestingID = mCurrentUser.getInterest();
            if (mUploadInterestingID == null)
                mUploadInterestingID = "";
        }

        // Must run before fillUserInfo, which branches on mIsMySelf to show either the birthday or
        // the language and age.
        mIsMySelf = MyApp.getInstance().getTalkId().equals(mCurrentUser.getTalkId());

        fillUserInfo(mCurrentUser);
        // 如果是自己的个人信息, 需要显示编辑View
        if (mIsMySelf) {
            mBinding.imgAddInteresting.setVisibility(View.VISIBLE);
            mBinding.imgDeleteInteresting.setVisibility(View.VISIBLE);

            // The user's own profile hides the first row and labels the second as birthday; for
            // other users, fillUserInfo puts the language in the first row and the age in the
            // second.
            mBinding.lytFirst.setVisibility(View.GONE);
            mBinding.txtTypeSecond.setText(R.string.personal_info_birthday);
        } else {
            mBinding.imgAddInteresting.setVisibility(View.GONE);
            mBinding.imgDeleteInteresting.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvent() {
        mBinding.imgAddInteresting.setOnClickListener(v -> addInteresting());
        mBinding.imgDeleteInteresting.setOnClickListener(v -> toggleDeleteInteresting());
    }

    @Override
    public void initData() {

    }

    public void addInteresting() {
        // Passes the current chips and the full interest catalog from the manager; the edited list
        // comes back in onActivityResult under REQUEST_ADD_INTERESTING.
        EditInterestingActivity.start(this, REQUEST_ADD_INTERESTING, false, mExtraInterestingAdapter.getData(), PersonalInformationExtraFlagInfoManager.getsData().interests);
    }

    public void toggleDeleteInteresting() {
        mExtraInterestingAdapter.toggleDelete();
    }

    @Override
    public PersonalInformationPresenter createPresenter() {
        return new PersonalInformationPresenter(this);
    }

    @Override
    protected FragmentPersonalInfomationBinding onLayoutResId() {
        return FragmentPersonalInfomationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The editor returns the whole list as JSON; the TypeToken keeps the element type, so
            // Gson builds PersonalInformationExtraFlagInfo objects rather than generic maps.
            List<PersonalInformationExtraFlagInfo> resultData =
                    MyApp.getInstance().getGson().fromJson(
                            data.getStringExtra("bundle_edit_flag_interesting_all"),
                            new TypeToken<List<PersonalInformationExtraFlagInfo>>() {
                            }.getType());
            if (requestCode == REQUEST_ADD_INTERESTING) {
                mExtraInterestingAdapter.fillData(resultData);
            }

        }
    }

    @Override
    public void uploadHeadPortraitSuccess(UserInfo userInfo) {
    }

    @Override
    public void updateUserInfoSuccess(UserInfo userInfo) {
        // Closes the host activity unless it is already finishing; because
        // isChildRequestBackPressed returned true, closing the screen after a save is left to this
        // callback.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void updateUserInfoFail(UserInfo userInfo) {
        // mUploaded stays true, so the next back press is not intercepted and leaves normally.
        ToastUtil.showShortMessage(R.string.complete_upload_info_error);
    }

    @Override
    public boolean isNickNameChanged() {
        return false;
    }

    @Override
    public boolean isHeadPortraitChanged() {
        return false;
    }

    /**
     * Returns true to take over the back press while changed interests are saved; another user's
     * profile never intercepts it.
     */
    @Override
    public boolean isChildRequestBackPressed() {
        if (!mIsMySelf)
            return false;

        // A change means the two ID strings are not both empty, and either nothing was uploaded
        // before or the selection differs from it. Example: uploaded "" and selected ""
        // concatenate to empty, so there is no change; uploaded "4" and selected "4" are equal, so
        // there is no change; uploaded "" and selected "4" count as a change.
        boolean changeInteresting = !TextUtils.isEmpty("" + mExtraInterestingAdapter.getSelectIDs() + mUploadInterestingID)
                && (TextUtils.isEmpty(mUploadInterestingID) || !mUploadInterestingID.equals(mExtraInterestingAdapter.getSelectIDs()));

        if (!mUploaded && (changeInteresting)) {
            mUploaded = true;
            // The selection is written into mCurrentUser before the request, so the update carries
            // the edited interests along with the other fields.
            mCurrentUser.setInterest(mExtraInterestingAdapter.getSelectIDs());
            presenter.updateUserInfo(mCurrentUser);
            return true;
        } else {
            return false;
        }
    }

    @Subscribe
    public void onUserInfoChane(UserInfoChangeEvent changeEvent) {
        // Replaces the shown user with the event's copy and rebuilds every field and the chip
        // adapter, which discards chip edits that have not been saved.
        mCurrentUser = changeEvent.mUserInfo;
        fillUserInfo(mCurrentUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the text rows for either the own-profile layout or the other-user layout, then rebinds
     * the interest chips.
     */
    private void fillUserInfo(UserInfo userInfo) {

        if (mIsMySelf) {
            String birthday = DateUtil.getYYMMDDHorizontalLine(userInfo.getBirthday());
            mBinding.txtTypeSecond.setText(R.string.personal_info_birthday);
            mBinding.txtContentSecond.setText(birthday);
        } else {
            String language = RegionUtil.getLanguageName(MyApp.getInstance(), userInfo.getLanguage());
            mBinding.txtContentFirst.setText(language);
            mBinding.txtTypeSecond.setText(R.string.personal_info_age);
            mBinding.txtContentSecond.setText(AgeUtils.getAge(userInfo.getBirthday()));
        }

        mBinding.txtContentConstellation.setText(userInfo.getConstellation());
        mBinding.txtContentAddress.setText(userInfo.getAddress());
        mBinding.txtContentSchool.setText(userInfo.getSchool());
        mBinding.txtContentEducation.setText(userInfo.getEducation());
        mBinding.txtContentProfession.setText(userInfo.getProfession());
        mBinding.txtContentCompany.setText(userInfo.getCorporation());

        // Builds a fresh adapter from the user's interest IDs, matched against the manager's
        // interest catalog, and replaces any earlier adapter along with its delete state.
        mExtraInterestingAdapter = new PersonalInfoInterestingAdapter(mCurrentUser.flagGetInterests(false, PersonalInformationExtraFlagInfoManager.getsData().interests));
        mBinding.rcvInteresting.setAdapter(mExtraInterestingAdapter);
    }
}
