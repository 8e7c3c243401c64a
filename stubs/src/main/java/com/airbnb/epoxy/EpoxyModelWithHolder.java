// Stand-in for Epoxy's runtime (not on the class path; only epoxy-annotations is): a model that
// binds through a view holder.
package com.airbnb.epoxy;

public abstract class EpoxyModelWithHolder<T extends EpoxyHolder> extends EpoxyModel<T> {

    @Override
    public void bind(T holder) {
        super.bind(holder);
    }
}
