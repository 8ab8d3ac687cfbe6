/*
 * Tests the settings screen round trip. openSettings clicks the menu item, asserts that the
 * started intent targets SettingsActivity, and builds that activity. saveAndReturn presses save
 * and hands the result code and intent back to MainActivity. Both helpers share the request field,
 * so saveAndReturn must follow an openSettings call. The tests check that the screen shows the
 * current settings, that saved choices reach Hatizsak and the table, and that out-of-range
 * population sizes are refused.
 */
package com.example.hello3;

import static com.example.hello3.Views.cell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private MainActivity main;
	private ShadowActivity.IntentForResult request;

	@Before
	public void startApp() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private SettingsActivity openSettings() {
		shadowOf(main).clickMenuItem(R.id.new_settings);
		request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(SettingsActivity.class.getName(), request.intent.getComponent().getClassName());
		return Robolectric.buildActivity(SettingsActivity.class, request.intent).setup().get();
	}

	private void saveAndReturn(SettingsActivity settings) {
		settings.findViewById(R.id.button_savesettings).performClick();
		assertTrue(settings.isFinishing());
		shadowOf(main).receiveResult(request.intent, shadowOf(settings).getResultCode(),
				shadowOf(settings).getResultIntent());
	}

	@Test
	public void savedSettingsAreAppliedToTheAlgorithmAndTheTable() {
		// One step first, so that the later size change can be seen resetting the label to
		// generation 0.
		Views.click(main, "Előre");
		assertEquals("Generáció #1", main.text_generation.getText().toString());

		SettingsActivity settings = openSettings();
		Spinner order = settings.findViewById(R.id.spinner1);
		Spinner mutation = settings.findViewById(R.id.spinner2);
		CheckBox crossover = settings.findViewById(R.id.radioButton1);
		CheckBox details = settings.findViewById(R.id.checkBox1);
		EditText popnumber = settings.findViewById(R.id.editText_popnum);
		// Order 7 sorts by fitness, highest first, and is the default order, as are mutation 0,
		// crossover on, details off and 50 chromosomes.
		assertEquals(7, order.getSelectedItemPosition());
		assertEquals(0, mutation.getSelectedItemPosition());
		assertTrue(crossover.isChecked());
		assertFalse(details.isChecked());
		assertEquals("50", popnumber.getText().toString());

		order.setSelection(1);
		mutation.setSelection(1);
		crossover.setChecked(false);
		details.setChecked(true);
		saveAndReturn(settings);

		// The spinner positions arrive as plain numbers: order 1 and mutation type 1.
		assertEquals(1, main.hati.getComparatorMethod());
		assertEquals(1, main.hati.getMutationtype());
		assertFalse(main.hati.isCrossover());
		assertTrue(main.hati.isDeatils());
		// Order 1 puts the highest number first; details add the bits under each row.
		assertEquals(100, main.layout2.getChildCount());
		// With two rows per chromosome, the 50 chromosomes make 100 rows, and row 1 holds the bits
		// of chromosome 0.
		assertEquals("   50", cell(main.layout2, 0, 0));
		assertEquals(main.hati.getChromo(0).toString(), cell(main.layout2, 1, 0).trim());

		// A new size restarts at generation 0; traditional mutation is 0.
		settings = openSettings();
		mutation = settings.findViewById(R.id.spinner2);
		// The reopened screen shows the saved mutation type 1 instead of the default.
		assertEquals(1, mutation.getSelectedItemPosition());
		mutation.setSelection(0);
		((EditText) settings.findViewById(R.id.editText_popnum)).setText("20");
		saveAndReturn(settings);

		assertEquals(20, main.hati.getPopulationNumber());
		assertEquals(0, main.hati.getMutationtype());
		assertEquals("Generáció #0", main.text_generation.getText().toString());
		// Details are still on, so 20 chromosomes fill 40 rows.
		assertEquals(40, main.layout2.getChildCount());
	}

	@Test
	public void populationOutOfRangeTurnsTheFieldRedAndTheScreenStays() {
		// Each value gets a fresh settings screen, and save is pressed directly, because a refused
		// save must keep the screen open; nothing reaches MainActivity, whose size stays at 50.
		for (String value : new String[] { "0", "251" }) {
			SettingsActivity settings = openSettings();
			EditText popnumber = settings.findViewById(R.id.editText_popnum);
			popnumber.setText(value);
			settings.findViewById(R.id.button_savesettings).performClick();
			assertEquals(Color.RED, ((ColorDrawable) popnumber.getBackground()).getColor());
			assertFalse(settings.isFinishing());
		}
		assertEquals(50, main.hati.getPopulationNumber());
	}
}
