/*
 * Tests the knapsack algorithm in Hatizsak directly, without the screen: whole batch runs, the
 * penalised fitness, one-point crossover, the eight sort orders, multi-step results, the best
 * fitness surviving a size change, and the modified mutation. The chromo helper builds a
 * chromosome from a bit string. The maxima helper reads the population's best fitness and best
 * value and is shared with the screen tests. The scripted helper replaces the static random source
 * Hatizsak.r so that mutation draws are fixed, and the mutation test puts the original back in a
 * finally block so that later tests draw real numbers.
 */
package com.example.hello3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HatizsakTest {

	/**
	 * Sets each item from its character, '1' as true, so chromo("011010", 1) has items 1, 2 and 4
	 * set; sorszam is passed straight to the constructor.
	 */
	private static Chromo chromo(String bits, int sorszam) {
		Chromo chromo = new Chromo(bits.length(), sorszam);
		for (int i = 0; i < bits.length(); i++)
			chromo.items[i].setValue(bits.charAt(i) == '1');
		return chromo;
	}

	@Test
	public void batchRunEndsAtTheBestFitnessOfTheDefaultData() {
		String output = new Hatizsak().getOutput();
		// Items 1, 2 and 4 fill the limit of 10 exactly: 8 + 10 + 19.
		assertTrue(output, output.matches("#\\d+  fitness: 37 \n011010"));
	}

	@Test
	public void batchRunEndsOnDataThatCannotReach37() throws Exception {
		final Hatizsak hati = new Hatizsak();
		// Weights 1 and 2, values 3 and 4, limit 10: both items fit, so the best reachable fitness
		// is 7 with bits 11, and the run must still stop even though 37 is out of reach.
		hati.loadNewData(Arrays.asList(1, 2), Arrays.asList(3, 4), 10);
		// On its own thread, so that a run that never ends fails the test (Robolectric ignores
		// JUnit's timeout).
		FutureTask<String> run = new FutureTask<String>(new Callable<String>() {
			@Override
			public String call() {
				return hati.getOutput();
			}
		});
		Thread thread = new Thread(run);
		// A daemon thread does not keep the JVM alive if the run never ends, and run.get throws a
		// TimeoutException after 30 seconds, which fails the test.
		thread.setDaemon(true);
		thread.start();
		String output = run.get(30, TimeUnit.SECONDS);
		assertTrue(output, output.matches("#\\d+  fitness: 7 \n11"));
	}

	@Test
	public void fitnessIsPenalizedEightfoldAboveTheLimit() {
		List<Integer> w = Arrays.asList(1, 2, 3, 4, 5, 6);
		List<Integer> v = Arrays.asList(1, 8, 10, 10, 19, 25);
		// The result is fitness, weight, value. Bits 011010 weigh 2+3+5 = 10, exactly the limit,
		// so fitness equals the value 8+10+19 = 37. Bits 000011 weigh 5+6 = 11, one over the
		// limit, with value 19+25 = 44, and that one unit costs 8: 44 - 8 = 36.
		assertArrayEquals(new Integer[] { 37, 10, 37 }, Hatizsak.fitness(chromo("011010", 1).items, 6, v, w, 10));
		assertArrayEquals(new Integer[] { 44 - 8, 11, 44 }, Hatizsak.fitness(chromo("000011", 1).items, 6, v, w, 10));
	}

	@Test
	public void crossoverTakesTheFirstParentBeforeTheCut() {
		Chromo child = chromo("000000", 3);
		// With the cut at 2, the child takes bits 0 and 1 from the first parent, which are 1s, and
		// the rest from the second parent, which are 0s.
		Hatizsak.crossover1p(chromo("111111", 1), chromo("000000", 2), child, 6, 2);
		assertEquals("110000", child.toString());
		assertTrue(child.crossed);
		assertEquals(1, child.parent1_sorszam);
		assertEquals(2, child.parent2_sorszam);
		assertEquals(2, child.cross_border);
	}

	@Test
	public void ordersSortEachKeyBothWays() {
		Hatizsak hati = new Hatizsak();
		// Five steps first, so that weights, values and fitnesses differ between chromosomes
		// before the orders are checked.
		hati.calculateNStep(5);
		for (int type = 0; type < 8; type++) {
			hati.setComparatorMethod(type);
			// Even types put the smallest first, odd ones the largest.
			for (int i = 1; i < hati.getPopulationNumber(); i++) {
				int previous = key(hati.getChromo(i - 1), type), next = key(hati.getChromo(i), type);
				assertTrue("order " + type, type % 2 == 0 ? previous <= next : previous >= next);
			}
			// The first and the last chromosome must differ, so that equal keys cannot satisfy the
			// order check trivially; index 49 relies on the default population of 50.
			assertNotEquals("order " + type, key(hati.getChromo(0), type), key(hati.getChromo(49), type));
		}
	}

	private static int key(Chromo chromo, int type) {
		// Types 0 and 1 sort by sorszam, 2 and 3 by weight, 4 and 5 by value, and 6 and 7 by
		// fitness; for example, type 5 reads keys[2], the value.
		Integer[] keys = { chromo.getSorszam(), chromo.getSuly(), chromo.getErtek(), chromo.getFitness() };
		return keys[type / 2];
	}

	@Test
	public void nStepsReturnFitnessValuePairsOfEachGeneration() {
		Hatizsak hati = new Hatizsak();
		// The result holds one fitness and value pair per generation, in order, so 3 steps give 6
		// ints, and the last pair, at indexes 4 and 5, must match the current population's maxima.
		int[] pairs = hati.calculateNStep(3);
		assertEquals(6, pairs.length);
		assertEquals(3, hati.getGenerationNumber());
		// The penalty makes no fitness exceed its value.
		for (int i = 0; i < 6; i += 2)
			assertTrue(pairs[i] <= pairs[i + 1]);
		assertArrayEquals(maxima(hati), Arrays.copyOfRange(pairs, 4, 6));
	}

	/** The highest fitness and the highest value in the population. */
	static int[] maxima(Hatizsak hati) {
		// Starting from MIN_VALUE lets any chromosome win; on an empty population both entries
		// stay at MIN_VALUE.
		int[] maxima = { Integer.MIN_VALUE, Integer.MIN_VALUE };
		for (int i = 0; i < hati.getPopulationNumber(); i++) {
			maxima[0] = Math.max(maxima[0], hati.getChromo(i).getFitness());
			maxima[1] = Math.max(maxima[1], hati.getChromo(i).getErtek());
		}
		return maxima;
	}

	@Test
	public void bestChromosomeSurvivesEachStepAfterASizeChange() {
		Hatizsak hati = new Hatizsak();
		hati.setPopulationNumber(20);
		// Index 0 of each step's result is that generation's fitness, and once the size has
		// changed to 20 it must never fall from one step to the next.
		int best = hati.calculateOneStep()[0];
		for (int i = 0; i < 100; i++) {
			int next = hati.calculateOneStep()[0];
			assertTrue("generation " + hati.getGenerationNumber(), next >= best);
			best = next;
		}
	}

	/** A Random whose nextFloat gives the draws in turn. */
	private static Random scripted(final float... draws) {
		// Each nextFloat call advances next, so a call that draws more floats than were scripted
		// throws ArrayIndexOutOfBoundsException; the other Random methods keep their normal
		// behaviour.
		return new Random() {
			int next;

			@Override
			public float nextFloat() {
				return draws[next++];
			}
		};
	}

	@Test
	public void modifiedMutationFlipsTheDrawnNumberOfDifferentBits() {
		Random random = Hatizsak.r;
		Chromo ten = chromo("0000000000", 1), one = chromo("1", 2);
		try {
			// A count of 2, then bit 2 twice and bit 5.
			Hatizsak.r = scripted(0.5f, 0.2f, 0.2f, 0.5f);
			ten.mutate(10);
			// Bit 2 is drawn twice but flipped only once, so exactly two different bits change.
			// toStringMutated sets each changed bit apart with spaces, showing its old value for
			// false and its new value for true.
			assertEquals("0010010000", ten.toString());
			assertEquals("00 0 00 0 0000", ten.toStringMutated(false));
			assertEquals("00 1 00 1 0000", ten.toStringMutated(true));

			// One item has no half to mutate.
			Hatizsak.r = scripted(0.9f);
			one.mutate(1);
			assertEquals("1", one.toString());
		} finally {
			Hatizsak.r = random;
		}
	}

	@Test
	public void mutatedStringMarksEachMutatedBitInOrder() {
		Chromo chromo = chromo("101010", 1);
		// The mutated indexes are listed out of order, 4 then 1, yet the string still marks them
		// from left to right. With false, each marked bit is shown inverted: the 0 at index 1 and
		// the 1 at index 4 become 1 and 0.
		chromo.mutations = new int[] { 4, 1 };
		chromo.mutated = true;
		assertEquals("1 0 10 1 0", chromo.toStringMutated(true));
		assertEquals("1 1 10 0 0", chromo.toStringMutated(false));
	}
}
