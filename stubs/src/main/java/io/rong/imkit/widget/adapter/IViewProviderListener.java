// Stand-in for RongCloud IMKit (not served): what a list row reports its clicks to.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}
