package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows call messages and gifts. The newest is stored at index 0, and the reversed layout puts
 * index 0 at the bottom.
 */
public class VideoCallTrans extends LinearLayout implements View.OnTouchListener {

    private static final String TAG = "VideoCallTrans";
    /**
     * This map is static and rebuilt by every instance's init. The static adapter reads it when
     * choosing gift images.
     */
    private static HashMap<String,Integer> mGiftMap;
    private List<TransMsg> mMsgList;
    private RecyclerView mRecyclerView;
    private TransAdapter mTransAdapter;
    private GestureDetector mGestureDetector;
    private static final int ITEM_TYPE_SELF = 0;
    private static final int ITEM_TYPE_OTHER = 1;
    private LinearGradient mLinearGradient;
    private Paint mPaint;
    private int mLayerId;
    private int mShowMode = 1;
    private OnListTapListener mOnListTapListener;
    private TextView tvMsgNum;
    private LinearLayout llMsgNum;
    private int mNewMsg;
    private boolean isScanning;

    /**
     * msg is a gift code. It is shown as an image, not as text.
     */
    public void addGiftMsg(String msg,boolean isSelf){
        TransMsg transMsg=new TransMsg(msg, isSelf);
        addMessage(transMsg);
    }

    public void addTransMsg(String src, String trans,boolean isSelf) {
        LogUtils.e(TAG, "Rec:" + src + "   Trans:" + trans + "  Self:" + isSelf);
        TransMsg transMsg = new TransMsg(src, trans, isSelf);
        addMessage(transMsg);
    }

