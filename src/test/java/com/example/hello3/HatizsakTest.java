package com.example.hello3;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HatizsakTest {

	@Test
	public void bestChromosomeSurvivesEachStepAfterASizeChange() {
		Hatizsak hati = new Hatizsak();
		hati.setPopulationNumber(20);
		int best = hati.calculateOneStep()[0];
		for (int i = 0; i < 100; i++) {
			int next = hati.calculateOneStep()[0];
			assertTrue("generation " + hati.getGenerationNumber(), next >= best);
			best = next;
		}
	}
}
