/*
 * Runs the main screen for three generations and records, after each one, the highest fitness and
 * the highest value in the population. It then opens the graph screen from the intent that the
 * menu item started and checks that the screen received the same two lists. Finally it draws the
 * graph into a 400 by 300 bitmap and checks that the red fitness line spans nearly the whole
 * width. A second test checks the axis rounding helpers of GraphView.
 */
package com.example.hello3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphActivityTest {

	@Test
	public void graphPlotsTheValuesOfEachStep() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		List<Integer> fitness = new ArrayList<Integer>();
		List<Integer> values = new ArrayList<Integer>();
		for (int i = 0; i < 3; i++) {
			Views.click(main, "Előre");
			fitness.add(HatizsakTest.maxima(main.hati)[0]);
			values.add(HatizsakTest.maxima(main.hati)[1]);
		}
		// Under Robolectric the menu click only records the started intent, so the test builds
		// GraphActivity from that intent itself.
		shadowOf(main).clickMenuItem(R.id.graph_settings);
		Intent intent = shadowOf(main).getNextStartedActivity();
		GraphActivity graph = Robolectric.buildActivity(GraphActivity.class, intent).setup().get();

		assertEquals(fitness, graph.fitness);
		assertEquals(values, graph.ertek);

		View view = graph.view;
		// Measuring and laying out at a fixed 400 by 300 gives the drawing a known size for the
		// pixel scan below.
		view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 400, 300);
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The fitness line is red, drawn with anti-aliasing across the plot's width.
		int columns = 0;
		// Counts the x positions that hold at least one strongly red pixel, with red above 200 and
		// green below 160; the break stops a column from being counted twice. Requiring 350 of the
		// 400 columns means the line must cover almost the full width.
		for (int x = 0; x < 400; x++)
			for (int y = 0; y < 300; y++)
				if (Color.red(bitmap.getPixel(x, y)) > 200 && Color.green(bitmap.getPixel(x, y)) < 160) {
					columns++;
					break;
				}
		assertTrue("red columns: " + columns, columns >= 350);
	}

	@Test
	public void axisLabelsRoundUpToTheirStep() {
		// Each helper rounds up to its step: 0.3 goes up to the next half, 0.5, and 0.6 goes up to
		// the next quarter, 0.75.
		assertEquals(0.5f, GraphView.roundToHalf(0.3), 0);
		assertEquals(0.75f, GraphView.roundToQuater(0.6), 0);
		assertEquals("0.123", GraphView.roundToDecimalDigits(0.12345, 3));
		// With two digits, 2.5 keeps its trailing zero as "2.50"; here the digit count is passed
		// as a long.
		assertEquals("2.50", GraphView.roundToDecimalDigits(2.5, 2L));
	}
}
