// Stand-in for LitePal's model base class: save() inserts the model's fields as a new row.
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Always inserts a new row, even for a model already saved; LitePal's save() updates the saved
     * row instead.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.columns(getClass())) {
                String n = f.getName();
                Object v = f.get(this);
                if (v == null) values.putNull(n);
                else if (v instanceof String) values.put(n, (String) v);
                else if (v instanceof Boolean) values.put(n, (Boolean) v);
                else if (v instanceof Float || v instanceof Double) values.put(n, ((Number) v).doubleValue());
                else values.put(n, ((Number) v).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        long id = LitePal.db(getClass()).insert(getClass().getSimpleName(), null, values);
        if (id == -1) return false;
        baseObjId = id;
        return true;
    }
}
