/*
 * Follows stories from the home screen. The first unread story opens by itself, and tapping a
 * slide advances it and changes the go button's label. Pressing the go button finishes the story,
 * and the home then shows the robes showcase for category 11. Back home, the second story opens
 * from its tile and closes with the cross. Finally the stories API must report stories 1 and 2 as
 * viewed and story 3 as not viewed. The test builds each StoryActivity the home starts itself and
 * hands its result back with receiveResult.
 */
package ru.jalnorix.MedSPDiscountApp.ui.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.stories.Story;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.showcase.ShowcaseFragment;

public class StoryTest extends BackendTest {

    @Test
    public void storySlidesAdvanceCloseAndGoButtonOpensShowcase() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();

        // The first unread story opens by itself: tapping its first slide shows the second.
        StoryActivity story = openStory(main);
        // The label follows the current slide: К товару on the first, Все халаты on the second.
        TextView go = story.findViewById(R.id.goToButton);
        assertEquals("К товару", go.getText().toString());
        ViewPager2 pager = story.findViewById(R.id.slidesViewPager);
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.image_view).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Все халаты", go.getText().toString());

        go.performClick();
        // The showcase is awaited only after the story's result has reached the home.
        returnResult(main, story);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof ShowcaseFragment);
        Fragment showcase = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        // The showcase opens with category id "11" and the label Халаты as its arguments.
        assertEquals("11", showcase.requireArguments().getString("ID"));
        assertEquals("Халаты", showcase.requireArguments().getString("LABEL_CURRENT"));

        // Back home, the second story opens from its tile and closes with the cross.
        main.getOnBackPressedDispatcher().onBackPressed();
        RecyclerView stories = main.findViewById(R.id.storiesRecyclerView);
        // Waits until all three tiles are laid out; the child at index 1 is the second story.
        waitFor(() -> stories.getChildCount() == 3);
        stories.getChildAt(1).performClick();
        story = openStory(main);
        story.findViewById(R.id.closeButton).performClick();
        returnResult(main, story);

        // Views are polled until the server reports them. Story 3 was never opened, so it must
        // stay unviewed.
        waitFor(() -> viewedOnServer("1") && viewedOnServer("2"));
        assertFalse(viewedOnServer("3"));
    }

    /** The story the home starts (its permission request passes by). */
    private static StoryActivity openStory(MainActivity main) {
        // A one-element array lets the polling lambda keep the intent it found.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next intent started for a result. Intents with no component or for
        // another class are dropped, and polling continues.
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent() != null
                && started[0].intent.getComponent().getClassName().equals(StoryActivity.class.getName()));
        // The story is built from the exact intent the home started, so it gets the same extras.
        return Robolectric.buildActivity(StoryActivity.class, started[0].intent).setup().get();
    }

    /** The finished story hands its result back to the home that started it. */
    private static void returnResult(MainActivity main, StoryActivity story) {
        // The story must have finished before its result is taken.
        assertTrue(story.isFinishing());
        // The story's own intent is passed as the request, so the home can match the result to the
        // request it started.
        shadowOf(main).receiveResult(story.getIntent(), shadowOf(story).getResultCode(), shadowOf(story).getResultIntent());
    }

    private static boolean viewedOnServer(String storyId) {
        // Calls the stories API synchronously with the stored key, user hash and user id.
        for (Story s : App.getApi().getStories(LoginKV.getKey(context()), LoginKV.getUserHash(context()),
                LoginKV.getUserID(context())).blockingGet().getStories()) {
            // A story counts as viewed when its viewed field is set. An id not in the list gives
            // false.
            if (storyId.equals(s.getId())) return s.getViewed() != null;
        }
        return false;
    }
}
