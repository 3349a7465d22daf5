/*
 * Keeps one stack of activities for the whole process. Screens push themselves onto it. Callers
 * can then find one by class, get the one under the top, or finish an activity while dropping it
 * from the stack. Every instance reads and writes the same static stack, and getAppManager creates
 * the single instance on its first call.
 */
package com.quariza.CCWahserBusiness.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The activity pool: one static stack for the whole process, whichever instance is used. The top
 * of the stack is the activity added last.
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<Activity>();
    /**
     * Set once, on the first getAppManager call, and returned by every later call.
     */
    private static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    //加入实例池
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    //实例池中所有Activity
    public Stack<Activity> findAllActivity() {
        return activityStack;
    }

    //按类查找实例池中的Activity，没有则返回null
    public Activity findActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    //栈顶之下的Activity，没有则返回null
    public Activity pervActivity() {
        // With A, B and C added in that order, the size is 3, so index 1 gives B. With one
        // activity or none, the result is null.
        return activityStack.size() > 1 ? activityStack.get(activityStack.size() - 2) : null;
    }

    //移出实例池并结束该Activity
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    //结束实例池中该类的所有Activity
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity(Activity) removes from the stack inside the
        // loop. Iterating the stack itself would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}
