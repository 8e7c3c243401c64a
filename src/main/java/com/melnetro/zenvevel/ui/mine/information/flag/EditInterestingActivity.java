/*
 * Screen for picking tags or interests, chosen by a boolean extra, from two chip lists; it refuses
 * further additions once eight are selected. Callers serialize the current selection and the full
 * catalogue to JSON extras through start. initData parses them back, drops the selected entries
 * from the catalogue, and wires the two adapters so that a chip moves from one list to the other.
 * Each move refreshes the count label through fillSelectCount and marks the data as changed. On
 * back, a changed selection is returned as JSON under BUNDLE_EDIT_FLAG_INTERESTING_ALL with
 * RESULT_OK.
 */
package com.melnetro.zenvevel.ui.mine.information.flag;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityEditInterestingBinding;
import com.melnetro.zenvevel.ui.MvpActivity;

import java.util.List;

import melnetro.basecode.utils.ToastUtil;

public class EditInterestingActivity extends MvpActivity<ActivityEditInterestingBinding, EditFlagOrInterestingContract.EditFlagOrInterestingView, EditFlagOrInterestingPresenter> implements EditFlagOrInterestingContract.EditFlagOrInterestingView {

    private static final String BUNDLE_IS_FLAG = "bundle_is_flag";
    private static final String BUNDLE_SELECTED = "bundle_selected";
    private static final String BUNDLE_ALL = "bundle_all";
    /**
     * The cap is checked before each move into the selected list and is shown as the denominator
     * of the count label.
     */
    private final int MAX_SELECT_COUNT = 8;
    private boolean mFlag;
    private PersonalInfoInterestingAdapter mAdapterSelected;
    private PersonalInfoInterestingAdapter mAdapterCanSelected;
    private boolean mChange = false;//数据发送了变化，选择的个数变化了

    public static final String BUNDLE_EDIT_FLAG_INTERESTING_ALL = "bundle_edit_flag_interesting_all";

