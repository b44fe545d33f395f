// Stand-in for LitePal's org.litepal.crud.DataSupport (no registry serves the 1.x API the code calls).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the stored models. Each model class is a table named after the class; each String, int, long or
 * boolean field is a column, and a field named id is the row id. Values always go to SQLite as parameters.
 */
public class DataSupport {

    private static final Set<Class<?>> READY = new HashSet<>();
    /** The database READY speaks of; a database opened anew by LitePal.initialize has no tables yet. */
    private static SQLiteDatabase readyDatabase;

    /** Stores this object as a new row and sets its id; returns whether a row was written. */
    public boolean save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = new ContentValues();
        for (Field field : columns(getClass())) {
            if (!isId(field)) {
                put(values, field, this, false);
            }
        }
        long id = db.insert(table(getClass()), null, values);
        if (id == -1) {
            return false;
        }
        Field idField = idField(getClass());
        if (idField != null) {
            try {
                if (idField.getType() == int.class || idField.getType() == Integer.class) {
                    idField.set(this, (int) id);
                } else {
                    idField.set(this, id);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    /** Writes the fields of this object that hold other than their default value to row id. */
    public int update(long id) {
        ContentValues values = new ContentValues();
        for (Field field : columns(getClass())) {
            if (!isId(field)) {
                put(values, field, this, true);
            }
        }
        if (values.size() == 0) {
            return 0;
        }
        return database(getClass()).update(table(getClass()), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes row id of the model's table; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return database(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** The row id of the model's table, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> found = query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null, null);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Starts a query: the first argument is the condition, the rest are its parameters. */
    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.conditions = conditions;
        return query;
    }

    static <T> List<T> query(Class<T> modelClass, String selection, String[] args, String orderBy, String limit) {
        List<T> result = new ArrayList<>();
        Cursor cursor = database(modelClass).query(table(modelClass), null, selection, args, null, null, orderBy, limit);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : columns(modelClass)) {
                    read(cursor, cursor.getColumnIndex(field.getName()), field, model);
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The database, with the model's table made and given any columns it lacks. */
    static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        synchronized (READY) {
            if (db != readyDatabase) {
                READY.clear();
                readyDatabase = db;
            }
            // Tables are made lazily here, when a model class is first used, and existing tables
            // only ever gain columns. The real LitePal instead builds its tables from the classes
            // mapped in litepal.xml.
            if (READY.add(modelClass)) {
                String table = table(modelClass);
                db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
                Set<String> existing = new HashSet<>();
                Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
                try {
                    while (cursor.moveToNext()) {
                        existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase());
                    }
                } finally {
                    cursor.close();
                }
                for (Field field : columns(modelClass)) {
                    if (!existing.contains(field.getName().toLowerCase())) {
                        db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + " " + sqlType(field));
                    }
                }
            }
        }
        return db;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = modelClass; type != null && type != DataSupport.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && sqlType(field) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static boolean isId(Field field) {
        return field.getName().equalsIgnoreCase("id");
    }

    private static Field idField(Class<?> modelClass) {
        for (Field field : columns(modelClass)) {
            if (isId(field)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Only String, int, long and boolean fields, boxed or not, become columns in this stub. Fields
     * of other types, such as float, double or Date, are silently left out, although the real
     * LitePal stores them.
     */
    private static String sqlType(Field field) {
        Class<?> type = field.getType();
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private static void put(ContentValues values, Field field, Object model, boolean skipDefault) {
        Object value;
        try {
            value = field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (skipDefault && (value == null || Boolean.FALSE.equals(value)
                || (value instanceof Number && ((Number) value).longValue() == 0))) {
            return;
        }
        String column = field.getName();
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static void read(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
        if (index < 0 || cursor.isNull(index)) {
            return;
        }
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(model, cursor.getString(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else {
            field.set(model, cursor.getLong(index));
        }
    }
}
