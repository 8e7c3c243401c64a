/*
 * Screen where the user types a text comment on a moment, or a reply to an existing comment, sends
 * it through the presenter and then closes. The target arrives as a Gson JSON extra from one of
 * the two start overloads. initView decodes it into mMomentInfo or mCommentInfo, and the private
 * getters derive the new comment's fields from whichever is set, preferring the moment. On success
 * the updated moment is posted on EventBus as a CircleChangeEvent, and success, failure, a
 * container tap and back all close the screen without a transition animation.
 */
package com.melnetro.zenvevel.ui.circle.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.databinding.NewActivityTypeCommentTextBinding;
import com.melnetro.zenvevel.eventbus.CircleChangeEvent;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MomentUtil;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import com.melnetro.zenvevel.widget.emoji.EmojiPanel;

import org.greenrobot.eventbus.EventBus;

public class TypeCommentTextActivity extends MvpActivity<NewActivityTypeCommentTextBinding, TypeCommentTextContract.TypeCommentTextView, TypeCommentTextPresenter> implements TypeCommentTextContract.TypeCommentTextView, KeyboardHeightObserver {

    /**
     * Intent extra keys; each start overload puts exactly one of them, so initView normally
     * decodes a single target.
     */
    private static final String BUNDLE_COMMENT = "bundle_comment";
    private static final String BUNDLE_ALL = "bundle_all";

    private MomentInfo mMomentInfo;
    private CommentInfo mCommentInfo;
    private PanelSwitchHelper mHelper;
    EmojiPanel mEmojiPanel;

    /**
     * Serializes the moment with the app's Gson so initView can rebuild it; this opens a top-level
     * comment, which getCommentLevel turns into level 1.
     */
    public static void start(Context context, MomentInfo momentInfo) {
        Intent intent = new Intent(context, TypeCommentTextActivity.class);
        intent.putExtra(BUNDLE_ALL, MyApp.getInstance().getGson().toJson(momentInfo));
        context.startActivity(intent);
    }

