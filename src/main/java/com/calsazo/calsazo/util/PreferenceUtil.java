/*
 * Wraps Android SharedPreferences to store, read, remove, clear and list simple values. Each
 * operation targets either the store named by the static prefName or a store name the caller
 * passes. Writes choose a typed setter from the runtime type of the value, and reads choose a
 * typed getter from the type of the default. Both cover String, Integer, Boolean, Float and Long.
 * Every write goes through EditorApplier, which looks up the editor's apply() once by reflection
 * and falls back to commit() when it is missing or the call fails.
 */
package com.calsazo.calsazo.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/***
 * PreferenceUtil api 9以后使用 apply()提交
 */
public class PreferenceUtil {

    public static final String defaultPrefName = "xxxxxxxxxxxx";
    /**
     * Non-final, and read again on each call, so assigning a new name sends all later no-file-name
     * calls to a different store.
     */
    public static String prefName = "xxxxxxxxx";


    /***
     * 保存简单类型的值
     * */
    public static void putValue(Context context, String key, Object value) {
        // Types other than the five handled ones are stored as their toString() text; a null value
        // reaches that else branch and throws NullPointerException.
        final SharedPreferences.Editor preferenceEditor = context.getSharedPreferences(
                prefName, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            preferenceEditor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            preferenceEditor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            preferenceEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            preferenceEditor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            preferenceEditor.putLong(key, (Long) value);
        } else {
            // For example, a Double 1.5 is saved as the string "1.5", so reading it back needs a
            // String default.
            preferenceEditor.putString(key, value.toString());
        }

        //优先调用apply()，不可用时调用commit()来提交修改
        EditorApplier.applyEditor(preferenceEditor);
    }

    /***
     * 得到简单类型的值
     * */
    public static Object getValue(Context context, String key,
                                  Object defaultObject) {
        // The getter is chosen by the default's type, not by what is stored. A stored value of
        // another type makes the SharedPreferences getter throw ClassCastException.
        SharedPreferences settings = context.getSharedPreferences(prefName,
                Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return settings.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return settings.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return settings.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return settings.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return settings.getLong(key, (Long) defaultObject);
        }

        // Reached for a null default or an unsupported type; the store is then not read at all.
        return null;
    }

    /***
     * 移除简单类型的值
     * */
    public static void removeValue(Context context, String key) {
        SharedPreferences.Editor mEditor = context.getSharedPreferences(
                prefName, Context.MODE_PRIVATE).edit();
        // The change only takes effect once the editor is applied or committed below.
        mEditor.remove(key);

        EditorApplier.applyEditor(mEditor);
    }

    /***
     * 清空文件中所以数据
     * @param context
     */
    public static void clearAll(Context context) {
        SharedPreferences.Editor mEditor = context.getSharedPreferences(
                prefName, Context.MODE_PRIVATE).edit();
        // Removes every key in the current prefName store, not only keys written through this
        // class.
        mEditor.clear();
        EditorApplier.applyEditor(mEditor);
    }

    /***
     * 判断文件中是否有此字段的值
     * @param context
     * @param key
     * @return
     */
    public static boolean containsKey(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(prefName,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /***
     * 得到所有的值
     * */
    public static Map<String, ?> getAll2(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefName,
                Context.MODE_PRIVATE);
        return sp.getAll();
    }




    /**
     * Same type dispatch as putValue, including the toString() fallback and the null failure, but
     * targets the store named fileName.
     */
    public static void putValueInFile(String fileName, Context context, String key, Object value) {
        final SharedPreferences.Editor preferenceEditor = context.getSharedPreferences(
                fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            preferenceEditor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            preferenceEditor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            preferenceEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            preferenceEditor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            preferenceEditor.putLong(key, (Long) value);
        } else {
            preferenceEditor.putString(key, value.toString());
        }

        //优先调用apply()，不可用时调用commit()来提交修改
        EditorApplier.applyEditor(preferenceEditor);
    }

    /***
     * 得到简单类型的值
     * */
    public static Object getValueFromFile(String fileName, Context context, String key,
                                  Object defaultObject) {
        SharedPreferences settings = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        // As in getValue, the default's type picks the getter, and a null or unsupported default
        // returns null.
        if (defaultObject instanceof String) {
            return settings.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return settings.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return settings.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return settings.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return settings.getLong(key, (Long) defaultObject);
        }

        return null;
    }

    /***
     * 移除简单类型的值
     * */
    public static void removeValueFromFile(String fileName, Context context, String key) {
        SharedPreferences.Editor mEditor = context.getSharedPreferences(
                fileName, Context.MODE_PRIVATE).edit();
        mEditor.remove(key);

        EditorApplier.applyEditor(mEditor);
    }

    /***
     * 清空文件中所以数据
     * @param context
     */
    public static void clearFile(String fileName, Context context) {
        SharedPreferences.Editor mEditor = context.getSharedPreferences(
                fileName, Context.MODE_PRIVATE).edit();
        // Affects only the store named fileName; the prefName store is left as it is.
        mEditor.clear();
        EditorApplier.applyEditor(mEditor);
    }

    /***
     * 判断文件中是否有此字段的值
     * @param context
     * @param key
     * @return
     */
    public static boolean containsKeyInFile(String fileName, Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /***
     * 得到所有的值
     * */
    public static Map<String, ?> getAllFromFile(String fileName, Context context) {
        SharedPreferences sp = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        return sp.getAll();
    }


    /***
     * 在api<9的时候，commit()和apply()两个方法需要做兼容
     */
    private static class EditorApplier {
        /**
         * Resolved once, when the class is first initialized, so the reflective lookup is not
         * repeated for each write.
         */
        private final static Method applyMethod = EditorApplier.findApplyMethod();

        //获取apply() 方法
        private static Method findApplyMethod() {
            try {
                Class cl = SharedPreferences.Editor.class;
                // getMethod finds only public methods; null means apply() is absent and every
                // write uses commit().
                return cl.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                //api 小于9时没有此方法
            }
            return null;
        }

        //通过反射调用apply()
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply() updates memory at once and writes to disk in the background.
                    // commit() writes synchronously, and its boolean result is ignored here.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            //api 小于9时调用此方法
            editor.commit();
        }
    }



}
