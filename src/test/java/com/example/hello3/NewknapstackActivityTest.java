/*
 * Walks the knapsack editor from the main menu to the saved result. The editor is built from the
 * intent that MainActivity started for a result. Items are added and deleted through its fields
 * and buttons, and an example is loaded from its menu. The result intent is then handed back to
 * MainActivity by hand, which must take the new data and restart at generation 0.
 */
package com.example.hello3;

import static com.example.hello3.Views.latestDialog;
import static com.example.hello3.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewknapstackActivityTest {

	/**
	 * Fills the weight and value fields and presses the add button; a rejected entry leaves the
	 * item lists unchanged.
	 */
	private static void add(NewknapstackActivity editor, String weight, String value) {
		((EditText) editor.findViewById(R.id.editText2)).setText(weight);
		((EditText) editor.findViewById(R.id.editText3)).setText(value);
		editor.findViewById(R.id.button1).performClick();
	}

	@Test
	public void editedKnapsackIsSavedAndReloadedByTheMainScreen() {
		// As installed for a current platform, which refuses files that other apps can read.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 34;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Views.click(main, "Előre");
		shadowOf(main).clickMenuItem(R.id.objects_settings);
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		NewknapstackActivity editor = Robolectric.buildActivity(NewknapstackActivity.class, request.intent).setup().get();

		assertEquals("10", ((EditText) editor.findViewById(R.id.editText1)).getText().toString());
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), editor.w);
		// Only 7 and 30 are added: an empty weight and a negative value are both rejected, leaving
		// 7 items.
		add(editor, "7", "30");
		add(editor, "", "5");
		add(editor, "8", "-1");
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7), editor.w);
		assertEquals(Arrays.asList(1, 8, 10, 10, 19, 25, 30), editor.v);
		// Two title rows, then one row per item with its delete button last.
		assertEquals(9, editor.table.getChildCount());
		((TableRow) editor.table.getChildAt(2)).getChildAt(3).performClick();
		assertEquals(Arrays.asList(2, 3, 4, 5, 6, 7), editor.w);
		assertEquals(8, editor.table.getChildCount());

		shadowOf(editor).clickMenuItem(R.id.menu_loadElement);
		Views.all(latestDialog(), Spinner.class).get(0).setSelection(0);
		withText(latestDialog(), "Betöltés").performClick();
		assertEquals("11", ((EditText) editor.findViewById(R.id.editText1)).getText().toString());
		// Loading replaces the limit and every item. Row 7 is then the sixth item, with weight 7,
		// and it is deleted before saving, which leaves the five items in the expected data.
		assertEquals(Arrays.asList(10, 5, 9, 4, 11, 7), editor.w);
		((TableRow) editor.table.getChildAt(7)).getChildAt(3).performClick();

		editor.findViewById(R.id.button2).performClick();
		assertTrue(editor.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		// Robolectric does not deliver the result on its own, so it is passed to MainActivity
		// together with the original request intent.
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
		assertEquals("11\n 10 5\n 5 3\n 9 1\n 4 15\n 11 17\n", main.hati.getData());
		assertEquals("Generáció #0", main.text_generation.getText().toString());
	}
}
