/*
 * Wires the views of an AskForBecomeChatterActivity layout into its fields and routes clicks on
 * six views to its single onClick method. One constructor binds from the activity's window decor
 * view, the other from any root view you pass in. Each one looks up every required id under that
 * root, casts where a field needs a narrower type, and attaches a debouncing click listener to
 * each clickable view. The binding keeps its own references to those clickable views so unbind can
 * detach their listeners before it nulls the target's fields. Bind once, after the layout is set,
 * and call unbind only once, because a second call throws.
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

public class AskForBecomeChatterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind treats null here as the sign that bindings were
     * already cleared.
     */
    private AskForBecomeChatterActivity target;

    /**
     * These clickable views are kept so unbind can remove their listeners; the two photo
     * containers and the pay view have no field on the activity, so this binding holds the only
     * reference to them.
     */
    private View viewTextCommit;
    private View viewIvCloseIccard;
    private View viewIvCloseIccardPerson;
    private View viewFlIccardForwardPhotoContainer;
    private View viewFlIccardForwardPhotoVerticalContainer;
    private View viewTvToPay;

    /**
     * The decor view makes every lookup search the whole window, so the content view must already
     * be set or the first required lookup fails.
     */
    @UiThread
    public AskForBecomeChatterActivity_ViewBinding(AskForBecomeChatterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException quoting the field or method text if the id
     * is missing or the view has the wrong type, so a layout change that drops or retypes one of
     * these ids fails here at bind time rather than on later use.
     */
    @UiThread
    public AskForBecomeChatterActivity_ViewBinding(final AskForBecomeChatterActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.ivIccardForwardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_iccard_forward_photo, "field 'ivIccardForwardPhoto'", ImageView.class);
        target.ivIccardForwardPhotoVertical = Utils.findRequiredViewAsType(source, R.id.iv_iccard_forward_photo_vertical, "field 'ivIccardForwardPhotoVertical'", ImageView.class);
        // This view is both a TextView field and a click source, so it is found once as a plain
        // View, cast for the field, and the uncast reference is kept for listener removal.
        view = Utils.findRequiredView(source, R.id.text_commit, "field 'textCommit' and method 'onClick'");
        target.textCommit = Utils.castView(view, R.id.text_commit, "field 'textCommit'", TextView.class);
        viewTextCommit = view;
        // The debouncing listener ignores clicks until it re-enables itself on the main thread, so
        // a quick double tap on this view reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners pass the clicked view to the same onClick, so telling the
                // views apart is left to that method.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_iccard, "field 'ivCloseIccard' and method 'onClick'");
        // Stored as a plain View, since no narrower type is requested for this field.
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
        // Bound for the activity's own use only; no listener is attached to this view.
        target.scrollView = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.llBecomeChatterPayContainer = Utils.findRequiredView(source, R.id.ll_become_chatter_pay_container, "field 'llBecomeChatterPayContainer'");
        target.tvPayPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_price_tips, "field 'tvPayPriceTips'", TextView.class);
        // Only the click handler is bound here; with no activity field,
        // viewFlIccardForwardPhotoContainer is the view's only reference in this class.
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
                target.onClick(v);
            }
        });

        return;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because target is cleared first, and the remaining fields are still
        // nulled through this copy.
        AskForBecomeChatterActivity becomechatteractivity = target;
        // A null target means unbind already ran; throwing here stops a second call from reaching
        // the listener views below, which are already null.
        if (becomechatteractivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            becomechatteractivity.mToolbar = null;
            becomechatteractivity.ivIccardForwardPhoto = null;
            becomechatteractivity.ivIccardForwardPhotoVertical = null;
            becomechatteractivity.textCommit = null;
            becomechatteractivity.ivCloseIccard = null;
            becomechatteractivity.ivCloseIccardPerson = null;
            becomechatteractivity.scrollView = null;
            becomechatteractivity.llBecomeChatterPayContainer = null;
            becomechatteractivity.tvPayPriceTips = null;
            // Each anonymous listener captures the activity, so detaching it stops the view from
            // calling onClick on the activity after unbind.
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
