/*
 * Simulates a phone user for Robolectric tests. The constructor starts one in-process server per
 * JVM, points the app at it through a system property, grants every permission the app declares
 * and launches the launcher activity. Each action (tap, hold, type, back, waitFor) finds a view on
 * the top window, acts on it, then calls settle, which advances the main looper in 100 ms steps
 * and lets step launch started activities, close finishing ones with their results, and run
 * started services. The private stack of Screen records mirrors the activity back stack; roots
 * picks the windows owned by the top activity, and find, screen and png all work from those
 * windows.
 */
package com.ixnevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Server;

/**
 * The phone: starts the replacement server and the app from its launcher activity, and acts on it as a user does
 * (tap a view by id name or text, type into a view, press back, wait). Started activities are launched, results
 * handed back, finished ones closed, as Android does.
 */
public class Phone {
    /**
     * Static, so one server and its state serve every Phone and test in the JVM; data seeded or
     * submitted by one test stays visible to the next.
     */
    public static Server server;
    /** While it is the host's security manager, the app ending itself (System.exit(N)) throws "System.exit(N)". */
    public static final SecurityManager NO_EXIT = new SecurityManager() {
        // Left empty so every other permission check passes and only exiting is refused.
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // PhoneRun recognises an exit by this message prefix.
            throw new SecurityException("System.exit(" + status + ")");
        }
    };
    /** Intents the app started that no screen of the app takes (installer, dialer, browser...). */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * The last element is the top screen; each Screen keeps the parent and request code needed to
     * hand its result back.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * Index into the static NullTextToast.shown list marking how far this Phone has already read.
     */
    private int toasts;

    /**
     * resumed records whether the controller is past resume, so pause and stop are sent only to a
     * running screen and restart only to a stopped one.
     */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity parent;
        Intent intent;
        int requestCode;
        boolean resumed;
    }

    public Phone() throws Exception {
        // Only the first Phone starts a server; later ones reuse it and its base URL.
        if (server == null) {
            server = Server.start(0);
            // Port 0 lets the system choose a free port, so the URL is built from the port
            // actually bound.
            System.setProperty("ixnevia.base_url", "http://127.0.0.1:" + server.port() + "/");
        }
        // Skips toasts left by earlier tests, since shown is static.
        toasts = NullTextToast.shown.size();
        // the user allows what the app asks for
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                pm.getPackageInfo(pkg, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launch = pm.getLaunchIntentForPackage(pkg);
        // Request code -1 and no parent: the launcher screen hands no result back.
        launch(launch, -1, null);
        settle(3000);
    }

    /** From the first launch to the home tab: agrees to the user agreement, leaves the update and the guide. */
    public Phone home() {
        // The update prompt may be absent, and the guide may have several pages, each dismissed
        // with the same text.
        tap("同意");
        if (has("以后再说")) {
            tap("以后再说");
        }
        while (has("点击任意处继续")) {
            tap("点击任意处继续");
        }
        return this;
    }

    /** Logs in from the home screen through the Mine tab, with the code the phone receives by SMS. */
    public Phone login(String phone) {
        // Tapping for the code makes the server record an SMS code for the number, which sms then
        // reads back.
        tap("我的").type("edt_login_phone", phone).tap("获取验证码");
        return type("edt_login_code", sms(phone)).tap("登录");
    }

    /** The code in the last SMS this phone number received. */
    public String sms(String phone) {
        // Index 0 of the stored entry holds the code; a number that never asked for one has no
        // entry, so this throws a NullPointerException.
        return server.state.smsCodes.get(phone)[0];
    }

    public boolean has(String target) {
        // Relies on find throwing AssertionError when nothing matches.
        try {
            find(target);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    public Activity top() {
        // Null before any screen exists.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public Phone tap(String target) {
        // A view inside a list that is not clickable itself is a row's content, so the tap goes to
        // the list as an item click at that row's position; this fires the list's item listener as
        // a real touch would.
        View v = find(target);
        ViewParent p = v.getParent();
        while (p instanceof View && !(p instanceof AdapterView)) {
            p = p.getParent();
        }
        if (p instanceof AdapterView && !v.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) p;
            View row = v;
            // Climbs to the row that is a direct child of the list, because getPositionForView
            // expects that row.
            while (row.getParent() != list) {
                row = (View) row.getParent();
            }
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            // Outside lists, the tap lands on the nearest clickable ancestor, or on the top view
            // if none is clickable.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
        }
        settle(3000);
        return this;
    }

    public Phone hold(String target) {
        View v = find(target);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // the finger goes down on the view's middle, stays till the view's own long press fires, and lifts
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), action,
                    at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            e.offsetLocation(-at[0], -at[1]);
            v.dispatchTouchEvent(e);
            // The 1000 ms after the down event let the view's pending long-press fire before the
            // up event arrives.
            settle(action == android.view.MotionEvent.ACTION_DOWN ? 1000 : 2000);
        }
        return this;
    }

    public Phone type(String id, String text) {
        ((TextView) find(id)).setText(text);
        settle(500);
        return this;
    }

    public Phone back() {
        // The key goes to the topmost window, so an open dialog or popup gets back before the
        // activity does.
        List<View> roots = roots();
        View top = roots.get(roots.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(3000);
        return this;
    }

    public Phone waitFor(long millis) {
        settle(millis);
        return this;
    }

    /** The current screen: its class, then every text a user sees on it, top window last. */
    public String screen() {
        // The activity's simple class name comes first, then each window's texts, each joined by "
        // | ".
        StringBuilder sb = new StringBuilder(top() == null ? "(no screen)" : top().getClass().getSimpleName());
        for (View root : roots()) {
            texts(root, sb);
        }
        return sb.toString();
    }

    /** Texts of toasts shown since the last call. */
    public List<String> toasts() {
        // Copies the new part, because subList is only a view of the growing list; Math.min keeps
        // the start in range if the static list has become shorter than the mark.
        List<String> out = new ArrayList<>(NullTextToast.shown.subList(Math.min(toasts, NullTextToast.shown.size()), NullTextToast.shown.size()));
        toasts = NullTextToast.shown.size();
        return out;
    }

    public void png(File file) throws Exception {
        View decor = top().getWindow().getDecorView();
        // Sized to the screen's own window; Math.max keeps each side at least 1, as createBitmap
        // rejects zero sizes before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            // The screen's own window keeps its gravity, while another window with gravity 0 is
            // placed centered.
            int x = lp.x, y = lp.y, g = root == decor || lp.gravity != 0 ? lp.gravity : Gravity.CENTER;
            int h = g & Gravity.HORIZONTAL_GRAVITY_MASK, v = g & Gravity.VERTICAL_GRAVITY_MASK;
            // Centering, e.g. a 600 px wide window on a 1080 px bitmap with x 0, gives (1080 -
            // 600) / 2 = 240; for right or end gravity, x counts in from the right edge.
            x = h == Gravity.CENTER_HORIZONTAL ? (bitmap.getWidth() - root.getWidth()) / 2 + x
                    : h == Gravity.RIGHT || h == Gravity.END ? bitmap.getWidth() - root.getWidth() - x : x;
            y = v == Gravity.CENTER_VERTICAL ? (bitmap.getHeight() - root.getHeight()) / 2 + y
                    : v == Gravity.BOTTOM ? bitmap.getHeight() - root.getHeight() - y : y;
            // the window manager keeps a window on the screen
            x = Math.max(0, Math.min(x, bitmap.getWidth() - root.getWidth()));
            y = Math.max(0, Math.min(y, bitmap.getHeight() - root.getHeight()));
            // The dim is drawn over everything painted so far and before this window, so only the
            // windows below it darken; dimAmount 0.5 gives alpha 127.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    public View find(String target) {
        List<View> roots = roots();
        // Only the topmost window is searched, so an open dialog hides the activity's views from
        // find and tap.
        View v = roots.isEmpty() ? null : find(roots.get(roots.size() - 1), target);
        if (v != null) {
            return v;
        }
        // The message carries the whole screen text, which makes a failed lookup readable; has
        // catches this error.
        throw new AssertionError("no view '" + target + "' on " + screen());
    }

    private View find(View v, String target) {
        // A hidden view is skipped together with its whole subtree.
        if (!v.isShown()) {
            return null;
        }
        // Matches either the id's resource entry name (getId() > 0 excludes views with no id) or
        // the trimmed text; the search is depth-first, and the first match in child order wins.
        if (v.getId() > 0 && target.equals(idName(v))
                || v instanceof TextView && target.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View v) {
        try {
            // Ids not defined as resources throw here; null then never equals a target.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Empty text falls back to the hint, so an empty field shows its placeholder; newlines become
     * spaces, keeping each text on one line of the output.
     */
    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0) {
                t = ((TextView) v).getHint();
            }
            if (t != null && t.toString().trim().length() > 0) {
                sb.append(" | ").append(t.toString().trim().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The windows of the screen on top: its own and its dialogs and popups. */
    private List<View> roots() {
        // Reads WindowManagerGlobal's mViews by reflection: the root views of every window in the
        // process.
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(Phone.class.getClassLoader(), "android.view.WindowManagerGlobal"),
                "getInstance");
        List<View> out = new ArrayList<>();
        for (View v : ReflectionHelpers.<List<View>>getField(global, "mViews")) {
            Context c = v.getContext();
            // Unwraps context wrappers, such as a dialog's themed context, down to the activity
            // that owns the window.
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            // Keeps only shown windows belonging to the top activity, which drops the windows of
            // screens below it.
            if (v.isShown() && top() != null && (c == top() || v == top().getWindow().getDecorView())) {
                out.add(v);
            }
        }
        // the screen's own window lies under its dialogs and popups, whatever the order they were added in
        out.sort((a, b) -> Boolean.compare(b == top().getWindow().getDecorView(), a == top().getWindow().getDecorView()));
        return out;
    }

    /** Lets time pass: runs the main looper, waits for the network, and acts on started and finished screens. */
    private void settle(long millis) {
        // Each pass advances the looper's clock by 100 ms, so 3000 ms makes 30 passes; the real 15
        // ms sleep gives network threads time to answer.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Drains every pending activity, close and service one at a time, idling the looper
            // between them, since each may post more work.
            while (step()) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /**
     * Does at most one thing per call and reports whether it did, checking started activities
     * first, then finishing screens, then started services.
     */
    private boolean step() {
        // Robolectric keeps one list of started activities for the whole app: the user acts on the top screen
        ShadowActivity.IntentForResult next = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
        if (next != null) {
            launch(next.intent, next.requestCode, top());
            return true;
        }
        // Iterates a copy, because close removes the screen from the stack.
        for (Screen s : new ArrayList<>(stack)) {
            if (s.controller.get().isFinishing()) {
                close(s);
                return true;
            }
        }
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null) {
            try {
                Class<? extends Service> c = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                // Each started service is built fresh, created and given one start command with
                // flags 0 and start id 1; it is not destroyed afterwards.
                Robolectric.buildService(c, service).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return true;
        }
        return false;
    }

    private void launch(Intent intent, int requestCode, Activity parent) {
        ComponentName cn = intent.getComponent();
        ActivityInfo info = null;
        try {
            // Throws for a component outside the app's manifest, and for an intent with no
            // component, so info stays null.
            info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(cn, 0);
        } catch (Exception e) {
            // not one of the app's screens
        }
        if (info == null) {
            System.out.println("(outside the app: " + intent + ")");
            outside.add(intent);
            // A result goes back only when the launch asked for one and has a parent to receive
            // it.
            if (requestCode >= 0 && parent != null) {
                File picture = com.ixnevia.mine.CameraActivity.findPicture();
                // Only the picture library's screens answer with the found picture, as a one-item
                // selection; any other outside screen, or a missing picture, answers cancelled.
                if (cn != null && cn.getClassName().startsWith("com.luck.picture.lib") && picture != null) {
                    // the phone's gallery or camera hands back the picture the user points it at
                    LocalMedia media = new LocalMedia();
                    media.setPath(picture.getAbsolutePath());
                    media.setCutPath(picture.getAbsolutePath());
                    media.setRealPath(picture.getAbsolutePath());
                    media.setMimeType("image/png");
                    ArrayList<LocalMedia> list = new ArrayList<>();
                    list.add(media);
                    shadowOf(parent).receiveResult(intent, Activity.RESULT_OK,
                            new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list));
                } else {
                    shadowOf(parent).receiveResult(intent, Activity.RESULT_CANCELED, null);
                }
            }
            return;
        }
        // A single-task screen already on the stack comes back to the top: screens above it end
        // without handing results back, it gets the new intent and resumes. With stack [Main, A,
        // B] and Main launched, B and A end and Main resumes.
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).controller.get().getClass().getName().equals(cn.getClassName())) {
                    while (stack.size() > i + 1) {
                        end(stack.remove(stack.size() - 1));
                    }
                    stack.get(i).controller.newIntent(intent);
                    show(stack.get(i));
                    return;
                }
            }
        }
        // Follows Android's order: the screen below pauses, the new one is created and resumed,
        // and only then is the screen below stopped.
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && below.resumed) {
            below.controller.pause();
        }
        Screen s = new Screen();
        try {
            s.controller = Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        s.parent = parent;
        s.intent = intent;
        s.requestCode = requestCode;
        stack.add(s);
        // setup takes the new activity through create, start and resume and makes it visible.
        s.controller.setup();
        s.resumed = true;
        if (below != null && below.resumed) {
            below.controller.stop();
            below.resumed = false;
        }
    }

    private void close(Screen s) {
        boolean wasTop = stack.get(stack.size() - 1) == s;
        Activity a = s.controller.get();
        // The result is read before the activity is destroyed, then handed to the parent after
        // removal.
        int resultCode = shadowOf(a).getResultCode();
        Intent data = shadowOf(a).getResultIntent();
        stack.remove(s);
        end(s);
        if (s.requestCode >= 0 && s.parent != null) {
            shadowOf(s.parent).receiveResult(s.intent, resultCode, data);
        }
        // Only closing the top screen brings the next one back; a screen finishing further down
        // leaves the top as it is.
        if (wasTop && !stack.isEmpty()) {
            show(stack.get(stack.size() - 1));
        }
    }

    /**
     * A screen that is not running is only destroyed, since it was already paused and stopped.
     */
    private static void end(Screen s) {
        if (s.resumed) {
            s.controller.pause().stop();
        }
        s.controller.destroy();
    }

    private static void show(Screen s) {
        if (!s.resumed) {
            // A stopped screen goes through restart and resume; one already running is left alone.
            s.controller.restart().resume();
            s.resumed = true;
        }
    }
}
