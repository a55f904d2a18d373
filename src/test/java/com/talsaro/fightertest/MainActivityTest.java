/*
 * Robolectric tests for MainActivity's plate quiz, each starting from a freshly launched activity.
 * The helper answer types text and clicks submit, and the tests then check the latest alert dialog
 * and the plate and background images through Robolectric shadows. They cover the welcome dialog,
 * moving to the next plate, rejection of blank and invalid input, the pass or fail result after
 * fifteen plates, and the help menu item.
 */
package com.talsaro.fightertest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expected entries for plates one to fifteen, in order; entering all of them yields the pass
     * dialog.
     */
    private static final int[] ANSWERS = {12, 8, 29, 5, 3, 15, 74, 6, 45, 5, 7, 16, 73, 26, 42};

    private MainActivity activity;
    private EditText edittext;

    @Before
    public void launch() {
        // setup() takes the activity through its start-up callbacks, so the welcome dialog is
        // already showing when each test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        edittext = activity.findViewById(R.id.edittext);
    }

    private void answer(String text) {
        edittext.setText(text);
        activity.findViewById(R.id.button_Submit).performClick();
    }

    private void assertDialog(int title, int message) {
        // Only the most recently created dialog is checked, so each call checks the dialog raised
        // by the step just before it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(message), shadowOf(dialog).getMessage().toString());
    }

    private void assertScreen(int plate, int plane) {
        ImageView image = activity.findViewById(R.id.imageView);
        // Images are compared by the drawable resource they were inflated from, not by their
        // pixels.
        assertEquals(plate, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(plane, shadowOf(activity.findViewById(R.id.background).getBackground()).getCreatedFromResId());
    }

    @Test
    public void startShowsWelcomeOverPlateOne() {
        assertDialog(R.string.welcome_message_title, R.string.welcome_message);
        assertScreen(R.drawable.plate1, R.drawable.plane1);
    }

    @Test
    public void answerIsKeptAndNextPlateShowsOverTheNextBackground() {
        // "012" is stored as 12, so leading zeros are accepted.
        answer("012");
        assertEquals(12, activity.enterednumber[0]);
        assertEquals("", edittext.getText().toString());
        assertScreen(R.drawable.plate2, R.drawable.plane2);
        answer("8");
        assertScreen(R.drawable.plate3, R.drawable.plane3);
        answer("29");
        assertScreen(R.drawable.plate4, R.drawable.plane4);
        answer("5");
        // The background cycles through four planes, so plate five goes back to plane one.
        assertScreen(R.drawable.plate5, R.drawable.plane1);
        assertEquals(5, activity.enterednumber[3]);
    }

    @Test
    public void blankOrInvalidAnswerShowsItsDialogAndKeepsThePlate() {
        for (String blank : new String[] {"", "   "}) {
            answer(blank);
            assertDialog(R.string.Blank_entry_title, R.string.Blank_entry_message);
        }
        // "12345678901" is larger than the int maximum of 2147483647, so it is rejected as
        // invalid.
        for (String invalid : new String[] {"1a", "-5", "12345678901"}) {
            answer(invalid);
            assertDialog(R.string.Invalid_entry_title, R.string.Invalid_entry_message);
            assertEquals("", edittext.getText().toString());
        }
        // Rejected entries store nothing and leave the first plate showing.
        assertEquals(0, activity.enterednumber[0]);
        assertScreen(R.drawable.plate1, R.drawable.plane1);
        answer("12");
        assertEquals(12, activity.enterednumber[0]);
        assertScreen(R.drawable.plate2, R.drawable.plane2);
    }

    @Test
    public void oneWrongAnswerFailsAllRightPassesAndEachRoundStartsAtPlateOne() {
        // 21 is wrong for plate one; the other fourteen answers are right, yet the round must
        // still fail.
        answer("21");
        for (int k = 1; k < 14; k++) {
            answer(String.valueOf(ANSWERS[k]));
        }
        // Plate fifteen sits on plane three, because (15 - 1) mod 4 is 2, which picks the third
        // background.
        assertScreen(R.drawable.plate15, R.drawable.plane3);
        answer("42");
        assertDialog(R.string.Test_Fail_title, R.string.Test_Fail_message);
        assertScreen(R.drawable.plate1, R.drawable.plane1);
        for (int number : ANSWERS) {
            answer(String.valueOf(number));
        }
        assertDialog(R.string.Test_pass_title, R.string.Test_pass_message);
        assertScreen(R.drawable.plate1, R.drawable.plane1);
    }

    @Test
    public void helpMenuItemShowsHelp() {
        Menu menu = shadowOf(activity).getOptionsMenu();
        // The help item is looked up by item id 0.
        assertEquals("help", menu.findItem(0).getTitle().toString());
        assertTrue(menu.performIdentifierAction(0, 0));
        assertDialog(R.string.Help_message_title, R.string.Help_message);
    }
}
