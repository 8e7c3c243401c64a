/*
 * Continues a comment send after its text is translated. A non-empty result replaces the comment
 * content and re-enters sendComment with the same request, which checks currency again before
 * sending. Only the first callback acts. An empty result or a failure finishes the request and, if
 * it was still current, hides progress, reports failure and returns the draft unsent.
 */
package com.melnetro.zenvevel.ui.circle;

import android.text.TextUtils;

import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.translate.TranslateModel;

class CommentTranslateListener implements TranslateModel.OnTranslateListener {
    final BaseCirclePresenter owner;
    final BaseCirclePresenter.CommentRequest request;
    final CommentInfo commentInfo;
    final boolean secondLevel;
    private boolean handled;

    CommentTranslateListener(BaseCirclePresenter owner,
                             BaseCirclePresenter.CommentRequest request,
                             CommentInfo commentInfo,
                             boolean secondLevel) {
        this.owner = owner;
        this.request = request;
        this.commentInfo = commentInfo;
        this.secondLevel = secondLevel;
    }

    @Override
    public void onTranslateSuccess(String result) {
        if (handled) {
            return;
        }
        handled = true;
        // A request that went stale during translation is retired without any view callback.
        if (!request.isCurrent()) {
            request.finish();
            return;
        }
        if (TextUtils.isEmpty(result)) {
            if (request.finish()) {
                request.ownerView.hideProgressView();
                request.ownerView.viewCommentFailed();
                request.ownerView.viewFinishCommentDraft(request.draftToken, false);
            }
            return;
        }
        // The translated text overwrites the content that the request will send.
        commentInfo.setContent(result);
        owner.sendComment(request, secondLevel);
    }

    @Override
    public void onTranslateFailed(int code, Throwable cause) {
        if (handled) {
            return;
        }
        handled = true;
        if (request.finish()) {
            request.ownerView.hideProgressView();
            request.ownerView.viewCommentFailed();
            request.ownerView.viewFinishCommentDraft(request.draftToken, false);
        }
    }
}