    /**
     * Opens the screen as a reply to an existing comment; the level becomes 2 and the input hint
     * shows that comment's author name.
     */
    public static void start(Context context, CommentInfo commentInfo) {
        Intent intent = new Intent(context, TypeCommentTextActivity.class);
        intent.putExtra(BUNDLE_COMMENT, MyApp.getInstance().getGson().toJson(commentInfo));
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the activity returns to the foreground, and this null check
        // keeps a second helper from being built.
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(this)
                    .addPanelChangeListener(new OnPanelChangeListener() {
                        @Override
                        public void onKeyboard() {
                            LogUtils.e("---------onKeyboard");
                        }

                        @Override
                        public void onNone() {
                            LogUtils.e("---------onNone");
                        }

                        @Override
                        public void onPanel(IPanelView iPanelView) {
                            LogUtils.e("---------iPanelView");
                            // Refreshes the emoji grid each time the panel is shown; mEmojiPanel
                            // must already have been assigned in initView.
                            mEmojiPanel.refresh();
                        }

                        @Override
                        public void onPanelSizeChange(IPanelView iPanelView, boolean b, int i, int i1, int i2, int i3) {
                            LogUtils.e("---------onPanelSizeChange b:" + b + "----i:" + i + "----i1:" + i1 + "----i2:" + i2 + "----i3:" + i3);
                        }
                    })
                    .contentScrollOutsideEnable(false)
                    .logTrack(true)
                    .build(true);
        }
    }

    @Override
    protected NewActivityTypeCommentTextBinding getContentView() {
        return NewActivityTypeCommentTextBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The emoji panel is found inside the panel container rather than bound directly, and must
        // be set before the panel listener in onStart can refresh it.
        mEmojiPanel = mBinding.panelEmotion.findViewById(R.id.emoji_panel);
        String all = getIntent().getStringExtra(BUNDLE_ALL);
        String comment = getIntent().getStringExtra(BUNDLE_COMMENT);
        // If both extras were present, both fields get set; the moment then wins in every getter
        // except getCommentLevel, which returns 2.
        if (all != null) {
            mMomentInfo = MyApp.getInstance().getGson().fromJson(all, MomentInfo.class);
        }

        if (comment != null) {
            mCommentInfo = MyApp.getInstance().getGson().fromJson(comment, CommentInfo.class);
            mBinding.etCircleCommentInput.setHint("@" + mCommentInfo.getName() + ": ");
        }
        mEmojiPanel.setBackgroundColor(Color.TRANSPARENT);
        mEmojiPanel.bindTextView(mBinding.etCircleCommentInput);
        mBinding.ivCircleCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is ignored: nothing is sent and the screen stays open.
                if (TextUtils.isEmpty(mBinding.etCircleCommentInput.getText().toString().trim())) return;

                // Id of the moment or comment author, used as the reported party; it is an empty
                // string when neither target was decoded.
                String otherId = mMomentInfo != null ? mMomentInfo.getTalkId() : mCommentInfo != null ? mCommentInfo.getTalkId() : "";
                // Every third identical message in a row is reported automatically
                if (Config.HistoryMessage.equals(mBinding.etCircleCommentInput.getText().toString().trim())) {
                    // History and counter are static fields in Config, so they persist across
                    // screen instances. Sending "hi" three times sets the counter to 1, 2, 3 and
                    // reports on the third; the reset to 0 means the sixth and ninth identical
                    // sends report next.
                    ++Config.ViolationMessageNumber;
                    if (Config.ViolationMessageNumber % 3 == 0) {
                        Config.ViolationMessageNumber = 0;
                        // The report uses type 5, and the comment is still built and posted below;
                        // reporting does not block the send.
                        presenter.commitInfo(mBinding.etCircleCommentInput.getText().toString().trim(), otherId, "5");
                    }
                } else {
                    Config.HistoryMessage = mBinding.etCircleCommentInput.getText().toString().trim();
                    // Starts the run at 1 because this send is the first of a new text.
                    Config.ViolationMessageNumber = 1;
                }
                CommentInfo commentInfo = new CommentInfo();
                // Only top-level comments carry the moment owner's talk id; replies leave it
                // unset.
                if (mMomentInfo != null) {
                    commentInfo.setDynamicTalkId(mMomentInfo.getTalkId());
                }
                commentInfo.setDynamicId(getMomentId());
                commentInfo.setContent(mBinding.etCircleCommentInput.getText().toString().trim());
                commentInfo.setUrl(getMomentUrl());
                commentInfo.setLevel(getCommentLevel());
                commentInfo.setReceiveTalkId(getReplyTalkId());
                commentInfo.setReceiveName(getReplyName());
                commentInfo.setReceiveHeadPortrait(getReplyHeadPortrait());
                // Links a reply to the comment it answers through that comment's id.
                if (mCommentInfo != null) {
                    commentInfo.setReceiveCommentId(mCommentInfo.getId());
                }

                // The click itself does not finish the activity; closing waits for
                // addCommentSuccess or addCommentFailed.
                presenter.addComment(commentInfo);
            }
        });
    }

    @Override
    protected void initEvent() {
        // A tap on the root container closes the screen without sending, and any typed text is
        // dropped.
        mBinding.fytContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });
    }

    public void hideComment() {
        finishSelf();
    }

    @Override
    public TypeCommentTextPresenter createPresenter() {
        return new TypeCommentTextPresenter(this);
    }

    @Override
    public void addCommentSuccess(CommentInfo commentInfo) {
        if (ApolloConfig.COMMENT_MODERATION == 2) {
            showToast(MyApp.getInstance().getString(R.string.public_display));
        }

        // commentInfo may be null when the server reply had no id and is passed on unchanged;
        // replies (no moment) post no event.
        if (mMomentInfo != null) {
            mMomentInfo.updateComment(commentInfo);
            EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
        }
        LogUtils.e("------------finishSelf");
        finishSelf();
    }

    @Override
    public void addCommentFailed() {
        finishSelf();
        LogUtils.e("------------finishSelf1");
    }

    /**
     * Passing 0, 0 turns off the exit animation so the screen vanishes at once.
     */
    private void finishSelf() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Only positive heights are stored, so a closing keyboard (height 0) does not overwrite
        // the last known height in Config.
        if (height > 0) {
            Config.setKeyboardHeight(height);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; finishSelf afterwards applies the
        // no-animation transition.
        super.onBackPressed();
        finishSelf();
        LogUtils.e("------------finishSelf2");
    }

    /**
     * Checks the reply target first: the comment extra gives 2, the moment extra gives 1, and
     * neither gives 0.
     */
    private int getCommentLevel() {
        if (mCommentInfo != null) {
            return 2;
        }

        if (mMomentInfo != null) {
            return 1;
        }

        return 0;
    }

    /**
     * These getters prefer the moment and fall back to the replied comment, returning null when
     * neither is set; for a reply, the comment's dynamicId still identifies the moment.
     */
    private Long getMomentId() {
        if (mMomentInfo != null) {
            return mMomentInfo.getId();
        } else if (mCommentInfo != null) {
            return mCommentInfo.getDynamicId();
        }

        return null;
    }

    /**
     * For a reply the thumbnail url is copied from the replied comment instead of being recomputed
     * from a moment.
     */
    private String getMomentUrl() {
        if (mMomentInfo != null) {
            return MomentUtil.getMomentThumbnailUrl(mMomentInfo);
        } else if (mCommentInfo != null) {
            return mCommentInfo.getUrl();
        }

        return null;
    }

    /**
     * The receiver is the moment owner for a top-level comment, or the replied comment's author
     * for a reply.
     */
    private String getReplyTalkId() {
        if (mMomentInfo != null) {
            return mMomentInfo.getTalkId();
        } else if (mCommentInfo != null) {
            return mCommentInfo.getTalkId();
        }

        return null;
    }

    private String getReplyName() {
        if (mMomentInfo != null) {
            return mMomentInfo.getName();
        } else if (mCommentInfo != null) {
            return mCommentInfo.getName();
        }

        return null;
    }

    private String getReplyHeadPortrait() {
        if (mMomentInfo != null) {
            return mMomentInfo.getHeadPortrait();
        } else if (mCommentInfo != null) {
            return mCommentInfo.getHeadPortrait();
        }

        return null;
    }
}
