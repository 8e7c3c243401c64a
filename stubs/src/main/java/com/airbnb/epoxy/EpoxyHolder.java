// Stand-in for Epoxy's runtime (not on the class path; only epoxy-annotations is): the holder type
// that EpoxyModelWithHolder binds.
package com.airbnb.epoxy;

public abstract class EpoxyHolder {
}
