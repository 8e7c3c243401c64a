/*
 * Lets the user pick one of five backend servers from a bottom list and switches the app to it.
 * The builder reads the saved index and hands it to an inner adapter, which marks that row. Each
 * tap only moves the adapter's selection. The confirm view then maps the selected position to a
 * base URL and persists the index and URL through SpUtils. It sets ApolloConfig.BASE_URL and
 * RetrofitUrlManager's global domain, then finishes all activities and dismisses.
 */
package com.melnetro.zenvevel.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.utils.ActivityUtils;

import java.util.Arrays;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class HttpDialog {

    /**
     *  选择服务器地址对话框
     */
    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        public Builder(FragmentActivity activity) {
            super(activity);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.BOTTOM);
            setContentView(R.layout.http_dialog);
            int indexInt = SpUtils.getInt(activity, "HTTP_URL_INDEX");
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            HttpAdapter adapter = new HttpAdapter(indexInt);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Only the in-memory selection changes here; nothing is stored or applied
                    // until the confirm view is clicked.
                    adapter.setIndexSelect(i);
                    // A full refresh is needed because convert computes every row's check mark
                    // from indexSelect, so both the old and the new row must rebind.
                    adapter.notifyDataSetChanged();
                }
            });
            findViewById(R.id.http_dialog_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String httpUrl = "";
                    int index = adapter.getIndexSelect();
                    // Case numbers must match the label positions in HttpAdapter's list, 0 through
                    // 4; adding or reordering a server means changing both in step. An index with
                    // no case leaves httpUrl as the empty string, which is then stored and applied
                    // as is.
                    switch (index){
                        case 0:
                            httpUrl = "https://www.primary-host.example";
                            break;
                        case 1:
                            httpUrl = "http://203.0.113.1:8080";
                            break;
                        case 2:
                            httpUrl = "http://203.0.113.2:8088"; //上海地址
                            break;
                        case 3:
                            httpUrl = "http://203.0.113.3:8080"; //香港
                            break;
                        case 4:
                            httpUrl = "http://203.0.113.4:8080"; //香港
                            break;
                    };
                    // The new URL goes to three places in this order: storage,
                    // ApolloConfig.BASE_URL, and the RetrofitUrlManager global domain, which
                    // rewrites the base of requests routed through that library.
                    SpUtils.putInt(activity, "HTTP_URL_INDEX", index);
                    SpUtils.putString(activity, "HTTP_URL", httpUrl);
                    ApolloConfig.BASE_URL = httpUrl;
                    RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
                    ActivityUtils.finishAllActivity();
                    dismiss();
                }
            });
        }

        /**
         * Fixed list of five server labels; indexSelect is the position showing the check image,
         * set from storage at creation and changed by row taps.
         */
        public class HttpAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
            private int indexSelect; //选中状态
            public HttpAdapter(int indexSelect) {
                super(R.layout.item_language, Arrays.asList( "域名", "上海主服务器", "上海副服务器", "香港主服务器", "香港副服务器"));
                this.indexSelect = indexSelect;
            }

            public int getIndexSelect() {
                return indexSelect;
            }

            public void setIndexSelect(int indexSelect) {
                this.indexSelect = indexSelect;
            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // getAbsoluteAdapterPosition gives this row's position, so only the row equal to
                // indexSelect shows the img view; if indexSelect is outside 0–4, no row shows it.
                helper.setVisible(R.id.img, indexSelect == helper.getAbsoluteAdapterPosition());
                helper.setText(R.id.tv_item_language, item);
            }
        }
    }

}
