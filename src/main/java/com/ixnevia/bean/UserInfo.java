/*
 * Keeps one process-wide record of the user's session, login flag and auth strings, mirrored in a
 * private SharedPreferences file. The static save methods write a login response or single keys to
 * the file, readUserInfo copies the file into a given instance, and updateUserInfoParam writes the
 * instance's session and login back. The save methods synchronize on one shared lock and commit
 * synchronously, and clearUserInfo wipes both memory and file.
 */
package com.ixnevia.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnevia.MyApplication;
import com.ixnevia.utils.Utils;

public class UserInfo {
    //保存参数互斥锁
    private static String APP_PARAMS_MUTEXT = "app_params";//互斥锁对象
    /**
     * Name of the preferences file every method here opens; renaming it leaves data saved under
     * the old name unreachable.
     */
    private static String USER_INFO_KEY = "user_info_key";
    /**
     * Starts empty, so getSession is non-null before any read; isLogin starts false.
     */
    private String session = "";
    private boolean isLogin;
    private String authStatus;
    private static String USER_AUTH_STATUS;
    private String authIdCard;
    private String authDriving;

    private UserInfo() {
    }

    public static UserInfo getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily,
     * once, under the JVM's class-initialization lock.
     */
    private static class SingletonHolder {
        private static UserInfo instance = new UserInfo();
    }

    /**
     * Writes only session and login from the response; no UserInfo instance is touched, so
     * readUserInfo is what brings memory up to date.
     */
    public static void saveUserInfoParam(Context context, LoginBean.DataBean dataBean) {
        //保存共享参数到配置文件
        synchronized (APP_PARAMS_MUTEXT) {
            //同步锁保存参数
            SharedPreferences.Editor editor = context.getSharedPreferences(USER_INFO_KEY, Context.MODE_PRIVATE).edit();
            editor.putString("session", Utils.nullToEmpty(dataBean.session));
            editor.putBoolean("isLogin", dataBean.isLogin);
            editor.commit(); //提交修改
        }
    }

    /**
     * Overwrites just the session and login keys, leaving any auth keys in the file unchanged.
     */
    public void updateUserInfoParam(Context context) {
        //保存共享参数到配置文件
        synchronized (APP_PARAMS_MUTEXT) {
            //同步锁保存参数
            SharedPreferences.Editor editor = context.getSharedPreferences(USER_INFO_KEY, Context.MODE_PRIVATE).edit();
            editor.putString("session", session);
            editor.putBoolean("isLogin", isLogin);
            editor.commit(); //提交修改
        }
    }

    /**
     * The put method is picked by runtime type; a Byte is widened, so Byte 7 is stored as int 7
     * and read back with getInt. Null or an unlisted type such as Double matches no branch and
     * writes nothing.
     */
    public static void saveOtherParam(Context context, String key, Object value) {
        //保存共享参数到配置文件
        synchronized (APP_PARAMS_MUTEXT) {
            //同步锁保存参数
            SharedPreferences.Editor editor = context.getSharedPreferences(USER_INFO_KEY, Context.MODE_PRIVATE).edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value).commit();
            } else if (value instanceof Integer || value instanceof Byte) {
                editor.putInt(key, ((Number) value).intValue()).commit();
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value).commit();
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value).commit();
            } else if (value instanceof String) {
                editor.putString(key, (String) value).commit();
            }
            editor.commit(); //提交修改
        }
    }

    /**
     * Each key has a default, so on an empty file the user gets an empty session, false login and
     * empty auth strings.
     */
    public static void readUserInfo(Context context, UserInfo userInfo) {
        //从配置文件读取共享参数
        SharedPreferences sp = context.getSharedPreferences(USER_INFO_KEY, Context.MODE_PRIVATE);
        //读取共享参数数据并保存到内存变量中
        userInfo.setSession(sp.getString("session", ""));
        userInfo.setLogin(sp.getBoolean("isLogin", false));
        userInfo.setAuthStatus(sp.getString("authStatus", ""));
        userInfo.setAuthIdCard(sp.getString("authIdCard", ""));
        userInfo.setAuthDriving(sp.getString("authDriving", ""));

    }

    /**
     * Auth fields keep their values in memory, while clear() removes every key in the file,
     * including ones written by saveOtherParam.
     */
    public void clearUserInfo() {
        session = "";
        isLogin = false;
        SharedPreferences.Editor editor = MyApplication.getContext().getSharedPreferences(USER_INFO_KEY, Context.MODE_PRIVATE).edit();
        editor.clear().commit();
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getAuthStauts(){
        return this.authStatus;
    }

    public void setAuthStatus(String authStatus){
        this.authStatus=authStatus;
    }

    public String getAuthIdCard(){
        return authIdCard;
    }

    public void setAuthIdCard(String authIdCard){
        this.authIdCard=authIdCard;
    }

    public String getAuthDriving() {
        return authDriving;
    }

    public void setAuthDriving(String authDriving) {
        this.authDriving = authDriving;
    }
}
