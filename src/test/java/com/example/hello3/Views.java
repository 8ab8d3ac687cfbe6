/*
 * Searches view trees depth first, matching by class or by the exact text shown. The click and
 * latestDialog helpers start from an activity's decor view or from the latest dialog's content
 * view, and cell reads one text from a table row.
 */
package com.example.hello3;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Finds views as a user sees them: by type and by the text that they show. */
final class Views {

	/**
	 * Collects matches in pre-order, the root first and then each child's subtree from left to
	 * right, so get(0) is the first match in layout order.
	 */
	static <T extends View> List<T> all(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(all(((ViewGroup) root).getChildAt(i), type));
		return found;
	}

	/**
	 * Returns the first view, in that order, whose text matches exactly; buttons are TextViews, so
	 * they are found too, and a missing text fails the test with an AssertionError.
	 */
	static TextView withText(View root, String text) {
		for (TextView view : all(root, TextView.class))
			if (view.getText().toString().equals(text))
				return view;
		throw new AssertionError("no view shows " + text);
	}

	static void click(MainActivity main, String text) {
		withText(main.getWindow().getDecorView(), text).performClick();
	}

	static View latestDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog.findViewById(android.R.id.content);
	}

	static String cell(TableLayout table, int row, int column) {
		// Assumes that the row is a TableRow and the cell a TextView; anything else throws a
		// ClassCastException.
		return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
	}
}
