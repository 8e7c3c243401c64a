/*
 * Applies a finished translation event to the matching entry of a detail screen's item list. It
 * returns that entry's index so the caller can refresh a single row, or -1 when nothing matched.
 * Entries may be bare objects or CircleDetailItem wrappers, which are unwrapped with getObject.
 * Type 2 targets a comment, either top-level or nested in its reply list; types 1 and 3 set the
 * moment's translated content or translated address.
 */
package com.melnetro.zenvevel.ui.circle;

import com.melnetro.zenvevel.adapter.circle.CircleDetailItem;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.eventbus.CircleTransEvent;

import java.util.List;

public final class CircleTranslationResult {

    /**
     * Private and empty, so the class is used only through its static apply.
     */
    private CircleTranslationResult() {
    }

    public static int apply(CircleTransEvent event, MomentInfo momentInfo, List<?> list) {
        // The event must name the moment currently shown. For example, an event for moment 42
        // while moment 7 is displayed returns -1 without scanning the list.
        if (event == null || list == null || momentInfo == null ||
                event.getMomentId() == null || !event.getMomentId().equals(momentInfo.getId())) {
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            // Wrapped entries are unwrapped first, so the type checks below see the data object.
            if (item instanceof CircleDetailItem) {
                item = ((CircleDetailItem) item).getObject();
            }

            if (event.getType() == 2) {
                // Entries that are not comments are skipped. With a null comment ID every entry is
                // skipped, and the method ends with -1.
                if (!(item instanceof CommentInfo) || event.getCommentId() == null) {
                    continue;
                }

                CommentInfo commentInfo = (CommentInfo) item;
                if (event.getCommentId().equals(commentInfo.getId())) {
                    applyComment(commentInfo, event);
                    return i;
                }

                // Replies have no list entry of their own, so a match returns the parent's index.
                // For example, reply 55 held by the comment at index 3 yields 3.
                List<CommentInfo> receiveList = commentInfo.getReceiveContentList();
                if (receiveList == null) {
                    continue;
                }
                // Null entries in the reply list are skipped rather than dereferenced.
                for (CommentInfo receiveComment : receiveList) {
                    if (receiveComment != null && event.getCommentId().equals(receiveComment.getId())) {
                        applyComment(receiveComment, event);
                        return i;
                    }
                }
            } else if (item instanceof MomentInfo && event.getMomentId().equals(((MomentInfo) item).getId())) {
                MomentInfo currentMoment = (MomentInfo) item;
                if (event.getType() == 1) {
                    currentMoment.setTransContent(event.getTranslation());
                } else if (event.getType() == 3) {
                    currentMoment.setTransAddress(event.getTransAddress());
                } else {
                    // An unknown type on a matching moment returns -1 without setting the show
                    // flag.
                    return -1;
                }
                // Set for both type 1 and type 3, so the row shows whichever field was just
                // filled.
                currentMoment.setShowTransContent(true);
                return i;
            }
        }
        return -1;
    }

    /**
     * Stores the translated text and turns on its display for a top-level comment or a reply
     * alike.
     */
    private static void applyComment(CommentInfo commentInfo, CircleTransEvent event) {
        commentInfo.setTransContent(event.getTranslation());
        commentInfo.setShowTrans(true);
    }
}
