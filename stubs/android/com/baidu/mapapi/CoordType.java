// Stand-in for the Baidu map SDK (not served by any registry): the coordinate types.
package com.baidu.mapapi;

/**
 * Coordinate systems the map SDK can use.
 */
public enum CoordType {
    BD09LL,
    GCJ02
}
