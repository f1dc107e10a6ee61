// Stand-in for SmartRefreshLayout 1.x RefreshLayout: what the listeners get to finish a refresh or a load.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishLoadMore();

    void setNoMoreData(boolean noMoreData);

    void finishRefresh();

    void finishLoadMore(boolean success);

    /** Finishes loading more and marks that no more data can be loaded. */
    void finishLoadMoreWithNoMoreData();
}
