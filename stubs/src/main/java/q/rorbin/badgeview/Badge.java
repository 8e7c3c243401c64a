// Stand-in for BadgeView (q.rorbin:badgeview, not served): the badge interface the app's QBadgeView implements.
package q.rorbin.badgeview;

import android.view.View;

/**
 * A badge bound to a target view. Dragging a badge away reports the drag through
 * OnDragStateChangedListener; STATE_SUCCEED means it was dragged off and dismissed.
 */
public interface Badge {

    interface OnDragStateChangedListener {
        int STATE_START = 1;
        int STATE_DRAGGING = 2;
        int STATE_DRAGGING_OUT_OF_RANGE = 3;
        int STATE_CANCELED = 4;
        int STATE_SUCCEED = 5;

        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
