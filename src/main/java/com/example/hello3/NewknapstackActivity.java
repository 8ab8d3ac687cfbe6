/*
 * Lets the user edit a weight limit and a list of items, each with a weight and a value, then
 * saves them and hands the saved file's path back to the caller. onCreate reads storagefile.txt
 * into the limit field and the lists w and v, then draws the table. The add button, the per-row
 * delete buttons and the example-loading dialog all change w and v and then call update, which
 * rebuilds the table from scratch. w and v are parallel lists: the same index in each describes
 * one item, and every shown add or remove touches both. closeAndSave writes the same text format
 * that loadData reads, then finishes with RESULT_OK and a "filepath" extra.
 */
package com.example.hello3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class NewknapstackActivity extends Activity {
	
	
	TableLayout table;
	/**
	 * Item weights, kept index by index alongside v; both stay null if loadData fails before it
	 * creates its new lists.
	 */
	List<Integer> w;
	List<Integer> v;
	String[] spinnerArray = { "Példa1","Példa2","Példa3" };
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newknapstack);
		
		loadData();
		// loadData replaces w and v only after the limit line parses, so a missing or malformed
		// file leaves them null; w and v are created together, so checking w alone is enough.
		if (w==null)
		{
			w=new ArrayList<Integer>();
			v=new ArrayList<Integer>();		
		}
		table = (TableLayout) findViewById(R.id.tableLayoutElements);
		
		
		Button button_new = (Button)findViewById(R.id.button1);
		button_new.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View view) {
		    	try{
		    		// Empty or non-numeric text makes parseInt throw NumberFormatException, and
		    		// negative numbers are sent to the same catch, so nothing is added and both
		    		// fields keep their text; for example, 5 and -2 leave the lists unchanged.
		    		Integer suly = Integer.parseInt(""+((EditText) findViewById(R.id.editText2)).getText());
		    		Integer ertek= Integer.parseInt(""+((EditText) findViewById(R.id.editText3)).getText());
		    		if (suly<0 || ertek<0)
		    			throw new NumberFormatException();
		    		
		    		w.add(suly);
		    		v.add(ertek);
		    		// The new item is drawn as the last row, with index w.size()-1.
		    		NewknapstackActivity.this.update();
		    		((EditText) findViewById(R.id.editText2)).setText("");
		    		((EditText) findViewById(R.id.editText3)).setText("");
		    	}
		    	catch (NumberFormatException e){
		    		e.printStackTrace();
		    	}
		    }
		});
		
		Button button_save = (Button)findViewById(R.id.button2);
		button_save.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View view) {
		    	NewknapstackActivity.this.closeAndSave();
		    }
		});
		
		this.update();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.activity_newknapstack, menu);
		
		return true;
	}
	
	
	@Override
  public boolean onOptionsItemSelected(MenuItem item) {
      
      // Handle item selection
      switch (item.getItemId()) {
          case R.id.menu_loadElement:
          	
          	final Dialog d = new Dialog(this);
            d.setTitle("Példa hátizsákelemek");
            LinearLayout layout = new LinearLayout(d.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView t0 = new TextView(d.getContext());
            t0.setText("Válassz a listából:");
            final Spinner spinner = new Spinner(d.getContext());
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerArray);
 
            spinner.setAdapter(spinnerArrayAdapter);
            Button button_ok = new Button(d.getContext());
            button_ok.setText("Betöltés");
           
            button_ok.setOnClickListener(new View.OnClickListener(){
            	 public void onClick(View view) {
            		
            		 // Position 0, 1 or 2 is passed on and becomes example0.txt, example1.txt or
            		 // example2.txt.
            		 int selected = spinner.getSelectedItemPosition();
            		 
            		 loadExampleData(selected);
            		 d.cancel();
            	 }
            });
            
            layout.addView(t0);
            layout.addView(spinner);      
            layout.addView(button_ok);
            d.setContentView(layout);
            
            d.show();
              
          	break;
          default:
              return super.onOptionsItemSelected(item);
      }
     
      return true;
  }
	
	
	private void loadExampleData(int selected)
	{
  	// For example, 1 reads "example1.txt" from the app's private files directory and replaces the
  	// limit and the items; if the read fails before the new lists are made, the current items
  	// stay.
  	loadData("example"+selected+".txt");
  	update();
	}

