/*
 * Binds the fifteen child views of the fragment_my_present_record layout to typed final fields: a
 * container, a RecyclerView, a SwipeLoadLayout, a count text and a tip text for each of the chat,
 * circle and video groups. inflate creates the tree and passes it to bind, or bind takes a root
 * that is already inflated. bind resolves every id in field order and throws a
 * NullPointerException naming the first one it cannot find. The root must be a LinearLayout and is
 * returned by getRoot.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

/**
 * Fields are final and set only by the private constructor, so each inflation or bind call yields
 * its own binding.
 */
public final class FragmentMyPresentRecordBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which narrows the return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind sets each public field from the descendant with the matching R.id, and it never builds
     * a binding in which one of them is null.
     */
    @NonNull
    public final LinearLayout lytChat;

    @NonNull
    public final LinearLayout lytCircle;

    @NonNull
    public final LinearLayout lytVideo;

    @NonNull
    public final RecyclerView rcvChat;

    @NonNull
    public final RecyclerView rcvCircle;

    @NonNull
    public final RecyclerView rcvVideo;

    /**
     * bind checks only that each SwipeLoadLayout exists and has that type; it does not check how
     * the layouts nest around the RecyclerViews.
     */
    @NonNull
    public final SwipeLoadLayout swipeLoadLayoutChat;

    @NonNull
    public final SwipeLoadLayout swipeLoadLayoutCircle;

    @NonNull
    public final SwipeLoadLayout swipeLoadLayoutVideo;

    @NonNull
    public final TextView txtChatCount;

    @NonNull
    public final TextView txtChatTip;

    @NonNull
    public final TextView txtCircleCount;

    @NonNull
    public final TextView txtCircleTip;

    @NonNull
    public final TextView txtVideoCount;

    @NonNull
    public final TextView txtVideoTip;

    /**
     * Private so that instances come only from bind, after every argument has passed its null
     * check.
     */
    private FragmentMyPresentRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lytChat,
            @NonNull LinearLayout lytCircle, @NonNull LinearLayout lytVideo, @NonNull RecyclerView rcvChat,
            @NonNull RecyclerView rcvCircle, @NonNull RecyclerView rcvVideo,
            @NonNull SwipeLoadLayout swipeLoadLayoutChat, @NonNull SwipeLoadLayout swipeLoadLayoutCircle,
            @NonNull SwipeLoadLayout swipeLoadLayoutVideo, @NonNull TextView txtChatCount,
            @NonNull TextView txtChatTip, @NonNull TextView txtCircleCount, @NonNull TextView txtCircleTip,
            @NonNull TextView txtVideoCount, @NonNull TextView txtVideoTip) {
        this.rootView = rootView;
        this.lytChat = lytChat;
        this.lytCircle = lytCircle;
        this.lytVideo = lytVideo;
        this.rcvChat = rcvChat;
        this.rcvCircle = rcvCircle;
        this.rcvVideo = rcvVideo;
        this.swipeLoadLayoutChat = swipeLoadLayoutChat;
        this.swipeLoadLayoutCircle = swipeLoadLayoutCircle;
        this.swipeLoadLayoutVideo = swipeLoadLayoutVideo;
        this.txtChatCount = txtChatCount;
        this.txtChatTip = txtChatTip;
        this.txtCircleCount = txtCircleCount;
        this.txtCircleTip = txtCircleTip;
        this.txtVideoCount = txtVideoCount;
        this.txtVideoTip = txtVideoTip;
    }

    /**
     * Always the same LinearLayout instance that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is not attached.
     */
    @NonNull
    public static FragmentMyPresentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyPresentRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the parent supply layout params while the root itself, not the
        // parent, is returned for bind.
        View root = inflater.inflate(R.layout.fragment_my_present_record, parent, false);
        // A true flag with a null parent fails here with a NullPointerException; the root is added
        // before bind runs, so it stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout holding all fifteen ids, for example a tree returned by the
     * inflate methods above.
     */
    @NonNull
    public static FragmentMyPresentRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break leaves it naming the lookup that failed;
        // success returns from inside the block.
        missingId: {
            id = R.id.lyt_chat;
            // Searches below rootView only, and the assignment casts the result, so a wrong view
            // class throws ClassCastException rather than reporting a missing id.
            LinearLayout lytChat = ViewBindings.findChildViewById(rootView, id);
            if (lytChat == null) {
                break missingId;
            }

            id = R.id.lyt_circle;
            LinearLayout lytCircle = ViewBindings.findChildViewById(rootView, id);
            if (lytCircle == null) {
                break missingId;
            }

            id = R.id.lyt_video;
            LinearLayout lytVideo = ViewBindings.findChildViewById(rootView, id);
            if (lytVideo == null) {
                break missingId;
            }

            id = R.id.rcv_chat;
            RecyclerView rcvChat = ViewBindings.findChildViewById(rootView, id);
            if (rcvChat == null) {
                break missingId;
            }

            id = R.id.rcv_circle;
            RecyclerView rcvCircle = ViewBindings.findChildViewById(rootView, id);
            if (rcvCircle == null) {
                break missingId;
            }

            id = R.id.rcv_video;
            RecyclerView rcvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rcvVideo == null) {
                break missingId;
            }

            id = R.id.swipe_load_layout_chat;
            SwipeLoadLayout swipeLoadLayoutChat = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadLayoutChat == null) {
                break missingId;
            }

            id = R.id.swipe_load_layout_circle;
            SwipeLoadLayout swipeLoadLayoutCircle = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadLayoutCircle == null) {
                break missingId;
            }

            id = R.id.swipe_load_layout_video;
            SwipeLoadLayout swipeLoadLayoutVideo = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadLayoutVideo == null) {
                break missingId;
            }

            // Lookups stop at the first miss: without txt_chat_count or txt_video_tip, only
            // txt_chat_count is named.
            id = R.id.txt_chat_count;
            TextView txtChatCount = ViewBindings.findChildViewById(rootView, id);
            if (txtChatCount == null) {
                break missingId;
            }

            id = R.id.txt_chat_tip;
            TextView txtChatTip = ViewBindings.findChildViewById(rootView, id);
            if (txtChatTip == null) {
                break missingId;
            }

            id = R.id.txt_circle_count;
            TextView txtCircleCount = ViewBindings.findChildViewById(rootView, id);
            if (txtCircleCount == null) {
                break missingId;
            }

            id = R.id.txt_circle_tip;
            TextView txtCircleTip = ViewBindings.findChildViewById(rootView, id);
            if (txtCircleTip == null) {
                break missingId;
            }

            id = R.id.txt_video_count;
            TextView txtVideoCount = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoCount == null) {
                break missingId;
            }

            id = R.id.txt_video_tip;
            TextView txtVideoTip = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoTip == null) {
                break missingId;
            }

            // The root is cast only after all child lookups pass, so a non-LinearLayout root fails
            // here with ClassCastException.
            return new FragmentMyPresentRecordBinding((LinearLayout) rootView, lytChat, lytCircle, lytVideo, rcvChat,
                    rcvCircle, rcvVideo, swipeLoadLayoutChat, swipeLoadLayoutCircle, swipeLoadLayoutVideo,
                    txtChatCount, txtChatTip, txtCircleCount, txtCircleTip, txtVideoCount, txtVideoTip);
        }
        // A missing txt_video_tip gives a resource name ending in id/txt_video_tip; an id these
        // resources do not know makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps bind and both inflate methods from ever returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
