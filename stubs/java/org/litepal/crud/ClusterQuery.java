/*
 * Replacement for LitePal's ClusterQuery (org.litepal.crud): the where/order/limit/offset chain
 * that ends in find, over the DataSupport replacement.
 */
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

/**
 * Unlike LitePal's ClusterQuery, there is no select, count or eager find here, so every query
 * reads all columns.
 */
public class ClusterQuery {
    private String where;
    private String[] args;
    private String order;
    private int limit = -1;
    private int offset = -1;

    public ClusterQuery where(String... conditions) {
        if (conditions == null) {
            conditions = new String[0];
        }
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return this;
    }

    public ClusterQuery order(String column) {
        order = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = value;
        return this;
    }

    public ClusterQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> cls) {
        String limitClause = null;
        if (limit >= 0) {
            limitClause = offset >= 0 ? offset + "," + limit : String.valueOf(limit);
        }
        return DataSupport.query(cls, where, args, order, limitClause);
    }
}
