// Stand-in for the LitePal ORM: a small store on the platform's SQLite, one table per model class.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;

    public static synchronized void initialize(Context c) {
        context = c.getApplicationContext();
        db = null;
    }

    public static FluentQuery order(String order) {
        return new FluentQuery(order);
    }

    /** The database, with the table of the model class created if missing. */
    public static synchronized SQLiteDatabase db(Class<?> model) {
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(model.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(model)) {
            sql.append(", ").append(f.getName()).append(' ').append(type(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    /** The model class's declared non-static fields of a stored type. */
    public static List<Field> columns(Class<?> model) {
        List<Field> list = new ArrayList<>();
        for (Field f : model.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && type(f.getType()) != null) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String type(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == long.class || t == Integer.class || t == Long.class || t == boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class) return "REAL";
        return null;
    }
}
