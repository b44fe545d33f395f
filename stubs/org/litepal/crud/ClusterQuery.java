// Stand-in for LitePal's org.litepal.crud.ClusterQuery (no registry serves the 1.x API the code calls).
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

/**
 * A query built by {@link DataSupport#where}: its condition with parameters, its order and its page.
 */
public class ClusterQuery {

    String[] conditions;
    private String orderBy;
    private int limit = -1;
    private int offset = -1;

    public ClusterQuery order(String column) {
        orderBy = column;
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

    /** The rows of the model's table that meet the condition. */
    public <T> List<T> find(Class<T> modelClass) {
        String selection = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
        String page = null;
        if (limit >= 0) {
            page = offset >= 0 ? offset + "," + limit : String.valueOf(limit);
        }
        return DataSupport.query(modelClass, selection, args, orderBy, page);
    }
}
