/*
 * Keeps the app's chosen language, stored through UserManager as an id, and writes it into the
 * Android resource configuration. One shared instance, created by the first init call, turns the
 * id into a Locale: English, Simplified Chinese, or the device locale. On Android N and later it
 * also applies the user's font scale. init applies the setting and recreates the visible activity;
 * updateLanguage stores a new id and applies only the locale; attachBaseContext and wrap apply it
 * to a context being attached. The text helpers read the same id to choose between Chinese and
 * English strings.
 */
package com.obleto.app.android.util.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.ConfigurationCompat;

import com.obleto.app.android.manager.UserManager;
import com.obleto.app.android.util.GlobalActivityStack;

import java.util.Locale;

/**
 * 多语言切换
 */
public class MultiLanguageUtil {


    /**
     * The instance keeps a Context in a static field, so the context passed to the first init call
     * lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static MultiLanguageUtil instance;

    /**
     * Language ids stored through UserManager; any id other than 0 or 1, not only 2, follows the
     * device locale.
     */
    public static final int LANGUAGE_ENGLISH = 0;
    public static final int LANGUAGE_CHINESE = 1;
    public static final int LANGUAGE_SYSTEM = 2;

    private Context mContext;

    private MultiLanguageUtil(Context context) {
        mContext = context;
    }


    /**
     * The singleton is created on the first call only, so the context passed in later calls is
     * ignored. Every call still re-applies the stored language.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    instance = new MultiLanguageUtil(context);
                }
            }
        }
        instance.init();
    }

    public void init() {
        Locale locale = getLanguageLocale();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // wrap is called here only for its side effect of updating the shared Resources; the
            // wrapper it returns is discarded.
            wrap(mContext);
        } else {
            Configuration configuration = mContext.getResources().getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            // Sets layout direction from the locale so right-to-left languages mirror the layout.
            configuration.setLayoutDirection(locale);
            Resources resources = mContext.getResources();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        // Recreating the visible activity makes it inflate its views again under the new
        // configuration; otherwise its text stays in the old language until the screen is
        // reopened.
        if (GlobalActivityStack.INSTANCE.getCurrentActivity() != null) {
            GlobalActivityStack.INSTANCE.getCurrentActivity().recreate();
        }
    }

    private static final String TAG = "MultiLanguageUtil";

    public static MultiLanguageUtil getInstance() {
        return instance;
    }


    /**
     * Applies only the locale, without the font scale or the activity recreation that init
     * performs.
     */
    public void setConfiguration() {
        Locale locale = getLanguageLocale();
        Configuration configuration = mContext.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        Resources resources = mContext.getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public Locale getLanguageLocale() {
        int languageId = getLanguageId();
        if (languageId == LANGUAGE_ENGLISH) {
            return Locale.ENGLISH;
        } else if (LANGUAGE_CHINESE == languageId) {
            return Locale.SIMPLIFIED_CHINESE;
        } else {
            return getSysLocale();
        }
    }

    /**
     * 获取语言类目 0英语 1中文 其他跟随系统
     */
    public int getLanguageType() {
        return getLanguageId();
    }

    /**
     * 是否英文
     */
    public boolean isEnglish() {
        return "en".equals(getLanguageStr());
    }

    public String getStr(int id) {
        return mContext.getResources().getString(id);
    }

    public String getValue(String zVal, String eVal) {
        return isEnglish()
                ? eVal
                : zVal;
    }

    /**
     * 当前语言 中文：zh-Hans，其他：en
     */
    public String getLanguageStr() {
        Locale language = getLanguageLocale();
        // The display name is given in the default locale, so English is matched both as "English"
        // and by its Chinese name. Any locale that is neither matched as English nor Chinese falls
        // through to "en", so the result is always "en" or "zh-Hans".
        if (language.getDisplayName().contains("En") || language.getDisplayName().contains("en") || language.getDisplayName().contains("英语")) {
            //英语
            return "en";
        } else if ((language.getLanguage().toLowerCase(Locale.ROOT).contains("zh") || Locale.SIMPLIFIED_CHINESE.equals(language) || Locale.TRADITIONAL_CHINESE.equals(language) || new Locale("zh-rHK").equals(language))) {
            return "zh-Hans";
        } else {
            return "en";
        }
    }

    private String getSystemLanguage(Locale locale) {
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public Locale getSysLocale() {
        Locale sysLocale = null;
        try {
            // Reads the system-wide configuration rather than the app's, so the device language is
            // still returned after updateLocal has overridden the app locale. The fallbacks cover
            // a lookup that throws or returns null; on N and later, LocaleList.getDefault may
            // already hold the locale that updateLocal set.
            sysLocale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        } catch (Exception ignored) {
        }

        if (sysLocale == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sysLocale = LocaleList.getDefault().get(0);
            } else {
                sysLocale = Locale.getDefault();
            }
        }
        return sysLocale;
    }

    public void updateLanguage(int languageId) {
        // The id is stored first because setConfiguration reads it back through getLanguageLocale;
        // the current activity is not recreated here.
        setLanguageId(languageId);
        getInstance().setConfiguration();
    }


    public Context attachBaseContext(Context context) {
        updateLocal(context, context.getResources());
        return context;
    }

    public ContextWrapper wrap(Context context) {
        updateLocal(context, context.getResources());
        return new ContextWrapper(context);
    }


    public void updateLocal(Context context, Resources res) {
        Locale locale = getLanguageLocale();
        Configuration configuration = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            // The font scale from UserManager is applied only on this N-and-later path.
            configuration.fontScale = UserManager.INSTANCE.getFontScale() ;
            configuration.setLocales(localeList);
            // The context built here is not kept; the change reaches callers because
            // updateConfiguration below mutates res in place.
            context.createConfigurationContext(configuration);
        } else {
            configuration.setLocale(locale);
            context.createConfigurationContext(configuration);
        }


        res.updateConfiguration(configuration, res.getDisplayMetrics());

    }

    public int getLanguageId() {
        return UserManager.INSTANCE.getLanguageId();
    }

    public void setLanguageId(int languageId) {
        UserManager.INSTANCE.setLanguageId(languageId);
    }
}
