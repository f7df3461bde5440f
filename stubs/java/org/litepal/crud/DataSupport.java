/*
 * Replacement for LitePal's DataSupport (org.litepal.crud), which no registry serves: a small ORM
 * over android.database.sqlite, written from the app's calls. Each model class gets a table named
 * after it, with a column per field of a simple type (made on first use, new fields added later),
 * an "id" primary key (copied into a model's own id field), and "<model>_id" foreign keys for
 * fields that hold another model. Values always go in as SQL parameters.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    static final String DB_NAME = "litepal.db";
    private static SQLiteOpenHelper helper;
    private static final Set<String> ready = new HashSet<>();

    private long baseObjId;

    static synchronized SQLiteDatabase db() {
        if (helper == null) {
            // LitePal takes the database name, version and mapped classes from litepal.xml and
            // upgrades on a new version; here the name and version are fixed, both callbacks are
            // empty, and ensureTable makes each table on the first use of its class.
            helper = new SQLiteOpenHelper(LitePalApplication.getContext(), DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            ready.clear();
        }
        return helper.getWritableDatabase();
    }

    /** Closes the database, so a new context (a new app start) opens its own. */
    public static synchronized void closeDatabase() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        ready.clear();
    }

    static String table(Class<?> cls) {
        return cls.getSimpleName().toLowerCase();
    }

    static boolean isModel(Class<?> type) {
        return DataSupport.class.isAssignableFrom(type);
    }

    static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == java.util.Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        return null;
    }

    /** The persisted fields of a model class, its superclasses (below DataSupport) included. */
    static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                if (sqlType(f.getType()) != null || isModel(f.getType())) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    static String column(Field f) {
        return isModel(f.getType()) ? table(f.getType()) + "_id" : f.getName();
    }

    static synchronized void ensureTable(Class<?> cls) {
        String table = table(cls);
        if (ready.contains(table)) {
            return;
        }
        SQLiteDatabase db = db();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> existing = new HashSet<>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        while (c.moveToNext()) {
            existing.add(c.getString(1).toLowerCase());
        }
        c.close();
        // Columns are only ever added here, so a field that is removed or renamed keeps its old
        // column, where LitePal's upgrade drops the columns of removed fields.
        for (Field f : fields(cls)) {
            String col = column(f);
            if (!existing.contains(col.toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + col + " "
                        + (isModel(f.getType()) ? "INTEGER" : sqlType(f.getType())));
                existing.add(col.toLowerCase());
            }
        }
        ready.add(table);
    }

    /**
     * Every model list puts a foreign key on the element's table, even when the element also holds
     * a list of the owner; LitePal maps that many-to-many case to an intermediate table instead.
     */
    static void ensureOwnerColumns(Class<?> cls) {
        // One-to-many lists: the element table gets "<owner>_id".
        for (Class<?> c = cls; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> element = listElement(f);
                if (element != null) {
                    ensureTable(element);
                    addColumn(element, table(cls) + "_id");
                }
            }
        }
    }

    static void addColumn(Class<?> cls, String col) {
        SQLiteDatabase db = db();
        Cursor c = db.rawQuery("PRAGMA table_info(" + table(cls) + ")", null);
        boolean found = false;
        while (c.moveToNext()) {
            found |= c.getString(1).equalsIgnoreCase(col);
        }
        c.close();
        if (!found) {
            db.execSQL("ALTER TABLE " + table(cls) + " ADD COLUMN " + col + " INTEGER");
        }
    }

    static Class<?> listElement(Field f) {
        if (!Collection.class.isAssignableFrom(f.getType())) {
            return null;
        }
        Type g = f.getGenericType();
        if (g instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) g).getActualTypeArguments()[0];
            if (arg instanceof Class && isModel((Class<?>) arg)) {
                return (Class<?>) arg;
            }
        }
        return null;
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(getClass())) {
                if (f.getName().equals("id") && !isModel(f.getType())) {
                    continue;
                }
                Object v = f.get(this);
                String col = column(f);
                if (v == null) {
                    values.putNull(col);
                } else if (isModel(f.getType())) {
                    long ref = ((DataSupport) v).baseObjId;
                    if (ref > 0) {
                        values.put(col, ref);
                    } else {
                        values.putNull(col);
                    }
                } else if (v instanceof Boolean) {
                    values.put(col, ((Boolean) v) ? 1 : 0);
                } else if (v instanceof java.util.Date) {
                    values.put(col, ((java.util.Date) v).getTime());
                } else if (v instanceof Number) {
                    if (v instanceof Float || v instanceof Double) {
                        values.put(col, ((Number) v).doubleValue());
                    } else {
                        values.put(col, ((Number) v).longValue());
                    }
                } else {
                    values.put(col, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private void setId(long id) {
        baseObjId = id;
        try {
            for (Field f : fields(getClass())) {
                if (f.getName().equals("id")) {
                    if (f.getType() == int.class || f.getType() == Integer.class) {
                        f.set(this, (int) id);
                    } else if (f.getType() == long.class || f.getType() == Long.class) {
                        f.set(this, id);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A failed insert gives false, but an exception from table setup, reflection or the update
     * propagates, where LitePal's save catches exceptions and returns false.
     */
    public synchronized boolean save() {
        ensureTable(getClass());
        ensureOwnerColumns(getClass());
        SQLiteDatabase db = db();
        ContentValues values = values();
        if (isSaved()) {
            db.update(table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            long id = db.insert(table(getClass()), null, values);
            if (id < 0) {
                return false;
            }
            setId(id);
        }
        linkLists();
        return true;
    }

    private void linkLists() {
        try {
            for (Class<?> c = getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    Class<?> element = listElement(f);
                    if (element == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    Collection<?> items = (Collection<?>) f.get(this);
                    if (items == null) {
                        continue;
                    }
                    for (Object item : items) {
                        DataSupport model = (DataSupport) item;
                        if (model.isSaved()) {
                            ContentValues v = new ContentValues();
                            v.put(table(getClass()) + "_id", baseObjId);
                            db().update(table(element), v, "id = ?", new String[]{String.valueOf(model.baseObjId)});
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Only this model's own row is deleted and counted here; LitePal's delete also removes
     * associated rows in other tables and counts them.
     */
    public synchronized int delete() {
        if (!isSaved()) {
            return 0;
        }
        ensureTable(getClass());
        int rows = db().delete(table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    public static synchronized <T extends DataSupport> void saveAll(Collection<T> models) {
        if (models == null) {
            return;
        }
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (T model : models) {
                model.save();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static synchronized int deleteAll(Class<?> cls, String... conditions) {
        ensureTable(cls);
        if (conditions == null) {
            conditions = new String[0];
        }
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return db().delete(table(cls), where, args);
    }

    public static synchronized int updateAll(Class<?> cls, ContentValues values, String... conditions) {
        ensureTable(cls);
        if (conditions == null) {
            conditions = new String[0];
        }
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return db().update(table(cls), values, where, args);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> cls, long... ids) {
        if (ids.length == 0) {
            return new ClusterQuery().find(cls);
        }
        StringBuilder where = new StringBuilder("id in (");
        String[] args = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            args[i + 1] = String.valueOf(ids[i]);
        }
        args[0] = where.append(")").toString();
        return new ClusterQuery().where(args).find(cls);
    }

    public static <T> T findFirst(Class<T> cls) {
        List<T> list = new ClusterQuery().order("id").limit(1).find(cls);
        return list.isEmpty() ? null : list.get(0);
    }

    static synchronized <T> List<T> query(Class<T> cls, String where, String[] args, String order, String limit) {
        ensureTable(cls);
        List<T> result = new ArrayList<>();
        Cursor c = db().query(table(cls), null, where, args, null, null, order, limit);
        try {
            List<Field> fields = fields(cls);
            while (c.moveToNext()) {
                T model = newInstance(cls);
                for (Field f : fields) {
                    int index = c.getColumnIndex(column(f));
                    if (index < 0 || c.isNull(index) || isModel(f.getType())) {
                        continue;
                    }
                    f.set(model, read(c, index, f.getType()));
                }
                ((DataSupport) model).setId(c.getLong(c.getColumnIndex("id")));
                result.add(model);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            c.close();
        }
        return result;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == char.class || t == Character.class) return c.getString(i).isEmpty() ? ' ' : c.getString(i).charAt(0);
        if (t == java.util.Date.class) return new java.util.Date(c.getLong(i));
        return c.getString(i);
    }

    /** Builds a model through its constructor with the fewest parameters, given default values. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> cls) {
        Constructor<?> best = null;
        for (Constructor<?> c : cls.getDeclaredConstructors()) {
            if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) {
                best = c;
            }
        }
        try {
            Class<?>[] types = best.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Class<?> t = types[i];
                values[i] = t == boolean.class ? Boolean.FALSE : t == char.class ? Character.valueOf(' ')
                        : t.isPrimitive() ? read0(t) : null;
            }
            best.setAccessible(true);
            return (T) best.newInstance(values);
        } catch (Exception e) {
            throw new IllegalStateException("cannot build " + cls, e);
        }
    }

    private static Object read0(Class<?> t) {
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        return 0;
    }
}
