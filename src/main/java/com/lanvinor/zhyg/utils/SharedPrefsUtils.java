package com.lanvinor.zhyg.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one SharedPreferences file. Writes use apply(), so they return before the data reaches
 * disk.
 */
public class SharedPrefsUtils
{
    private SharedPreferences settings = null;
    private static SharedPrefsUtils spUtils = null;

    // constructor
    public SharedPrefsUtils(Context context, String store)
    {
        // A null context leaves settings null. Every accessor except clearPreference would then
        // throw NullPointerException.
        if (context != null)
        {
            settings = context.getSharedPreferences(
                    store, Context.MODE_PRIVATE);
        }
    }

    /**
     * Opens the given store; the instance is kept until doNull() clears it.
     */
    public static SharedPrefsUtils newInstance(Context context, String store)
    {
        spUtils = new SharedPrefsUtils(context, store);
        return spUtils;
    }

    // get String value
    public String getPrefString(String key, String value)
    {
        return settings.getString(key, value);
    }

    // set String value
    public void setPrefString(String key, String value)
    {
        settings.edit().putString(key, value).apply();
    }

    // get Boolean value
    public boolean getPrefBoolean(String key, boolean value)
    {
        return settings.getBoolean(key, value);
    }

    // has contains key
    public boolean hasKey(String key)
    {
        return settings.contains(key);
    }

    // set Boolean value
    public void setPrefBoolean(String key, boolean value)
    {
        settings.edit().putBoolean(key, value).apply();
    }

    // set int Value
    public void setPrefInt(String key, int value)
    {
        settings.edit().putInt(key, value).apply();
    }

    // get int Value
    public int getPrefInt(String key, int value)
    {
        return settings.getInt(key, value);
    }

    // set Float Value
    public void setPrefFloat(String key, float value)
    {
        settings.edit().putFloat(key, value).apply();
    }

    // set Float Value
    public void setPrefFloat(String key, int value)
    {
        // The int is widened and stored as a float, e.g. 3 becomes 3.0f. Read it back with
        // getPrefFloat, not getPrefInt.
        settings.edit().putFloat(key, value).apply();
    }

    // get Float Value
    public float getPrefFloat(String key, float value)
    {
        return  settings.getFloat(key, value);
    }

    // get Float Value
    public float getPrefFloat(String key, int value)
    {
        // The int default is widened to float, e.g. 0 becomes 0.0f.
        return  settings.getFloat(key, value);
    }

    // set long Value
    public void setPrefLong(String key, long value)
    {
        settings.edit().putLong(key, value).apply();
    }

    // get long Value
    public long getPrefLong(String key, long value)
    {
        return settings.getLong(key, value);
    }

    // clear all values
    public void clearPreference()
    {
        if (settings != null)
        {
            SharedPreferences.Editor editor = settings.edit();
            editor.clear();
            editor.apply();
        }
    }

    // release object
    public static void doNull()
    {
        if (spUtils != null)
        {
            spUtils = null;
        }
    }

}
