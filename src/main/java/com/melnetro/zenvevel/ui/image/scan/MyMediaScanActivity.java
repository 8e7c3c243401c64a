/*
 * Shows a list of media items full screen, one per page in a horizontal pager, with a
 * pay-to-unlock prompt for paid items that belong to another user. start posts a sticky
 * MediaScanEvent, and onStickyEvent receives it once initEvent registers with EventBus; it builds
 * the adapter and starts the wallet and product queries. The unlock dialog needs both of those
 * answers, so whichever of fillProduct and showMineWalletInfo arrives second retries it. When
 * scrolling stops, the page counter is updated, the selection is broadcast and the next page is
 * requested near the end of the list. showPhotoList appends the new items, and unlockSuccess marks
 * the matching item as paid.
 */
package com.melnetro.zenvevel.ui.image.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MediaInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.ShowUnlockImageEvent;
import com.melnetro.zenvevel.databinding.ActivityImageScanRcvBinding;
import com.melnetro.zenvevel.eventbus.LoadMorePhotoEvent;
import com.melnetro.zenvevel.eventbus.MediaScanEvent;
import com.melnetro.zenvevel.eventbus.MyPhotoEvent;
import com.melnetro.zenvevel.eventbus.ScanSelectPhotoEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.system.SystemMessageActivity;
import com.melnetro.zenvevel.ui.main.RequestBackListener;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaPresenter;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaVideoAdapter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;
import com.melnetro.zenvevel.utils.CountDownTimerUtil;
import com.melnetro.zenvevel.utils.RcvUtils;
import com.melnetro.zenvevel.utils.StatusBarUtil;
import com.melnetro.zenvevel.widget.banner.ControlScrollSpeedLayoutManager;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMediaScanActivity extends MvpActivity<ActivityImageScanRcvBinding, ImageScanContract.ImageScanView, ImageScanPresenter> implements ImageScanContract.ImageScanView, SupportRequestBackListener {

    private MyMediaVideoAdapter mMediaAdapter;
    private String mTalkIDOther;
    private int mPosition;
    private int mTotal;
    private MineWalletInfo mMineWalletInfo;
    private PayDrillProductInfo mPayDrillProductInfo;
    private RequestBackListener mRequestBackListener;
    /**
     * Stays null until a recharge result comes back, and putResult acts only when it is true.
     */
    private Boolean mRechargeSuccess;
    private String mTalkID;
    /**
     * mCurrentPage and mNextPage together gate paging: a new page is requested only while they are
     * equal, and mNextPage moves ahead as soon as a request is sent.
     */
    private int mCurrentPage;
    private ControlScrollSpeedLayoutManager mLayoutManager;
    private int mNextPage;
    /**
     * Request code for RechargeDialogActivity, opened from the insufficient-balance dialog, and
     * checked in onActivityResult.
     */
    private static final int REQUEST_CODE_RECHARGE = 1001;
    public static final long MOMENTS_ID_NOT_MOMENTS = -1001L;
    private static final int REQUEST_CODE_RECHARGE_FREE = 1002;
    private static final String BUNDLE_TALK_ID_OTHER = "bundle_talk_id_other";
    private static final String BUNDLE_POSITION = "bundle_position";
    private static final String BUNDLE_TOTAL = "bundle_total";
    private static final String BUNDLE_CURRENT = "bundle_current";
    private static final String BUNDLE_CURRENT_PAGE = "bundle_current_page";
    private static final int DURATION_TIME = 1000 * 5;

    /**
     * Counts down five seconds in one-second ticks and closes the screen when it finishes.
     */
    private CountDownTimerUtil mCountDownTimer = new CountDownTimerUtil(DURATION_TIME, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long splashTime = millisUntilFinished / 1000;
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void onFinish() {
            getString(R.string.image_splash_time, 0);
            finish();
        }
    };

    /**
     * @param context   填写上下文
     * @param position  图片位置，以0开始；
     */
    public static void start(Context context, int position, int total, int currentPage, String talkIDOther, List<MediaInfo> currentDatas) {
        // All data travels in the sticky event rather than in Intent extras, so the list stays
        // posted until the new activity registers and reads it.
        MediaScanEvent event = new MediaScanEvent();
        event.setTotal(total);
        event.setPosition(position);
        event.setTalkIDOther(talkIDOther);
        event.setCurrentDatas(currentDatas);
        event.setCurrentPage(currentPage);
        EventBus.getDefault().postSticky(event);
        context.startActivity(new Intent(context, MyMediaScanActivity.class));
    }

    @Override
    protected ActivityImageScanRcvBinding getContentView() {
        // FLAG_SECURE is set before the content is inflated, which blocks screenshots and blanks
        // the screen in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        return ActivityImageScanRcvBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorRes(this, R.color.image_scan_title_bg);
        getWindow().setBackgroundDrawable(null);
        initRcv();
    }

    @SuppressLint("CheckResult")
    private void initRcv() {
        mLayoutManager = new ControlScrollSpeedLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mLayoutManager.setSpeed(0.25f);
        mBinding.rcv.setLayoutManager(mLayoutManager);
        RcvUtils.closeItemChangeAnimations(mBinding.rcv);
        // The snap helper settles each fling on exactly one item, which gives the
        // one-item-per-page behaviour that the order title and the idle handler rely on.
        new PagerSnapHelper().attachToRecyclerView(mBinding.rcv);
    }

    @Override
    protected void initData() {

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(MediaScanEvent event) {
        mPosition = event.getPosition();
        mTotal = event.getTotal();
        mCurrentPage = event.getCurrentPage();
        // A negative page from the caller is clamped to 0.
        if (mCurrentPage < 0) {
            mCurrentPage = 0;
        }
        mTalkIDOther = event.getTalkIDOther();
        // With no other talk id, wallet and product are never queried, so onShowUnlockEvent always
        // returns early and the scroll listener never loads more pages.
        if (mTalkIDOther != null) {
            presenter.queryMineWalletInfo();
            presenter.queryPayProduct();
        }
        mMediaAdapter = new MyMediaVideoAdapter(event.getCurrentDatas());
        mBinding.rcv.setAdapter(mMediaAdapter);
        // Position 0 is already the first item shown, so the scroll is only needed for other
        // indexes.
        if (mPosition != 0) {
            mBinding.rcv.scrollToPosition(mPosition);
        }
        mTalkID = MyApp.getInstance().getTalkId();
        fillPosition(mPosition);
        // Equal page counters allow the first load-more request.
        mNextPage = mCurrentPage;
        // If the wallet or product info has not arrived yet, this attempt returns early inside
        // onShowUnlockEvent and is retried when both are present.
        showCurrentUnlockDialog(event.getCurrentDatas());
    }

    private void showCurrentUnlockDialog(List<MediaInfo> currentDatas) {
        // Uses mPosition, the index the screen opened at, never the currently visible item, and
        // assumes that index is within the list. The prompt shows only when the item is the other
        // user's and has type 2 and isPay 2; unLockItem later sets isPay to 1, so the check then
        // fails.
        MediaInfo mediaInfo = currentDatas.get(mPosition);
        if (!TextUtils.equals(mTalkID, mTalkIDOther) && mediaInfo.type == 2 && mediaInfo.isPay == 2) {
            onShowUnlockEvent(new ShowUnlockImageEvent(mediaInfo.id, mTalkIDOther, mediaInfo.dynamicId));
        }
    }

    @Override
    protected void initEvent() {
        // Registering here also delivers the pending sticky MediaScanEvent.
        EventBus.getDefault().register(this);
        mBinding.ivImageScanBack.setOnClickListener(view -> {
            finish();
        });

        mBinding.rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once the snap has settled; NO_POSITION can come back while no item is
                // fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstCompletelyVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
                        fillPosition(firstCompletelyVisibleItemPosition);
                    }
                    // Prefetches when the settled index is within the last four items. For
                    // example, with 20 items, landing on index 16 (greater than 15) sends a
                    // request for mNextPage + 1, and the equality check stops a second request
                    // until showPhotoList updates mCurrentPage.
                    if (mTalkIDOther != null && firstCompletelyVisibleItemPosition > mMediaAdapter.getItemCount() - 5 && mCurrentPage == mNextPage) {
                        mNextPage += 1;
                        presenter.queryPhotoList(mNextPage, mTalkIDOther);
                    }
                }
            }
        });
    }

    private void fillPosition(int firstCompletelyVisibleItemPosition) {
        // The title uses mTotal from the event, not the adapter size, so it can show the full
        // count before every page is loaded.
        setTitleOrder(firstCompletelyVisibleItemPosition);
        // Announces the visible index to other subscribers.
        EventBus.getDefault().post(new ScanSelectPhotoEvent(firstCompletelyVisibleItemPosition));
        if (mCurrentPage >= mMediaAdapter.getData().size()) {
            mCurrentPage = mMediaAdapter.getData().size() - 1;
        }
        if (firstCompletelyVisibleItemPosition < mMediaAdapter.getData().size()) {
            MediaInfo mediaInfo = mMediaAdapter.getData().get(firstCompletelyVisibleItemPosition);
            if (mediaInfo.type == 2 && !TextUtils.equals(mediaInfo.talkId, mTalkID)) {
                int isPay = mediaInfo.isPay;
            }
        }
    }


    @Override
    public ImageScanPresenter createPresenter() {
        return new ImageScanPresenter(this);
    }


    @Override
    public void unlockSuccess(long dynamicID, long imageID) {
        // Records the unlock count before updating the list.
        AppCountInfoManage.addPrivatePhotoUnlockCount(false);
        unLockItem(dynamicID, imageID);
        // Broadcasts the ids so other lists can update the same item.
        EventBus.getDefault().post(new MyPhotoEvent(dynamicID, imageID));
    }

    /**
     * Finds the first item matching both dynamicId and id. If none matches, it does nothing;
     * otherwise it sets isPay to 1 and redraws only that row.
     */
    public void unLockItem(long dynamicID, long imageID) {
        List<MediaInfo> data = mMediaAdapter.getData();
        int positionItem = -1;
        for (int i = 0, size = data.size(); i < size; i++) {
            MediaInfo mediaInfo = data.get(i);
            if (mediaInfo.dynamicId == dynamicID && mediaInfo.id == imageID) {
                positionItem = i;
                break;
            }
        }
        if (positionItem == -1) {
            return;
        }
        data.get(positionItem).isPay = 1;
        mMediaAdapter.notifyItemChanged(positionItem);
    }

    @Override
    public void fillProduct(PayDrillProductInfoWrapInfo data) {
        mPayDrillProductInfo = data.getPhotoProduct();
        // The unlock dialog needs both the product price and the wallet balance, so whichever of
        // the two answers arrives last triggers the retry.
        if (mMineWalletInfo != null) {
            showCurrentUnlockDialog(mMediaAdapter.getData());
        }
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        mMineWalletInfo = mineWalletInfo;
        if (mPayDrillProductInfo != null) {
            showCurrentUnlockDialog(mMediaAdapter.getData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled recharge changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_RECHARGE) {
                if (SelectPayTypeActivity.paySuccess(data)) {
                    // Refreshing the wallet makes showMineWalletInfo retry the unlock prompt with
                    // the new balance. The success flag is kept so putResult can act on it at back
                    // press.
                    presenter.queryMineWalletInfo();
                    mRechargeSuccess = true;
                } else {
                    mRechargeSuccess = false;
                    RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
                }
            } else if (requestCode == REQUEST_CODE_RECHARGE_FREE) {
                presenter.queryMineWalletInfo();
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void setTitleOrder(int position) {
        // For example, position 0 with mTotal 12 gives "1/12".
        String order = (position + 1) + "/" + mTotal;
        mBinding.tvImageScanOrder.setText(order);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUnlockEvent(ShowUnlockImageEvent showUnlockImageEvent) {
        // Both the product and the wallet must be loaded, because the dialog compares the balance
        // with the unit price.
        if (mPayDrillProductInfo == null) {
            return;
        }
        if (mMineWalletInfo == null) {
            return;
        }

        View view = View.inflate(this, R.layout.dialog_friends_unlock_img, null);
        TextView tvInputPhotoLock = view.findViewById(R.id.txt);
        // For example, a totalPrice of 50 against a unitPrice of 30 shows the confirm dialog,
        // while 20 against 30 shows the recharge prompt.
        if (mMineWalletInfo.totalPrice >= mPayDrillProductInfo.unitPrice) {
            tvInputPhotoLock.setText(SystemMessageActivity.getDiamondStr(getString(R.string.circle_block_img_tip_input, mPayDrillProductInfo.unitPrice), "*"));
            new CommonDialog.Builder(this)
                    .setContentView(view)
                    .setPositiveClickListener(dialog -> {
                        AppCountInfoManage.addUnlockPrivatePhotosOk();
                        dialog.dismiss();
                        // Sends the viewer's own talk id and the owner's talk id from the event,
                        // the product code as a string and the viewer's country; a successful call
                        // comes back through unlockSuccess.
                        presenter.unlock(showUnlockImageEvent.dynamicId, showUnlockImageEvent.imageID, MyApp.getInstance().getTalkId(), showUnlockImageEvent.talkID, String.valueOf(mPayDrillProductInfo.code), MyApp.getInstance().getUserInfo().getCountry());
                    })
                    .setNegativeListener(dialog -> {
                        AppCountInfoManage.addUnlockPrivatePhotosCancel();
                        dialog.dismiss();
                    })
                    .show();
        } else {
            tvInputPhotoLock.setText(getString(R.string.circle_block_img_tip_input_not_enough));
            new CommonDialog.Builder(this).setContentView(view).
                    setPositiveButton(R.string.wallet_recharge, (dialog) -> {
                        dialog.dismiss();
                        AppCountInfoManage.addPrivatePhotosPaidCount();
                        // The result returns to onActivityResult with REQUEST_CODE_RECHARGE.
                        RechargeDialogActivity.startDialog(this, REQUEST_CODE_RECHARGE, 1);
                    })
                    .show();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initEvent.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showPhotoList(List<MediaInfo> data, int nextPage, int total) {
        // Read before mCurrentPage can change, so LoadMorePhotoEvent is skipped only when the page
        // was 1 before this response.
        boolean first = mCurrentPage == 1;


        // Only a full page moves mCurrentPage up to mNextPage. A shorter page leaves them unequal,
        // so the scroll listener never requests another page.
        if (data.size() == MyMediaPresenter.getPageSize()) {
            mCurrentPage = mNextPage;
        }
        mMediaAdapter.fillData(data, mNextPage);
        if (!first) {
            EventBus.getDefault().post(new LoadMorePhotoEvent(data, mNextPage));
        }

    }


    @Override
    public void onBackPressed() {
        // A registered listener can consume the back press; otherwise putResult runs before the
        // normal back handling. The back icon calls finish() directly and so skips this path.
        if (mRequestBackListener != null) {
            boolean isIntercept = mRequestBackListener.requestBack();
            if (isIntercept) {
                return;
            }
        }
        putResult();
        super.onBackPressed();
    }

    private void putResult() {
        // Checks for null first, because unboxing a null Boolean would throw.
        if (mRechargeSuccess != null && mRechargeSuccess) {
            RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
        }
    }

    @Override
    public void setRequestBackListener(RequestBackListener requestBackListener) {
        mRequestBackListener = requestBackListener;
    }
}
