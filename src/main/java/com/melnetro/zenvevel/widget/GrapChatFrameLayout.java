/*
 * Builds a carousel of user avatars. initView inflates a layout into this frame, starts an
 * animation on one avatar, loads the signed-in user's thumbnail into another, and wires a
 * RecyclerView whose adapter repeats the given users without end. A scroll listener answers every
 * scroll by smooth-scrolling to the item after the last visible one, so each scroll step requests
 * the next. initView must run before anything else uses mCircleRecyclerView, since the field is
 * only assigned there.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.image.BlurTransformation;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.grapchat.ControlScrollSpeedLayoutManager;

import java.util.List;

public class GrapChatFrameLayout extends FrameLayout {
    /**
     * Assigned only in initView; scrollRecyclerTo reads it, so it stays null until initView has
     * run.
     */
    CircleRecyclerView mCircleRecyclerView;

    public GrapChatFrameLayout(Context context) {
        super(context);
    }

    public GrapChatFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GrapChatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GrapChatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The inflated layout must contain image_avatar, image_avatar1 and circle_rv. The list is
     * handed to the adapter by reference and read again at each bind.
     */
    public void initView(List<IMUserInfo> userInfoArrayList) {
        View.inflate(getContext(), R.layout.chat_grap_image, this);
        ImageView avatar = findViewById(R.id.image_avatar);
        Animation rotationAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_animation4);
        avatar.startAnimation(rotationAnimation);
        ImageView image_avatar1 = findViewById(R.id.image_avatar1);
        // Shows the thumbnail of the user held by the app singleton, not anyone from
        // userInfoArrayList.
        GlideApp.with(GrapChatFrameLayout.this)
                .load(MyApp.getInstance().getUserInfo().getHeadPortraitThumb())
                .into(image_avatar1);

        mCircleRecyclerView = findViewById(R.id.circle_rv);
        // 0 = horizontal orientation
        ControlScrollSpeedLayoutManager linearLayoutManager = new ControlScrollSpeedLayoutManager(getContext(), 0, false);
        mCircleRecyclerView.setLayoutManager(linearLayoutManager);
        mCircleRecyclerView.setViewMode(new CircularHorizontalMode());
        mCircleRecyclerView.setOnCenterItemClickListener(new CircleRecyclerView.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClick(View v) {

                Toast.makeText(getContext(), "Center Clicked", Toast.LENGTH_SHORT).show();
            }

        });
        linearLayoutManager.setSpeed(3f);
        mCircleRecyclerView.setAdapter(new CircleImageAdapter(userInfoArrayList));
        mCircleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The smooth scroll started here produces further onScrolled calls, each of which
                // again targets the item past the last visible one.
                super.onScrolled(recyclerView, dx, dy);
                // keep the carousel moving by always scrolling one item past the last visible one
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                scrollRecyclerTo(lastPosition + 1);

            }
        });

    }


    private void scrollRecyclerTo(int position) {
        // Passes a null state and leaves the scroll animation to the layout manager's own smooth
        // scroller.
        mCircleRecyclerView.getLayoutManager().smoothScrollToPosition(mCircleRecyclerView, null, position);
    }

    class CircleImageAdapter extends RecyclerView.Adapter<VH> {


        private List<IMUserInfo> userInfoArrayList;

        public CircleImageAdapter(List<IMUserInfo> userInfoArrayList) {
            this.userInfoArrayList = userInfoArrayList;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(getContext()).inflate(R.layout.circle_image_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            LogUtils.e("---------------------->>>>" + position);
            // The adapter position is wrapped into the list with a modulo: with 3 users, position
            // 7 maps to 7 % 3 = 1, so the second user shows again. The size is never zero here,
            // because getItemCount reports 0 for an empty list and no item is bound. Each image is
            // blurred and shows the placeholder until it loads.
            Glide.with(getContext())
                    .load(userInfoArrayList.get(position % userInfoArrayList.size()).getHeadPortrait())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation()))
                    .placeholder(R.mipmap.place_holder_home)
                    .into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            // endless list that wraps around the users
            return userInfoArrayList == null || userInfoArrayList.isEmpty() ? 0 : Integer.MAX_VALUE;
        }
    }

    /**
     * Looks up the item's image view once per inflated item, so each bind reuses it instead of
     * searching the view tree again.
     */
    static class VH extends RecyclerView.ViewHolder {
        public QMUIRadiusImageView imageView;

        public VH(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.qmuiloading);
        }
    }

}
