// Stand-in for LitePal's query builder: reads a model's rows in the given order.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class FluentQuery {
    private final String order;

    FluentQuery(String order) {
        this.order = order;
    }

    /**
     * Fills only the String, number and boolean fields that LitePal.columns keeps; LitePal also
     * restores fields such as java.util.Date, which stay unset here.
     */
    public <T> List<T> find(Class<T> model) {
        List<Field> fields = LitePal.columns(model);
        List<T> list = new ArrayList<>();
        try (Cursor c = LitePal.db(model).query(model.getSimpleName(), null, null, null, null, null, order)) {
            Field id = LitePalSupport.class.getDeclaredField("baseObjId");
            id.setAccessible(true);
            while (c.moveToNext()) {
                T item = model.getDeclaredConstructor().newInstance();
                id.set(item, c.getLong(c.getColumnIndexOrThrow("id")));
                for (Field f : fields) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    if (!c.isNull(i)) f.set(item, value(c, i, f.getType()));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private static Object value(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == boolean.class) return c.getInt(i) != 0;
        if (t == float.class) return c.getFloat(i);
        if (t == double.class) return c.getDouble(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        return c.getInt(i);
    }
}
