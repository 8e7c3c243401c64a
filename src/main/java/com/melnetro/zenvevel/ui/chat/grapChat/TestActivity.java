/*
 * Shows a three-column grid of empty items and moves an overlay image from cell to cell at random.
 * widthCount and heightCount track the image's column (1 to 3) and row (1 to 4), starting at
 * column 2, row 2. start() chooses only the moves that stay within those bounds, each move method
 * shifts the image by one step and updates a counter, and the activity's own onAnimationEnd calls
 * start() again. The animator field always holds the latest move, so onDestroy can stop the chain.
 */
package com.melnetro.zenvevel.ui.chat.grapChat;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yalantis.ucrop.decoration.GridSpacingItemDecoration;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.QMUIDisplayHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class TestActivity extends AppCompatActivity implements Animator.AnimatorListener {

    ImageView  movingImage;
    int  widthCount = 2;
    int  heightCount = 2;
    /**
     * Horizontal step in pixels, set in onCreate.
     */
    private int  itemWidth;
    /**
     * Vertical step in pixels, set in onCreate.
     */
    private int  itemHeight;
    ObjectAnimator animator = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        final int spacing = QMUIDisplayHelper.dp2px(this, 6);

        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, spacing, false);

        recyclerView.addItemDecoration(itemDecoration);

        testAdapter testAdapter = new testAdapter(getList());

        recyclerView.setAdapter(testAdapter);

        movingImage = findViewById(R.id.centent_image);
        final int width = QMUIDisplayHelper.getScreenWidth(this);

        // One column's share of the screen after removing four gaps, plus two gaps. Example: a
        // 1080 px screen with an 18 px spacing gives (1080 - 72) / 3 + 36 = 372.
        final int width1 = (width - (spacing * 4)) / 3 + (spacing * 2);
        // In that example, itemWidth = 372 - 18 = 354 and itemHeight = (int)(372 * 1.3) - 54 = 483
        // - 54 = 429.
        itemWidth = (width1-spacing);
        itemHeight = (int) ((width1)*1.3f)-(spacing*3);

        LogUtils.e("width:"+width+"itemDecoration:"+spacing+"width1:"+width1);
        // The image is width1 wide and 1.3 times that tall, which is 372 x 483 px in the example.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width1, (int) (width1*1.3f));
        movingImage.setLayoutParams(param);
        // Placing the image one step in from the top-left matches the counters' start at column 2,
        // row 2.
        movingImage.setX(itemWidth);
        movingImage.setY(itemHeight);

        // The first move starts one second after onCreate, unless the screen is gone by then.
        movingImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) start();
            }
        },1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener goes first, so the cancel's onAnimationEnd starts no next move.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    /**
     * Picks one code uniformly from the list. Every list that start() passes is non-empty, so
     * nextInt always gets a positive bound.
     */
    private void startObjectAnimator(List<Integer> list){
        Random random =new Random();
        int index = random.nextInt(list.size());
        int locationX = list.get(index);
        if(locationX == 1)moveImageUp();
        else if(locationX == 2)moveImageRight();
        else if(locationX == 3)moveDown();
        else if(locationX == 4)moveImageLeft();
    }
    /**
     * Each move updates its counter, then animates from the current coordinate to one step
     * further. Left lasts 300 ms, right 100 ms, and up and down 130 ms each.
     */
    private void moveImageLeft() {
        widthCount--;
        float end = movingImage.getX() - itemWidth;
        animator = ObjectAnimator.ofFloat(movingImage, "translationX", movingImage.getX(), end);
        animator.setDuration(300L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Registering the activity as listener is what chains the next move through
        // onAnimationEnd.
        animator.addListener(this);
        animator.start();
    }
    private void moveImageRight() {
        widthCount++;
        float end = movingImage.getX() + itemWidth;
        animator = ObjectAnimator.ofFloat(movingImage, "translationX", movingImage.getX(), end);
        animator.setDuration(100L);
        animator.addListener(this);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
    private void moveImageUp() {
        heightCount--;
        float endY = movingImage.getY() - itemHeight;
        animator = ObjectAnimator.ofFloat(movingImage, "translationY", movingImage.getY(), endY);
        animator.addListener(this);
        animator.setDuration(130L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
    private void moveDown() {
        heightCount++;
        float endY = movingImage.getY() + itemHeight;
        animator = ObjectAnimator.ofFloat(movingImage, "translationY", movingImage.getY(), endY);
        animator.setDuration(130L);
        animator.addListener(this);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
    /**
     * Only the item count matters here, since the adapter binds nothing to the items.
     */
    private List<String> getList(){
        return Arrays.asList("","","","","","","","","","","","","","","","","","","","","","","","","","","","");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Each finished move picks the next one, so moves chain until onDestroy.
        start();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
    // Picks the allowed moves for the current grid cell: 1 up, 2 right, 3 down, 4 left
    public void start(){
            // Example: at column 1, row 4 the only choices are up (1) and right (2).
            if(widthCount == 1){
                if(heightCount == 1) startObjectAnimator(Arrays.asList(2,3));
                else if(heightCount == 4) startObjectAnimator(Arrays.asList(1,2));
                else startObjectAnimator(Arrays.asList(1,2,3));
            }else if(widthCount == 3){
                if(heightCount == 1) startObjectAnimator(Arrays.asList(3,4));
                else if(heightCount == 4) startObjectAnimator(Arrays.asList(1,4));
                else startObjectAnimator(Arrays.asList(1,4,3));
            }else {
                // In the middle column, row 1 allows right, left and down, row 4 allows right,
                // left and up, and any other row allows all four moves.
                if(heightCount == 1){
                    if(widthCount == 2)startObjectAnimator(Arrays.asList(2,4,3));
                }else if(heightCount == 4){
                    if(widthCount == 2) startObjectAnimator(Arrays.asList(2,4,1));
                }else startObjectAnimator(Arrays.asList(3,2,4,1));
            }
    }

    /**
     * Inflates grap_chat_dating_item for each item and leaves it unbound.
     */
    public static class testAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public testAdapter(List<String> data) {
            super(R.layout.grap_chat_dating_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }
}
