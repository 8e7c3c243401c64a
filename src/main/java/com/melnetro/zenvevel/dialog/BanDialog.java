/*
 * Builds a centered moderation dialog that collects a ban type from one three-column grid and, for
 * some types, a reason from a second grid, plus free text for the last reason. Each grid keeps its
 * choice in its adapter's selectId and redraws only the old and new cells on a tap. Submit passes
 * both selected indices and the text to the BanOnClickListener given through setOnClickListener,
 * then dismisses.
 */
package com.melnetro.zenvevel.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.BanSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class BanDialog {
    public interface BanOnClickListener {
        void onClick(int typeId, int reasonId, String reasonDesc);
    }

    public interface OnClickListener {
        void onClick(int typeId);
    }

    public interface OnClickListener1 {
        void onClick(String content);
    }

    public static final class Builder extends BaseDialogFragment.Builder<BanDialog.Builder> {

        /**
         * Read only when submit is tapped, so it may be set after the builder is constructed.
         */
        private BanOnClickListener onClickListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setThemeStyle(R.style.TransparentDialogStyle);
            setContentView(R.layout.ban_dialog_layout);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setGravity(Gravity.CENTER);
            setCancelable(true);
            final EditText editText = findViewById(R.id.reasonDesc);
            RecyclerView recyclerView = findViewById(R.id.dialog_recycler_view);
            RecyclerView reasonRecyclerView = findViewById(R.id.dialog_recycler_view1);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            reasonRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            // The array index of each entry is the typeId handed to the listener; index 0 and the
            // last index, 5, are the types that hide the reason grid.
            String[] banTypes = new String[]{"警告", "封禁1天", "封禁3天", "封禁7天", "永久封禁", "高频聊天限制"};
            List<String> banTypeList = new ArrayList<>();
            for (int i = 0; i < banTypes.length; i++) {
                banTypeList.add(banTypes[i]);
            }
            // Index order gives the reasonId; the embedded newline splits long labels over two
            // lines in a grid cell, and the last entry, index 5, reveals the text box.
            String[] reasons = new String[]{"签名违规", "动态违规", "评论违规",
                    "视频中违\n规行为", "用户举报\n涉嫌违规", "其他"};
            List<String> reasonList = new ArrayList<>();
            for (int i = 0; i < reasons.length; i++) {
                reasonList.add(reasons[i]);
            }
            final BanSelectAdapter banSelectAdapter = new BanSelectAdapter(banTypeList);
            recyclerView.setAdapter(banSelectAdapter);
            banSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The previous cell is refreshed before selectId changes, so it redraws as
                    // unselected; the new cell is refreshed after, so it redraws as selected.
                    banSelectAdapter.notifyItemChanged(banSelectAdapter.getSelectId());
                    banSelectAdapter.setSelectId(position);
                    banSelectAdapter.notifyItemChanged(position);
                    // For example, tapping position 0 or 5 hides the reasons while 1 to 4 show
                    // them; hiding does not clear the reason selection, so its selectId is still
                    // submitted.
                    if (position == 0 || position == banSelectAdapter.getData().size() - 1) {
                        reasonRecyclerView.setVisibility(View.GONE);
                    } else {
                        reasonRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });
            final BanSelectAdapter reasonAdapter = new BanSelectAdapter(reasonList);
            reasonRecyclerView.setAdapter(reasonAdapter);
            reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    reasonAdapter.notifyItemChanged(reasonAdapter.getSelectId());
                    reasonAdapter.setSelectId(position);
                    reasonAdapter.notifyItemChanged(position);
                    // Choosing another reason hides the text box but keeps any typed text, which
                    // submit still sends.
                    if (position == reasonAdapter.getData().size() - 1) {
                        editText.setVisibility(View.VISIBLE);
                    } else {
                        editText.setVisibility(View.GONE);
                    }
                }
            });
            findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal sits inside this check, so with no listener set the submit button
                    // leaves the dialog open.
                    if (onClickListener != null) {
                        onClickListener.onClick(banSelectAdapter.getSelectId(), reasonAdapter.getSelectId(), editText.getText().toString());
                        getDialog().dismiss();
                    }
                }
            });
        }

        /**
         * Returns the builder so the call can be chained with the other setters.
         */
        public Builder setOnClickListener(BanOnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }
    }
}
