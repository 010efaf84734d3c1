/*
 * Wraps a list payload; ApiClient.getBalancePayParks maps an ItemList to its list.
 */
package com.cloud.api.response;

import java.util.List;

public class ItemList<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