    private void addMessage(TransMsg transMsg) {
        // In mode 2, any new message makes the view visible again.
        if (mShowMode == 2 && getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        mMsgList.add(0, transMsg);
        mTransAdapter.notifyItemInserted(0);
        // Always jumps to the newest message, even while the user is scrolled up.
        scrollToBottom();
    }

    /**
     * Only switches into mode 2. Passing false leaves the current mode unchanged.
     */
    public void setAnchorMode(boolean anchor){
        if(anchor){
            mShowMode = 2;
        }
    }

    public VideoCallTrans(Context context) {
        this(context, null);
    }

    public VideoCallTrans(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCallTrans(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        mGiftMap = new HashMap<>();
        mGiftMap.put("gift01", R.mipmap.chat_reward_flower);
        mGiftMap.put("gift02", R.mipmap.chat_reward_love);
        mGiftMap.put("gift03", R.mipmap.chat_reward_hug);
        mGiftMap.put("gift04", R.mipmap.chat_reward_kiss);
        mGiftMap.put("gift05", R.mipmap.chat_reward_drill);
        mGiftMap.put("gift06", R.mipmap.chat_reward_car);
        mGiftMap.put("gift07", R.mipmap.chat_reward_yacht);
        mGiftMap.put("gift08", R.mipmap.chat_reward_rocket);

        LayoutInflater.from(context).inflate(R.layout.layout_video_call_trans, this);
        mMsgList = new ArrayList<>();
        mTransAdapter = new TransAdapter(mMsgList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // With reversed layout, position 0 is at the bottom. That is why scrollToBottom scrolls to
        // position 0.
        layoutManager.setReverseLayout(true);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setChangeDuration(1000);

        mRecyclerView = findViewById(R.id.rv_layout_video_call_trans);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mTransAdapter);
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                1, R.color.video_call_trans_line));

        mGestureDetector = new GestureDetector(context, mOnGestureListener);
        // The returned false lets the list keep scrolling. The detector only watches for taps.
        mRecyclerView.setOnTouchListener(this);

        llMsgNum = findViewById(R.id.ll_layout_video_call_trans_msg);
        tvMsgNum = findViewById(R.id.tv_layout_video_call_trans_msg_num);
        // Tapping the unread badge jumps to the newest message and clears the count.
        llMsgNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToBottom();
                isScanning = false;
                clearUnreadMsg();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Direction 1 points toward position 0. If the list can't scroll that way, the
                    // newest message is in view, so the unread count is cleared.
                    if (!recyclerView.canScrollVertically(1)) {
                        isScanning = false;
                        clearUnreadMsg();
                    } else {
                        isScanning = true;
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScanning = true;
                }
            }
        });

        // Fade out the top edge of the list with a gradient mask
        final float translucentHeaderHeight = getResources().getDimension(R.dimen.margin_default);
        // The alpha rises from 0 at the top edge to full at translucentHeaderHeight. With DST_IN,
        // list pixels keep only the mask's alpha, so the top fades out.
        final int[] colors = {0x00000000, 0xAA000000, 0xEE000000, 0xFF000000};
        final float[] position = {0, 0.6f, 0.9f, 1};
        final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        mPaint = new Paint();
        // CLAMP holds the last color past the end. The mask rect also stops there, so rows below
        // stay fully opaque.
        mLinearGradient = new LinearGradient(0, 0, 0, translucentHeaderHeight, colors, position, Shader.TileMode.CLAMP);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // The layer is opened before the items draw and closed in onDrawOver after them.
                // This makes the mask apply to the rendered rows. Each saveLayer must pair with
                // the restoreToCount below.
                mLayerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), mPaint, Canvas.ALL_SAVE_FLAG);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, final RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                mPaint.setXfermode(xfermode);
                mPaint.setShader(mLinearGradient);
                // Only the top strip is masked. The rest of the layer is left as drawn.
                c.drawRect(0, 0, parent.getRight(), translucentHeaderHeight, mPaint);
                // Cleared so the next frame's saveLayer gets mPaint without DST_IN.
                mPaint.setXfermode(null);
                c.restoreToCount(mLayerId);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
    }

    public void scrollToBottom(){
        mRecyclerView.scrollToPosition(0);
    }

    private void addUnreadMsg() {
        mNewMsg++;
        tvMsgNum.setText(String.valueOf(mNewMsg));
        llMsgNum.setVisibility(VISIBLE);
    }

    private void clearUnreadMsg() {
        mNewMsg = 0;
        tvMsgNum.setText(String.valueOf(0));
        llMsgNum.setVisibility(INVISIBLE);
    }

    private final GestureDetector.OnGestureListener mOnGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            //点击
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            //单击
            if (mOnListTapListener != null && mRecyclerView != null) {
                mOnListTapListener.onListTaped(mRecyclerView);
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            //抛物
            return false;
        }
    };

    public void setOnListTapListener(OnListTapListener listener) {
        mOnListTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // Returning false leaves the event to the RecyclerView's own scroll handling.
        return false;
    }

    public interface OnListTapListener {
        void onListTaped(RecyclerView recyclerView);
    }

    private static class TransMsg implements MultiItemEntity {
        private String src;
        private String trans;
        private boolean isSelf;
        private String giftCode;

        public TransMsg(String src, String trans, boolean isSelf) {
            this.src = src;
            this.trans = trans;
            this.isSelf = isSelf;
        }

        public TransMsg(String giftCode, boolean isSelf) {
            this.isSelf = isSelf;
            this.giftCode = giftCode;
        }

        @Override
        public int getItemType() {
            // Your own messages use the right-side layout. Everyone else's use the left.
            return isSelf ? ITEM_TYPE_SELF : ITEM_TYPE_OTHER;
        }

    }

    private static class TransAdapter extends BaseMultiItemQuickAdapter<TransMsg, BaseViewHolder> {


        public TransAdapter(List<TransMsg> data) {
            super(data);
            addItemType(ITEM_TYPE_SELF, R.layout.item_video_call_trans_right);
            addItemType(ITEM_TYPE_OTHER, R.layout.item_video_call_trans_left);
        }

        @Override
        protected void convert(BaseViewHolder helper, TransMsg item) {
            TextView mSrcTv = helper.getView(R.id.tv_item_video_call_src);
            TextView mTransTv = helper.getView(R.id.tv_item_video_call_trans);
            View mTransLine = helper.getView(R.id.line_item_video_call_trans);
            ImageView mGiftIv = helper.getView(R.id.iv_item_video_call_trans_gift);
            // A gift shows only its image and hides the text and translation views.
            if (!TextUtils.isEmpty(item.giftCode)){
                mGiftIv.setVisibility(VISIBLE);
                mGiftIv.setImageResource(getGiftRes(item.giftCode));
                mSrcTv.setVisibility(GONE);
                mTransTv.setVisibility(GONE);
                mTransLine.setVisibility(GONE);
            }else {
                mGiftIv.setVisibility(GONE);
                mSrcTv.setText(item.src);
                if (!TextUtils.isEmpty(item.trans)) {
                    mTransLine.setVisibility(View.GONE);
                    mTransTv.setVisibility(View.VISIBLE);
                    mTransTv.setText(item.trans);
                } else {
                    mTransLine.setVisibility(View.GONE);
                    mTransTv.setVisibility(View.GONE);
                }
            }
        }
    
        private int getGiftRes(String giftCode){
            // gift11 to gift13 use the video images. Other codes are looked up in mGiftMap, and
            // unknown codes fall back to the hug image. This method is only reached with a
            // non-empty code.
            switch (giftCode) {
                case "gift11":
                    return R.mipmap.video_reward_hug;
                case "gift12":
                    return R.mipmap.video_reward_kiss;
                case "gift13":
                    return R.mipmap.video_reward_diamond;
                default:
                    if(mGiftMap.containsKey(giftCode)){
                        return mGiftMap.get(giftCode);
                    }else {
                        return R.mipmap.video_reward_hug;
                    }
            }
        }
    }
}
