/*
 * Shows a population stored in a Hatizsak object and lets the user advance it one generation at a
 * time. A fixed header holds a reset button, a generation label and a forward button. Below it
 * sits a scrollable table that updateData rebuilds from hati after every change. Item sets are
 * stored in private text files: the first line is an integer limit and each later line holds two
 * integers. closeAndSave and createExamples write these files, and newKnapstack reads them into
 * hati.loadNewData. Each step's result array is appended as pairs to values.txt, which
 * newEmptyFile resets whenever data is reloaded or the population size changes.
 */
package com.example.hello3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The options menu starts other activities. Two of them return results, and onActivityResult tells
 * them apart by request codes 1 and 2. The values sent out as extras are read back under the same
 * keys, including the spelling "deatils".
 */
public class MainActivity extends Activity {
	/**
	 * Holds all population state. The buttons, dialogs and activity results all read or change
	 * this one instance, and updateData redraws from it.
	 */
	Hatizsak hati;
	/**
	 * The scrollable body of population rows. It is kept as a field because updateData clears and
	 * refills it after every step, reload or settings change.
	 */
	TableLayout layout2;
	/**
	 * The header label for the current generation. Every path that changes the generation rewrites
	 * it from hati.getGenerationNumber().
	 */
	TextView text_generation;
    /**
     * The labels shown in the examples spinner. A selected position p loads "example" + p +
     * ".txt", so these three entries line up with the three files that createExamples writes.
     */
    String[] spinnerArray = {"Példa1", "Példa2", "Példa3"};
    
