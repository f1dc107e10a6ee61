// Stand-in for SmartRefreshLayout 1.x RefreshHeader: the header view of a refresh layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
