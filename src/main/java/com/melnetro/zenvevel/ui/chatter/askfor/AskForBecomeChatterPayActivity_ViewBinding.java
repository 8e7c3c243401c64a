/*
 * Binds the views of an AskForBecomeChatterPayActivity layout to its fields and sends clicks from
 * six views to its one onClick method. Construction looks up each required id under a root view,
 * which is either the activity's window decor view or one passed in. It casts where the field type
 * needs it and installs a debouncing listener on each clickable view. The clickable views are also
 * kept in this object so unbind can detach their listeners after nulling the target's fields. Bind
 * after the content view is set; unbind may run only once, because a repeat call throws.
 */
package com.melnetro.zenvevel.ui.chatter.askfor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class AskForBecomeChatterPayActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value is how unbind detects that
     * it already ran.
     */
    private AskForBecomeChatterPayActivity target;

    /**
     * Kept for unbind alone; the two photo containers and the pay view have no activity field, so
     * without these references their listeners could not be removed.
     */
    private View viewTextCommit;
    private View viewIvCloseIccard;
    private View viewIvCloseIccardPerson;
    private View viewFlIccardForwardPhotoContainer;
    private View viewFlIccardForwardPhotoVerticalContainer;
    private View viewTvToPay;

    /**
     * Binding against the decor view makes the lookups span the whole window, which needs the
     * layout to be in place first.
     */
    @UiThread
    public AskForBecomeChatterPayActivity_ViewBinding(AskForBecomeChatterPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and calls back into the
     * activity.
     */
    @UiThread
    public AskForBecomeChatterPayActivity_ViewBinding(final AskForBecomeChatterPayActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not of the given class, makes these lookups throw
        // IllegalStateException quoting the field text, so a layout edit that breaks a binding
        // shows up as soon as the activity binds.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.ivIccardForwardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_iccard_forward_photo, "field 'ivIccardForwardPhoto'", ImageView.class);
        target.ivIccardForwardPhotoVertical = Utils.findRequiredViewAsType(source, R.id.iv_iccard_forward_photo_vertical, "field 'ivIccardForwardPhotoVertical'", ImageView.class);
        // Looked up once as a View because it plays two roles: the cast copy fills the TextView
        // field and the plain one gets the listener.
        view = Utils.findRequiredView(source, R.id.text_commit, "field 'textCommit' and method 'onClick'");
        target.textCommit = Utils.castView(view, R.id.text_commit, "field 'textCommit'", TextView.class);
        viewTextCommit = view;
        // Quick repeated taps reach onClick once, because the debouncing listener ignores clicks
        // until it re-enables itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_iccard, "field 'ivCloseIccard' and method 'onClick'");
        // Held as a plain View, since no narrower type is requested.
        target.ivCloseIccard = view;
        viewIvCloseIccard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_iccard_person, "field 'ivCloseIccardPerson' and method 'onClick'");
        target.ivCloseIccardPerson = view;
        viewIvCloseIccardPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.scrollView = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.llBecomeChatterPayContainer = Utils.findRequiredView(source, R.id.ll_become_chatter_pay_container, "field 'llBecomeChatterPayContainer'");
        target.tvPayPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_price_tips, "field 'tvPayPriceTips'", TextView.class);
        // Bound for display only; no click handling is attached to this TextView.
        target.rechargeAskHelpFull = Utils.findRequiredViewAsType(source, R.id.recharge_ask_help_full, "field 'rechargeAskHelpFull'", TextView.class);
        // From here on, views are bound for clicks only, and the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.fl_iccard_forward_photo_container, "method 'onClick'");
        viewFlIccardForwardPhotoContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_iccard_forward_photo_vertical_container, "method 'onClick'");
        viewFlIccardForwardPhotoVerticalContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onClick'");
        this.viewTvToPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards the clicked view to the same onClick, so choosing among
                // the six views happens there.
                target.onClick(v);
            }
        });

        return;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Held in a local because target is set to null before the fields are cleared.
        AskForBecomeChatterPayActivity askforbecomechatterpayactivity = target;
        if (askforbecomechatterpayactivity == null) {
            // Guards against a second unbind, which would otherwise dereference the listener views
            // that are already null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            askforbecomechatterpayactivity.mToolbar = null;
            askforbecomechatterpayactivity.ivIccardForwardPhoto = null;
            askforbecomechatterpayactivity.ivIccardForwardPhotoVertical = null;
            askforbecomechatterpayactivity.textCommit = null;
            askforbecomechatterpayactivity.ivCloseIccard = null;
            askforbecomechatterpayactivity.ivCloseIccardPerson = null;
            askforbecomechatterpayactivity.scrollView = null;
            askforbecomechatterpayactivity.llBecomeChatterPayContainer = null;
            askforbecomechatterpayactivity.tvPayPriceTips = null;
            // Each field nulled here matches one assigned in the constructor, so a new binding
            // needs a matching line here as well.
            askforbecomechatterpayactivity.rechargeAskHelpFull = null;
            // Each listener captures the activity, so detaching it stops the view from keeping the
            // activity reachable or calling it after unbind.
            viewTextCommit.setOnClickListener(null);
            viewTextCommit = null;
            viewIvCloseIccard.setOnClickListener(null);
            viewIvCloseIccard = null;
            viewIvCloseIccardPerson.setOnClickListener(null);
            viewIvCloseIccardPerson = null;
            viewFlIccardForwardPhotoContainer.setOnClickListener(null);
            viewFlIccardForwardPhotoContainer = null;
            viewFlIccardForwardPhotoVerticalContainer.setOnClickListener(null);
            viewFlIccardForwardPhotoVerticalContainer = null;
            viewTvToPay.setOnClickListener(null);
            viewTvToPay = null;
            return;
        }
    }
}
