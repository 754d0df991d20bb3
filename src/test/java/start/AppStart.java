package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;


import com.belnorex.dictionaries.activity.MainActivity;
import com.os5a.no72m.cl7.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRun;

/**
 * The start, not a test of the jobs: launches the manifest's launcher activity under Robolectric
 * with the local server running, agrees to the privacy notice, follows the app to MainActivity and
 * prints each activity shown with the texts on its screen. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRun.pointAtLocalServer();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity current = Robolectric.buildActivity(launcher, launch).setup().get();
        show(current);
        for (int step = 0; step < 50 && !(current instanceof MainActivity); step++) {
            AppRun.advance(500);
            Dialog dialog = AppRun.dialog();
            if (dialog != null && dialog.findViewById(R.id.tvKnow) != null) {
                System.out.println("  [notice] " + AppRun.texts(dialog.getWindow().getDecorView()));
                dialog.findViewById(R.id.tvKnow).performClick();
                System.out.println("  [notice] agreed");
            }
            Activity next = AppRun.next(current);
            if (next != null) {
                current = next;
                show(current);
            }
        }
        AppRun.waitFor(() -> true, 1000);
        System.out.println("== " + current.getClass().getSimpleName() + " (after loading)");
        System.out.println("  " + AppRun.texts(current.getWindow().getDecorView()));
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.println("  " + AppRun.texts(activity.getWindow().getDecorView()));
    }
}
