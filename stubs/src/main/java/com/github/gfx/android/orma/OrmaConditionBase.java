/*
 * Stand-in for Orma (com.github.maskarade.android.orma:orma), which no registry serves here: the WHERE
 * conditions of a selector or deleter, joined with AND, each value bound to a ? placeholder.
 */
package com.github.gfx.android.orma;

import java.util.ArrayList;
import java.util.List;

public abstract class OrmaConditionBase<Model, C extends OrmaConditionBase<Model, C>> {
    final OrmaConnection conn;
    final Schema<Model> schema;
    private final StringBuilder whereClause = new StringBuilder();
    private final List<String> bindArgs = new ArrayList<>();

    protected OrmaConditionBase(Relation<Model> relation) {
        conn = relation.conn;
        schema = relation.schema;
    }

    /** Adds a condition such as "url = ?" with the value for its placeholder. */
    @SuppressWarnings("unchecked")
    protected C where(String clause, Object arg) {
        if (whereClause.length() > 0) {
            whereClause.append(" AND ");
        }
        whereClause.append('(').append(clause).append(')');
        bindArgs.add(String.valueOf(arg));
        return (C) this;
    }

    String getWhereClause() {
        return whereClause.length() == 0 ? null : whereClause.toString();
    }

    String[] getBindArgs() {
        return bindArgs.toArray(new String[0]);
    }
}
