/*
 * Shows recommended users to invite, and lets the user share an invite link or open a page to find
 * more. Setup registers this activity on the default EventBus, prepares the toolbar and list,
 * shows a zero count, and asks the presenter for page one; results come back through showUserList.
 * Add-friend actions are posted as AddFriendEvent and handled in onClickAddFriend on the main
 * thread, where the adapter marks that user. onDestroy undoes the registration.
 */
package com.melnetro.zenvevel.ui.mine.invite;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ShareInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.event.AddFriendEvent;
import com.melnetro.zenvevel.share.ShareActivity;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.ui.mine.invite.findmore.InviteFriendsFindMoreActivity;
import com.melnetro.zenvevel.widget.ToolbarView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class InviteFriendsActivity extends BaseActivity implements InviteFriendsAdapter.InviteListView, InviteSearchContract.SearchView {

    @BindView(R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.txt_invite_now)
    TextView mTxtInviteNow;
    @BindView(R.id.txt_invite_find_more)
    TextView mTxtInviteFindMore;
    @BindView(R.id.rcv_invite_user_list)
    RecyclerView mRcvInviteUserList;
    @BindView(R.id.txt_invite_user_count)
    TextView mTxtInviteUserCount;
    /**
     * Created in initData, so it is null until setup has run; showUserList and onClickAddFriend
     * both rely on it.
     */
    private InviteFriendsAdapter inviteAdapter;
    /**
     * 推荐用户列表页码
     */
    private int currentPage = 1;

    /**
     * Request code under which the share screen is started.
     */
    private static final int REQUEST_SHARE_INVITE = 1001;

    public static void start(Context context) {
        Intent starter = new Intent(context, InviteFriendsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activty_invite_friends;
    }

    protected void initView() {
        // Registration must happen before any AddFriendEvent post for onClickAddFriend to receive
        // it; onDestroy removes it.
        EventBus.getDefault().register(this);
        // Clears the window background so that only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        mToolbar.init(this, R.string.invite_friends_title);
        mRcvInviteUserList.setLayoutManager(new LinearLayoutManager(this));
    }

    protected void initData() {
        inviteAdapter = new InviteFriendsAdapter(true);
        mRcvInviteUserList.setAdapter(inviteAdapter);
        // Shows zero until showUserList replaces it; if the loaded list is null or empty, the zero
        // stays.
        mTxtInviteUserCount.setText(getString(R.string.invite_friends_invite_user_list, 0));
        ((InviteFriendsPresenter) presenter).loadUserList(MyApp.getInstance().getTalkId(), currentPage);//请求推荐用户
    }

    @Override
    protected void initListeners() {
        // The base class sets the layout, binds the views and creates the presenter before this.
        initView();
        initData();
    }

    @OnClick(R.id.txt_invite_now)
    public void inviteNow() {
        // The invite URL is formatted from the signed-in user's talk id and language, and the head
        // portrait is passed as the share image.
        ShareActivity.start(this, REQUEST_SHARE_INVITE, new ShareInfo(
                getString(R.string.share_invite),
                getString(R.string.app_name),
                getString(R.string.share_invite_content),
                getString(R.string.share_invite_url, MyApp.getInstance().getUserInfo().getTalkId(), MyApp.getInstance().getUserInfo().getLanguage()),
                MyApp.getInstance().getUserInfo().getHeadPortrait()
        ));
    }

    @OnClick(R.id.txt_invite_find_more)
    public void goFindMore() {
        InviteFriendsFindMoreActivity.start(this);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Returns an InviteFriendsPresenter, the type that initData and searchUsers cast presenter
        // to.
        return newPresenter();
    }

    @NonNull
    public InviteFriendsPresenter newPresenter() {
        return new InviteFriendsPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showUserList(List<UserInfo> userList, int currentPage, int totalPage) {
        // A null or empty list leaves the list and the count unchanged. The find-more link shows
        // only when there are more than three users: 5 users makes it VISIBLE, while 3 makes it
        // INVISIBLE, which still keeps its space. The count text is filled with totalPage.
        if (userList != null && userList.size() > 0) {
            mTxtInviteFindMore.setVisibility(userList.size() > 3 ? View.VISIBLE : View.INVISIBLE);
            inviteAdapter.setNewData(userList);
            mTxtInviteUserCount.setText(getString(R.string.invite_friends_invite_user_list, totalPage));
        }
    }

    @Override
    public void postAddFriendEvent(String userId) {
        // While registered, this activity's own onClickAddFriend receives the event, along with
        // any other subscriber.
        EventBus.getDefault().post(new AddFriendEvent(userId));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void searchUsers(String keyword) {
        ((InviteFriendsPresenter) presenter).searchUsers(MyApp.getInstance().getTalkId(), keyword);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickAddFriend(AddFriendEvent event) {
        inviteAdapter.fillSaved(event.userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
