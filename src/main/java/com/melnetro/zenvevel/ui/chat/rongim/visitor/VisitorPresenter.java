/*
 * Loads a talk's visitors page by page from the server, stores them locally, and deletes visitor
 * records, reporting each result to the attached view. Paging uses a createTime cursor kept
 * between calls: a refresh restores it, and each non-empty page moves it to that page's last row.
 * Each non-empty page is stamped with the current user's talk id and a composite key, then written
 * to the local database. An empty page falls back to the whole stored list, and a short page is
 * topped up from it.
 */
package com.melnetro.zenvevel.ui.chat.rongim.visitor;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.dao.AppDatabase;
import com.melnetro.zenvevel.data.VisitorInfo;
import com.melnetro.zenvevel.data.VisitorUserInfoWrapInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VisitorPresenter extends WrapMvpBasePresenter<VisitorContract.VisitorView> implements VisitorContract.IVisitor {

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read once at construction and sent as the talk whose visitors are queried; the database
     * reads below fetch the talk id from MyApp again at call time.
     */
    private String mTalkID;
    /**
     * Cursor sent with every page request; as an instance field it carries over from one load to
     * the next.
     */
    private long createTime = 9999999999999L;

    public VisitorPresenter(LifecycleOwner owner) {
        super(owner);
        mTalkID = MyApp.getInstance().getTalkId();
    }

    @Override
    public void getVisitorList(boolean refresh, int pageNumber) {
        // Restoring the initial cursor makes a refresh start over, whatever earlier loads advanced
        // it to.
        if (refresh) {
            createTime = 9999999999999L;
        }
        // The 10 is the page size, and the same number is the threshold below for spotting a short
        // page.
        mApi.queryVisitantList(mTalkID, pageNumber, 10, createTime)
                .compose(RxCommon.<VisitorUserInfoWrapInfo>rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<VisitorUserInfoWrapInfo>() {
                    @Override
                    public void onSucceed(VisitorUserInfoWrapInfo wrapInfo) {
                        super.onSucceed(wrapInfo);

                        // Only a non-empty page moves the cursor; if its last row's create time is
                        // T, the next request sends T, while an empty page leaves it unchanged.
                        if (wrapInfo.visitants != null && !wrapInfo.visitants.isEmpty()) {
                            createTime = wrapInfo.visitants.get(wrapInfo.visitants.size() - 1).getCreateTime();
                        }

                        // With nothing from the server, the whole stored list is shown with
                        // refresh true, so it replaces the view's contents; nextPage still comes
                        // from the response.
                        if (wrapInfo.visitants == null || wrapInfo.visitants.isEmpty()) {
                            AppDatabase.getInstance().getVisitorDao().getVisitorInfoList(MyApp.getInstance().getTalkId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<List<VisitorInfo>>() {
                                        @Override
                                        public void accept(List<VisitorInfo> visitorInfos) throws Exception {
                                            LogUtils.e(visitorInfos.size());
                                            ifViewAttached(view -> view.fillVisitorList(visitorInfos, wrapInfo.nextPage, true));
                                        }
                                    });
                        } else {

                            // 数据存起来
                            for (VisitorInfo info : wrapInfo.visitants) {
                                // Stamping rows with the current user's talk id lets the
                                // stored-list query, which filters by that id, find them; the key
                                // joins both ids with an underscore, for example "7_42".
                                info.setUserTalkId(MyApp.getInstance().getTalkId());
                                info.setKey(info.getUserTalkId() + "_" + info.getTalkId());
                            }

                            // The insert runs in the background and only logs when done; nothing
                            // below waits for it to finish.
                            AppDatabase.getInstance().getVisitorDao().insert(wrapInfo.visitants)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .subscribe(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            LogUtils.e("------------------insert");
                                        }
                                    });

                            // 判断，如果数量小于请求的数量，则需要从数据库继续读取
                            if (wrapInfo.visitants.size() < 10) {
                                AppDatabase.getInstance().getVisitorDao().getVisitorInfoList(MyApp.getInstance().getTalkId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<List<VisitorInfo>>() {
                                            @Override
                                            public void accept(List<VisitorInfo> visitorInfos) throws Exception {
                                                // Stored rows not already in this page are appended after
                                                // the server rows, and the combined list is passed with refresh true.
                                                Set<String> pageIds = new HashSet<>();
                                                // Duplicates are judged by talk id alone, compared
                                                // as strings, so a stored row is dropped whenever
                                                // its visitor is already on this page.
                                                for (VisitorInfo info : wrapInfo.visitants) {
                                                    pageIds.add(String.valueOf(info.getTalkId()));
                                                }
                                                for (VisitorInfo stored : visitorInfos) {
                                                    if (!pageIds.contains(String.valueOf(stored.getTalkId()))) {
                                                        // Rows are added to the response's own list, which
                                                        // is then handed to the view.
                                                        wrapInfo.visitants.add(stored);
                                                    }
                                                }
                                                ifViewAttached(view -> view.fillVisitorList(wrapInfo.visitants, wrapInfo.nextPage, true));
                                            }
                                        });
                            } else {
                                // A full page passes the caller's refresh flag through, so the
                                // view appends or replaces as asked.
                                ifViewAttached(view -> view.fillVisitorList(wrapInfo.visitants, wrapInfo.nextPage, refresh));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The view gets no data on failure, and the cursor stays where it was, so
                        // a retry asks for the same page.
                        ifViewAttached(view -> view.fillVisitorListError());
                    }
                });
    }

    @Override
    public void deleteVisitor(String recordID) {
        mApi.deleteVisitantRecord(recordID).compose(RxCommon.<VisitorUserInfoWrapInfo>rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<VisitorUserInfoWrapInfo>() {
                    @Override
                    public void onSucceed(VisitorUserInfoWrapInfo jsonObject) {
                        super.onSucceed(jsonObject);
                        // The recordID from the call is handed back so the view can tell which row
                        // went; the response body is not read.
                        ifViewAttached(view -> view.deleteVisitorSuccess(recordID));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the base handling runs here; the view gets no callback when a
                        // delete fails.
                        super.onError(throwable);
                    }
                });
    }
}
