// Stand-in for the com.zhy base-rvadapter library (not served by any registry): the item type
// delegate used by MultiItemTypeAdapter.
package com.zhy.adapter.recyclerview.base;

/**
 * One item layout of a MultiItemTypeAdapter: which items it shows and how it binds them.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