    /**
     * Both overloads encode the lists with the app's shared Gson so that initData can decode them
     * with a matching TypeToken. The result comes back through the caller's onActivityResult for
     * requestCode.
     */
    public static void start(Activity activity, int requestCode, boolean isFlag, List<PersonalInformationExtraFlagInfo> selectedList, List<PersonalInformationExtraFlagInfo> allList) {
        Intent intent = new Intent(activity, EditInterestingActivity.class);
        intent.putExtra(BUNDLE_IS_FLAG, isFlag);
        intent.putExtra(BUNDLE_SELECTED, MyApp.getInstance().getGson().toJson(selectedList));
        intent.putExtra(BUNDLE_ALL, MyApp.getInstance().getGson().toJson(allList));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, int requestCode, boolean isFlag, List<PersonalInformationExtraFlagInfo> selectedList, List<PersonalInformationExtraFlagInfo> allList) {
        Intent intent = new Intent(fragment.getActivity(), EditInterestingActivity.class);
        intent.putExtra(BUNDLE_IS_FLAG, isFlag);
        intent.putExtra(BUNDLE_SELECTED, MyApp.getInstance().getGson().toJson(selectedList));
        intent.putExtra(BUNDLE_ALL, MyApp.getInstance().getGson().toJson(allList));
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivityEditInterestingBinding getContentView() {
        return ActivityEditInterestingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // In both lists, chips wrap onto new rows with at most five per row.
        mBinding.rcvCanSelect.setLayoutManager(ChipsLayoutManager.newBuilder(this)
                .setMaxViewsInRow(5)
                .build());

        mBinding.rcvSelected.setLayoutManager(ChipsLayoutManager.newBuilder(this)
                .setMaxViewsInRow(5)
                .build());
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra falls back to tag mode.
        mFlag = intent.getBooleanExtra(BUNDLE_IS_FLAG, true);
        mBinding.toolbar.init(this, mFlag ? R.string.personal_info_customer_flag_title : R.string.personal_info_customer_interesting_title);

        List<PersonalInformationExtraFlagInfo> selectedList = MyApp.getInstance().getGson().fromJson(intent.getStringExtra(BUNDLE_SELECTED), new TypeToken<List<PersonalInformationExtraFlagInfo>>() {
        }.getType());
        // Selected chips start with their delete icon visible, since that icon is the only way
        // they leave the selection.
        for (PersonalInformationExtraFlagInfo info : selectedList) {
            info.showDelete = true;
        }
        mAdapterSelected = new PersonalInfoInterestingAdapter(selectedList);
        // The adapter has already taken the chip out of its own list before this runs, so
        // fillSelectCount sees the reduced count. The chip is appended to the end of the catalogue
        // with its icon hidden.
        mAdapterSelected.setItemPositionChangeListener((info, position) -> {
            mChange = true;
            if (mAdapterCanSelected != null) {
                info.showDelete = false;
                mAdapterCanSelected.addItem(info);
            }
            fillSelectCount();
        });
        mBinding.rcvSelected.setAdapter(mAdapterSelected);

        if (mFlag) {
            mBinding.txtTip.setText(R.string.personal_info_customer_flag_can_select);
        } else {
            mBinding.txtTip.setText(R.string.personal_info_customer_interesting_can_select);
        }
        List<PersonalInformationExtraFlagInfo> allList = MyApp.getInstance().getGson().fromJson(intent.getStringExtra(BUNDLE_ALL), new TypeToken<List<PersonalInformationExtraFlagInfo>>() {
        }.getType());
        // removeAll matches by equals, so which catalogue entries drop out depends on how
        // PersonalInformationExtraFlagInfo defines equality.
        allList.removeAll(mAdapterSelected.getData());

        // Passing true makes whole chips clickable, so tapping a catalogue chip fires the listener
        // below.
        mAdapterCanSelected = new PersonalInfoInterestingAdapter(allList, true);
        mAdapterCanSelected.setItemPositionChangeListener((info, position) -> {
            // The check runs before adding. With eight already selected, the toast shows and the
            // chip stays where it is; at seven, the chip moves and the label becomes 8/8.
            if (mAdapterSelected.getItemCount() >= MAX_SELECT_COUNT) {
                ToastUtil.showShortMessage(getString(R.string.personal_info_flag_max_select, MAX_SELECT_COUNT));
            } else {
                mChange = true;
                info.showDelete = true;
                mAdapterCanSelected.removeItem(position);
                mAdapterSelected.addItem(info);
                fillSelectCount();
            }
        });
        mBinding.rcvCanSelect.setAdapter(mAdapterCanSelected);
        fillSelectCount();
    }

    /**
     * Builds the label as the mode's title followed by count/8 and colours only the count digits.
     * For example, a five-character title with three selected gets a span from index 5 to 6
     * covering the 3.
     */
    private void fillSelectCount() {
        String title = getString(mFlag ? R.string.personal_info_customer_flag_selected : R.string.personal_info_customer_interesting_selected);
        String number = String.valueOf(mAdapterSelected.getItemCount());
        String all = number + "/" + MAX_SELECT_COUNT;
        SpannableString spannableString = new SpannableString(title + all);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.personal_info_flag_selected_count)), title.length(), title.length() + number.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.txtSelected.setText(spannableString);
    }

    @Override
    public EditFlagOrInterestingPresenter createPresenter() {
        return new EditFlagOrInterestingPresenter(this);
    }

    /**
     * These contract callbacks have empty bodies here; the selection leaves this screen only
     * through the activity result.
     */
    @Override
    public void uploadHeadPortraitSuccess(UserInfo info) {

    }

    @Override
    public void updateUserInfoSuccess(UserInfo info) {

    }

    @Override
    public void updateUserInfoFail(UserInfo info) {

    }

    @Override
    public boolean isHeadPortraitChanged() {
        return false;
    }

    @Override
    public boolean isNickNameChanged() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Any move sets mChange, so a selection that is changed and then restored still returns a
        // result. With no change, no result is set and the caller sees the default cancelled
        // result.
        if (mChange) {
            Intent intent = new Intent();
            intent.putExtra(BUNDLE_EDIT_FLAG_INTERESTING_ALL, MyApp.getInstance().getGson().toJson(mAdapterSelected.getData()));
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
