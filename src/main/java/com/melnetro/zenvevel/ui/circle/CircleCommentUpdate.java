/*
 * Keeps two sets of dynamicId:commentId keys, one for comments this instance has added and one for
 * those it has removed, and applies one remote add or remove to the list data and the moment's
 * comment count. A removed key turns every later apply for that comment into a no-op, and it is
 * what wasRemoved reports to CircleCommentPage. An added key only blocks a second insert.
 */
package com.melnetro.zenvevel.ui.circle;

import com.melnetro.zenvevel.adapter.circle.CircleDetailItem;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.MomentInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Records comments added or removed per moment so later list data can be checked against them. */
public final class CircleCommentUpdate {
    private final Set<String> added = new HashSet<>();
    private final Set<String> removed = new HashSet<>();

    public boolean wasRemoved(long dynamicId, Long commentId) {
        return commentId != null && removed.contains(dynamicId + ":" + commentId);
    }

    private static CommentInfo comment(Object item) {
        Object row = item instanceof CircleDetailItem ? ((CircleDetailItem) item).getObject() : item;
        return row instanceof CommentInfo ? (CommentInfo) row : null;
    }

    private static int index(List<CommentInfo> list, Long id) {
        if (list == null || id == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            CommentInfo item = list.get(i);
            if (item != null && id.equals(item.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Applies one remote result to the currently active moment and adapter data.
     *
     * @param replacement reply appended after a removal, or null
     * @param visibleNested maximum nested replies kept; 0 or less keeps all of them
     * @return display item index whose UI state changed, or -1
     */
    public int apply(MomentInfo moment, List<?> data, CommentInfo source,
                     boolean remove, boolean root, Long receiveCommentId,
                     CommentInfo replacement, int visibleNested) {
        // The source must carry an id and a dynamic id equal to the given moment's id.
        if (moment == null || data == null || source == null || source.getId() == null
            || source.getDynamicId() == null || !source.getDynamicId().equals(moment.getId())) {
            return -1;
        }
        String key = moment.getId() + ":" + source.getId();
        if (removed.contains(key) || (!remove && added.contains(key))) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            CommentInfo parent = comment(data.get(i));
            if (parent == null || (parent.getDynamicId() != null
                && !parent.getDynamicId().equals(moment.getId()))) {
                continue;
            }
            // Root mode acts only on removing the row whose id matches, and that row is removed
            // together with its loaded replies. Example: a comment count of 10 and a root with 3
            // loaded replies gives 6.
            if (root) {
                if (remove && source.getId().equals(parent.getId())) {
                    int removedCount = 1 + (parent.getReceiveContentList() == null
                        ? 0 : parent.getReceiveContentList().size());
                    data.remove(i);
                    removed.add(key);
                    moment.setCommentNum(Math.max(0, moment.getCommentNum() - removedCount));
                    return i;
                }
                continue;
            }

            List<CommentInfo> nested = parent.getReceiveContentList();
            // A nested reply may answer another reply of this root rather than the root itself.
            boolean underParent = receiveCommentId != null
                ? receiveCommentId.equals(parent.getId())
                : source.getReceiveCommentId() != null
                && (source.getReceiveCommentId().equals(parent.getId())
                || index(nested, source.getReceiveCommentId()) >= 0)
                || remove && index(nested, source.getId()) >= 0;
            // The ternary binds loosest. An explicit receiveCommentId decides by the parent's id
            // alone. Otherwise the reply belongs here when its target is this root or one of its
            // replies, or, for a removal, when the reply itself is already nested here.
            if (!underParent) {
                continue;
            }
            // Works on a copy, so the parent receives a new list rather than an edited old one.
            ArrayList<CommentInfo> values = nested == null ? new ArrayList<>() : new ArrayList<>(nested);
            int existing = index(values, source.getId());
            if (remove) {
                // An explicit receiveCommentId lets a removal count even when the reply is not
                // loaded: the key is still recorded and the count still drops by one.
                if (existing < 0 && receiveCommentId == null) {
                    return -1;
                }
                if (existing >= 0) {
                    values.remove(existing);
                }
                removed.add(key);
                if (replacement != null && replacement.getId() != null
                    && source.getDynamicId().equals(replacement.getDynamicId())
                    && index(values, replacement.getId()) < 0) {
                    values.add(replacement);
                }
            } else {
                // When the reply is already nested, the key is recorded and nothing else changes.
                if (existing >= 0) {
                    added.add(key);
                    return -1;
                }
                added.add(key);
                source.setOneLevelCommendTalkId(parent.getTalkId());
                values.add(0, source);
            }
            // New replies go first. With visibleNested 2, the values new, a and b become new and
            // a.
            parent.setReceiveContentList(visibleNested > 0 && values.size() > visibleNested
                ? new ArrayList<>(values.subList(0, visibleNested)) : values);
            moment.setCommentNum(Math.max(0, moment.getCommentNum() + (remove ? -1 : 1)));
            return i;
        }
        return -1;
    }
}
