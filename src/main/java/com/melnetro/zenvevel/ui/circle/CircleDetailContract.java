/*
 * Defines the presenter and view pair for a moment detail screen. The presenter's abstract methods
 * load the moment, its comment pages and second-level replies, and delete, report or translate
 * comments. The view receives the loaded detail, comment pages, load errors and the success
 * callbacks for those actions. The presenter is constructed with its view, which it hands to
 * BaseCirclePresenter.
 */
package com.melnetro.zenvevel.ui.circle;

import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.eventbus.CircleTransEvent;

import java.util.List;

public interface CircleDetailContract {
    abstract class Presenter extends BaseCirclePresenter<View> {
        /**
         * The view goes straight to BaseCirclePresenter, so a concrete presenter cannot be built
         * without one.
         */
        public Presenter(View view) {
            super(view);
        }

        abstract void getCircleDetail(long dynamicId);

        abstract void getCommentList(long dynamicId);

        abstract void getSecondCommentList(long dynamicId, Long parentCommentId);
        /**
         * Paged form of the second-level comment query, with the page number and page size given
         * by the caller; parentCommentId is a boxed Long, so it can be passed as null.
         */
        abstract void getSecondaryCommentList(int pageNum,int pageSize,long dynamicId,Long parentCommentId);
        /**
         * Unlike deleteComment below, this variant also takes a talkId alongside the moment and
         * comment IDs.
         */
        abstract void deleteDynamicComment(Long dynamicID, String talkId, Long commentID);
        abstract void saveAutomaticReport(String talkId, String reportedTalkId, String reportContent, long dynamicId, String remark, long commentId);

        abstract void deleteComment(Long dynamicID,Long commentID);

        /**
         * 举报动态评论
         *
         * @param dynamicID "动态id"
         * @param commentID "动态评论id"
         */
        abstract void reportComment(Long dynamicID, Long commentID);

        /**
         * 翻译
         *
         * @param momentInfo  实体类
         * @param commentInfo 评论列表
         * @param event       事件标识  type：1-动态翻译  2-评论翻译  3-地址翻译
         */
        abstract void translate(MomentInfo momentInfo, CommentInfo commentInfo, CircleTransEvent event);

    }

    interface View extends BaseCircleContract.BaseCircleView {
        /**
         * Overload without a list position; the position-taking overload below is the one the
         * default viewAddCommentPage forwards to.
         */
        void viewAddCommentList(List<CommentInfo> commentInfoList, int pageNum, boolean isRefresh);
        /**
         * The default drops dynamicId, parentCommentId and page, and passes originalPosition on as
         * the position. A view that needs the dropped values must override this.
         */
        default void viewAddCommentPage(long dynamicId, Long parentCommentId, int page, int originalPosition,
                                        List<CommentInfo> commentInfoList, int pageNum, boolean isRefresh) {
            viewAddCommentList(originalPosition, commentInfoList, pageNum, isRefresh);
        }
        /**
         * 添加评论中显示举报法律法规结果
         */
        void showBanResult(String message);

        /**
         * 刷新评论列表
         */
        void viewAddCommentList(int position, List<CommentInfo> commentInfoList, int pageNum, boolean isRefresh);

        /**
         * 刷新评论列表报错
         */
        void viewAddCommentListError(boolean isRefresh);

        /**
         * 刷新详情
         */
        void viewRefreshSucceed(MomentInfo momentInfo);

        /**
         * 刷新详情报错
         */
        void viewRefreshError();

        /**
         * 删除动态评论成功
         */
        void deleteCommentSuccess(Long dynamicID,Long commentID);

        /**
         * Empty by default, so only views that react to this callback need to implement it.
         */
        default void deleteAllCommentSuccess(Long dynamicID, Long commentID) {
        }

        /**
         * 举报动态评论成功
         *
         * @param dynamicID "动态id"
         * @param commentID "评论id"
         */
        void reportCommentSuccess(Long dynamicID, Long commentID);

    }
}
