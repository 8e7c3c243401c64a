/*
 * Shows a swipeable full-screen pager of the images passed in the launching Intent, with an
 * "n/total" counter, and offers a paid unlock dialog for a paid image that belongs to another
 * user. initData starts two presenter queries, one for the wallet balance and one for the photo
 * product. Whichever of showMineWalletInfo and fillProduct answers second opens the dialog,
 * because the dialog needs both the balance and the unit price. Unlocking and recharging go
 * through the presenter and the recharge screens, and a successful recharge refreshes the wallet
 * through onActivityResult. The activity stays registered on EventBus from initEvent to onDestroy
 * to receive save and unlock-request events, and it posts unlock events for other screens.
 */
package com.melnetro.zenvevel.ui.image;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.ShowUnlockImageEvent;
import com.melnetro.zenvevel.data.UnlockImageSuccessEvent;
import com.melnetro.zenvevel.databinding.ActivityImageScanBinding;
import com.melnetro.zenvevel.eventbus.MyPhotoEvent;
import com.melnetro.zenvevel.eventbus.SaveMediaEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.system.SystemMessageActivity;
import com.melnetro.zenvevel.ui.circle.option.SaveOptionActivity;
import com.melnetro.zenvevel.ui.image.scan.ImageScanViewPagerAdapter;
import com.melnetro.zenvevel.ui.image.unlock.UnlockImageContract;
import com.melnetro.zenvevel.ui.image.unlock.UnlockImagePresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.StatusBarUtil;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageScanActivity extends MvpActivity<ActivityImageScanBinding, UnlockImageContract.UnlockImageView, UnlockImagePresenter> implements UnlockImageContract.UnlockImageView {

  /**
   * Sentinel moment id for images that are not tied to a moment; initView accepts it but rejects
   * every other negative id.
   */
  public static final long MOMENTS_ID_NOT_MOMENTS = -1001;
  private static final String BUNDLE_IS_WORLD = "bundle_is_world";
  private static final int REQUEST_CODE_RECHARGE = 1001;
  private static final int REQUEST_CODE_RECHARGE_FREE = 1002;
  /**
   * The extra keys written here must match the ones initView reads; the list is cast to
   * Serializable, so a List class that does not implement it throws ClassCastException here.
   */
  public static void show(Context context, List<ImageInfo> images, long momentID, int imagePosition, boolean isWorld) {
    Intent intent = new Intent(context, ImageScanActivity.class);
    intent.putExtra("images", (Serializable) images);
    intent.putExtra("momentId", momentID);
    intent.putExtra("imagePosition", imagePosition);
    intent.putExtra(BUNDLE_IS_WORLD, isWorld);
    context.startActivity(intent);
  }

  private List<ImageInfo> mImageInfos;
  private long mMomentId;
  private boolean mIsWorld;

  private MineWalletInfo mMineWalletInfo;
  /**
   * Stays null until a recharge result arrives, then records whether the payment succeeded;
   * putResult acts only on true.
   */
  private Boolean mRechargeSuccess;
  private PayDrillProductInfo mPayDrillProductInfo;

  // 开始展示哪张图片
  private int mFirstShowPosition;
  /**
   * Keeps the counter text in step with the page the user swipes to.
   */
  private ViewPager.SimpleOnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
    @Override
    public void onPageSelected(int position) {
      super.onPageSelected(position);
      setTitleOrder(position);
    }
  };

  @Override
  protected ActivityImageScanBinding getContentView() {
    return ActivityImageScanBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void initView() {
    StatusBarUtil.setColorRes(this, R.color.image_scan_title_bg);
    getWindow().setBackgroundDrawable(null);

    ImmersionBar.with(this)
        .titleBar(mBinding.topLayout)
        .init();

    mIsWorld = getIntent().getBooleanExtra(BUNDLE_IS_WORLD, false);

    mFirstShowPosition = getIntent().getIntExtra("imagePosition", 0);
    // A missing extra reads as -1, which the check below treats as invalid.
    mMomentId = getIntent().getLongExtra("momentId", -1);
    try {
      mImageInfos = (List<ImageInfo>) getIntent().getSerializableExtra("images");
    } catch (ClassCastException e) {
      e.printStackTrace();
    }

    // Example: -1 finishes the activity, -1001 passes, and 0 or any positive id passes.
    if (mMomentId < 0 && mMomentId != MOMENTS_ID_NOT_MOMENTS) {
      LogUtils.e(TAG, "动态Id为负");
      finish();
      return;
    }

    if (mImageInfos == null || mImageInfos.isEmpty()) {
      LogUtils.e(TAG, "images 图片数据为空");
      finish();
      return;
    }
    // The list is known to be non-empty here, so the counter can be set before the adapter exists.
    setTitleOrder(mFirstShowPosition);
    ImageScanViewPagerAdapter imageScanAdapter = new ImageScanViewPagerAdapter(getSupportFragmentManager(), mImageInfos);
    // A limit above the page count keeps the fragment of every page alive while swiping.
    mBinding.vpImageScan.setOffscreenPageLimit(mImageInfos.size() + 1);
    mBinding.vpImageScan.setAdapter(imageScanAdapter);
    mBinding.vpImageScan.addOnPageChangeListener(mPageChangeListener);
    mBinding.vpImageScan.setCurrentItem(mFirstShowPosition);
    setProgressViewCancelable(false);

    // onShowUnlockEvent returns without a dialog until both wallet and product are stored, and the
    // two presenter callbacks call this again once they arrive.
    showCurrentUnlockDialog(mImageInfos);

  }

  @Override
  protected void initData() {
    // The two answers may come back in either order; fillProduct and showMineWalletInfo each wait
    // for the other.
    presenter.queryMineWalletInfo();
    presenter.queryPayProduct();
  }

  @Override
  protected void initEvent() {
    // Balanced by the unregister in onDestroy.
    EventBus.getDefault().register(this);
    mBinding.ivImageScanBack.setOnClickListener(view -> finish());
  }

  @Override
  public UnlockImagePresenter createPresenter() {
    return new UnlockImagePresenter(this);
  }

  @Override
  public void unlockSuccess(long dynamicID, long imageID) {
    AppCountInfoManage.addPrivatePhotoUnlockCount(mIsWorld);

    // 通知feed列表更新数据
    EventBus.getDefault().post(new UnlockImageSuccessEvent(dynamicID, imageID));

    // 主动推一条通知拿到图片信息
    int index = -1;
    // A match needs both the dynamic id and the image id, because image ids alone are compared
    // only within this list.
    for (int i = 0, l = mImageInfos.size(); i < l; i++) {
      if (mImageInfos.get(i).getDynamicId() == dynamicID && mImageInfos.get(i).getId() == imageID) {
        index = i;
        break;
      }
    }

    // On a match these ids equal the method's arguments.
    EventBus.getDefault().post(new MyPhotoEvent(mImageInfos.get(index).getDynamicId(), mImageInfos.get(index).getId()));
  }

  @Override
  public void fillProduct(PayDrillProductInfoWrapInfo data) {
    // The dialog opens only if the wallet has already arrived; otherwise showMineWalletInfo opens
    // it later.
    mPayDrillProductInfo = data.getPhotoProduct();
    if (mMineWalletInfo != null) {
      showCurrentUnlockDialog(mImageInfos);
    }
  }

  @Override
  public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
    // This also runs after each wallet refresh following a recharge, so the unlock dialog reopens
    // with the new balance.
    mMineWalletInfo = mineWalletInfo;
    if (mPayDrillProductInfo != null) {
      showCurrentUnlockDialog(mImageInfos);
    }
  }

  /**
   * Runs the bind check on back only after a recharge in this activity succeeded.
   */
  private void putResult() {
    if (mRechargeSuccess != null && mRechargeSuccess) {
      RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
    }
  }

  @Override
  public void onBackPressed() {
    putResult();
    super.onBackPressed();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results other than RESULT_OK are ignored, and mRechargeSuccess keeps its value.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE_RECHARGE_FREE:{
          presenter.queryMineWalletInfo();
        }
          break;
        case REQUEST_CODE_RECHARGE:{
          // On success the bind check is deferred to the back press, and the wallet refresh
          // reopens the unlock dialog. On failure the check runs at once.
          if (SelectPayTypeActivity.paySuccess(data)) {
            presenter.queryMineWalletInfo();
            mRechargeSuccess = true;
          } else {
            mRechargeSuccess = false;
            RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
          }
        }
          break;
        default:
          break;
      }
    }
  }

  private void setTitleOrder(int position) {
    // The position is 0-based: page 2 of a 5-image list shows "3/5".
    String index = String.valueOf(position + 1) + "/" + mImageInfos.size();
    mBinding.tvImageScanOrder.setText(index);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onImageSaveEvent(SaveMediaEvent event) {
    // Null events and empty paths are ignored.
    if (event != null && !TextUtils.isEmpty(event.getMediaPath())) {
      SaveOptionActivity.start(this, event.getMediaPath(), 1, false);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowUnlockEvent(ShowUnlockImageEvent showUnlockImageEvent) {
    // Without both the product price and the balance, no dialog is shown and the event is dropped
    // silently.
    if (mPayDrillProductInfo == null || mMineWalletInfo == null) {
      return;
    }

    View contentView = View.inflate(this, R.layout.dialog_friends_unlock_img, null);
    TextView txtView = contentView.findViewById(R.id.txt);

    // Example: a balance of 50 against a unit price of 30 shows the confirm dialog, while a
    // balance of 20 shows the recharge dialog.
    if (mMineWalletInfo.totalPrice >= mPayDrillProductInfo.unitPrice) {
      txtView.setText(SystemMessageActivity.getDiamondStr(getString(R.string.circle_block_img_tip_input, mPayDrillProductInfo.unitPrice), "*"));
      new CommonDialog.Builder(this)
          .setContentView(contentView)
          .setPositiveClickListener(dialog -> {
            AppCountInfoManage.addUnlockPrivatePhotosOk();
            dialog.dismiss();
            // Combines this activity's moment id with the image and talk ids from the event, and
            // sends the product code as a string; on success the presenter calls back
            // unlockSuccess.
            presenter.unlock(mMomentId, showUnlockImageEvent.imageID, MyApp.getInstance().getTalkId(), showUnlockImageEvent.talkID, String.valueOf(mPayDrillProductInfo.code), MyApp.getInstance().getUserInfo().getCountry());
          })
          .setNegativeListener(dialog -> {
            AppCountInfoManage.addUnlockPrivatePhotosCancel();
            dialog.dismiss();
          })
          .show();
    } else {
      txtView.setText(getString(R.string.circle_block_img_tip_input_not_enough));
      new CommonDialog.Builder(this)
          .setContentView(contentView)
          .setPositiveButton(R.string.wallet_recharge, dialog -> {
            dialog.dismiss();
            AppCountInfoManage.addPrivatePhotosPaidCount();
            // The result returns to onActivityResult under REQUEST_CODE_RECHARGE.
            RechargeDialogActivity.startDialog(this, REQUEST_CODE_RECHARGE, 1);
          })
          .show();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * 当前图片不是自己的且需要付费解锁时 显示解锁弹窗
   */
  private void showCurrentUnlockDialog(List<ImageInfo> currentDatas) {
    // Checks the image at the starting position, not the page currently on screen.
    ImageInfo imageInfo = currentDatas.get(mFirstShowPosition);

    boolean isSelf = TextUtils.equals(imageInfo.getTalkId(), MyApp.getInstance().getTalkId());
    // The dialog opens only when both type and isPay equal 2 and the image's talk id differs from
    // the current user's.
    if (!isSelf && imageInfo.getType() == 2 && imageInfo.getIsPay() == 2) {
      onShowUnlockEvent(new ShowUnlockImageEvent(imageInfo));
    }
  }
}
