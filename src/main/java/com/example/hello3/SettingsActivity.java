/*
 * Edits run settings passed in through the launching Intent's extras and returns the choices with
 * RESULT_OK. onCreate copies ordertype, mutationtype, crossover, deatils and popnumber into two
 * spinners, two checkboxes and a number field, and it keeps the original popnumber and mutation
 * position. The save button checks the number and builds the result: ordertype and both checkbox
 * states are always sent, while popnumber and mutationtype are sent only when they differ from
 * what came in.
 */
package com.example.hello3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;

public class SettingsActivity extends Activity {
	
	int popnumberOrigial;
	int sp2origpozicio;
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		
	    TableLayout table = (TableLayout)findViewById(R.id.tableLayoutSettings);
	    table.setStretchAllColumns(true);
	    
	    Spinner rendezes = (Spinner)findViewById(R.id.spinner1);
	    
	    // The launching Intent must carry extras; for any absent key, getInt returns 0 and
	    // getBoolean returns false.
	    Bundle bundle = getIntent().getExtras();
		int comparetype=bundle.getInt("ordertype");
		rendezes.setSelection(comparetype);
	    
		Spinner mutation = (Spinner)findViewById(R.id.spinner2);
	    
		int mutationtype=bundle.getInt("mutationtype");
		mutation.setSelection(mutationtype);
		
		// Kept so that the save step can tell whether the mutation choice changed.
		sp2origpozicio=mutationtype;
		
		CheckBox radio = (CheckBox) findViewById(R.id.radioButton1);
	    if (bundle.getBoolean("crossover")==true)
	    	radio.setChecked(true);		    
	    else
	    	radio.setChecked(false);
	    
	    CheckBox deatils = (CheckBox) findViewById(R.id.checkBox1);
	    if (bundle.getBoolean("deatils")==true)
	    	deatils.setChecked(true);		    
	    else
	    	deatils.setChecked(false);
	    
		EditText text_popnumber = (EditText) findViewById(R.id.editText_popnum);
		text_popnumber.setText(""+bundle.getInt("popnumber"));
		// Kept so that the save step can leave popnumber out when it is unchanged.
		popnumberOrigial=bundle.getInt("popnumber");
		
		Button savebutton = (Button) findViewById(R.id.button_savesettings);
		
		savebutton.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	Spinner rendezes = (Spinner)findViewById(R.id.spinner1);
				int sp1pozicio = rendezes.getSelectedItemPosition();
				
				Spinner mutation = (Spinner)findViewById(R.id.spinner2);
				int sp2pozicio = mutation.getSelectedItemPosition();
				
				EditText text_popnumber = (EditText) findViewById(R.id.editText_popnum);
				
				int populacioszama;
				try{
					populacioszama=Integer.parseInt(""+text_popnumber.getText());
					// The accepted range is 1 to 250 inclusive. Values such as 0, 300 or empty
					// text go to the catch, which turns the field red and leaves the screen open.
					if  (populacioszama<1 || populacioszama >250)
						throw new NumberFormatException();
					Intent data = new Intent();
					data.putExtra("ordertype", sp1pozicio);
					
					// When the value is unchanged the key is left out, so the caller sees no
					// popnumber extra and can keep its own value.
					if (populacioszama!=popnumberOrigial)
				       	data.putExtra("popnumber", populacioszama);
					
					if (sp2pozicio!=sp2origpozicio)
						data.putExtra("mutationtype", sp2pozicio);
							
					CheckBox radio = (CheckBox) findViewById(R.id.radioButton1);
					    data.putExtra("crossover",radio.isChecked());	
					    
					CheckBox deatils = (CheckBox) findViewById(R.id.checkBox1);
					    data.putExtra("deatils",deatils.isChecked());	
					
					setResult(SettingsActivity.RESULT_OK, data);
					finish();
				}
				catch (NumberFormatException e){
					text_popnumber.setBackgroundColor(Color.RED);
					}		    	    	
		    }});
		
		}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.activity_settings, menu);
		
		return true;
	}

}
