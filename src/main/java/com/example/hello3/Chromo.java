package com.example.hello3;

import android.graphics.Color;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Holds one knapsack candidate: bit i of items says whether item i is packed. suly, ertek and
 * fitness are not set here and stay null until assigned.
 */
public class Chromo {
	Boolean2 items[];  // Tárolja a kromoszóma biteit
	Integer sorszam,suly,ertek,fitness;  // A kromoszóma azonosítója, súlya, értéke, fitnesz-értéke
	boolean mutated,crossed;  // Mutáción esett-e át a kromoszóma
	int parent1_sorszam,parent2_sorszam; // Szülei
	int mutations[];  // Mutációk tárolására
	int cross_border;

	// constructor

	/**
	 * Random konstruktor
	 * @param dimc hány tárgy van a hátizsákban
	 * @param melyik ez a kromoszóma
	 */
	public Chromo(int dimc,int melyik) {
		items = new Boolean2[dimc];
		for (int i = 0; i < dimc; i++){
			items[i] = new Boolean2();
		}
		sorszam = melyik;
		mutated = false;
		crossed = false;
		parent1_sorszam = parent2_sorszam = 0;
	}
	
	/**
	 * Copy constructor
	 */
	private Chromo(Chromo father) {
		items = new Boolean2[father.items.length];
		for (int i = 0; i<father.items.length;i++){
			items[i] = new Boolean2(father.items[i].value);
		}
	}
	
	// Véletlen számú bitet mutálunk, legfeljebb a dimenzió felét
	public void mutate(int dimc){
		int count;
		// How many will be mutated
		count = Math.round(Hatizsak.getRandom()*Math.max(0, dimc/2-1));
		mutate(dimc,count);
	}
	
	/**
	 * Beállítjuk hány bitjét mutáljuk
	 * @param dimc hány tárgy van a hátizsákban
	 * @param count hány bitet mutálunk
	 */
	public void mutate(int dimc,int count){
		int mutate_item;
		mutations = new int[count];
		for (int i= 0;i<count;i++){
			// A bit drawn before is drawn again, so count different bits are flipped.
			do {
				mutate_item = Math.round(Hatizsak.getRandom()*(dimc-1));
			} while (alreadyDrawn(mutate_item, i));
			items[mutate_item].setValue(!items[mutate_item].isValue());
			// mutations keeps the drawn indexes in draw order.
			mutations[i] = mutate_item;
		}
		mutated = true;
	}

	private boolean alreadyDrawn(int item, int count){
		for (int i = 0; i < count; i++)
			if (mutations[i] == item)
				return true;
		return false;
	}

	@Override
	public String toString(){
		String res="";
		int i;
		for (i = 0;i<items.length;i++){
			res+=items[i].isValue() ? 1 : 0;
		}
		return res;
	}

	public String toString(int cross_border){
		String res="";
		int i;
		for (i = 0;i<items.length;i++){
			// The space goes before bit cross_border: "1010" with border 2 gives "10 10".
			if (i==cross_border)
				res+=" ";
			res+=items[i].isValue() ? 1 : 0;
		}
		return res;
	}

	public String toStringMutated(boolean actual){
		String res="";
		int i,j,mutated_value;
		if (mutated)
			Arrays.sort(mutations);
		for (i = 0,j=0;i<items.length;i++){
			mutated_value = -1;
			// Catches a null mutations array or j past its end; mutated_value then stays -1 and
			// matches no index.
			try {
				mutated_value=mutations[j];
			} catch (Exception e) {}
			if (i==mutated_value){
				res+=" ";
				// With actual false the bit is shown inverted, which is its value before a single
				// flip.
				if (!actual)
					res+=items[i].isValue() ? 0 : 1;
				else
					res+=items[i].isValue() ? 1 : 0;
				res+=" ";
				j++;
			}
			else
				res+=items[i].isValue() ? 1 : 0;
		}
		return res;
	}

	/**
	 * Adds unmutated runs as plain TextViews and each mutated bit as its own cyan TextView. The
	 * last run is added after the loop and may be empty.
	 */
	public void createTablerow(TableRow row){
		String line="";
		TextView text = new TextView(row.getContext());
		int i,j,mutated_value;
		if (mutated)
			Arrays.sort(mutations);
		for (i = 0,j=0;i<items.length;i++){
			mutated_value = -1;
			try {
				mutated_value=mutations[j];
			} catch (Exception e) {}
			if (i==mutated_value){
				text.setText(line);
				row.addView(text);
				line="";
				text = new TextView(row.getContext());
				text.setBackgroundColor(Color.CYAN);
				text.setText(items[i].isValue() ? "1" : "0");
				row.addView(text);
				text = new TextView(row.getContext());
				j++;
			}
			else
				line+=items[i].isValue() ? 1 : 0;
		}
		text.setText(line);
		row.addView(text);
	}

	public boolean isValid(int limit){
		// suly must be set first; a null unboxes to NullPointerException.
		return this.suly<=limit;
	}
	
	public Integer getFitness(){
		return this.fitness;
	}

	public Integer getErtek(){
		return this.ertek;
	}

	public Integer getSuly(){
		return this.suly;
	}
	public Integer getSorszam(){
		return this.sorszam;
	}
}
