/*
 * Merges server comment pages into the detail list without duplicating or reviving comments.
 * newRoots filters incoming root comments, and apply fills in one root comment's replies and
 * advances its reply page. Both unwrap CircleDetailItem rows, treat a comment with no dynamic id
 * as belonging to the current moment, dedupe by id, and skip ids that a given CircleCommentUpdate
 * reports as removed locally.
 */
package com.melnetro.zenvevel.ui.circle;

import com.melnetro.zenvevel.adapter.circle.CircleDetailItem;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.MomentInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CircleCommentPage {
    private CircleCommentPage() {
    }

    /** Returns incoming root comments of the current moment that are neither shown nor removed locally. */
    public static List<CommentInfo> newRoots(MomentInfo currentMoment, List<?> data,
                                             List<CommentInfo> candidates,
                                             CircleCommentUpdate updates) {
        List<CommentInfo> result = new ArrayList<>();
        if (currentMoment == null || data == null || candidates == null) {
            return result;
        }
        long dynamicId = currentMoment.getId();
        // Holds the ids already shown for this moment. Candidates are added as they pass, so a
        // repeated candidate id is dropped too, while candidates with no id are never
        // deduplicated. Example: with shown ids 5 and 7, candidates 7, 9 and 9 give a result
        // holding a single comment 9.
        Set<Long> visible = new HashSet<>();
        for (Object item : data) {
            Object row = item instanceof CircleDetailItem ? ((CircleDetailItem) item).getObject() : item;
            if (row instanceof CommentInfo) {
                CommentInfo information = (CommentInfo) row;
                if (information.getId() != null && (information.getDynamicId() == null
                    || java.util.Objects.equals(information.getDynamicId(), dynamicId))) {
                    visible.add(information.getId());
                }
            }
        }
        for (CommentInfo candidate : candidates) {
            if (candidate == null
                || (candidate.getDynamicId() != null
                && !java.util.Objects.equals(candidate.getDynamicId(), dynamicId))
                || (updates != null && updates.wasRemoved(dynamicId, candidate.getId()))
                || (candidate.getId() != null && !visible.add(candidate.getId()))) {
                continue;
            }
            // Drop replies that were already removed locally so they do not reappear.
            if (updates != null && candidate.getReceiveContentList() != null) {
                List<CommentInfo> source = candidate.getReceiveContentList();
                List<CommentInfo> filtered = new ArrayList<>();
                for (CommentInfo reply : source) {
                    // A reply is dropped only when its id is marked removed for this moment and
                    // its own dynamic id is absent or matches. The candidate's list is replaced
                    // rather than edited, and only if something was dropped.
                    if (reply == null || !updates.wasRemoved(dynamicId, reply.getId())
                        || (reply.getDynamicId() != null
                        && !java.util.Objects.equals(reply.getDynamicId(), dynamicId))) {
                        filtered.add(reply);
                    }
                }
                if (filtered.size() != source.size()) {
                    candidate.setReceiveContentList(filtered);
                }
            }
            result.add(candidate);
        }
        return result;
    }

    /** Applies only a result that still belongs to the active dynamic and expected page. */
    public static int apply(long originDynamicId, Long originCommentId,
                            int requestedPage, List<CommentInfo> candidates,
                            int responseCount, boolean isRefresh,
                            MomentInfo currentMoment, List<?> data) {
        // Passing null for updates skips the removal filter.
        return apply(originDynamicId, originCommentId, requestedPage, candidates,
            responseCount, isRefresh, currentMoment, data, null);
    }

    public static int apply(long originDynamicId, Long originCommentId,
                            int requestedPage, List<CommentInfo> candidates,
                            int responseCount, boolean isRefresh,
                            MomentInfo currentMoment, List<?> data,
                            CircleCommentUpdate updates) {
        // Returns -1, meaning the result was ignored, when there is no data, the origin comment id
        // is missing, the page is below 1, or the current moment is not the one the request was
        // made for.
        if (currentMoment == null || data == null || originCommentId == null
            || requestedPage < 1
            || !java.util.Objects.equals(currentMoment.getId(), originDynamicId)) {
            return -1;
        }
        for (int index = 0; index < data.size(); index++) {
            Object row = data.get(index);
            Object itemObject = row instanceof CircleDetailItem
                ? ((CircleDetailItem) row).getObject() : row;
            if (!(itemObject instanceof CommentInfo)) {
                continue;
            }
            CommentInfo parent = (CommentInfo) itemObject;
            if (!originCommentId.equals(parent.getId())
                || (parent.getDynamicId() != null
                && !java.util.Objects.equals(parent.getDynamicId(), originDynamicId))) {
                continue;
            }
            // The page must match the root's expected next reply page, so a late or repeated
            // response is rejected once the page has advanced.
            if (requestedPage != parent.getSecondaryPage()) {
                return -1;
            }
            List<CommentInfo> visible = new ArrayList<>();
            // A refresh starts the replies from empty; otherwise new replies are appended after
            // the ones already shown.
            if (!isRefresh && parent.getReceiveContentList() != null) {
                visible.addAll(parent.getReceiveContentList());
            }
            Set<Long> replyIds = new HashSet<>();
            for (CommentInfo reply : visible) {
                if (reply != null && reply.getId() != null) {
                    replyIds.add(reply.getId());
                }
            }
            if (candidates != null) {
                for (CommentInfo candidate : candidates) {
                    if (candidate == null
                        || (candidate.getDynamicId() != null
                        && !java.util.Objects.equals(candidate.getDynamicId(), originDynamicId))
                        || (updates != null && updates.wasRemoved(originDynamicId, candidate.getId()))
                        || (candidate.getId() != null && !replyIds.add(candidate.getId()))) {
                        continue;
                    }
                    candidate.setOneLevelCommendTalkId(parent.getTalkId());
                    visible.add(candidate);
                }
            }
            parent.setReceiveContentList(visible);
            // Loading stays enabled unless responseCount is exactly 1.
            parent.setLoad(responseCount != 1);
            // Example: with expected page 2, shown replies 11 and 12, and candidates 12 and 13,
            // the replies become 11, 12 and 13 and the expected page becomes 3. Delivering the
            // same page-2 result again then returns -1.
            parent.setSecondaryPage(requestedPage + 1);
            // Returns the data index of the changed row.
            return index;
        }
        return -1;
    }
}
