/*
 * Runs a genetic algorithm for the 0/1 knapsack problem over item weights w, values v and a weight
 * limit, using a population of Chromo bit strings. initpopg seeds every member with the same
 * greedy packing. Each generation sorts by ComparatorFitness(false), keeps the first pop-disc+1
 * positions, and rewrites the rest by one-point crossover or mutation. Rewritten members are then
 * rescored with fitness, which subtracts 8 per unit of overweight. loadNewData and
 * setPopulationNumber discard the population, rebuild and reseed it, and set generationnumber back
 * to zero.
 */
package com.example.hello3;

import android.util.Log;

import com.example.hello3.comparators.ComparatorFitness;
import com.example.hello3.comparators.ComparatorNumber;
import com.example.hello3.comparators.ComparatorPair;
import com.example.hello3.comparators.ComparatorSpec;
import com.example.hello3.comparators.ComparatorValue;
import com.example.hello3.comparators.ComparatorWeight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Hatizsak {

	/**
	 * Shared by all instances; every random draw in the algorithm goes through getRandom.
	 */
	static Random r = new Random();
	boolean deatils = false;
	/**
	 * Only calculateOneStep reads this: 0 calls mutate(dimw,1), any other value calls
	 * mutate(dimw).
	 */
	int mutationtype = 0;// 0 : tradicionalis 1 : modositott
	/**
	 * When false, calculateOneStep leaves members that won the crossover coin unchanged but still
	 * rescores them; getOutput ignores this flag.
	 */
	boolean crossover = true;
	
	List<Integer> w = new ArrayList<Integer>(); // sulyok tomb
	List<Integer> v = new ArrayList<Integer>(); // ertekek tomb

	/**
	 * Counts consecutive generations in getOutput whose best equals the best so far; at 1000 the
	 * run stops.
	 */
	int sameresult;
	int limit; //maximal sulya
	int pop; // populacio-meret
	int gens; //generaciók száma
	/**
	 * With pop 50, disc is ceil(40.0) = 40, so pop-disc is 10 and indices 11..49 are rewritten
	 * while 0..10 survive.
	 */
	int disc ; // eldobando
	int dimw; // sulyok tombjenek merete
	/**
	 * Highest fitness of the current generation; it is reset to 0 after each one, so a generation
	 * with only negative fitness leaves it at 0.
	 */
	int best ; 
	int ind ;
	int ind2;
	/**
	 * Start of the parent window for crossover; it grows by one per crossover and returns to 0
	 * each generation.
	 */
	int parc;
	double avg;
	/**
	 * Probability that coin picks crossover; otherwise the member is mutated.
	 */
	double crp;
	List<Chromo> ch;
	int generationnumber;
	
	ComparatorSpec comparator;
	/**
	 * 7 matches the ComparatorFitness(false) set just above.
	 */
	int comparatormethodindex;
	
	public Hatizsak() {
		loadData();
		sameresult = 0;
		limit = 10;
		pop = 50;
		gens = Integer.MAX_VALUE;
		disc = (int)Math.ceil(pop * 0.8); // ez a darab az ami eldobasra kerul mindig ( a rangsor alapjan )
		dimw = w.size();
		best = 0;
		ind = 0;
		ind2 = 0;
		parc = 0;
		avg = 0;
		crp = 0.35; // crossover
		ch = new ArrayList<Chromo>(pop);
		generationnumber = 0;
		comparator = new ComparatorFitness(false);
		comparatormethodindex=7;
		try {
			// Serial numbers run 1..pop; getChromoBySorszam searches by them and crossover1p
			// records them as parent numbers.
			for (int i = 1; i <= pop; i++) {
				ch.add(new Chromo(dimw,i));
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(e.getMessage());
		}
		// initpopg needs ch to already hold pop chromos with dimw items each.
		initpopg(ch, w, v, dimw, limit, pop);
	}

	// Static method. Call with Hatizsak.getRandom().
	public static float getRandom() {
		return r.nextFloat();
	}

	/**
	 * The lists are stored by reference, and both must have at least dimw entries because fitness
	 * and initpopg index them by position.
	 */
	public void loadNewData(List<Integer> sulyok,List<Integer> ertekek,Integer sulykorlat){
		w=sulyok;
		v=ertekek;
		limit = sulykorlat;
		dimw = w.size();

		ch = new ArrayList<Chromo>(pop);
		generationnumber = 0;

		try {
			for (int i = 1; i <= pop; i++) {
				ch.add(new Chromo(dimw,i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		initpopg(ch, w, v, dimw, limit, pop);
		System.gc();
	}
	/**
	 * Writes the limit on the first line, then one " weight value" line per item; with the default
	 * data it begins "10\n 1 1\n 2 8\n".
	 */
	public String getData(){
		String data = "";
		data=data + limit +"\n";
		Iterator<Integer> itw=w.iterator();
		Iterator<Integer> itv=v.iterator();
		while (itw.hasNext()){
			data=data+" "+itw.next();
			data=data+" "+itv.next()+"\n";
		}
		return data;
	}
	public boolean isDeatils() {
		return deatils;
	}

	public void setDeatils(boolean deatils) {
		this.deatils = deatils;
	}

	public int getMutationtype() {
		return mutationtype;
	}

	public int getDimw() {
		return dimw;
	}

	public int getComparatorMethod() {
		return comparatormethodindex;
	}

	public void setComparatorMethod(int type) {
		this.comparatormethodindex = type;
		// An unrecognized type only logs and keeps the previous comparator, but the list is still
		// resorted.
		switch(type){
		case 0:  comparator = new ComparatorNumber(true); break; 
		case 1:  comparator = new ComparatorNumber(false); break;
		case 2:  comparator = new ComparatorWeight(true); break; 
		case 3:  comparator = new ComparatorWeight(false); break;
		case 4:  comparator = new ComparatorValue(true); break; 
		case 5:  comparator = new ComparatorValue(false); break;
		case 6:  comparator = new ComparatorFitness(true); break; 
		case 7:  comparator = new ComparatorFitness(false); break; 
		default : Log.i("GENETIC", "EZ ELLEN NEM V\u00c9D");	
		}
		// Resorting at once makes getChromo positions follow the new ordering before the next
		// step.
		Collections.sort(ch, comparator);
		
	}

	public int getPopulationNumber() {
		return pop;
	}

	public boolean isCrossover() {
		return crossover;
	}

	public void setMutationtype(int type) {
		this.mutationtype = type;
	}

	public void setCrossover(boolean cross) {
		this.crossover = cross;
	}

	/**
	 * disc is recomputed from the new size, and the old population is thrown away and reseeded.
	 */
	public void setPopulationNumber(int newpop) {
		pop = newpop;
		disc = (int)Math.ceil(pop * 0.8);
		Log.i("SIKER", pop +" uj szam");
		dimw = w.size();

		ch = new ArrayList<Chromo>(pop);
		generationnumber = 0;

		try {
			for (int i = 1; i <= pop; i++) {
				ch.add(new Chromo(dimw,i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		initpopg(ch, w, v, dimw, limit, pop);
		System.gc();
	}

	public void loadData() {
		w.add(1);
		w.add(2);
		w.add(3);
		w.add(4);
		w.add(5);
		w.add(6);
		
		v.add(1);
		v.add(8);
		v.add(10);
		v.add(10);
		v.add(19);
		v.add(25);
	}

	/**
	 * Position refers to the current sorted order, which changes after every step and every
	 * comparator change.
	 */
	public Chromo getChromo(int position) {
		Chromo ret;
		if (ch!=null){
			ret = ch.get(position);
		} else {
			Log.i("info","we have problem");
			ret=new Chromo(1,1);
		}
		return ret;
	}
	
	/**
	 * Linear search; if no serial number matches, the last member iterated is returned, and an
	 * empty list yields null.
	 */
	public Chromo getChromoBySorszam(int sorszam) {
		Chromo ret=null;
		if (ch!=null){
			Iterator<Chromo> it=ch.iterator();
			while (it.hasNext()){
				ret = it.next();
				if (ret.sorszam.intValue()==sorszam){
					break;
				}
			}
		} else {
			Log.i("info","we have problem");
			ret=new Chromo(1,1);
		}
		return ret;
	}

	public int getGenerationNumber(){
		return generationnumber;
				
	}
	
	// class methods
	/**
	 * @param x : egy chromosoma
	 * @param dimc : ami a dimw = dimension weight
	 * @param v : list of values
	 * @param w : list of weight
	 * @param limit : maximal suly
	 * @return { buntetett ertek, suly, tenyleges ertek }
	 */
	public static Integer[] fitness(Boolean2[] x, int dimc, List<Integer> v, List<Integer> w, int limit) {
		// Example with the default data: picking all six items gives weight 21 and value 73, so
		// fitness is 73 - 8*11 = -15 while ertek stays 73.
		Integer[] ret = { 0, 0, 0 }; // 0. Ertek 1.suly 2.tenyleges hasznossag
		int i;
		for (i = 0; i < dimc; i++)
			if (x[i].isValue()) {
				ret[1] += w.get(i); 
				ret[0] += v.get(i); 
			}
		ret[2] = ret[0];
		
		if (ret[1].intValue() > limit) {
			// a limit feletti suly nyolcszorosaval buntetve
			ret[0] = ret[0] - ( 8 * Math.abs(ret[1]-limit));
		}
		return ret;
	} // fitness

	

	/**
	 * Bits below cp come from c1 and the rest from c2; cp 0 copies c2 entirely.
	 */
	public static void crossover1p(Chromo c1, Chromo c2, Chromo c3, int dimc,int cp) {
		for (int i = 0; i < dimc; i++) {
			if (i < cp)
				c3.items[i].setValue(c1.items[i].isValue());
			else
				c3.items[i].setValue(c2.items[i].isValue());
		}
		c3.crossed = true;
		c3.parent1_sorszam = c1.getSorszam();
		c3.parent2_sorszam = c2.getSorszam();
		c3.cross_border=cp;
	} 
	/**
	 * Returns 1 with probability crp.
	 */
	public static int coin(double crp) {
		return getRandom() < crp ? 1 : 0;
	} 

	/**
	 * Seeds the population with a greedy packing: items are ranked by value/weight in the order
	 * ComparatorPair gives and added while they still fit the limit. An item with weight 6 and
	 * value 25, for example, has ratio about 4.17. Because the division is done in double, a zero
	 * weight gives Infinity or NaN instead of an exception.
	 */
	public static void initpopg(List<Chromo> ch, List<Integer> w, List<Integer> v, int dimw, int limit, int pop) {
		// init population c1 for generating better initial selection
		// initializa first population according to value/weight order
		// somehelp generates suboptimal solution
		List<Pairh<Integer,Double>> rvals = new ArrayList<Pairh<Integer,Double>>();
		List<Integer> index = new ArrayList<Integer>(dimw);
		int k, currentw, i, j;
		for (i = 0; i < dimw; i++) {
			rvals.add(new Pairh<Integer,Double>(i, (double)v.get(i) / w.get(i)));
			index.add(0);
		}
		Collections.sort(rvals, new ComparatorPair());
		currentw = 0;
		// An item that does not fit is skipped, but lighter items ranked later can still be added.
		for (i = 0; i < dimw; i++) { 
			k = rvals.get(i).getFirst();
			if (w.get(k) + currentw <= limit) {
				currentw += w.get(k);
				index.set(k,1);
			}
		}
		for (j = 0; j < dimw; j++) {
			ch.get(0).items[j].setValue(index.get(j) != 0);
		}
		Integer[] values = fitness(ch.get(0).items, dimw, v, w, limit);
		ch.get(0).fitness = values[0];
		ch.get(0).suly = values[1];
		ch.get(0).ertek = values[2];
		// Every other member becomes a copy of member 0, so early diversity comes only from
		// mutation and crossover.
		for (i = 1; i < pop; i++) {
			for (j = 0; j < dimw; j++) {
				ch.get(i).items[j].setValue(ch.get(0).items[j].isValue());
			}
			ch.get(i).fitness = ch.get(0).fitness;
			ch.get(i).suly = ch.get(0).suly;
			ch.get(i).ertek = ch.get(0).ertek;
		}
		System.gc();
	} 

	public String getOutput() {
		String ret = "";
		int verybest=0;
		// gens is Integer.MAX_VALUE, so the loop in practice ends only through the return below.
		for (int p = 0; p < gens; p++) {
			Collections.sort(ch, new ComparatorFitness(false)); 
			for (int i = 0; i < pop; i++) {

				// Only members after position pop-disc are replaced; the leading positions carry
				// over unchanged.
				if (i > pop - disc) {
					if (coin(this.crp) == 1) {
						// Parents are picked from parc plus an offset of 0..10, wrapped by % pop.
						// For example, with parc 3 and a draw of 0.47, round(4.7) is 5, so ind is
						// 8.
						ind = parc + (Math.round(getRandom() * 10)); 
						ind2 = parc + 1 + (Math.round(getRandom() * 10)); 
				
						// The cut point is round(rand*(dimw-1)), so with six items it ranges over
						// 0..5. A parent may already have been rewritten earlier in the same
						// generation.
						crossover1p(ch.get(ind % pop), ch.get(ind2 % pop),ch.get(i), dimw, Math.round(getRandom() * (dimw - 1)));
						parc = parc + 1;
				 	} else { 
						ch.get(i).mutate(dimw,1); //mutation !!  Hatizsak-specific ahol 1 bitessel tudsz csak mutalni.
					}
					Integer[] values = fitness(ch.get(i).items, dimw, v, w, limit);
					ch.get(i).fitness = values[0];
					ch.get(i).suly = values[1];
					ch.get(i).ertek = values[2];
				}
				
				// Holds a running sum, never divided, that is cleared each generation.
				this.avg = this.avg + ch.get(i).fitness;
				if (ch.get(i).fitness > best){
					best = ch.get(i).fitness;
				}
			}
			parc = 0;
			if (p % 50 == 0) { 
				Log.i("info","#"+p+"  fitness"+ch.get(0).fitness);
			}
			
			// A new best resets the counter and an equal best increments it.
			if (best>verybest){
					verybest=best;
					sameresult=0;
			}else if (best==verybest){
					sameresult++;
			}else {
				sameresult=0;
			}
			
			// 37 is the best value reachable with the default data: weights 2, 3 and 5 fill the
			// limit of 10 exactly for 8+10+19. Other data may never reach it, so the run also ends
			// after 1000 generations without a better fitness.
			if (verybest>=37 || sameresult>=1000){
				Collections.sort(ch, new ComparatorFitness(false)); // rendezes
				return "#"+p+"  fitness: "+ch.get(0).fitness+" \n"+ch.get(0).toString();
			}
			
			// back to zero ------------------------------------------------------
			best = 0; 
	        // best and avg are cleared so the next generation is measured on its own.
	        avg = 0; 
		}
		return ret;
	}

	private void saveKnapsackElements() {
		Iterator<Chromo> it = ch.iterator();
		Chromo temp_chromo;
		String ret="";
		while (it.hasNext()){
			temp_chromo=it.next();
			ret = ret + temp_chromo.getSorszam() + " ";
			ret = ret + temp_chromo.getSuly() + " ";
			ret = ret + temp_chromo.getErtek() + " ";
			ret = ret + temp_chromo.getFitness() + " ";
			ret = ret + temp_chromo.toString() + " ";

			ret = ret + ((temp_chromo.mutated)?"1":"0") + " ";
			ret = ret + ((temp_chromo.crossed)?"1":"0") + " ";
			ret = ret + temp_chromo.cross_border + " ";
			ret = ret + temp_chromo.parent1_sorszam + " ";
			ret = ret + temp_chromo.parent2_sorszam + " \n";
		}
	}

	/**
	 * Runs one generation and returns maxValues. The mutated and crossed flags and the parent
	 * numbers are cleared first, so afterwards they describe only this step.
	 */
	public int[] calculateOneStep() {
		this.generationnumber=this.generationnumber+1;
		Collections.sort(ch, new ComparatorFitness(false)); 
		for (int i = 0; i < pop; i++) {
			Chromo temp = ch.get(i);
			temp.mutated=false;
			temp.crossed=false;
			temp.parent2_sorszam=0;
			temp.parent1_sorszam=0;
			if (i > pop - disc) {
				if (coin(this.crp) == 1) {
					if(crossover){
						ind = parc + (Math.round(getRandom() * 10));
						ind2 = parc + 1 + (Math.round(getRandom() * 10));
						crossover1p(ch.get(ind % pop), ch.get(ind2 % pop),ch.get(i), dimw, Math.round(getRandom() * (dimw - 1)));	
						parc = parc + 1;
					}
				} else { // mutation
					if (mutationtype==0){
						ch.get(i).mutate(dimw,1);	
					}else {
						ch.get(i).mutate(dimw);
					}
					
				}
				Integer[] values = fitness(ch.get(i).items, dimw, v, w, limit);
				ch.get(i).fitness = values[0];
				ch.get(i).suly = values[1];
				ch.get(i).ertek = values[2];
			}
			if (ch.get(i).fitness > best){
				best = ch.get(i).fitness;
			}
		}
		best = 0; 
		parc = 0;
		// The final sort uses the user-chosen comparator for display; the next step sorts by
		// fitness again before selecting.
		Collections.sort(ch, comparator);
		return maxValues();
	}
	
	/**
	 * Finds the maxima of fitness and ertek separately, so they can come from different members.
	 * Because ertek is not penalized, the maximum value may belong to an overweight solution. An
	 * empty population returns two Integer.MIN_VALUE entries.
	 */
	private int[] maxValues() {
		int[] ret = { 
				Integer.MIN_VALUE, //maxfitness
				Integer.MIN_VALUE //max ertek
				};
		for (int i = 0; i < pop; i++) {
			if (ch.get(i).fitness.intValue() > ret[0]){
				ret[0] = ch.get(i).fitness;
			}
			if (ch.get(i).ertek.intValue() > ret[1]){
				ret[1] = ch.get(i).ertek;
			}
		}
		return ret;
	}
	
	/**
	 * Results are interleaved as fitness, value per step; number 3 gives length 6 as
	 * [f1,v1,f2,v2,f3,v3], and number 0 gives an empty array.
	 */
	public int[] calculateNStep(int number) {
		int[] ret = new int[2*number];
		int j=0;
		for (int i = 0; i < number; i++) {
			int[] returnvalue=calculateOneStep();
			ret[j] = returnvalue[0];
			ret[j+1] = returnvalue[1];
			j = j+2;
		}
		return ret;
	}

	
	
}
