/*
 * Lets the user report another user, or one of that user's moments, with up to six picked images
 * and an optional remark. The static report helpers start it with a talk id and a moment id, where
 * -1 means a user report. onCreate reads both extras, asks the presenter for the target's ban
 * state and builds a three-column image grid. The grid's list holds the picked paths followed by
 * an add placeholder while fewer than six are present, and picking and deleting keep that shape.
 * Submitting strips the placeholder, requires at least one image and hands the paths to
 * ReportPresenter, which answers through the ReportContract.View methods.
 */
package com.melnetro.zenvevel.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.ReportImageAdapter;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.databinding.ActivityReport1Binding;
import com.melnetro.zenvevel.databinding.ItemReportImageBinding;
import com.melnetro.zenvevel.manager.PictureSelectorManager;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.image.SimpleImageViewActivity;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.utils.ToastUtil;

public class ReportActivity extends BaseMvpActivity<ActivityReport1Binding, ReportPresenter>
        implements View.OnClickListener, ReportContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Placeholder entry in imageList for the add tile; it is never a real path and is filtered out
     * before anything is counted or submitted.
     */
    private static final String IMAGE_ADD = "image.add";

    private static final String BUNDLE_KEY_MOMENTS_ID = "bundle_moments_id";

    private ReportImageAdapter mImageAdapter;

    /**
     * Backing list shared with mImageAdapter: real image paths first, then IMAGE_ADD last while
     * there are fewer than six paths; each change here must be followed by notifyDataSetChanged.
     */
    private List<String> imageList;

    private List<String> messageList;

    private BizService mBizService;

    private String mTalkId;

    /**
     * Moment being reported, or -1 for a user report; it picks the toolbar title, the report type
     * and whether a dynamic id is sent.
     */
    private long mMomentsID;

    ToolbarView mToolbarView;
    RecyclerView rvImage;
    EditText etRemark;
    Button btnReport;
    LinearLayout llProofRoot;
    private ItemReportImageBinding mBinding;


    @Override
    protected boolean isBinding() {
        return false;
    }

    @Override
    protected ActivityReport1Binding onBindingView() {
        return null;
    }

    /**
     * User report entry point: passes -1 as the moment id so the screen treats the report as being
     * about the user.
     */
    public static void report(Context context, String talkId){
        report(context, talkId, (long)-1L);
    }

    public static void report(Context context, String talkId, Long momentsID) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("talkId", talkId);
        intent.putExtra(BUNDLE_KEY_MOMENTS_ID, momentsID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 手动获取控件引用
        this.mToolbarView = this.findViewById(R.id.tb_report);
        this.rvImage = this.findViewById(R.id.rv_report_images);
        this.etRemark = this.findViewById(R.id.et_report_remark);
        this.btnReport = this.findViewById(R.id.btn_report);
        this.llProofRoot = this.findViewById(R.id.ll_report_proof_and_description);
        
        getWindow().setBackgroundDrawable(null);
        mTalkId = getIntent().getStringExtra("talkId");
        // A missing extra falls back to -1, the same value that marks a user report.
        mMomentsID = getIntent().getLongExtra(BUNDLE_KEY_MOMENTS_ID, -1L);

        // Without a talk id it only toasts and returns, so the toolbar, ban query, click listener
        // and image grid are never set up.
        if (TextUtils.isEmpty(mTalkId)) {
            ToastUtil.showShortMessage(R.string.report_no_talk_id);
            return;
        }

        mBizService = BizService.getInstance(getApplicationContext());

        // A moment id of -1 gives the report_user title; any other value gives report_moments.
        mToolbarView.init(this, mMomentsID == -1L ? R.string.report_user : R.string.report_moments);
        // The ban check starts as soon as the screen opens; if the target is banned, showBanResult
        // closes the screen.
        mPresenter.queryBanState(mTalkId);
        btnReport.setOnClickListener(this);

        // 初始化 RecyclerView，使用自定义的 ReportImageAdapter
        imageList = new ArrayList<>();
        // The grid starts with only the add tile, so one empty slot is shown.
        imageList.add(IMAGE_ADD);
        mImageAdapter = new ReportImageAdapter(R.layout.item_report_image, imageList);
        mImageAdapter.setOnItemClickListener(this);
        mImageAdapter.setOnItemChildClickListener(this);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.setAdapter(mImageAdapter);

        messageList = new ArrayList<>();
    }

    @Override
    protected int onLayoutResId() {
        return R.layout.activity_report;
    }

    @Override
    protected ReportPresenter onCreatePresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only confirmed results for PictureConfig.CHOOSE_REQUEST are taken; a cancelled pick
        // leaves the list unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
            selectedMedia(mediaList);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnReport) {
            commit();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mImageAdapter) {
            // Tapping a real path opens it full size; tapping the placeholder opens the picker.
            if (!IMAGE_ADD.equals(imageList.get(position))) {
                // 查看大图
                SimpleImageViewActivity.showImage(this, imageList.get(position));
            } else {
                // 点击"添加"按钮，选择图片
                selectImage();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_item_report_delete) {
            // When the list is full, with six paths and no placeholder, the add tile is appended
            // first so one stays after the removal: six images, delete position 2, append at index
            // 6, remove index 2, leaving five images plus add.
            if (imageList.size() == 6 && !IMAGE_ADD.equals(imageList.get(5))) {
                imageList.add(IMAGE_ADD);
            }
            imageList.remove(position);
            mImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交；
     */
    private void commit() {
        List<String> cleanImageList = getCleanImageList();
        // At least one real image is required; a remark alone is not submitted from here.
        if (cleanImageList.isEmpty()) {
            ToastUtil.showShortMessage(R.string.report_please_upload_image);
            return;
        }
        mPresenter.commit(mBizService, cleanImageList);
    }

    @Override
    public void uploadImageFailed(int code, String msg) {
        // Only the numeric code is shown, formatted into the report_upload_failed string.
        final String errorText = getString(R.string.report_upload_failed, String.valueOf(code));
        ToastUtil.showShortMessage(errorText);
    }

    @Override
    public void commitFinished() {
        ToastUtil.showShortMessage(R.string.report_commit_finished);
        finish();
    }

    @Override
    public String getReportTalkId() {
        return mTalkId;
    }

    @Override
    public String getRemark() {
        return etRemark.getText().toString();
    }

    @Override
    public Long getDynamicId() {
        // -1 becomes null, so a user report sends no dynamic id.
        return mMomentsID == -1 ? null : mMomentsID;
    }

    @Override
    public String getReportType() {
        // -1 gives REPORT_USER ("2"); any other moment id gives REPORT_DYNAMIC ("1").
        return mMomentsID == -1 ? ReportPresenter.REPORT_USER : ReportPresenter.REPORT_DYNAMIC;
    }

    @Override
    public void showBanResult(String message) {
        // The dialog cannot be cancelled, and its positive button also finishes the activity, so
        // the user leaves the screen instead of reporting.
        new CommonDialog.Builder(this)
                .setTitle(message)
                .setPositiveClickListener(dialog -> {
                    dialog.dismiss();
                    finish();
                })
                .setNegativeButton(null, null)
                .setCancelAble(false)
                .show();
    }

    /**
     * 过滤添加按钮；
     */
    private List<String> getCleanImageList() {
        // Copies every entry except IMAGE_ADD and keeps the picked order.
        List<String> imagePathList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            if (!IMAGE_ADD.equals(imageList.get(i))) {
                imagePathList.add(imageList.get(i));
            }
        }
        return imagePathList;
    }

    /**
     * 图片数量
     */
    private int getImageListSize() {
        // Counts placeholders and subtracts them from the list size, giving the number of real
        // paths.
        int size = 0;
        for (int i = 0; i < imageList.size(); i++) {
            if (IMAGE_ADD.equals(imageList.get(i))) {
                size++;
            }
        }
        return imageList.size() - size;
    }

    /**
     * The picker limit is what is left of six: with four images already present it is asked for 6
     * - 4 = 2.
     */
    private void selectImage() {
        // 最多 6 张，只能再选剩余数量
        PictureSelectorManager.selectPictureReport(this, 6 - getImageListSize());
    }

    private void selectedMedia(List<LocalMedia> mediaList) {
        if (mediaList == null || mediaList.isEmpty()) {
            LogUtils.e(TAG, "MediaList is null or empty.");
            return;
        }
        // 避免因“添加”按钮导致List长度失效;
        for (int i = 0; i < imageList.size(); i++) {
            if (IMAGE_ADD.equals(imageList.get(i))) {
                imageList.remove(i);
            }
        }
        // Appends only while fewer than six paths are held: four present and three picked adds
        // two, then stops at six.
        for (int i = 0; i < mediaList.size() && imageList.size() <= 5; i++) {
            LocalMedia media = mediaList.get(i);
            imageList.add(media.getAvailablePath());
        }
        // The add tile comes back only if there is still room for another image.
        if (imageList.size() < 6) {
            imageList.add(IMAGE_ADD);
        }
        mImageAdapter.notifyDataSetChanged();
    }
}
