// Stand-in for RongCloud IMKit (not served): builds and binds the rows of the kit's conversation list.
package io.rong.imkit.conversationlist.provider;

import android.view.ViewGroup;

import java.util.List;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

public abstract class BaseConversationProvider {

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /** Whether this provider draws the given row. */
    public abstract boolean isItemViewType(BaseUiConversation item);

    public abstract void bindViewHolder(ViewHolder holder, BaseUiConversation uiConversation, int position,
                                        List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener);
}
