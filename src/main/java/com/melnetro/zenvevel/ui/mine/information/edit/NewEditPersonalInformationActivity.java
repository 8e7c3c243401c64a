/*
 * Lets the signed-in user edit their profile (nickname, address, school, profession, birthday,
 * education, language, interests) and saves it through the presenter. Edits go into the UserInfo
 * from getUserInfoNewInstance, which initView loads and fillUserInfo shows in the views. Pickers
 * and sub-activities write their results into that object right away, through callbacks or
 * onActivityResult. The edit-text fields are copied in only when Save is tapped. Save then
 * compares the object with getUserInfo, sets the status fields and calls saveUserInfoAvatar only
 * if a compared field differs; saveUserInfoAvatarSuccess closes the screen.
 */
package com.melnetro.zenvevel.ui.mine.information.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.bumptech.glide.Glide;
import com.google.common.reflect.TypeToken;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.data.Language;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfo;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityEditPersonalInformation1Binding;
import com.melnetro.zenvevel.locate.LocationTool;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.main.RequestBackListener;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.information.flag.EditInterestingActivity;
import com.melnetro.zenvevel.ui.mine.information.flag.PersonalInformationExtraFlagInfoManager;
import com.melnetro.zenvevel.ui.mine.information.flag.PersonalInformationShowFlagAdapter;
import com.melnetro.zenvevel.ui.region.LanguageActivity;
import com.melnetro.zenvevel.ui.user.CompleteActivity;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.NavigationBarUtil;
import com.melnetro.zenvevel.utils.RcvUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.education.SelectEducationDialog;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.TimePicker;

import java.util.ArrayList;
import java.util.List;