private void loadData()
	{loadData("storagefile.txt");}
	
		// First line: weight limit; every further line: "<weight> <value>"
		private void loadData(String fileName)
		{
		    FileInputStream input = null;
			InputStreamReader streamReader=null;
			BufferedReader reader=null;
			
		    
		    try{
		      				      
		    Log.i("ERTEK",fileName);
		     // openFileInput opens the file in the app's private files directory, and a missing
		     // file throws FileNotFoundException, which the catch below logs.
		     input = openFileInput(fileName);
	         streamReader = new InputStreamReader(input);
	         
	        reader = new BufferedReader(streamReader);
	
	         String line;
	         //sulykorlat
	         line = reader.readLine();
	         // The first line must be a whole number; otherwise the exception skips the rest, and
	         // w and v keep their old contents.
	         Integer sulykorlatint = Integer.parseInt(line);	   
	         EditText edittext = (EditText)findViewById(R.id.editText1);
	         	edittext.setText(""+sulykorlatint, TextView.BufferType.EDITABLE);
	             
	         // Fresh lists are made only after the limit parses; a bad later line ends the loop
	         // but keeps the items read before it.
	         w=new ArrayList<Integer>();
	         v=new ArrayList<Integer>();
	         
	         while ((line = reader.readLine()) != null) {
	        	
	        	StringTokenizer st = new StringTokenizer(line);
	        	
	        	// StringTokenizer splits on whitespace, so the leading space written by
	        	// closeAndSave is harmless and any tokens after the second are ignored; a line
	        	// with one token throws NoSuchElementException, which the generic catch handles.
	        	Integer suly = Integer.parseInt(st.nextToken());
	        	Integer ertek= Integer.parseInt(st.nextToken());
	        	w.add(suly);
	        	v.add(ertek);
	        }
			    } catch (Exception e) {
		      Log.e("MyActivity", "Error! " + e.getMessage());
		    }
		    finally
		    {
		    	try{
		    		
		    		reader.close();
		    		streamReader.close();
		    		input.close();
		    		
		    	}catch (Exception e) { e.printStackTrace();}
		    	
		    }
		}
		
		private void closeAndSave()
		{
			
		 try{																	
				
			    String FILENAME = "storagefile.txt";
			    // A limit that does not parse reaches the outer catch before anything is written,
			    // so the screen stays open.
			    Integer sulykorlat = Integer.parseInt(""+((EditText) findViewById(R.id.editText1)).getText());
			    // With limit 10 and items (3,5) and (4,7), the content is "10\n 3 5\n 4 7\n",
			    // which loadData reads back unchanged.
			    String content = sulykorlat+"\n";
			    
				 // Steps both lists together; the loop is driven by w alone, so v must have at
				 // least as many entries as w.
				 for (Iterator<Integer> it1 = w.iterator(), it2 = v.iterator(); it1.hasNext();) {
				        Integer sulyint = it1.next(), ertekint = it2.next();
				        content=content+" "+sulyint;
				        content=content+" "+ertekint+"\n";
				 }
			    
			    FileOutputStream outputStream = null;
			try {
			      // MODE_PRIVATE replaces any earlier contents of the file instead of appending to
			      // them.
			      outputStream = openFileOutput(FILENAME, Context.MODE_PRIVATE);
			      outputStream.write(content.getBytes());
			    } catch (Exception e) {
			      // Nothing was saved, so the screen stays open with the edited items.
			      return;
			    }
			  finally
			    {
			    	try {
			    		if (outputStream != null) outputStream.close();
			    		} catch (IOException e) {
			    		e.printStackTrace();}	
			    }
			  
				// The path is built from the same directory that openFileOutput wrote to, so the
				// caller can open the file directly.
				File filesDir = getFilesDir();						
				Intent data = new Intent();
		        data.putExtra("filepath", filesDir.getAbsolutePath()+"/"+FILENAME);
		        setResult(RESULT_OK, data);
		        finish();
		       }catch (NumberFormatException e) { e.printStackTrace();}
			
		}
		
		
		private void update()
		{
			// Every change calls this method, and clearing first means the table always shows
			// exactly the current w and v.
			table.removeAllViews();
			
			// -----------       TITLE    -------
			
			TableRow row0a= new TableRow(this);
			
			
	   		TextView tv=new TextView(this,null,android.R.attr.textAppearanceMedium);
	   		tv.setText("Tárgyak listája:");
	   		row0a.addView(tv);		
			
			// -----------       CAPTION    -------
			
			TableRow row0= new TableRow(this);
		
	   		TextView tv2=new TextView(this);
	   		tv2.setText("Sorszám");
	   		TextView tv3=new TextView(this);
	   		tv3.setText("Tömeg");
	   		TextView tv4=new TextView(this);
	   		tv4.setText("Érték");
	   		row0.addView(tv2);
	   		row0.addView(tv3);
	   		row0.addView(tv4);
	   		
	   		
	   		table.addView(row0a);
	   		table.addView(row0);
			
			// Shown 0-based, and the same value is the list index that this row's delete button
			// removes.
			int i=0;
			
			for (Iterator<Integer> it1 = w.iterator(), it2 = v.iterator(); it1.hasNext();) {
				TableRow row= new TableRow(this);
				TextView tvsz=new TextView(this);
		   		tvsz.setText(i+".");
		   		
		   		TextView tvtomeg=new TextView(this);
		   		tvtomeg.setText(it1.next().toString());
		   		
		   		TextView tvertek=new TextView(this);
		   		tvertek.setText(it2.next().toString());
		   		
		   	Button button_delete = new Button(this, null, android.R.attr.buttonStyleSmall);
		   	     button_delete.setText("Torol");
		   	     // Each button keeps its index from when it was created. Because update rebuilds
		   	     // every row after a delete, the indices match the new positions; deleting index 1
		   	     // of three items turns the old index 2 into index 1 on a new button.
		   	     button_delete.setOnClickListener(new OnClickSpecListener(i) {
			           	  public void onClick(View view) {
			           		    // getButtonSorszam returns an int, so List.remove(int) removes by
			           		    // position and not by matching value.
			           		    w.remove(getButtonSorszam());
			           		    v.remove(getButtonSorszam());
			           		    NewknapstackActivity.this.update();
			           	  }
			           	});
	   	
				row.addView(tvsz);
				row.addView(tvtomeg);
				row.addView(tvertek);
				row.addView(button_delete);
		   		
		   		
		   		table.setStretchAllColumns(true);
		   		table.addView(row);
		   		
		   		i++;
			}
		}

}
