/*
 * Keeps the app's user cache on disk by writing one User, wrapped in a one-element ArrayList, to a
 * fixed file under the app's private cache directory, and reading that list back. The constructor
 * derives every directory path from the context once. save and read both create the cache
 * directory on demand through isExisitsDir before touching the file. Failures never throw to the
 * caller: saving reports false and reading returns an empty list. Diagnostic logging is emitted
 * only when common._DEBUG_FLAG is set.
 */
package com.quariza.CCWahserBusiness.util.cache;

import android.content.Context;
import android.util.Log;

import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.model.user.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CacheData {
    private Context context;

    private String rootDir;

    private String cacheDir;

    private String filesDir;

    private String dbDir;

    private String confDir;

    public CacheData(Context context) {
        this.context = context;
        // The root is the parent of the app files directory, so a files dir of <app>/files gives a
        // root of <app>, and the cache path becomes <app>/cache.
        rootDir = this.context.getFilesDir().getParent();
        cacheDir = rootDir + "/cache";

        filesDir = rootDir + "/files";

        dbDir = rootDir + "/database";

        confDir = rootDir + "/conf";
    }

    public boolean isExisitsDir(String dir) {
        File file = new File(dir);
        // True if the path already exists, whether file or directory, or if one directory level
        // was just created; mkdir makes no missing parents, so a missing root yields false.
        return file.exists() || file.mkdir();
    }

    /**
     * True for any existing path, directories included; an exception from File is swallowed and
     * reported as false.
     */
    public boolean isExistsFile(String path) {
        boolean result = false;
        try {
            File file = new File(path);
            if (file.exists()) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    public boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Only a regular file is deleted; a directory or a missing path returns false without
        // touching disk.
        return file.isFile() && file.exists() ? file.delete() : false;
    }

    /**
     * saveUserCache and getUserCache build this same path inline, so a rename must be made in all
     * three places.
     */
    public String getUserCachePath() {
        return cacheDir + "/_UserCache_";
    }

    public boolean saveUserCache(User user) {
        // The user is saved inside a list so that getUserCache's cast to ArrayList matches what
        // was written.
        List<User> userList = new ArrayList<User>();
        boolean res = true;
        if (user != null) {
            if (this.isExisitsDir(cacheDir)) {
                String path = cacheDir + "/_UserCache_";
                if (common._DEBUG_FLAG) {
                    Log.i(common._DEBUG_TITLE, "saveUserCache:" + path);
                }
                userList.add(user);
                File file = new File(path);
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // FileOutputStream truncates the file, so each save replaces the previously
                    // cached user rather than appending.
                    ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(path));
                    oos.writeObject(userList);
                    oos.flush();
                    oos.close();
                    if (common._DEBUG_FLAG) {
                        Log.i(common._DEBUG_TITLE, "saveUserCache: save successful!");
                    }
                } catch (FileNotFoundException e) {
                    if (common._DEBUG_FLAG) {
                        Log.i(common._DEBUG_TITLE, "saveUserCache FileNotFoundException:\n" + e);
                    }
                    res = false;
                } catch (IOException e) {
                    if (common._DEBUG_FLAG) {
                        Log.i(common._DEBUG_TITLE, "saveUserCache IOException:\n" + e);
                    }
                    res = false;
                }
            } else {
                res = false;
            }
        } else {
            // A null user returns false without touching the cache directory or file.
            res = false;
        }
        return res;
    }

    public List<User> getUserCache() {
        List<User> resultList = new ArrayList<User>();
        if (this.isExisitsDir(cacheDir)) {
            String path = cacheDir + "/_UserCache_";
            if (common._DEBUG_FLAG) {
                Log.i(common._DEBUG_TITLE, "getUserCache:" + path);
            }
            if (this.isExistsFile(path)) {
                // The file is closed however the read ends.
                try (FileInputStream fis = new FileInputStream(path)) {
                    ObjectInputStream ois = new ObjectInputStream(fis);
                    // Unchecked cast: a file holding another type or an outdated User class
                    // throws, and the catch below leaves the caller with an empty or partial list.
                    List<User> list_ext = (ArrayList<User>) ois.readObject();
                    for (User bean : list_ext) {
                        if (bean != null) {
                            resultList.add(bean);
                        }
                    }
                    ois.close();
                    if (common._DEBUG_FLAG) {
                        Log.i(common._DEBUG_TITLE, "getUserCache: get successful!");
                    }
                } catch (Exception e) {
                    if (common._DEBUG_FLAG) {
                        Log.i(common._DEBUG_TITLE, "getUserCache Exception:\n" + e);
                    }
                }
            }
        }
        // Never null: an uncreatable directory, a missing file or a failed read all give an empty
        // list.
        return resultList;
    }
}
