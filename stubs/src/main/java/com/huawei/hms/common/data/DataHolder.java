// Stand-in for Huawei HMS base (not served): rows of named columns backing the game data buffers.
package com.huawei.hms.common.data;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataHolder {

    private final List<String> columns;
    private final List<Map<String, Object>> rows;

    private DataHolder(List<String> columns, List<Map<String, Object>> rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public static Builder builder(String[] columns) {
        return new Builder(columns);
    }

    public int getCount() {
        return rows.size();
    }

    /** The column's value in the row, or null when the row has none. */
    public String getString(String column, int row) {
        Object value = value(column, row);
        return value == null ? null : String.valueOf(value);
    }

    public int getInteger(String column, int row) {
        Object value = value(column, row);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private Object value(String column, int row) {
        if (!columns.contains(column)) {
            throw new IllegalArgumentException("unknown column " + column);
        }
        return rows.get(row).get(column);
    }

    public static final class Builder {

        private final List<String> columns;
        private final List<Map<String, Object>> rows = new ArrayList<>();

        private Builder(String[] columns) {
            this.columns = Collections.unmodifiableList(Arrays.asList(columns.clone()));
        }

        /** Adds one row; keys that are not columns are dropped. */
        public Builder setDataForContentValuesHashMap(HashMap<String, Object> values) {
            Map<String, Object> row = new HashMap<>();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (columns.contains(entry.getKey())) {
                    row.put(entry.getKey(), entry.getValue());
                }
            }
            rows.add(row);
            return this;
        }

        /** The status code and metadata describe where the rows came from; they are not kept. */
        public DataHolder build(int statusCode, Bundle metadata) {
            return new DataHolder(columns, new ArrayList<>(rows));
        }
    }
}
