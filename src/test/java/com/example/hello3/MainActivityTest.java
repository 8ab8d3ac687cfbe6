package com.example.hello3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static String text(TableRow row, int column) {
		return ((TextView) row.getChildAt(column)).getText().toString();
	}

	@Test
	public void startShowsGenerationZeroOfTheDefaultKnapsack() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals("Generáció #0", activity.text_generation.getText().toString());
		assertEquals(50, activity.layout2.getChildCount());
		// initpopg takes items 0, 3, 2 and 1 by the ratio order and skips 4 and 5: weight 10,
		// value 29, bits 111100, for every chromosome.
		for (int i = 0; i < 50; i++) {
			TableRow row = (TableRow) activity.layout2.getChildAt(i);
			assertEquals("   10", text(row, 1));
			assertEquals("   29", text(row, 2));
			assertEquals("   29", text(row, 3));
			assertEquals("info", ((Button) row.getChildAt(4)).getText().toString());
			assertFalse(row.getBackground() instanceof ColorDrawable);
		}
		assertEquals("111100", activity.hati.getChromo(0).toString());
	}
}
