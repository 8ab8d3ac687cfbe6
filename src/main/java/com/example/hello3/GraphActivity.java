/*
 * Reads pairs of integers from the app-private file values.txt into two parallel lists, fitness
 * and ertek, then shows a GraphView that plots them. loadData runs inside onCreate before the
 * GraphView is built, so the lists are already filled when drawing starts.
 */
package com.example.hello3;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class GraphActivity extends Activity {

	View view;
	/**
	 * Parallel to ertek: index i of both lists comes from the same line of the file.
	 */
	List<Integer> fitness = new ArrayList<Integer>();
	List<Integer> ertek = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.activity_graph);
		loadData(); 
		view=findViewById(R.id.view1);
		view=new GraphView(this); 
		setContentView(view);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	private void loadData(){
		String filename = "values.txt";
		FileInputStream fis=null;
		InputStreamReader isr=null;
		BufferedReader br=null;
		String line;
		Integer fit,ert;
		try {
			fis = openFileInput(filename);
			isr = new InputStreamReader(fis);
			br = new BufferedReader(isr);
			// Each line must hold two whitespace-separated integers, fitness first; a missing file
			// or a malformed line jumps to the catch, and the pairs added so far are kept.
			while ((line = br.readLine()) != null){
				StringTokenizer st = new StringTokenizer(line);
				fit = Integer.parseInt(st.nextToken());
				ert = Integer.parseInt(st.nextToken());
				fitness.add(fit);
				ertek.add(ert);
			}
		} catch (Exception e) {
			Log.e("MyActivity", "Error! " + e.getMessage());
		} finally {
			try{
				br.close();
				isr.close();
				fis.close();
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}
