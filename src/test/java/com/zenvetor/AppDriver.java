package com.zenvetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric as a person would: start it from its launcher, let time pass,
 * follow the screens it opens, tap visible texts and read what the screen shows.
 */
public final class AppDriver {

    /** The services that the app has started, by class name. */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static int startId;

    private AppDriver() {
    }

    /** Starts the activity that the manifest names as the launcher. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<?> launcher = Class.forName(info.activityInfo.name);
        return start(launcher.asSubclass(Activity.class), main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(0);
        return activity;
    }

    /** Lets the main looper run everything due within the given time; background threads get a moment. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass on the main looper until the condition holds, while background threads (network, database) work. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle(0);
    }

    /** Lets the given time pass, on the main looper and for the background threads alike. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("time to pass", () -> System.currentTimeMillis() >= end);
    }

    /** Waits until the activity starts another screen, then opens it. */
    public static Activity awaitNext(Activity from) {
        waitFor("a screen after " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** Types into the text field with the given id name, or sets the stars of that rating bar; the dialog on top first. */
    public static void type(Activity activity, String idName, String text) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = topDialog();
        View view = dialog != null ? dialog.findViewById(id) : null;
        view = view != null ? view : activity.findViewById(id);
        if (view instanceof RatingBar) {
            ((RatingBar) view).setRating(Float.parseFloat(text));
        } else {
            ((TextView) view).setText(text);
        }
    }

    /** Starts each service that the app asked for since the last call, as a device would; a running one gets the new start. */
    public static void startServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        idle(0);
    }

    /**
     * Opens the screen that the activity started last, if any. What goes to another app is only
     * printed (the action and its data or type), since no other app runs here.
     */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        if (next.getComponent() == null || !next.getComponent().getPackageName().equals(from.getPackageName())) {
            Intent handed = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
            System.out.println("Handed on: " + handed.getAction() + " " + (handed.getData() != null ? handed.getData() : handed.getType()));
            return null;
        }
        try {
            Class<?> screen = Class.forName(next.getComponent().getClassName());
            return start(screen.asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps the first visible view whose text or description is the given one (or its nearest
     * clickable parent, or chooses it as a list's entry), in the dialog on top first, then an entry
     * of the screen's spinners, a view of the screen or an item of its toolbar's menu.
     */
    public static void tap(Activity activity, String text) {
        Dialog dialog = topDialog();
        View view = dialog != null ? find(dialog.getWindow().getDecorView(), text) : null;
        View screen = activity.getWindow().getDecorView();
        if (view == null && select(screen, text)) {
            idle(0);
            return;
        }
        view = view != null ? view : find(screen, text);
        if (view == null && choose(screen, text)) {
            idle(0);
            return;
        }
        if (view == null) {
            throw new AssertionError("no visible \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + texts(activity));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle(0);
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        idle(0);
    }

    /** Selects the entry of a visible spinner whose text is the given one. */
    private static boolean select(View view, String text) {
        if (view instanceof Spinner && view.isShown()) {
            Spinner spinner = (Spinner) view;
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                    spinner.setSelection(i);
                    return true;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (select(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Chooses the item of a visible toolbar's menu whose title is the given one. */
    private static boolean choose(View view, String text) {
        if (view instanceof Toolbar && view.isShown()) {
            for (int i = 0; i < ((Toolbar) view).getMenu().size(); i++) {
                MenuItem item = ((Toolbar) view).getMenu().getItem(i);
                if (item.isVisible() && text.contentEquals(item.getTitle())) {
                    ((Toolbar) view).getMenu().performIdentifierAction(item.getItemId(), 0);
                    return true;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (choose(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The dialog shown last that still shows, if any. */
    private static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of every visible text view of the screen, and [descriptions] of image buttons, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.isClickable() && view.getContentDescription() != null) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** What a person sees: the screen, its title, its texts, and any dialog or toast on top. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName()
                + "\nTitle: " + activity.getTitle() + "\n");
        for (String text : texts(activity)) {
            out.append("  ").append(text).append('\n');
        }
        Dialog dialog = topDialog();
        if (dialog != null) {
            out.append("Dialog:\n");
            collect(dialog.getWindow().getDecorView(), new ArrayList<String>() {
                @Override
                public boolean add(String text) {
                    out.append("  ").append(text).append('\n');
                    return true;
                }
            });
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }
}
