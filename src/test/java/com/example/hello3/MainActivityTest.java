/*
 * Drives MainActivity under Robolectric the way a user would, through button texts, menu items and
 * dialogs found with Views. It checks the chromosome table layout2, the generation label, and the
 * files the activity writes to its private storage. A fresh activity is built before each test, so
 * each test starts from the default knapsack, whose text form is DEFAULT_DATA. The tests cover
 * stepping, jumping to a generation, reset, loading examples, a malformed example file, the info
 * dialog and the exit confirmation on back.
 */
package com.example.hello3;

import static com.example.hello3.Views.cell;
import static com.example.hello3.Views.click;
import static com.example.hello3.Views.latestDialog;
import static com.example.hello3.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The limit 10, then one weight and value pair per line, each item line starting with a space
	 * in the form that getData returns.
	 */
	static final String DEFAULT_DATA = "10\n 1 1\n 2 8\n 3 10\n 4 10\n 5 19\n 6 25\n";

	private MainActivity main;

	@Before
	public void startApp() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private String label() {
		return main.text_generation.getText().toString();
	}

	private List<String> lines(String filename) throws IOException {
		// Reads from the activity's private files, returning every line trimmed; a file that does
		// not exist makes openFileInput throw.
		BufferedReader reader = new BufferedReader(new InputStreamReader(main.openFileInput(filename)));
		List<String> lines = new ArrayList<String>();
		for (String line = reader.readLine(); line != null; line = reader.readLine())
			lines.add(line.trim());
		reader.close();
		return lines;
	}

	private void loadExample(int position) {
		shadowOf(main).clickMenuItem(R.id.examples_settings);
		View dialog = latestDialog();
		// The first spinner in the dialog picks the example by its position before the load button
		// is pressed, and the dialog must close after loading.
		Views.all(dialog, Spinner.class).get(0).setSelection(position);
		withText(dialog, "Betöltés").performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void startShowsGenerationZeroOfTheDefaultKnapsack() {
		assertEquals("Generáció #0", label());
		assertEquals(50, main.layout2.getChildCount());
		// initpopg takes items 0, 3, 2 and 1 by the ratio order and skips 4 and 5: weight 10,
		// value 29, bits 111100, for every chromosome.
		for (int i = 0; i < 50; i++) {
			// Each row shows number, weight, value, fitness and an info button, with the numbers
			// padded by three spaces; no row has a background, because none is over the limit.
			assertEquals("   " + (i + 1), cell(main.layout2, i, 0));
			assertEquals("   10", cell(main.layout2, i, 1));
			assertEquals("   29", cell(main.layout2, i, 2));
			assertEquals("   29", cell(main.layout2, i, 3));
			assertEquals("info", cell(main.layout2, i, 4));
			assertEquals(null, main.layout2.getChildAt(i).getBackground());
		}
		assertEquals("111100", main.hati.getChromo(0).toString());
	}

	@Test
	public void stepRunsOneGenerationShowsItAndAppendsItsMaxima() throws IOException {
		click(main, "Előre");

		assertEquals("Generáció #1", label());
		for (int i = 0; i < 50; i++) {
			Chromo chromo = main.hati.getChromo(i);
			// The default order: fitness, highest first; rows over the limit are red.
			int fitness = Integer.parseInt(cell(main.layout2, i, 3).trim());
			assertEquals(chromo.getFitness().intValue(), fitness);
			if (i > 0)
				assertTrue(Integer.parseInt(cell(main.layout2, i - 1, 3).trim()) >= fitness);
			if (chromo.getSuly() > 10)
				assertEquals(Color.RED, ((ColorDrawable) main.layout2.getChildAt(i).getBackground()).getColor());
		}
		// Each generation appends one line holding the highest fitness and the highest value, so a
		// single step gives a single line.
		List<String> values = lines("values.txt");
		assertEquals(1, values.size());
		int[] maxima = HatizsakTest.maxima(main.hati);
		assertEquals(maxima[0] + " " + maxima[1], values.get(0));
	}

	@Test
	public void jumpRunsToTheTypedGenerationAndRefusesOneAtOrBelowIt() throws IOException {
		shadowOf(main).clickMenuItem(R.id.gotogeneration_settings);
		EditText field = Views.all(latestDialog(), EditText.class).get(0);
		// The field starts at 0.
		assertEquals("0", field.getText().toString());
		field.setText("5");
		// Jumping to 5 from generation 0 runs five generations, and each one adds its own line to
		// values.txt.
		withText(latestDialog(), "Ugrás").performClick();

		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(5, main.hati.getGenerationNumber());
		assertEquals("Generáció #5", label());
		assertEquals(5, lines("values.txt").size());

		// Both the current generation 5 and an empty entry are refused: the field turns red, the
		// dialog stays open and no generation runs.
		for (String refused : new String[] { "5", "" }) {
			shadowOf(main).clickMenuItem(R.id.gotogeneration_settings);
			field = Views.all(latestDialog(), EditText.class).get(0);
			field.setText(refused);
			withText(latestDialog(), "Ugrás").performClick();
			assertEquals(Color.RED, ((ColorDrawable) field.getBackground()).getColor());
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			assertEquals(5, main.hati.getGenerationNumber());
		}
	}

	@Test
	public void resetSavesTheKnapsackAndRestartsIt() throws IOException {
		click(main, "Előre");
		click(main, "Előre");
		// Reset restores the default data and writes it to storagefile.txt; a fitness of 29 in row
		// 49 shows that the generation-0 population has been rebuilt.
		click(main, "Kezdőállapot");

		assertEquals("Generáció #0", label());
		assertEquals(0, main.hati.getGenerationNumber());
		assertEquals(DEFAULT_DATA, main.hati.getData());
		// The lines helper trims each line, so the expected text drops the space after every
		// newline, and joining the lines loses the final newline, which is added back.
		assertEquals(DEFAULT_DATA.replace("\n ", "\n"), String.join("\n", lines("storagefile.txt")) + "\n");
		assertEquals("   29", cell(main.layout2, 49, 3));
	}

	@Test
	public void examplesDialogLoadsTheChosenExample() {
		click(main, "Előre");
		// Loading example 1 replaces the data, resets to generation 0 and refills all 50 rows;
		// getDimw is 6 for its six items.
		loadExample(1);

		assertEquals("100\n 100 40\n 50 35\n 45 18\n 20 4\n 10 10\n 5 2\n", main.hati.getData());
		assertEquals(6, main.hati.getDimw());
		assertEquals("Generáció #0", label());
		assertEquals(50, main.layout2.getChildCount());
	}

	@Test
	public void knapsackFileWithABadLineLeavesTheKnapsackAsItWas() throws IOException {
		// Writes example1.txt with a third line that has a weight but no value; loading example 1
		// must still close the dialog and leave the default data untouched.
		FileOutputStream out = main.openFileOutput("example1.txt", 0);
		out.write("100\n10 5\n7\n".getBytes());
		out.close();
		loadExample(1);

		assertEquals(DEFAULT_DATA, main.hati.getData());
	}

	@Test
	public void infoDialogShowsHowAChromosomeArose() {
		click(main, "Előre");

		// After one step, some row is marked M and some row K. The dialog's texts, joined with
		// spaces, show the bits, both flags, and the bit at mutations[0] set apart with spaces,
		// first with its old value and then with its new one.
		Chromo mutated = pressInfo("info M");
		String bits = mutated.toString();
		int flipped = mutated.mutations[0];
		String before = bits.charAt(flipped) == '1' ? "0" : "1";
		assertEquals(bits + " Mutáció: igen Keresztezés: nem eredeti:  "
				+ bits.substring(0, flipped) + " " + before + " " + bits.substring(flipped + 1)
				+ " új:       " + bits.substring(0, flipped) + " " + bits.charAt(flipped) + " "
				+ bits.substring(flipped + 1), join(Views.all(latestDialog(), TextView.class)));

		Chromo crossed = pressInfo("info K");
		// The parents are looked up by their numbers, and each one is shown split at the crossover
		// cut.
		String parent1 = main.hati.getChromoBySorszam(crossed.parent1_sorszam).toString();
		String parent2 = main.hati.getChromoBySorszam(crossed.parent2_sorszam).toString();
		int cut = crossed.cross_border;
		assertEquals(crossed + " Mutáció: nem Keresztezés: igen szülő 1:  "
				+ parent1.substring(0, cut) + " " + parent1.substring(cut) + " szülő 2:  "
				+ parent2.substring(0, cut) + " " + parent2.substring(cut),
				join(Views.all(latestDialog(), TextView.class)));
	}

	private Chromo pressInfo(String text) {
		TextView button = withText(main.layout2, text);
		button.performClick();
		// The button's parent is its row, and that row's index in layout2 equals the chromosome
		// index because details are off, so each chromosome has exactly one row.
		return main.hati.getChromo(main.layout2.indexOfChild((View) button.getParent()));
	}

	private static String join(List<TextView> texts) {
		StringBuilder joined = new StringBuilder();
		for (TextView text : texts)
			joined.append(joined.length() > 0 ? " " : "").append(text.getText());
		return joined.toString();
	}

	@Test
	public void backKeyAsksBeforeTheAppCloses() {
		// A full press, down and then up, brings up the confirmation. Answering Nem closes it and
		// keeps the activity running. The second press sends only ACTION_DOWN, and answering Igen
		// to the dialog that follows finishes the activity.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals("Kilépés megerősítése", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		withText(latestDialog(), "Nem").performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(main.isFinishing());

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		withText(latestDialog(), "Igen").performClick();
		assertTrue(main.isFinishing());
	}
}
