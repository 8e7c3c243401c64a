// Stand-in for Epoxy's runtime (not on the class path; only epoxy-annotations is): the model base
// class with the bind step the app's models call through super.
package com.airbnb.epoxy;

public abstract class EpoxyModel<T> {

    /** Fills the bound object (view or holder) with this model's data. */
    public void bind(T object) {
    }
}
