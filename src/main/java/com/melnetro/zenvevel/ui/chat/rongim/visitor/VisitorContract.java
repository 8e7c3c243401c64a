/*
 * Declares the visitor-list screen's two sides: a presenter that loads pages and deletes records,
 * and a view that receives the loaded page, the load error, or the deleted record.
 */
package com.melnetro.zenvevel.ui.chat.rongim.visitor;

import com.melnetro.zenvevel.data.VisitorInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface VisitorContract {

    interface IVisitor{

        void getVisitorList(boolean refresh, int pageNumber);

        void deleteVisitor(String recordID);
    }

    interface VisitorView extends IBaseView{

        void fillVisitorList(List<VisitorInfo> data, int nextPage, boolean refresh);

        void fillVisitorListError();

        void deleteVisitorSuccess(String recordID);
    }
}
