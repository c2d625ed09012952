package com.talnora.otg.mms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talnora.otg.mms.mvvm.views.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: does the host's part of Android under Robolectric. It starts the backend replacement
 * (stubs/backend) on 127.0.0.1, points the app at it (system property mms.base.url), launches the manifest's
 * launcher activity, idles the main looper while the app's Rx calls run, starts each activity the app starts,
 * and prints every screen it reaches with the texts it shows. Optional user input comes from the system
 * property "steps" (';'-separated): "type:ID=TEXT" ("{sms}" in TEXT stands for the code in the last SMS), "click:ID", "dialog:BUTTON TEXT", "back", "relaunch".
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    private static final AtomicInteger running = new AtomicInteger();
    private static final java.util.logging.Logger httpLog = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");
    public BackendServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private String lastPrinted = "";
    private int toasts;

    @Test
    public void run() throws Exception {
        server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("mms.base.url", server.baseUrl());
        try {
            launch();
            for (String step : System.getProperty("steps", "").split(";")) {
                if (!step.trim().isEmpty()) {
                    System.out.println(">> " + step.trim());
                    perform(step.trim());
                    follow();
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the launcher activity and follows the app to the screen where it waits for the user. */
    public Activity launch() {
        countRxTasks();
        httpLog.setLevel(java.util.logging.Level.WARNING);
        start(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        return follow();
    }

    public Activity current() {
        return stack.peek().get();
    }

    /** The system makes the current screen again (a rotation, or a return after it was killed), its saved state passed on. */
    public Activity recreate() {
        return stack.peek().recreate().get();
    }

    /** Idles until the app's Rx work is done, starting each activity the app starts; prints each screen. */
    public Activity follow() {
        int timers = 0;
        while (true) {
            settleRx();
            print();
            ShadowActivity.IntentForResult next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() == null) {
                System.out.println("  (starts another app: " + next.intent + ")");
            } else if (next != null) {
                start(next.intent);
            } else if (timers++ < 200 && runNextTimer()) {
                continue;
            } else if (!stack.isEmpty() && current().isFinishing() && stack.size() > 1) {
                stack.pop().pause().stop().destroy();
                stack.peek().resume();
            } else {
                for (ActivityController<? extends Activity> below : new ArrayList<>(stack)) {
                    if (below != stack.peek() && below.get().isFinishing()) stack.remove(below.pause().stop().destroy());
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the user takes in the screen
                return current();
            }
        }
    }

    private void start(Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper, and its timers due within 10 s, until no Rx task is queued or running anywhere. */
    public static void settle() {
        int timers = 0;
        do {
            settleRx();
        } while (timers++ < 200 && runNextTimer());
    }

    /** Runs the main looper, its clock keeping pace, until no Rx task is queued or running. */
    private static void settleRx() {
        countRxTasks();
        long end = System.currentTimeMillis() + 30000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            quiet = running.get() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets the clock run to the main looper's next timer if it is due within 10 s, and runs it. */
    private static boolean runNextTimer() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long wait = main.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        if (main.getNextScheduledTaskTime().isZero() || wait > 10000) return false;
        main.idleFor(Duration.ofMillis(Math.max(wait, 0)));
        return true;
    }

    /** Counts the app's Rx tasks that are queued or running, so that settle() knows when they are done. */
    private static void countRxTasks() {
        RxJavaPlugins.setScheduleHandler(task -> {
            running.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            };
        });
    }

    public void perform(String step) {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(verb.length() + (step.contains(":") ? 1 : 0));
        switch (verb) {
            case "type":
                String text = arg.substring(arg.indexOf('=') + 1);
                if (text.contains("{sms}")) text = text.replace("{sms}", server.lastSms().replaceAll(".*?(\\d{6})\\D*$", "$1"));
                ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(text);
                break;
            case "click":
                View view = find(arg);
                if (view == null || !view.isShown()) throw new IllegalStateException("click:" + arg + " refused: the view is not shown");
                view.performClick();
                break;
            case "dialog":
                for (TextView button : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
                    if (button.isClickable() && arg.contentEquals(button.getText())) button.performClick();
                }
                break;
            case "back":
                current().onBackPressed();
                break;
            case "relaunch":
                while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                launch();
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The view with this id name in the open dialog, else in the current screen. */
    public View find(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : current().findViewById(id);
    }

    private void print() {
        StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
        describe(current().getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("  -- dialog\n");
            describe(dialog.getWindow().getDecorView(), out);
        }
        if (ShadowToast.shownToastCount() > toasts) out.append("  (toast) ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        toasts = ShadowToast.shownToastCount();
        if (!out.toString().equals(lastPrinted)) System.out.print(out);
        lastPrinted = out.toString();
    }

    private static void describe(View root, StringBuilder out) {
        for (TextView view : texts(root)) {
            CharSequence text = view.getText().length() > 0 ? view.getText() : view.getHint();
            if (view.isShown() && text != null && text.length() > 0) {
                String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
                out.append("  [").append(id).append("] ").append(text.toString().replace('\n', ' ')).append('\n');
            }
        }
    }

    public static List<TextView> texts(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }
}