public class NewEditPersonalInformationActivity extends MvpActivity<ActivityEditPersonalInformation1Binding, EditPersonalInfoAndAvatarContract.EditPersonalInfoAndAvatarView,
		EditPersonalInfoAndAvatarPresenter> implements EditPersonalInfoAndAvatarContract.EditPersonalInfoAndAvatarView, SupportRequestBackListener {

	/**
	 * Opens this screen with startActivityForResult, so the caller's onActivityResult receives the
	 * given requestCode when it closes.
	 */
	public static void start(Activity act, int requestCode) {
		Intent intent = new Intent(act, NewEditPersonalInformationActivity.class);
		act.startActivityForResult(intent, requestCode);
	}

	/**
	 * The request codes here must stay distinct, because onActivityResult picks its branch by
	 * matching on them.
	 */
	private static final int REQUEST_CODE_LANGUAGE = 1001;


	private final static int REMARK_MAX_LENGTH = 50;
	private final static int REQUEST_UPLOAD_FILE_CODE = 835;
	private static final int REQUEST_ADD_INTERESTING = 1002;
	private static final int REQ_CODE_CAMERA = 1003;

	/**
	 * Created by initLocation during initData; both locate() and the REQ_CODE_LOCATION branch of
	 * onActivityResult use this instance.
	 */
	private LocationTool mLocationTool;
	private static final int REQ_CODE_LOCATION = 1004;
	/**
	 * The profile being edited. Pickers write into it at once, while fillCurrentUserInfo copies
	 * the text fields in only at save time.
	 */
	private UserInfo mUserInfo;

	/**
	 * Built in initFlagInteresting. Its current data is the only source for the interest string
	 * written on save.
	 */
	private PersonalInformationShowFlagAdapter mExtraInterestingAdapter;

	@Override
	protected ActivityEditPersonalInformation1Binding getContentView() {
		return ActivityEditPersonalInformation1Binding.inflate(getLayoutInflater());
	}

	@SuppressLint("CheckResult")
	@Override
	protected void initView() {
		// Must be set before fillUserInfo, which reads every field from it.
		mUserInfo = MyApp.getInstance().getUserInfoNewInstance();
		mBinding.toolbar.init(this, R.string.Edit_Profile);
		mBinding.toolbar.toggleRightTextVisible(true);
		mBinding.toolbar.setRightText(R.string.save);
		fillUserInfo();

		// The head portrait URL is added twice, so ivPic1 and ivPic2 both show it and ivPic3 is
		// left untouched.
		List<String> paths = new ArrayList<>();
		paths.add(MyApp.getInstance().getUserInfo().getHeadPortrait());
		paths.add(MyApp.getInstance().getUserInfo().getHeadPortrait());

		setUpAlbumPreviewPic(paths);

		//  保存按钮。
		mBinding.toolbar.setRightTextClickListener(
				view -> {
					// Typed text is copied into mUserInfo first, so checkChanged compares what the
					// user actually entered.
					fillCurrentUserInfo();

					UserInfo originalInfo = MyApp.getInstance().getUserInfo();
					boolean isChanged = checkChanged(originalInfo, mUserInfo);
					// The status fields are set after checkChanged has run, so changing a status
					// alone never counts as an edit.
					if (!TextUtils.equals(originalInfo.getName(), mUserInfo.getName())) {
						mUserInfo.setNameStatus("3");
					} else {
						mUserInfo.setNameStatus("2");
					}
					mUserInfo.setIntroduceStatus("2");

					//  保存（只保存资料变化）。
					if (isChanged) {
						// An empty list is passed, so no pictures are sent with the profile.
						presenter.saveUserInfoAvatar(mUserInfo, new ArrayList<>());
					}
				});

	}

	private void setUpAlbumPreviewPic(List<String> picUrls) {
		if (picUrls == null) {
			return;
		}
		ImageView[] imgPreviews =
				new ImageView[]{
						mBinding.ivPic1,
						mBinding.ivPic2,
						mBinding.ivPic3};
		// Shows at most three images, one per preview slot; for example, two URLs make ivPic1 and
		// ivPic2 visible. The placeholder is shown while each image loads.
		for (int i = 0, count = picUrls.size(); i < count && i < 3; i++) {
			imgPreviews[i].setVisibility(View.VISIBLE);
			Glide.with(this).load(picUrls.get(i)).centerCrop()
					.placeholder(R.mipmap.place_holder_home).into(imgPreviews[i]);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void initData() {
		initLocation();
	}

	@Override
	protected void initEvent() {
		//  点击获取位置。
		mBinding.viewLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				locate();
			}
		});

		//  生日选择。
		mBinding.lytBirthday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectBirthDay();
			}
		});
		mBinding.lytLanguage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectLanguage();
			}
		});

		//  最高学历。
		mBinding.lytEducation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectEducation();
			}
		});
	}

	public void selectLanguage() {
		LanguageActivity.start(this, REQUEST_CODE_LANGUAGE);
	}

	private void initLocation() {
		mLocationTool = new LocationTool(this);
		mLocationTool.setOnLocationToolListener(new LocationTool.OnLocationToolListener() {
			@Override
			public void onLocateFinished(Address address) {
				// The address field is overwritten only when a city name could be resolved;
				// otherwise the old text stays.
				final String city = LocationTool.getCityName(address);
				if (!TextUtils.isEmpty(city)) {
					mBinding.edtAddress.setText(city);
				}
			}

			@Override
			public void onLocateEnabled(boolean enabled) {
				// When location is off, the system location settings screen is opened, and the
				// REQ_CODE_LOCATION result retries the lookup.
				if (!enabled) {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					startActivityForResult(intent, REQ_CODE_LOCATION);
				}
			}
		});
	}

	/**
	 * 填充生日。
	 */
	private void setBirthday(Long date) {
		// The text shown, the stored timestamp and the constellation all come from the same value,
		// so they cannot disagree.
		String birthday = DateUtil.long2String(date, "yyyy-MM-dd");
		mBinding.txtBirthday.setText(birthday);
		mUserInfo.setBirthday(date);
		String constellation = CompleteActivity.getConstellation(date);
		mUserInfo.setConstellation(constellation);
	}

	public void selectEducation() {
		// The chosen item text is stored in the profile as it is and also shown as the label.
		new SelectEducationDialog(this, (index, item) -> {
			mUserInfo.setEducation(item);
			mBinding.txtEducation.setText(item);
		}).show();
	}


	@Override
	public EditPersonalInfoAndAvatarPresenter createPresenter() {
		return new EditPersonalInfoAndAvatarPresenter(this);
	}


	@Override
	public void saveUserInfoAvatarSuccess(UserInfo userInfo, List<AvatarInfo> avatarInfoList) {
		// Closes the screen once the save succeeds. saveUserInfoAvatarFail does nothing, so after
		// a failure the user stays here and can tap Save again.
		finish();
	}

	@Override
	public void saveUserInfoAvatarFail() {

	}

	@Override
	public void fillAvatar(List<AvatarInfo> userPictureInfoResponses) {

	}

	@Override
	public boolean isHeadPortraitChanged() {
		// Always returns false, because this screen never changes the head portrait.
		return false;
	}

	@Override
	public boolean isNickNameChanged() {
		return false;
	}

	@Override
	public void setRequestBackListener(RequestBackListener requestBackListener) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored for every request code except REQ_CODE_LOCATION.
		if (resultCode != RESULT_OK && requestCode != REQ_CODE_LOCATION) {
			return;
		}
		switch (requestCode) {
			case REQUEST_CODE_LANGUAGE:
				// Only the language code is stored; fillLanguage then turns it back into a display
				// name.
				if (data != null) {
					Language language = data.getParcelableExtra("language");
					boolean isLocalLanguage = data.getBooleanExtra("language_local", false);
					updateLanguage(language, isLocalLanguage);
				}
				break;
			case REQUEST_ADD_INTERESTING:
				if (data != null) {
					// The list returned by the interest editor replaces what the adapter shows,
					// and it becomes the interest string on the next save.
					List<PersonalInformationExtraFlagInfo> result = getFlagAndInteresting(data);
					mExtraInterestingAdapter.fillData(result, true);
				}
				break;
			case REQ_CODE_LOCATION:
				// The settings screen's result code is not trusted; the branch checks itself
				// whether location is now enabled before it locates.
				if (mLocationTool != null && mLocationTool.isLocationEnabled()) {
					mLocationTool.locate();
				}
				break;
			default:
				break;
		}

	}

	private void fillUserInfo() {
		mBinding.txtBirthday.setText(DateUtil.getYYMMDDHorizontalLine(mUserInfo.getBirthday()));
		// Fills in a missing constellation from the birthday, so a profile that has only a
		// birthday still gets one.
		if (TextUtils.isEmpty(mUserInfo.getConstellation()) && mUserInfo.getBirthday() != null) {
			mUserInfo.setConstellation(CompleteActivity.getConstellation(mUserInfo.getBirthday()));
		}
		mBinding.edtNickname.setText(mUserInfo.getName());
		mBinding.edtAddress.setText(mUserInfo.getAddress());
		mBinding.edtSchool.setText(mUserInfo.getSchool());
		mBinding.txtEducation.setText(mUserInfo.getEducation());
		mBinding.edtProfession.setText(mUserInfo.getProfession());

		Region current = RegionUtil.getRegion(this, mUserInfo.getCountry());
		// If the country code matches no region, the resource id stays 0, which clears the flag
		// image and leaves the country text unchanged.
		int imageResId = 0;
		if (current != null) {
			imageResId = current.getFlag();
			mBinding.txtCountry.setText(current.getName());
		}

		fillLanguage();

		mBinding.imgCountry.setImageResource(imageResId);

		// Runs last, and after it the adapter exists, which fillCurrentUserInfo and addInteresting
		// rely on.
		initFlagInteresting();
	}

	private void fillLanguage() {
		String language = RegionUtil.getLanguageName(MyApp.getInstance(), mUserInfo.getLanguage());
		mBinding.txtLanguage.setText(language);
	}


	/**
	 * 初始化自定义标签和兴趣。
	 */
	private void initFlagInteresting() {
		// Lets the surrounding page handle scrolling, so the chip list expands to its full height.
		mBinding.rcvInteresting.setNestedScrollingEnabled(false);
		RcvUtils.closeItemChangeAnimations(mBinding.rcvInteresting);
		// Lays out chips in rows that wrap, with at most five per row.
		mBinding.rcvInteresting.setLayoutManager(ChipsLayoutManager.newBuilder(this).setMaxViewsInRow(5).build());

		PersonalInformationExtraFlagInfoWrapInfo sourceOptions = PersonalInformationExtraFlagInfoManager.getsData();

		// If the manager has no option data, an empty option list is used, so the adapter is still
		// built.
		mExtraInterestingAdapter = new PersonalInformationShowFlagAdapter(mUserInfo.flagGetInterests(false, sourceOptions == null ? new ArrayList<>() : sourceOptions.interests));
		mExtraInterestingAdapter.setOnAddClickListener(v -> {
			addInteresting();
		});
		mBinding.rcvInteresting.setAdapter(mExtraInterestingAdapter);
	}

	public void addInteresting() {
		PersonalInformationExtraFlagInfoWrapInfo sourceOptions = PersonalInformationExtraFlagInfoManager.getsData();
		// Passes the chips shown now and the full option list, so the editor can start from what
		// is already selected.
		EditInterestingActivity.start(this,
				REQUEST_ADD_INTERESTING,
				false,
				mExtraInterestingAdapter.getData(),
				sourceOptions == null ? new ArrayList<>() : sourceOptions.interests);
	}

	private void updateLanguage(Language language, boolean isLocalLanguage) {
		mUserInfo.setLanguage(language.getCode());
		fillLanguage();
	}

	private List<PersonalInformationExtraFlagInfo> getFlagAndInteresting(Intent data) {
		String json = data.getStringExtra("bundle_edit_flag_interesting_all");
		// The result arrives as a JSON string. The TypeToken keeps the element type so that Gson
		// builds PersonalInformationExtraFlagInfo objects.
		return MyApp.getInstance().getGson().fromJson(json, new TypeToken<List<PersonalInformationExtraFlagInfo>>() {
		}.getType());
	}

	public void locate() {
		// Locates only after the permission callback reports success; if it is denied, nothing
		// happens.
		PermissionUtils.Location(this, new PermissionUtils.OnPermissionListener() {
			@Override
			public void onPermissionGranted(boolean isSuccess) {
				if (isSuccess) {
					mLocationTool.locate();
				}
			}
		});
	}

	private void initLanguageSetting() {
		if (!LanguageUtils.isChinese()) {
			mBinding.edtSchool.setHint("");
			mBinding.edtProfession.setHint("");
		}

	}

	public void selectBirthDay() {
		// Hides the keyboard so it does not cover the picker. The picker opens on the current
		// birthday and is adjusted for the navigation bar height.
		closeKeyboard();
		int navigationBarHeight = NavigationBarUtil.getNavBarHeight(this);
		TimePicker timePicker = new TimePicker(this);
		timePicker.setSelectedDate(mUserInfo.getBirthday());
		timePicker.setNavigationBarHeight(navigationBarHeight);
		timePicker.setMaxAge70();
		timePicker.show((timestamp) -> {
			setBirthday(timestamp);

		});
	}

	private void fillCurrentUserInfo() {
		// A blank nickname keeps the old name. Address, school and profession, by contrast, are
		// saved even when empty.
		if (!TextUtils.isEmpty(mBinding.edtNickname.getText().toString().trim())) {
			mUserInfo.setName(mBinding.edtNickname.getText().toString().trim());
		}
		mUserInfo.setAddress(mBinding.edtAddress.getText().toString().trim());
		mUserInfo.setSchool(mBinding.edtSchool.getText().toString().trim());
		mUserInfo.setProfession(mBinding.edtProfession.getText().toString().trim());

		// Joins the interest codes with commas and drops the final comma, so codes a and b become
		// "a,b,", then "a,b". An empty list gives "".
		StringBuilder sbInterest = new StringBuilder();
		for (PersonalInformationExtraFlagInfo item : mExtraInterestingAdapter.getData()) {
			sbInterest.append(item.code);
			sbInterest.append(",");
		}
		mUserInfo.setInterest(TextUtils.isEmpty(sbInterest) ? "" : sbInterest.substring(0, sbInterest.length() - 1));
	}

	/**
	 * Only the fields listed here count as a change. Country and constellation are not compared.
	 * A missing birthday on either side is compared as null.
	 */
	private boolean checkChanged(UserInfo oringinal, UserInfo tobeCompare) {
		// The values compared are already trimmed, so adding only spaces to a field such as school
		// does not count as a change.
		return !TextUtils.equals(oringinal.getIntroduce(), tobeCompare.getIntroduce())
				|| !TextUtils.equals(oringinal.getName(), tobeCompare.getName()) ||
				!TextUtils.equals(oringinal.getAddress(), tobeCompare.getAddress()) ||
				!TextUtils.equals(oringinal.getSchool(), tobeCompare.getSchool()) ||
				!TextUtils.equals(oringinal.getProfession(), tobeCompare.getProfession()) ||
				!TextUtils.equals(oringinal.getInterest(), tobeCompare.getInterest()) ||
				!(oringinal.getBirthday() == null ? tobeCompare.getBirthday() == null : oringinal.getBirthday().equals(tobeCompare.getBirthday())) ||
				!TextUtils.equals(oringinal.getLanguage(), tobeCompare.getLanguage()) ||
				!TextUtils.equals(oringinal.getEducation(), tobeCompare.getEducation());
	}

	@Override
	public void updateUserInfoFail(UserInfo userInfo) {

	}

	@Override
	public void updateUserInfoSuccess(UserInfo userInfo) {


	}

	@Override
	public void uploadSuccess(String url, String thumbPath) {

	}

	@Override
	public void uploadHeadPortraitSuccess(UserInfo userInfo) {

	}

	@Override
	public void uploadVideoSuccess(String videoUrl, String uploadThumbPath) {

	}

	@Override
	public void viewUploadFailed() {

	}

}
