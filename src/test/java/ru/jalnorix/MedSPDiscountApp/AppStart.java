package ru.jalnorix.MedSPDiscountApp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in its host, Robolectric. The backend stand-in runs on localhost and the app's
 * base-URL setting points at it (BackendTest); Robolectric creates the manifest's App, and this launches the
 * launcher activity as Android does, follows the app to the screen it shows (a first launch's onboarding is
 * tapped through), prints the activity and the texts visible on it and saves a screenshot under target/.
 * Not a test: surefire's default run leaves it out; run it with {@code mvn -B test -Dtest=AppStart}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends BackendTest {

    @Test
    public void start() throws Exception {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        ActivityController<Activity> launcher = launch(launch);
        Intent next = nextStartedActivity(launcher.get());
        if (!next.getComponent().getClassName().endsWith("MainActivity")) {
            // First launch: the launcher opened onboarding. Tap it through; it closes back to the launcher.
            launcher.pause().stop();
            ActivityController<Activity> onboarding = launch(next);
            View root = onboarding.get().findViewById(R.id.view);
            while (!onboarding.get().isFinishing()) {
                root.performClick();
            }
            onboarding.pause().stop().destroy();
            launcher.restart().resume();
            next = nextStartedActivity(launcher.get());
        }
        Activity shown = launch(next).get();
        List<String> texts = settle(shown);
        System.out.println("Activity shown: " + shown.getClass().getName());
        System.out.println("Texts visible: " + texts);
        View screen = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (ActivityController<Activity>) Robolectric.buildActivity(activityClass, intent).setup();
    }

    /** Lets the app's loads finish: runs the main looper until the visible texts stop changing. */
    private static List<String> settle(Activity activity) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int stable = 0, round = 0; stable < 10 && round < 150; round++) {
            waitFor(() -> true);
            Thread.sleep(100);
            List<String> now = new ArrayList<>();
            collectTexts(activity.getWindow().getDecorView(), now);
            stable = now.equals(texts) ? stable + 1 : 0;
            texts = now;
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
