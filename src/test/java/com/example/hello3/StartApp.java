package com.example.hello3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric, the app's host here, creates MainActivity and its screen is printed,
 * one line per table row. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view instanceof TableRow) {
			StringBuilder line = new StringBuilder();
			TableRow row = (TableRow) view;
			for (int i = 0; i < row.getChildCount(); i++) {
				if (row.getChildAt(i) instanceof TextView)
					line.append(((TextView) row.getChildAt(i)).getText()).append(" | ");
			}
			System.out.println(line);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				print(group.getChildAt(i));
		}
	}
}