	/**
	 * For the back key, this shows a confirmation dialog and does not call super. The activity
	 * then closes only when the dialog's "Igen" button calls finish(). Every other key goes to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// A new dialog is built on every back press, so it never carries state over from an
			// earlier press.
			final Dialog d = new Dialog(this);
			d.setTitle("Kilépés megerősítése");
			
			LinearLayout linear = new LinearLayout(this);
			linear.setOrientation(LinearLayout.VERTICAL);
			
			Button but1 = new Button(d.getContext());
			but1.setText("Igen");
			// Cancels the dialog before finish() so that the dialog is not still showing while the
			// activity closes.
			but1.setOnClickListener(new OnClickListener()  {
				@Override
				public void onClick(View v)  {
					d.cancel();
					finish();
				}
			});
			Button but2 = new Button(d.getContext());
			but2.setText("Nem");
			but2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					d.cancel();
				}
			});
			linear.addView(but1);
			linear.addView(but2);
			d.setContentView(linear);
			d.show();
	        // Returning here skips super.onKeyDown, so the default back action does not start from
	        // this event.
	        return false;
	    }

	    return super.onKeyDown(keyCode, event);
	}

	/**
	 * Fills the options menu from R.menu.activity_main. Its item ids are the cases handled in
	 * onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	/**
	 * Sends each menu item to its action. The handled ids return true after the switch, and any
	 * other id goes to super.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id){
		
		// The current data is saved to storagefile.txt first. If the started activity returns
		// RESULT_OK, onActivityResult calls newKnapstack(), which reads that same file back into
		// hati.
		case R.id.objects_settings:
			closeAndSave();
			Intent myIntent = new Intent(this, NewknapstackActivity.class);
			startActivityForResult(myIntent, 1);
			break;
			
		// Passes the five current settings as extras. On RESULT_OK, onActivityResult reads the
		// same keys back and applies them to hati.
		case R.id.new_settings:
			Intent myIntent2 = new Intent(this, SettingsActivity.class);
			myIntent2.putExtra("ordertype", hati.getComparatorMethod());
			myIntent2.putExtra("popnumber", hati.getPopulationNumber());
			myIntent2.putExtra("mutationtype", hati.getMutationtype());
			myIntent2.putExtra("crossover", hati.isCrossover());
			myIntent2.putExtra("deatils", hati.isDeatils());
			startActivityForResult(myIntent2, 2);
			break;

		// Opens a dialog that jumps forward to a chosen generation. Every intermediate step is
		// computed by hati.calculateNStep and logged to values.txt.
		case R.id.gotogeneration_settings:
			final Dialog d = new Dialog(this);
			d.setTitle("Megadott generációra ugrás");
			
	        LinearLayout layout = new LinearLayout(d.getContext());
	        layout.setOrientation(LinearLayout.VERTICAL);
	        
	        TextView t0 = new TextView(d.getContext());
	        t0.setText("A generáció száma:");
		
			// Pre-filled with the current generation, so submitting without a change is rejected
			// as "not ahead".
			final EditText text = new EditText(d.getContext());
			text.setText(""+hati.getGenerationNumber());
			// The decimal flag lets the keyboard offer a decimal point. Integer.parseInt rejects
			// such text, so it lands in the red-background branch.
			text.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			
			
			Button button_ok = new Button(d.getContext());
			button_ok.setText("Ugrás");
			button_ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Empty or non-numeric text makes parseInt throw NumberFormatException,
						// which the catch below handles.
						int value = Integer.parseInt(""+text.getText());
						// Targets at or behind the current generation reuse the
						// NumberFormatException path so that all bad input gets the same red
						// field. For example, at generation 5, entering 5 or 3 turns the field
						// red, while 12 is accepted.
						if(value <=  hati.getGenerationNumber()) throw new NumberFormatException();
						
						// Passes the number of steps to take, not the target. From generation 5
						// with a target of 12, this asks for 7 steps.
						int[] new_value =hati.calculateNStep(value - hati.getGenerationNumber());
		                // The returned array is appended to values.txt as pairs, so it must have
		                // an even length.
		                saveNewData(new_value);
		                
		                text_generation.setText("Generáció #"+hati.getGenerationNumber());
		                updateData();
		                
		                // The dialog closes only on success. After an error it stays open with the
		                // red field so the user can try again.
		                d.cancel();
						
					}
					catch (NumberFormatException e){
						// The red background stays after a later valid entry because nothing
						// resets it. Success simply closes the dialog.
						text.setBackgroundColor(Color.RED);
						e.printStackTrace();
					}
				}
			});
			
			layout.addView( t0 );
			layout.addView( text );
			layout.addView( button_ok );
			d.setContentView(layout);
			d.show();
			
			break;
			
			
		// Lets the user pick one of the bundled example files and load it into hati, replacing the
		// current items.
		case R.id.examples_settings:
			final Dialog d2 = new Dialog(this);
			d2.setTitle("Példa hátizsákelemek");
			
	        LinearLayout layout2 = new LinearLayout(d2.getContext());
	        layout2.setOrientation(LinearLayout.VERTICAL);
	        
	        TextView t0_2 = new TextView(d2.getContext());
	        t0_2.setText("Válassz a listából:");
	        
	        // The spinner's item order decides the file number used below.
	        final Spinner spinner = new Spinner(d2.getContext());
	        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
	                this, android.R.layout.simple_spinner_dropdown_item, spinnerArray);
	        spinner.setAdapter(spinnerArrayAdapter);
	        
			Button button_ok_2 = new Button(d2.getContext());
			button_ok_2.setText("Betöltés");
			button_ok_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Position 0, 1 or 2 gives example0.txt, example1.txt or example2.txt, which
					// createExamples wrote in onCreate.
					int selected = spinner.getSelectedItemPosition();
					// Unlike the storagefile.txt path, the current data is not saved before this
					// load, so the existing item set is replaced.
					newKnapstack("example"+selected+".txt");
					d2.cancel();
				}
			});
			
			layout2.addView( t0_2 );
			layout2.addView( spinner );
			layout2.addView( button_ok_2 );
			d2.setContentView(layout2);
			d2.show();
			break;
			
			
		// Starts the graph screen with the comparator method as its "data" extra. It does not wait
		// for a result, so nothing here reacts when it returns.
		case R.id.graph_settings:
			Intent myIntent2_2 = new Intent(this, GraphActivity.class);
			myIntent2_2.putExtra("data", hati.getComparatorMethod());
			startActivity(myIntent2_2);
			break;
			
		// Unknown ids go to the framework and return its answer. Handled ids fall through to the
		// true below.
		default:
			return super.onOptionsItemSelected(item);

		}

		return true;
	}

	/**
	 * Order matters here. Files are prepared first, then hati exists before any view reads it, and
	 * layout2 and text_generation are assigned before updateData or any click listener uses them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resets values.txt so that each new activity instance starts its step log from scratch.
		newEmptyFile();
		// Rewrites all three example files on every creation, overwriting any earlier copies.
		createExamples();
		
		// Creates a fresh Hatizsak only when none is set, so later code can assume hati is
		// non-null.
		if (hati == null) {
			hati = new Hatizsak();
		}

		// The ScrollView wraps only layout2, so the header rows in layout1 stay in place while
		// population rows scroll.
		ScrollView scrollview = new ScrollView(this);
		// scroll view is added to linear layout
		LinearLayout linearlayout = new LinearLayout(this);
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		TableLayout layout1 = new TableLayout(this);
		// Assigned to the field, not a local variable, because updateData and the dialogs refill
		// this same table later.
		layout2 = new TableLayout(this);

		
		TableRow.LayoutParams llp = new TableRow.LayoutParams(
		        TableRow.LayoutParams.FILL_PARENT,
		        TableRow.LayoutParams.WRAP_CONTENT);
		llp.setMargins(2, 2, 2, 2);
		
		
		
		TableRow row1 = new TableRow(this);
		TableRow row2 = new TableRow(this);
			
		Button button_back = new Button(this);
		button_back.setText("Kezdőállapot");
		// Resets to the start state without changing the items. The data is written out and read
		// straight back, so hati is rebuilt from its own current items.
		button_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Must run before newKnapstack(), which reads storagefile.txt. Without it, an
				// older or missing file would be loaded instead.
				closeAndSave();
				// newKnapstack also clears values.txt, so the step log restarts with the reset.
				newKnapstack();
				// Redraws even when loading failed. In that case newKnapstack skipped its own
				// updateData call.
				updateData();

			}

		});

		Button button_forward = new Button(this);
		button_forward.setText("Előre");
		button_forward.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Advances exactly one generation. The returned array is logged as pairs before
				// the table is redrawn from the changed hati.
				int[] new_value = hati.calculateOneStep();
				saveNewData(new_value);
				
				text_generation.setText("Generáció #"+hati.getGenerationNumber());
				updateData();
			}
		});
		
		// Created here before any listener that writes to it can fire. Both the forward button and
		// dialogs set its text.
		text_generation = new TextView(this, null, android.R.attr.textAppearanceLarge);
		text_generation.setText("Generáció #0");
		text_generation.setGravity(Gravity.CENTER);
		text_generation.setTypeface(Typeface.DEFAULT_BOLD);
		

		row1.addView(button_back);
		row1.addView(text_generation);
		row1.addView(button_forward);
		// Weight 1.0 lets the button row take the spare space in the header table.
		row1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.MATCH_PARENT, 1.0f));

		TextView text_populacio = new TextView(this, null, android.R.attr.textAppearanceMedium);
		text_populacio.setText("Sorszám");
		text_populacio.setTypeface(Typeface.DEFAULT_BOLD);
		
		TextView text_meret = new TextView(this, null, android.R.attr.textAppearanceMedium);
		text_meret.setText("Méret");
		text_meret.setTypeface(Typeface.DEFAULT_BOLD);
		
		TextView text_ertek = new TextView(this, null, android.R.attr.textAppearanceMedium);
		text_ertek.setText("Érték");
		text_ertek.setTypeface(Typeface.DEFAULT_BOLD);

		TextView text_fitness = new TextView(this, null, android.R.attr.textAppearanceMedium);
		text_fitness.setText("Fitnessz");
		text_fitness.setTypeface(Typeface.DEFAULT_BOLD);
		
		TextView text_elemek = new TextView(this, null, android.R.attr.textAppearanceMedium);
		text_elemek.setText("Elemek    ");
		text_elemek.setTypeface(Typeface.DEFAULT_BOLD);
		
		row2.addView(text_populacio);
		row2.addView(text_meret);
		row2.addView(text_ertek);
		row2.addView(text_fitness);
		row2.addView(text_elemek);
		
		// Both header rows share llp, whose 2-pixel margins on each side separate them visually.
		layout1.addView(row1, llp);
		layout1.addView(row2, llp);
		
		// rule between TextViews and Column Headers
		TableRow row2b = new TableRow(this);
        
		// A 2-pixel-high green view in its own row draws a horizontal line under the column
		// headers.
		View ruler = new View(this);
        ruler.setBackgroundColor(Color.GREEN);
        row2b.addView(ruler, new ViewGroup.LayoutParams(1, 2));
        layout1.addView(row2b, new ViewGroup.LayoutParams(1, 2));

		// Fills layout2 before it is attached. This works because updateData only adds child rows
		// and does not depend on the table being on screen.
		updateData(); // feltölti tartalommal


		// layout2 goes inside the ScrollView, and that ScrollView then goes into the vertical
		// layout, not layout2 itself.
		scrollview.addView(layout2);
		
		linearlayout.addView(layout1);
		linearlayout.addView(scrollview); // <--- layout2
		setContentView(linearlayout);

		// Stretching all columns spreads the header labels across the width so they sit above the
		// row values.
		layout1.setStretchAllColumns(true);
		row1.setGravity(Gravity.CENTER);
		row1.setHorizontalGravity(Gravity.CENTER);
	}
	
	/**
	 * Replaces values.txt with a single space. MODE_PRIVATE truncates any earlier content, so
	 * every logged step is dropped. Errors while opening or writing are silently ignored.
	 */
	private void newEmptyFile(){
		String FILENAME = "values.txt";
		// A one-space body rather than an empty write, so the file exists with known content after
		// each reset.
		String content = " ";
		FileOutputStream out = null;
		try {
			out = openFileOutput(FILENAME, Context.MODE_PRIVATE);
			out.write(content.getBytes());
		} catch (Exception e) {
		} finally {
			try {
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Appends one line per pair from the array to values.txt. For example, {3, 7, 4, 9} appends "3
	 * 7\n4 9\n". The array length must be even, because an odd length makes value[i + 1] run past
	 * the end before the file is touched.
	 */
	private void saveNewData(int[] value){
		String FILENAME = "values.txt";
		String content = "";
		// Steps by two so that value[i] and value[i + 1] form one output line.
		for (int i = 0; i < value.length; i += 2) {
			content += value[i] + " " + value[i + 1]+"\n";
		}
		// Logs the array length at error level under a Hungarian tag. This only affects logcat.
		Log.e("tömb mérete", "" + value.length);
		FileOutputStream out = null;
		try {
			// MODE_APPEND adds to what newEmptyFile and earlier steps left, so the file grows by
			// one block per step.
			out = openFileOutput(FILENAME, Context.MODE_APPEND);
			out.write(content.getBytes());
		} catch (Exception e) {
		} 
		finally {
			try {
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Request code 1 comes from the objects menu item and code 2 from the settings menu item. Any
	 * other code, and any result code besides RESULT_OK, leaves hati unchanged.
	 */
	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent data) {
		// The cases use braces and break so the outer switch does not fall through from 1 into 2.
		switch (reqCode) {
		case (1):{
			switch(resCode){
			case (RESULT_OK): {
				// Reads storagefile.txt, which the objects menu item wrote before launching, back
				// into hati.
				this.newKnapstack();
				break;
			}
			case (RESULT_CANCELED):{
				// nothing to do
				}
			}
			break;
		}
		case (2):{
			switch(resCode){
			case (RESULT_OK): {
								
				// A missing "ordertype" becomes -1 and is still passed on, unlike popnumber, which
				// is applied only when positive, and mutationtype, applied unless missing.
				int method = data.getIntExtra("ordertype", -1);
				hati.setComparatorMethod(method);
				
				// A missing "deatils" extra turns details off, which hides the second line of each
				// row in updateData.
				boolean deatils = data.getBooleanExtra("deatils", false);
				hati.setDeatils(deatils);
				
				// The population size changes only for a positive value. In that case the step log
				// is cleared and the label is refreshed, because earlier logged generations no
				// longer match the new population.
				int popnumber = data.getIntExtra("popnumber", -1);
				if(popnumber > 0) { 
					hati.setPopulationNumber(popnumber);
					// Wipes values.txt so that the step log restarts with the new population size.
					this.newEmptyFile();
					text_generation.setText("Generáció #"+hati.getGenerationNumber());
				}
				
				// Any value of 0 or more is applied, while a missing extra (-1) keeps the current
				// mutation type.
				int mutationtype = data.getIntExtra("mutationtype", -1);
				if(mutationtype >= 0) 
					hati.setMutationtype(mutationtype);

				// A missing "crossover" extra defaults to enabled, which is the opposite of the
				// "deatils" default above.
				boolean crossover = data.getBooleanExtra("crossover", true);
				hati.setCrossover(crossover);
				
				
				// Redraws once after all settings are applied, so a changed details flag or
				// population size is reflected in the table.
				this.updateData();
				
				break;
			}
			case (RESULT_CANCELED): {
				break;
			}
			}
			break;
		}
		default:{
		}
		}
	};

	/**
	 * Loads from storagefile.txt, the file closeAndSave writes, so a save followed by this call
	 * rebuilds hati from its own current items.
	 */
	private void newKnapstack() {
		newKnapstack("storagefile.txt");
	}
	
	/**
	 * Reads a limit line followed by lines of two whitespace-separated integers. For example0.txt
	 * this gives a limit of 11, w = [10, 5, 9, 4, 11, 7] and v = [5, 3, 1, 15, 17, 5]. Any
	 * exception, such as a missing file, a non-number or a line with fewer than two tokens, is
	 * logged. hati then keeps its old data and the view is not refreshed.
	 */
	private void newKnapstack(String filename) {
		// Clears values.txt before parsing, so the step log is reset even if loading then fails.
		newEmptyFile();
				
		FileInputStream fileIn = null;	
    	InputStreamReader streamReader = null;
    	BufferedReader reader = null;

		try {
			// openFileInput reads from the app's private files directory, the same place
			// openFileOutput wrote to.
			fileIn = openFileInput(filename);
			streamReader = new InputStreamReader(fileIn);
			
			reader = new BufferedReader(streamReader);
			// A missing first line gives null, and parseInt(null) throws NumberFormatException,
			// which is caught below.
			String sulykorlat = reader.readLine();
			Integer sulykorlatint = Integer.parseInt(sulykorlat);
			
			List<Integer> w = new ArrayList<Integer>();
			List<Integer> v = new ArrayList<Integer>();
			
			// Stops at end of file. A final line without a trailing newline, as in example0.txt,
			// is still read.
			while (true) {
				String line= reader.readLine();
				if(line == null) break;
				
				// StringTokenizer splits on whitespace, so trailing spaces such as "10 5 " are
				// ignored. A blank line has no tokens, so nextToken throws and the whole load is
				// abandoned.
				StringTokenizer st = new StringTokenizer(line);
				
				// Only the first two tokens are used, and any further tokens on the line are
				// ignored.
				Integer suly = Integer.parseInt(st.nextToken());
				Integer ertek = Integer.parseInt(st.nextToken());
				
				w.add(suly);
				v.add(ertek);
			}
			// Items are handed over only after the whole file has parsed, so a bad line never
			// leaves hati half loaded.
			hati.loadNewData(w, v, sulykorlatint);


           // Redraws and relabels only on success. The caller on the reset button also calls
           // updateData for the failure case.
           updateData();
           
           text_generation.setText("Generáció #"+hati.getGenerationNumber());
           
			Log.e("MyActivity!!", "Az érték: "+sulykorlat);
		} catch (Exception e) {
			Log.e("MyActivity", "Error! " + e.getMessage());

			
		} finally {
        	// Closing the reader first also closes the streams it wraps. If the open failed,
        	// reader is null, and the resulting exception is absorbed by the catch below.
        	try {
				reader.close();
				streamReader.close();
				fileIn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Overwrites storagefile.txt with hati.getData(). That is the text that newKnapstack() later
	 * parses, so the two must use the same limit-then-pairs layout. Write errors are silently
	 * ignored.
	 */
	private void closeAndSave() {
		String FILENAME = "storagefile.txt";
		// If getData() returned null, getBytes() would throw inside the try, and the empty catch
		// would swallow it, leaving the file created but empty.
		String content = hati.getData();
		FileOutputStream out = null;
		try {
			// MODE_PRIVATE truncates, so only the latest save survives.
			out = openFileOutput(FILENAME, Context.MODE_PRIVATE);
			out.write(content.getBytes());
		} catch (Exception e) {
		} finally {
			try {
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		getFilesDir();
	}
	
	/**
	 * Rebuilds the whole body table from hati: one row per population member, plus a detail row
	 * when the details flag is on. Row index i runs from 0 to getPopulationNumber() - 1, and each
	 * i must be valid for hati.getChromo.
	 */
	private void updateData() {
		boolean deatils = hati.isDeatils();
		// Clears the old rows first, because this runs after every change and would otherwise
		// stack duplicate rows.
		layout2.removeAllViews();
		
		TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(
		        TableLayout.LayoutParams.FILL_PARENT,
		        TableLayout.LayoutParams.WRAP_CONTENT);

		int leftMargin=10;
		int topMargin=2;
		int rightMargin=2;
		int bottomMargin=2;

		tableRowParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

		// With a population number of 0 or less the loop does not run and the table is left empty.
		for (int i = 0; i < hati.getPopulationNumber(); i++) {
			// Each row is a snapshot of this member at redraw time. The info dialog fetches the
			// member again when clicked.
			Chromo temp_chromo = hati.getChromo(i);
			
			TableRow row3 = new TableRow(this);
			
			TableRow row4 = new TableRow(this);
			TextView tv2 = new TextView(this);
			TextView tv3 = new TextView(this);
			TextView tv4 = new TextView(this);
			TextView tv5 = new TextView(this);
			TextView tv6 = new TextView(this);
			Button button_values = new Button(this, null,
					android.R.attr.buttonStyleSmall);
			
			// Builds the button label from the two flags. A member that was both mutated and
			// crossed shows "info M K", and one with neither shows just "info".
			String info_text = "info";
			 if(temp_chromo.mutated == true) {
				 info_text = info_text + " M";
			 }
			 if(temp_chromo.crossed == true) {
				 info_text = info_text + " K";
			 }

			button_values.setText(info_text);
			// Gives each button its own row index. The loop variable i is not final, so an
			// anonymous listener could not read it directly, and the index is handed to the
			// listener's constructor instead.
			button_values.setOnClickListener(new OnClickSpecListener(i) {

				@Override
				public void onClick(View v) {
					
					TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(
					        TableLayout.LayoutParams.FILL_PARENT,
					        TableLayout.LayoutParams.WRAP_CONTENT);

					int leftMargin=10;
					int topMargin=10;
					int rightMargin=10;
					int bottomMargin=10;

					tableRowParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

					// Looked up at click time, so the dialog shows whatever member is at that
					// position now, even if the population changed after the row was drawn.
					Chromo temp = hati.getChromo(getButtonSorszam());

					final Dialog d = new Dialog(MainActivity.this);
					d.setTitle("Elem részletezés");
					ScrollView scroll = new ScrollView( d.getContext() );
					TableLayout table = new TableLayout( d.getContext() );
					
					
					TableRow row0 = new TableRow( d.getContext() );
					TextView t0 = new TextView(d.getContext());
					t0.setText(temp.toString());
					row0.addView( t0 );
					
					TableRow row1 = new TableRow( d.getContext() );
					TextView t1 = new TextView(d.getContext());
					t1.setText("Mutáció:");
					TextView t2 = new TextView(d.getContext());
					t2.setText(temp.mutated ? "igen" : "nem");
					row1.addView( t1 );
					row1.addView( t2 );
					
					TableRow row2 = new TableRow( d.getContext() );
					TextView t3 = new TextView(d.getContext());
					t3.setText("Keresztezés:");
					TextView t4 = new TextView(d.getContext());
					t4.setText(temp.crossed ? "igen" : "nem");
					row2.addView( t3 );
					row2.addView( t4 );
					
					row0.setLayoutParams(tableRowParams);
					row1.setLayoutParams(tableRowParams);
					row2.setLayoutParams(tableRowParams);
					
					table.addView(row0);
					table.addView(row1);
					table.addView(row2);
					
					// Adds two more rows only when the member has a history. Crossing takes
					// precedence, so a member that was both crossed and mutated shows its parents,
					// not the mutation.
					if(temp.crossed || temp.mutated) {
						TableRow row3 = new TableRow( d.getContext() );
						TextView t5 = new TextView(d.getContext());
						TextView t5a = new TextView(d.getContext());
						
						TableRow row4 = new TableRow( d.getContext() );
						TextView t6 = new TextView(d.getContext());
						TextView t6a = new TextView(d.getContext());
						
						// Parents are found with getChromoBySorszam using the stored parent
						// numbers, not the row index, and are printed split at the member's
						// cross_border.
						if(temp.crossed) {
							// row3
							t5a.setText("szülő 1: ");
							t5.setText( hati.getChromoBySorszam( temp.parent1_sorszam ).toString( temp.cross_border ) );
							// row4
							t6a.setText("szülő 2: ");
							t6.setText( hati.getChromoBySorszam( temp.parent2_sorszam ).toString( temp.cross_border ) );
						}
						else {
							// row3
							t5a.setText("eredeti: ");
							t5.setText( temp.toStringMutated( false ));
							// row4
							t6a.setText("új:      ");
							t6.setText( temp.toStringMutated( true ) ); 
						}
						
						row3.setLayoutParams(tableRowParams);
						row4.setLayoutParams(tableRowParams);
						
						row3.addView( t5a );
						row3.addView( t5 );
						row4.addView( t6a );
						row4.addView( t6 );
						
						table.addView(row3);
						table.addView(row4);
					}
					
					table.setStretchAllColumns(true);
					
					scroll.addView(table);
					d.setContentView( scroll );
					d.show();
				}
			});

			// The leading spaces give each cell a left gap, since the cells themselves have no
			// padding set.
			tv2.setText("   " + temp_chromo.getSorszam());
			tv3.setText("   " + temp_chromo.getSuly());
			tv4.setText("   " + temp_chromo.getErtek());
			tv5.setText("   " + temp_chromo.getFitness());
			tv6.setText("   " + temp_chromo.toString());

			row3.addView(tv2);
			row3.addView(tv3);
			row3.addView(tv4);
			row3.addView(tv5);
			row3.addView(button_values);
			row4.addView(tv6);
			
			// Rows whose member fails isValid against hati.limit are painted red, while the detail
			// row below keeps its default background.
			if(temp_chromo.isValid( hati.limit )== false) {
				row3.setBackgroundColor(Color.RED);
			}

			row3.setLayoutParams(tableRowParams);
			row4.setLayoutParams(tableRowParams);
			layout2.setStretchAllColumns(true);
			layout2.addView(row3);
			// The detail row is built for every member but added only when the details flag is on.
			// This flag is the one SettingsActivity changes through the "deatils" extra.
			if(deatils){
				layout2.addView(row4);
			}
		}
	}
	
	/**
	 * Writes the three example item sets that the examples dialog loads by number. Each call
	 * overwrites them, and each write ignores its own errors separately, so one failed file does
	 * not stop the others.
	 */
	private void createExamples() {
		// EXAMPLE 0
		String FILENAME = "example0.txt";
		// The first line is the limit, and each later "a b" line becomes one entry of w and v in
		// newKnapstack. Trailing spaces on these lines are dropped by the tokenizer.
		String content = "11\n";
		content += "10 5 \n";
		content += "5 3 \n";
		content += "9 1 \n";
		content += "4 15 \n";
		content += "11 17 \n";
		content += "7 5";

		FileOutputStream out = null;
		try {
			// MODE_PRIVATE replaces any earlier content, so the file always matches this exact
			// text.
			out = openFileOutput(FILENAME, Context.MODE_PRIVATE);
			out.write(content.getBytes());
		} catch (Exception e) {
		} finally {
			try {
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// EXAMPLE 1
		FILENAME = "example1.txt";
		// Same layout as example0: a limit line of 100 followed by six pairs.
		content = "100\n";
		content += "100 40 \n";
		content += "50 35 \n";
		content += "45 18 \n";
		content += "20 4 \n";
		content += "10 10 \n";
		content += "5 2";

		out = null;
		try {
			out = openFileOutput(FILENAME, Context.MODE_PRIVATE);
			out.write(content.getBytes());
		} catch (Exception e) {
		} finally {
			try {
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// EXAMPLE 2
		FILENAME = "example2.txt";
		// This set has a limit line of 50 followed by 1000 pair lines. Every pair line ends with a
		// newline, so the reader stops cleanly after the last one.
		content = "50\n";
		content += "7 8\n";
		content += "6 13\n";
		content += "2 10\n";
		content += "17 15\n";
		content += "6 9\n";
		content += "9 17\n";
		content += "16 29\n";
		content += "17 3\n";
		content += "14 20\n";
		content += "16 29\n";
		content += "14 19\n";
		content += "20 17\n";
		content += "10 28\n";
		content += "9 5\n";
		content += "15 10\n";
		content += "6 5\n";
		content += "10 27\n";
		content += "10 10\n";
		content += "13 24\n";
		content += "3 3\n";
		content += "17 16\n";
		content += "11 26\n";
		content += "14 24\n";
		content += "10 5\n";
		content += "9 17\n";
		content += "20 12\n";
		content += "9 28\n";
		content += "13 15\n";
		content += "19 23\n";
		content += "4 24\n";
		content += "9 2\n";
		content += "10 15\n";
		content += "5 15\n";
		content += "2 22\n";
		content += "11 13\n";
		content += "13 2\n";
		content += "6 2\n";
		content += "15 12\n";
		content += "9 1\n";
		content += "13 6\n";
		content += "7 17\n";
		content += "3 8\n";
		content += "14 21\n";
		content += "14 12\n";
		content += "5 4\n";
		content += "12 24\n";
		content += "13 4\n";
		content += "4 15\n";
		content += "13 4\n";
		content += "3 21\n";
		content += "16 5\n";
		content += "10 21\n";
		content += "18 13\n";
		content += "7 24\n";
		content += "11 17\n";
		content += "9 22\n";
		content += "6 19\n";
		content += "8 25\n";
		content += "10 20\n";
		content += "6 30\n";
		content += "7 10\n";
		content += "13 19\n";
		content += "20 5\n";
		content += "11 21\n";
		content += "10 25\n";
		content += "4 6\n";
		content += "5 22\n";
		content += "8 26\n";
		content += "10 23\n";
		content += "16 4\n";
		content += "4 30\n";
		content += "16 27\n";
		content += "8 22\n";
		content += "15 14\n";
		content += "17 27\n";
		content += "10 25\n";
		content += "19 2\n";
		content += "6 5\n";
		content += "17 5\n";
		content += "5 15\n";
		content += "18 27\n";
		content += "15 1\n";
		content += "8 25\n";
		content += "13 1\n";
		content += "10 19\n";
		content += "14 20\n";
		content += "10 10\n";
		content += "12 21\n";
		content += "12 29\n";
		content += "12 13\n";
		content += "15 8\n";
		content += "6 14\n";
		content += "11 22\n";
		content += "16 9\n";
		content += "15 27\n";
		content += "8 14\n";
		content += "5 12\n";
		content += "9 17\n";
		content += "18 27\n";
		content += "5 4\n";
		content += "17 27\n";
		content += "10 7\n";
		content += "4 24\n";
		content += "18 12\n";
		content += "16 5\n";
		content += "19 24\n";
		content += "18 28\n";
		content += "6 9\n";
		content += "9 8\n";
		content += "20 14\n";
		content += "17 20\n";
		content += "5 15\n";
		content += "8 8\n";
		content += "19 8\n";
		content += "18 13\n";
		content += "2 30\n";
		content += "13 4\n";
		content += "3 15\n";
		content += "15 26\n";
		content += "7 21\n";
		content += "11 8\n";
		content += "16 13\n";
		content += "11 26\n";
		content += "11 11\n";
		content += "14 23\n";
		content += "20 16\n";
		content += "19 19\n";
		content += "14 5\n";
		content += "12 19\n";
		content += "10 11\n";
		content += "7 4\n";
		content += "14 8\n";
		content += "6 23\n";
		content += "11 4\n";
		content += "5 2\n";
		content += "18 20\n";
		content += "16 29\n";
		content += "18 25\n";
		content += "13 8\n";
		content += "16 4\n";
		content += "20 4\n";
		content += "13 30\n";
		content += "5 10\n";
		content += "4 20\n";
		content += "9 5\n";
		content += "4 12\n";
		content += "2 22\n";
		content += "5 2\n";
		content += "20 21\n";
		content += "5 11\n";
		content += "12 12\n";
		content += "7 2\n";
		content += "16 29\n";
		content += "10 7\n";
		content += "3 21\n";
		content += "13 22\n";
		content += "18 28\n";
		content += "15 23\n";
		content += "14 12\n";
		content += "4 7\n";
		content += "3 3\n";
		content += "17 6\n";
		content += "15 23\n";
		content += "13 17\n";
		content += "18 3\n";
		content += "20 1\n";
		content += "2 26\n";
		content += "18 28\n";
		content += "17 28\n";
		content += "2 11\n";
		content += "3 3\n";
		content += "13 27\n";
		content += "10 29\n";
		content += "6 10\n";
		content += "14 5\n";
		content += "9 23\n";
		content += "8 24\n";
		content += "8 4\n";
		content += "10 9\n";
		content += "9 8\n";
		content += "20 1\n";
		content += "16 10\n";
		content += "15 28\n";
		content += "15 7\n";
		content += "12 1\n";
		content += "17 18\n";
		content += "9 30\n";
		content += "11 30\n";
		content += "12 2\n";
		content += "19 30\n";
		content += "11 19\n";
		content += "15 9\n";
		content += "8 30\n";
		content += "16 28\n";
		content += "6 20\n";
		content += "14 14\n";
		content += "20 24\n";
		content += "5 15\n";
		content += "15 26\n";
		content += "5 21\n";
		content += "4 2\n";
		content += "8 24\n";
		content += "8 11\n";
		content += "2 9\n";
		content += "20 22\n";
		content += "13 7\n";
		content += "20 11\n";
		content += "20 4\n";
		content += "3 25\n";
		content += "17 1\n";
		content += "16 22\n";
		content += "16 19\n";
		content += "14 6\n";
		content += "15 27\n";
		content += "9 3\n";
		content += "9 8\n";
		content += "14 30\n";
		content += "20 7\n";
		content += "18 14\n";
		content += "12 15\n";
		content += "18 2\n";
		content += "10 29\n";
		content += "3 20\n";
		content += "14 30\n";
		content += "20 29\n";
		content += "4 8\n";
		content += "3 14\n";
		content += "10 30\n";
		content += "13 17\n";
		content += "3 27\n";
		content += "13 2\n";
		content += "5 2\n";
		content += "8 8\n";
		content += "11 8\n";
		content += "7 14\n";
		content += "14 12\n";
		content += "5 10\n";
		content += "4 21\n";
		content += "10 28\n";
		content += "6 18\n";
		content += "11 17\n";
		content += "8 6\n";
		content += "10 24\n";
		content += "20 5\n";
		content += "13 23\n";
		content += "5 24\n";
		content += "20 29\n";
		content += "5 7\n";
		content += "13 7\n";
		content += "4 24\n";
		content += "2 9\n";
		content += "13 29\n";
		content += "5 29\n";
		content += "15 20\n";
		content += "14 15\n";
		content += "9 4\n";
		content += "17 15\n";
		content += "9 28\n";
		content += "3 14\n";
		content += "9 29\n";
		content += "3 29\n";
		content += "13 7\n";
		content += "18 20\n";
		content += "17 11\n";
		content += "11 15\n";
		content += "20 30\n";
		content += "18 21\n";
		content += "8 20\n";
		content += "13 12\n";
		content += "5 30\n";
		content += "19 13\n";
		content += "10 26\n";
		content += "3 18\n";
		content += "19 30\n";
		content += "9 25\n";
		content += "13 11\n";
		content += "16 13\n";
		content += "3 19\n";
		content += "16 9\n";
		content += "2 12\n";
		content += "10 3\n";
		content += "9 23\n";
		content += "17 16\n";
		content += "15 25\n";
		content += "2 27\n";
		content += "14 30\n";
		content += "3 26\n";
		content += "18 4\n";
		content += "15 1\n";
		content += "15 8\n";
		content += "3 3\n";
		content += "3 17\n";
		content += "18 3\n";
		content += "3 7\n";
		content += "9 11\n";
		content += "7 30\n";
		content += "10 14\n";
		content += "14 29\n";
		content += "3 14\n";
		content += "18 14\n";
		content += "15 11\n";
		content += "13 1\n";
		content += "14 3\n";
		content += "18 24\n";
		content += "11 3\n";
		content += "10 6\n";
		content += "3 28\n";
		content += "6 17\n";
		content += "19 28\n";
		content += "3 10\n";
		content += "11 10\n";
		content += "20 10\n";
		content += "7 29\n";
		content += "15 15\n";
		content += "16 24\n";
		content += "5 2\n";
		content += "7 9\n";
		content += "12 27\n";
		content += "17 21\n";
		content += "16 28\n";
		content += "5 12\n";
		content += "6 2\n";
		content += "14 11\n";
		content += "10 22\n";
		content += "20 23\n";
		content += "4 2\n";
		content += "13 24\n";
		content += "2 30\n";
		content += "12 26\n";
		content += "18 27\n";
		content += "18 16\n";
		content += "2 15\n";
		content += "5 30\n";
		content += "12 17\n";
		content += "8 3\n";
		content += "8 18\n";
		content += "17 25\n";
		content += "20 20\n";
		content += "11 27\n";
		content += "14 21\n";
		content += "17 18\n";
		content += "2 20\n";
		content += "12 6\n";
		content += "13 22\n";
		content += "5 18\n";
		content += "16 30\n";
		content += "12 28\n";
		content += "10 5\n";
		content += "20 24\n";
		content += "15 30\n";
		content += "8 9\n";
		content += "7 18\n";
		content += "16 4\n";
		content += "8 2\n";
		content += "13 18\n";
		content += "17 24\n";
		content += "15 10\n";
		content += "12 23\n";
		content += "9 19\n";
		content += "12 9\n";
		content += "6 1\n";
		content += "17 11\n";
		content += "20 15\n";
		content += "6 23\n";
		content += "10 26\n";
		content += "12 12\n";
		content += "15 10\n";
		content += "14 27\n";
		content += "20 24\n";
		content += "4 30\n";
		content += "20 1\n";
		content += "10 18\n";
		content += "13 16\n";
		content += "2 28\n";
		content += "19 19\n";
		content += "17 11\n";
		content += "14 11\n";
		content += "18 12\n";
		content += "3 8\n";
		content += "18 2\n";
		content += "13 20\n";
		content += "12 18\n";
		content += "14 7\n";
		content += "12 22\n";
		content += "11 10\n";
		content += "10 14\n";
		content += "20 23\n";
		content += "17 2\n";
		content += "20 16\n";
		content += "16 24\n";
		content += "14 2\n";
		content += "10 9\n";
		content += "2 4\n";
		content += "9 2\n";
		content += "11 25\n";
		content += "5 18\n";
		content += "12 8\n";
		content += "4 25\n";
		content += "6 27\n";
		content += "14 30\n";
		content += "13 10\n";
		content += "16 4\n";
		content += "15 14\n";
		content += "14 20\n";
		content += "9 10\n";
		content += "5 16\n";
		content += "7 23\n";
		content += "4 10\n";
		content += "16 15\n";
		content += "12 13\n";
		content += "17 7\n";
		content += "12 18\n";
		content += "7 21\n";
		content += "9 2\n";
		content += "5 17\n";
		content += "18 23\n";
		content += "8 3\n";
		content += "5 24\n";
		content += "18 24\n";
		content += "10 10\n";
		content += "11 16\n";
		content += "7 11\n";
		content += "5 22\n";
		content += "16 26\n";
		content += "2 26\n";
		content += "13 17\n";
		content += "12 25\n";
		content += "16 29\n";
		content += "2 11\n";
		content += "17 2\n";
		content += "16 8\n";
		content += "18 8\n";
		content += "10 11\n";
		content += "14 1\n";
		content += "9 6\n";
		content += "10 21\n";
		content += "13 19\n";
		content += "8 7\n";
		content += "14 24\n";
		content += "11 25\n";
		content += "2 5\n";
		content += "18 13\n";
		content += "15 5\n";
		content += "10 29\n";
		content += "2 5\n";
		content += "20 25\n";
		content += "20 4\n";
		content += "20 28\n";
		content += "13 30\n";
		content += "15 1\n";
		content += "9 3\n";
		content += "20 7\n";
		content += "5 13\n";
		content += "15 16\n";
		content += "18 29\n";
		content += "3 19\n";
		content += "2 19\n";
		content += "6 27\n";
		content += "8 1\n";
		content += "18 8\n";
		content += "9 30\n";
		content += "16 26\n";
		content += "7 14\n";
		content += "13 29\n";
		content += "4 23\n";
		content += "18 29\n";
		content += "14 16\n";
		content += "19 10\n";
		content += "18 6\n";
		content += "14 27\n";
		content += "11 5\n";
		content += "12 16\n";
		content += "19 4\n";
		content += "9 6\n";
		content += "11 23\n";
		content += "15 27\n";
		content += "10 7\n";
		content += "16 12\n";
		content += "19 16\n";
		content += "9 5\n";
		content += "20 5\n";
		content += "13 9\n";
		content += "12 30\n";
		content += "7 14\n";
		content += "5 11\n";
		content += "10 18\n";
		content += "10 8\n";
		content += "12 5\n";
		content += "4 8\n";
		content += "2 29\n";
		content += "17 5\n";
		content += "16 28\n";
		content += "2 2\n";
		content += "10 28\n";
		content += "6 2\n";
		content += "11 17\n";
		content += "9 13\n";
		content += "4 2\n";
		content += "5 10\n";
		content += "15 11\n";
		content += "12 30\n";
		content += "15 17\n";
		content += "19 25\n";
		content += "10 14\n";
		content += "13 29\n";
		content += "7 6\n";
		content += "6 16\n";
		content += "15 20\n";
		content += "15 6\n";
		content += "5 27\n";
		content += "12 10\n";
		content += "2 4\n";
		content += "4 18\n";
		content += "14 9\n";
		content += "9 3\n";
		content += "8 4\n";
		content += "11 2\n";
		content += "16 28\n";
		content += "17 6\n";
		content += "12 17\n";
		content += "5 4\n";
		content += "3 22\n";
		content += "17 22\n";
		content += "5 28\n";
		content += "15 25\n";
		content += "10 24\n";
		content += "10 24\n";
		content += "17 13\n";
		content += "2 19\n";
		content += "4 28\n";
		content += "7 1\n";
		content += "17 17\n";
		content += "12 19\n";
		content += "16 6\n";
		content += "6 13\n";
		content += "4 29\n";
		content += "9 11\n";
		content += "11 20\n";
		content += "13 24\n";
		content += "18 12\n";
		content += "11 3\n";
		content += "18 13\n";
		content += "8 16\n";
		content += "8 4\n";
		content += "18 25\n";
		content += "6 14\n";
		content += "5 15\n";
		content += "18 13\n";
		content += "12 20\n";
		content += "9 24\n";
		content += "15 17\n";
		content += "9 29\n";
		content += "14 18\n";
		content += "7 12\n";
		content += "6 1\n";
		content += "20 18\n";
		content += "6 25\n";
		content += "13 4\n";
		content += "11 1\n";
		content += "3 10\n";
		content += "7 5\n";
		content += "19 15\n";
		content += "12 13\n";
		content += "4 20\n";
		content += "20 29\n";
		content += "9 15\n";
		content += "20 18\n";
		content += "12 27\n";
		content += "2 22\n";
		content += "4 9\n";
		content += "11 30\n";
		content += "16 28\n";
		content += "9 30\n";
		content += "4 2\n";
		content += "14 16\n";
		content += "14 11\n";
		content += "13 16\n";
		content += "8 26\n";
		content += "6 28\n";
		content += "3 27\n";
		content += "3 29\n";
		content += "2 23\n";
		content += "14 19\n";
		content += "16 22\n";
		content += "9 16\n";
		content += "7 12\n";
		content += "4 9\n";
		content += "14 28\n";
		content += "14 5\n";
		content += "13 11\n";
		content += "10 29\n";
		content += "14 19\n";
		content += "8 5\n";
		content += "20 29\n";
		content += "9 13\n";
		content += "2 20\n";
		content += "7 20\n";
		content += "8 7\n";
		content += "6 19\n";
		content += "4 2\n";
		content += "6 9\n";
		content += "14 13\n";
		content += "9 11\n";
		content += "6 27\n";
		content += "16 14\n";
		content += "14 30\n";
		content += "10 8\n";
		content += "3 30\n";
		content += "3 20\n";
		content += "12 11\n";
		content += "6 2\n";
		content += "11 1\n";
		content += "12 4\n";
		content += "16 30\n";
		content += "17 23\n";
		content += "12 28\n";
		content += "12 4\n";
		content += "17 21\n";
		content += "19 2\n";
		content += "14 15\n";
		content += "16 21\n";
		content += "14 11\n";
		content += "14 23\n";
		content += "17 29\n";
		content += "9 17\n";
		content += "3 1\n";
		content += "5 9\n";
		content += "13 12\n";
		content += "12 18\n";
		content += "13 20\n";
		content += "15 26\n";
		content += "3 29\n";
		content += "17 3\n";
		content += "14 30\n";
		content += "19 23\n";
		content += "10 11\n";
		content += "10 18\n";
		content += "16 22\n";
		content += "12 15\n";
		content += "18 25\n";
		content += "14 15\n";
		content += "15 15\n";
		content += "20 18\n";
		content += "17 4\n";
		content += "10 16\n";
		content += "7 7\n";
		content += "5 13\n";
		content += "8 22\n";
		content += "17 30\n";
		content += "5 24\n";
		content += "2 4\n";
		content += "7 16\n";
		content += "8 11\n";
		content += "11 5\n";
		content += "9 19\n";
		content += "12 5\n";
		content += "14 8\n";
		content += "14 23\n";
		content += "13 5\n";
		content += "15 4\n";
		content += "2 22\n";
		content += "9 16\n";
		content += "15 3\n";
		content += "2 6\n";
		content += "12 15\n";
		content += "9 27\n";
		content += "3 25\n";
		content += "5 6\n";
		content += "8 7\n";
		content += "18 15\n";
		content += "6 12\n";
		content += "17 11\n";
		content += "7 9\n";
		content += "7 9\n";
		content += "14 12\n";
		content += "19 9\n";
		content += "15 16\n";
		content += "2 13\n";
		content += "14 2\n";
		content += "17 9\n";
		content += "3 24\n";
		content += "16 21\n";
		content += "7 1\n";
		content += "2 25\n";
		content += "14 5\n";
		content += "9 24\n";
		content += "8 6\n";
		content += "11 26\n";
		content += "19 29\n";
		content += "15 18\n";
		content += "9 24\n";
		content += "14 22\n";
		content += "7 7\n";
		content += "20 30\n";
		content += "10 21\n";
		content += "4 20\n";
		content += "2 10\n";
		content += "3 27\n";
		content += "15 15\n";
		content += "14 8\n";
		content += "11 28\n";
		content += "20 27\n";
		content += "12 4\n";
		content += "4 3\n";
		content += "13 9\n";
		content += "11 19\n";
		content += "16 1\n";
		content += "8 23\n";
		content += "10 3\n";
		content += "14 25\n";
		content += "14 29\n";
		content += "19 24\n";
		content += "20 1\n";
		content += "20 13\n";
		content += "5 8\n";
		content += "17 21\n";
		content += "7 20\n";
		content += "20 26\n";
		content += "12 23\n";
		content += "11 23\n";
		content += "17 1\n";
		content += "14 1\n";
		content += "15 23\n";
		content += "11 14\n";
		content += "18 11\n";
		content += "15 9\n";
		content += "15 29\n";
		content += "5 19\n";
		content += "3 17\n";
		content += "11 14\n";
		content += "17 6\n";
		content += "7 20\n";
		content += "3 10\n";
		content += "2 11\n";
		content += "15 24\n";
		content += "4 14\n";
		content += "18 23\n";
		content += "5 10\n";
		content += "6 23\n";
		content += "6 20\n";
		content += "17 16\n";
		content += "14 11\n";
		content += "6 24\n";
		content += "20 7\n";
		content += "6 11\n";
		content += "14 16\n";
		content += "7 25\n";
		content += "8 8\n";
		content += "18 3\n";
		content += "5 11\n";
		content += "11 21\n";
		content += "17 2\n";
		content += "20 3\n";
		content += "11 16\n";
		content += "19 17\n";
		content += "20 10\n";
		content += "6 19\n";
		content += "14 20\n";
		content += "13 20\n";
		content += "11 7\n";
		content += "8 16\n";
		content += "3 14\n";
		content += "9 19\n";
		content += "4 11\n";
		content += "11 8\n";
		content += "5 11\n";
		content += "19 20\n";
		content += "5 29\n";
		content += "19 25\n";
		content += "18 26\n";
		content += "15 17\n";
		content += "11 28\n";
		content += "17 19\n";
		content += "10 20\n";
		content += "3 2\n";
		content += "19 11\n";
		content += "11 4\n";
		content += "18 30\n";
		content += "7 10\n";
		content += "18 13\n";
		content += "14 1\n";
		content += "11 10\n";
		content += "12 12\n";
		content += "15 22\n";
		content += "19 12\n";
		content += "3 11\n";
		content += "4 10\n";
		content += "8 24\n";
		content += "18 13\n";
		content += "15 24\n";
		content += "9 4\n";
		content += "14 27\n";
		content += "6 23\n";
		content += "6 12\n";
		content += "5 10\n";
		content += "5 23\n";
		content += "7 12\n";
		content += "8 29\n";
		content += "11 5\n";
		content += "11 28\n";
		content += "9 1\n";
		content += "16 28\n";
		content += "5 8\n";
		content += "12 28\n";
		content += "9 17\n";
		content += "12 11\n";
		content += "15 18\n";
		content += "17 2\n";
		content += "6 6\n";
		content += "7 4\n";
		content += "16 11\n";
		content += "16 18\n";
		content += "20 4\n";
		content += "11 18\n";
		content += "3 26\n";
		content += "5 21\n";
		content += "16 18\n";
		content += "5 16\n";
		content += "7 24\n";
		content += "2 30\n";
		content += "18 26\n";
		content += "3 19\n";
		content += "18 12\n";
		content += "9 18\n";
		content += "2 24\n";
		content += "20 17\n";
		content += "7 26\n";
		content += "10 7\n";
		content += "3 3\n";
		content += "7 11\n";
		content += "15 29\n";
		content += "4 30\n";
		content += "20 18\n";
		content += "14 30\n";
		content += "12 14\n";
		content += "10 27\n";
		content += "19 15\n";
		content += "6 10\n";
		content += "11 30\n";
		content += "3 25\n";
		content += "17 27\n";
		content += "3 21\n";
		content += "3 6\n";
		content += "20 7\n";
		content += "5 28\n";
		content += "9 7\n";
		content += "14 2\n";
		content += "12 12\n";
		content += "7 25\n";
		content += "8 20\n";
		content += "15 16\n";
		content += "17 4\n";
		content += "3 29\n";
		content += "6 27\n";
		content += "20 1\n";
		content += "9 15\n";
		content += "13 30\n";
		content += "8 12\n";
		content += "17 12\n";
		content += "15 1\n";
		content += "10 16\n";
		content += "2 12\n";
		content += "5 8\n";
		content += "14 18\n";
		content += "4 15\n";
		content += "17 1\n";
		content += "6 22\n";
		content += "16 25\n";
		content += "11 24\n";
		content += "19 1\n";
		content += "19 21\n";
		content += "14 30\n";
		content += "7 30\n";
		content += "14 11\n";
		content += "11 20\n";
		content += "14 26\n";
		content += "10 23\n";
		content += "6 14\n";
		content += "2 17\n";
		content += "2 16\n";
		content += "9 29\n";
		content += "7 26\n";
		content += "15 12\n";
		content += "18 4\n";
		content += "17 8\n";
		content += "16 6\n";
		content += "13 22\n";
		content += "3 16\n";
		content += "15 23\n";
		content += "15 18\n";
		content += "18 12\n";
		content += "14 14\n";
		content += "4 5\n";
		content += "5 30\n";
		content += "3 24\n";
		content += "19 5\n";
		content += "9 2\n";
		content += "6 24\n";
		content += "18 21\n";
		content += "8 25\n";
		content += "10 30\n";
		content += "6 10\n";
		content += "6 8\n";
		content += "10 4\n";
		content += "6 13\n";
		content += "7 22\n";
		content += "13 18\n";
		content += "19 5\n";
		content += "15 26\n";
		content += "15 5\n";
		content += "20 10\n";
		content += "12 6\n";
		content += "18 28\n";
		content += "7 17\n";
		content += "16 16\n";
		content += "5 9\n";
		content += "9 12\n";
		content += "9 23\n";
		content += "8 21\n";
		content += "19 14\n";
		content += "9 17\n";
		content += "3 24\n";
		content += "13 20\n";
		content += "9 15\n";
		content += "12 4\n";
		content += "2 11\n";
		content += "19 28\n";
		content += "12 27\n";
		content += "18 20\n";
		content += "12 8\n";
		content += "10 26\n";
		content += "9 12\n";
		content += "15 19\n";
		content += "3 13\n";
		content += "17 6\n";
		content += "16 24\n";
		content += "6 3\n";
		content += "11 24\n";
		content += "7 6\n";
		content += "7 11\n";
		content += "4 16\n";
		content += "6 2\n";
		content += "7 15\n";
		content += "18 19\n";
		content += "9 11\n";
		content += "16 13\n";
		content += "20 20\n";
		content += "5 6\n";
		content += "17 16\n";
		content += "14 3\n";
		content += "4 9\n";
		content += "8 7\n";
		content += "17 2\n";
		content += "18 1\n";
		content += "15 23\n";
		content += "10 7\n";
		content += "13 28\n";
		content += "12 7\n";
		content += "8 18\n";
		content += "10 24\n";
		content += "10 14\n";
		content += "6 19\n";
		content += "19 12\n";
		content += "19 17\n";
		content += "7 1\n";
		content += "10 7\n";
		content += "18 26\n";
		content += "13 8\n";
		content += "3 4\n";
		content += "5 14\n";
		content += "9 19\n";
		content += "3 29\n";
		content += "13 13\n";
		content += "9 15\n";
		content += "8 3\n";
		content += "16 16\n";
		content += "14 8\n";
		content += "11 24\n";
		content += "20 11\n";
		content += "11 22\n";
		content += "16 2\n";
		content += "16 30\n";
		content += "14 8\n";
		content += "3 5\n";
		content += "14 6\n";
		content += "4 3\n";
		content += "10 27\n";
		content += "18 23\n";
		content += "7 13\n";
		content += "11 17\n";
		content += "2 5\n";
		content += "3 29\n";
		content += "7 17\n";
		content += "14 8\n";
		content += "5 16\n";
		content += "15 14\n";
		content += "7 17\n";
		content += "15 6\n";
		content += "6 20\n";
		content += "20 9\n";



		// Reset before reuse so that the finally block closes only the stream opened for this
		// file, not the stream already closed for example1.
		out = null;
		try {
			out = openFileOutput(FILENAME, Context.MODE_PRIVATE);
			out.write(content.getBytes());
		} catch (Exception e) {
		} finally {
			try {
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
}
