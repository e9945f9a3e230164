/*
 * Launches StoryActivity with the given Story under "story_key" and turns the returned intent's
 * "result_key" extra into a StoryActivityResult.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_new.result_contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.jalnorix.MedSPDiscountApp.dto.stories.Story
import ru.jalnorix.MedSPDiscountApp.ui.story.StoryActivity
import ru.jalnorix.MedSPDiscountApp.ui.story.model.StoryActivityResult

class StoryActivityContract : ActivityResultContract<Story, StoryActivityResult?>() {
    override fun createIntent(context: Context, input: Story): Intent {
        return Intent(context, StoryActivity::class.java).apply {
            putExtra("story_key", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): StoryActivityResult? {
        intent?.let {
            // The result code is ignored, so a missing intent or a missing extra both yield null.
            return it.getParcelableExtra("result_key")
        } ?: return null
    }
}
